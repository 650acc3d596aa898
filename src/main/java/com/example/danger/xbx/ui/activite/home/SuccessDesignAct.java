/*
 * Shows a success screen with two buttons. One returns to MainActivity and closes this screen; the
 * other opens a share dialog whose choice sends a fixed webpage link to WeChat. init connects to
 * the WeChat API and creates the dialog. onCreate and onDestroy pair the EventBus registration, so
 * WXShareEvent posts reach onEventMainThread and show a toast only while the activity is alive.
 */
package com.example.danger.xbx.ui.activite.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.view.Dlg_Shear;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class SuccessDesignAct extends BaseActivity implements View.OnClickListener,Dlg_Shear.OnClick {

    /**
     * The same id is used both to create the API object and to register the app.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Bind(R.id.bt_home)
    Button btHome;
    @Bind(R.id.bt_share)
    Button btShare;


    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;
    private Dlg_Shear shear;

    @Override
    protected int getLayoutId() {
        return R.layout.act_design_success;
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        btHome.setOnClickListener(this);
        btShare.setOnClickListener(this);
        // The third argument asks the SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        shear = new Dlg_Shear(this, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_home:
                // Calling finish() after starting MainActivity removes this screen from the back
                // stack.
                goToActivity(MainActivity.class);
                finish();
                break;
            case R.id.bt_share:
                shear.show();
                break;
        }
    }

    /**
     * tag comes from the share dialog: 2 shares to the Moments timeline and 1 to a chat session.
     * Any other value leaves req.scene at its default.
     */
    @Override
    public void onItem(int tag) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://app.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.title = "小白象";
        msg.description = "小白象";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        // The logo is scaled to 200 by 200 pixels before it is used as the thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb,200,200,true);
        msg.setThumbImage(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        if (tag == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (tag == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        shear.dismiss();
    }

    private String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type so each request gets its own
        // transaction string, such as "webpageObject" followed by the millisecond digits. A null
        // type yields the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onEventMainThread(WXShareEvent event) {
        showToast("分享成功");
    }
}
