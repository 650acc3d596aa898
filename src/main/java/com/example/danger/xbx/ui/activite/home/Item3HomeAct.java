/*
 * Hosts three tabbed fragments in one container and shares their items to WeChat. init registers
 * the WeChat API, wires the tab and back clicks, and adds all three fragments, leaving only the VR
 * one visible; a tab click hides all three, restyles the labels and shows its own fragment. A
 * fragment calls share with an item id and type, and the dialog's onItem builds a webpage message
 * and sends it. Success is detected either by a WXShareEvent from EventBus or by the timing check
 * in onRestart, and both paths call updateShareNumber, which reports the share and asks the
 * matching fragment to bump its count.
 */
package com.example.danger.xbx.ui.activite.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.UpdateShareNumberReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.view.Dlg_Shear;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class Item3HomeAct extends BaseActivity implements View.OnClickListener , Dlg_Shear.OnClick{

    @Bind(R.id.tv_case)
    TextView tvCase;
    @Bind(R.id.tv_view)
    TextView tvView;
    @Bind(R.id.tv_vr)
    TextView tvVR;
    @Bind(R.id.iv_back_f)
    ImageView ivBack;

    /**
     * All three are created in initFragment and live as long as the activity; updateShareNumber
     * picks one of them by shareType.
     */
    private Item3VRFgt vrFragment;
    private Item3CaseFgt caseFragment;
    private Item3ViewFgt viewFragment;
    /**
     * shareType and shareId are stored by share and read later by updateShareNumber, so they
     * always describe the last item whose share dialog was opened.
     */
    private int shareType;
    /**
     * Set true in onResume and false in onPause; the delayed check in onRestart reads it 200 ms
     * after the restart.
     */
    private boolean isResume;
    private int shareId;
    /**
     * Set just before sendReq in onItem and cleared in onRestart and onResume, so only the first
     * restart after a send runs the delayed check.
     */
    private boolean isSharing;
    private Dlg_Shear shearDlg;
    private IWXAPI api;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_home_item3;
    }

    @Override
    protected void init() {
        // The API must be created and registered here, before onItem can call sendReq on it.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        setToolBarVisible(false);
        tvCase.setOnClickListener(this);
        tvView.setOnClickListener(this);
        tvVR.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        initFragment();
    }

    private void addFragment(Fragment fragment){
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().add(R.id.frame_item3,fragment).commit();
    }

    private void showFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    private void hideFragment(Fragment fragment){
        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
    }

    /**
     * Each add, hide and show is its own committed transaction. All three fragments share one
     * container, so later tab switches only toggle visibility, and the VR fragment is the one left
     * showing.
     */
    private void initFragment(){
        viewFragment = new Item3ViewFgt();
        vrFragment = new Item3VRFgt();
        caseFragment = new Item3CaseFgt();
        addFragment(viewFragment);
        addFragment(vrFragment);
        addFragment(caseFragment);
        hideFragment(vrFragment);
        hideFragment(caseFragment);
        hideFragment(viewFragment);
        showFragment(vrFragment);
    }

    private void hintAll(){
        hideFragment(vrFragment);
        hideFragment(caseFragment);
        hideFragment(viewFragment);
    }

    /**
     * Resets all three tab labels to the unselected 14 sp grey style; onClick then enlarges the
     * chosen label to 20 sp in a darker colour.
     */
    private void setTextColor(){
        tvCase.setTextSize(14);
        tvView.setTextSize(14);
        tvVR.setTextSize(14);
        tvVR.setTextColor(Color.parseColor("#666666"));
        tvView.setTextColor(Color.parseColor("#666666"));
        tvCase.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_case:
                hintAll();
                setTextColor();
                tvCase.setTextSize(20);
                tvCase.setTextColor(Color.parseColor("#343434"));
                showFragment(caseFragment);
                break;
            case R.id.tv_view:
                hintAll();
                setTextColor();
                tvView.setTextSize(20);
                tvView.setTextColor(Color.parseColor("#343434"));
                showFragment(viewFragment);
                break;
            case R.id.tv_vr:
                hintAll();
                setTextColor();
                tvVR.setTextSize(20);
                tvVR.setTextColor(Color.parseColor("#343434"));
                showFragment(vrFragment);
                break;
            case R.id.iv_back_f:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEventMainThread receives
        // WXShareEvent for the activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so the flag set in onItem is still true here when the
        // user comes back from WeChat.
        if (isSharing){
            isSharing = false;
            // If the activity has not resumed shortly after returning from WeChat, treat the share as done
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("isResume","onRestart "+isResume);
                    if (!isResume) {
                        showToast("分享成功");
                        Log.d("isResume","分享成功");
                        updateShareNumber();
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isSharing = false;
        isResume = true;
        Log.d("isResume","onResume "+isResume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by a fragment's share button. The dialog is created once and reused, and the user's
     * choice comes back through onItem.
     */
    public void share(int id , int type){
        this.shareId = id;
        this.shareType = type;
        if (shearDlg == null){
            shearDlg = new Dlg_Shear(mContext , this);
        }
        shearDlg.show();
    }

    /**
     * Builds a webpage message with a 200 by 200 thumbnail scaled from the app logo. Type 2
     * targets the timeline and type 1 a single chat, as the dialog reports it.
     */
    @Override
    public void onItem(int type) {
        if (shearDlg != null)
            shearDlg.dismiss();
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://app.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "小白象";
        msg.description = "小白象";
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(thumbBmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpageObject";
        req.message = msg;
        if (type == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;//分享到朋友圈(scene,为0时分享到朋友，为1时朋友圈)
        } else if(type == 1){
            req.scene = SendMessageToWX.Req.WXSceneSession;//分享给朋友(scene,为0时分享到朋友，为1时朋友圈)
        }
        // Set before sendReq so the flag is already true when the activity pauses and later
        // restarts.
        isSharing = true;
        api.sendReq(req);
    }

    @Override
    public void onEventMainThread(WXShareEvent event) {
        showToast("分享成功");
        updateShareNumber();
    }

    /**
     * Reports shareId with shareType to the server. On success, type 1 goes to the view fragment,
     * 2 to the VR fragment and 3 to the case fragment, and each adds one to that item's share
     * count locally.
     */
    private void updateShareNumber() {
        UpdateShareNumberReq req = new UpdateShareNumberReq();
        req.setType(shareType);
        req.setId(shareId+"");
        new HttpServer(mContext).updateShareNumber(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                switch (shareType){
                    case 1:
                        viewFragment.refreshData(shareId);
                        break;
                    case 2:
                        vrFragment.refreshData(shareId);
                        break;
                    case 3:
                        caseFragment.refreshData(shareId);
                        break;
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

}
