/*
 * Runs the signed-in user's profile page. It fills in the name, avatar and intro text from a
 * user-info request, sends each tapped row or icon to another screen, logs out, and shares a fixed
 * web page to WeChat. Stored preferences supply the uid and user_type for requests and receive the
 * remark and company_id from the response, so this page shares that state with other screens. The
 * bound view fields are valid only between ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView. The share dialog reports its choice back through onItem, and a WXShareEvent
 * arriving over EventBus shows the success toast.
 */
package com.example.danger.xbx.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.GetUserInfoReq;
import com.cx.commonlib.network.respons.GetUserInfoResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.emc.DemoHelper;
import com.example.danger.xbx.event.WXShareEvent;
import com.example.danger.xbx.ui.LoginAct;
import com.example.danger.xbx.ui.activite.MsgTypeAct;
import com.example.danger.xbx.ui.activite.min.MinFragmentOrder;
import com.example.danger.xbx.ui.activite.min.MyPurseAct;
import com.example.danger.xbx.ui.activite.min.OrderMyAct;
import com.example.danger.xbx.ui.activite.min.ReesrveMyAct;
import com.example.danger.xbx.ui.activite.min.UsJoinAct;
import com.example.danger.xbx.ui.activite.min.UserinfoEditAct;
import com.example.danger.xbx.ui.community.ReleaseVideoActivity;
import com.example.danger.xbx.ui.community.UserHomeActivity;
import com.example.danger.xbx.ui.mall.ShoppingCartActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.Dlg_Shear;
import com.example.danger.xbx.view.WebViewActivity;
import com.hyphenate.EMCallBack;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * @描述: 我的页面
 **/

public class Min_fgt extends BaseFragment implements View.OnClickListener, Dlg_Shear.OnClick{


    /***
     * 个人信息
     * */
    @Bind(R.id.tv_user_name)
    TextView tvName;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.iv_shop_cart)
    ImageView ivShopCart;


    /**
     * 订单
     */
    @Bind(R.id.re_all_order)
    RelativeLayout orderAll;//全部订单
    @Bind(R.id.ll_my_shop)
    LinearLayout shop;//到店消费
    @Bind(R.id.ll_my_money)
    LinearLayout moneyMy;//我的价值币
    @Bind(R.id.ll_my_ressrve)
    LinearLayout reserve;//我的预约
    @Bind(R.id.ll_my_order)
    LinearLayout order;//价值订单
    @Bind(R.id.ll_my_vill)
    LinearLayout vill;//我的小公社
    @Bind(R.id.ll_re_friend)
    LinearLayout friend;//推荐朋友
    @Bind(R.id.ll_about_us)
    LinearLayout aboutUs;//关于我们
    @Bind(R.id.ll_add_us)
    LinearLayout addUs;//加入我们
    @Bind(R.id.ll_set)
    LinearLayout setting;//设置
    @Bind(R.id.item1_min)
    LinearLayout item1Min;//待付款
    @Bind(R.id.item2_min)
    LinearLayout item2Min;//待接单
    @Bind(R.id.item3_min)
    LinearLayout item3Min;//待服务
    @Bind(R.id.item4_min)
    LinearLayout item4Min;//待评价
    /**
     * The message icon, which opens MsgTypeAct.
     */
    @Bind(R.id.iv_sys)
    ImageView ivSys;
    @Bind(R.id.ll_exit)
    LinearLayout exit;//退出
    /**
     * Visible only when the stored user_type is "1" (see init); a tap opens ReleaseVideoActivity.
     */
    @Bind(R.id.ll_updateviode)
    RelativeLayout llUpdateviode;//发布服务视频and老板
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;//服务简述

    /**
     * Share dialog built in init with this fragment as its OnClick, so a chosen share target lands
     * in onItem.
     */
    private Dlg_Shear shear;


    /**
     * Every id bound above has to exist in this layout, because the view binder looks each one up
     * as required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_min;
    }

    @Override
    protected void init() {
        // Shows the cached remark at once, so the intro line is filled before getUserInfo returns;
        // an empty cache leaves the layout's own text in place.
        if (!TextUtils.isEmpty(PreferencesHelper.getStringData("remark"))){
            tvIntroduce.setText(PreferencesHelper.getStringData("remark"));
        }
        // Only user_type "1" gets the publish-video row. Any other value hides it with GONE, so it
        // takes no space in the layout.
        if(PreferencesHelper.getStringData("user_type").equals("1")){
            llUpdateviode.setVisibility(View.VISIBLE);
        }else{
            llUpdateviode.setVisibility(View.GONE);
        }
        //全部订单
        orderAll.setOnClickListener(this);
        //价值订单
        order.setOnClickListener(this);
        //我的价值币
        moneyMy.setOnClickListener(this);
        //设置
        setting.setOnClickListener(this);
        //我的预约
        reserve.setOnClickListener(this);
        //待付款
        item1Min.setOnClickListener(this);
        //待接单
        item2Min.setOnClickListener(this);
        //待服务
        item3Min.setOnClickListener(this);
        //待评价
        item4Min.setOnClickListener(this);
        //消息
        ivSys.setOnClickListener(this);
        //退出
        exit.setOnClickListener(this);
        //到店消费
        shop.setOnClickListener(this);
        //我的小公社
        vill.setOnClickListener(this);
        //加入我们
        addUs.setOnClickListener(this);
        //购物车
        ivShopCart.setOnClickListener(this);
        //头像
        ivHead.setOnClickListener(this);
        //关于
        aboutUs.setOnClickListener(this);
        //分享
        friend.setOnClickListener(this);
        // The publish-video row; its case in onClick opens ReleaseVideoActivity with
        // intentkey_type 1.
        llUpdateviode.setOnClickListener(this);

        // The same app id goes to createWXAPI and registerApp. The third argument asks the SDK to
        // check the app signature. onItem relies on api being set here before any share is sent.
        api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shear = new Dlg_Shear(getContext(), this);
        // Fetches the profile now, and onResume fetches it again every time the page comes back
        // into view.
        getUserInfo();
        System.out.println("user_type= "+PreferencesHelper.getStringData("user_type"));
    }

    @Override
    public void onClick(View view) {
        // One Intent is prepared up front for the cases that need extras, which fill it with
        // setClass; the simple cases start a fresh Intent instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_about_us:
                intent.setClass(getContext(), WebViewActivity.class);
                intent.putExtra("tag", "http://service.example/index/index/about");
                startActivity(intent);
                break;
            case R.id.iv_shop_cart://购物车
                startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                break;
            case R.id.re_all_order:
                intent.setClass(getContext(), MinFragmentOrder.class);
                // MinFragmentOrder receives position 0 from this all-orders row and 1 to 4 from
                // the four status items below, one distinct value per entry point.
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.ll_my_money://我的价值币
                startActivity(new Intent(getContext(), MyPurseAct.class));
                break;
            case R.id.ll_my_vill://我的小公社
                Intent intent1 = new Intent(getActivity(), UserHomeActivity.class);
                // The current user's stored uid is passed under the intentkey_user_id key.
                intent1.putExtra("intentkey_user_id", PreferencesHelper.getStringData("uid"));
                startActivity(intent1);
                break;
            case R.id.ll_my_ressrve://我的预约
                startActivity(new Intent(getContext(), ReesrveMyAct.class));
                break;
            case R.id.ll_my_order://价值订单
                startActivity(new Intent(getContext(), OrderMyAct.class));
                break;
            case R.id.ll_set:
                startActivity(new Intent(getContext(), UserinfoEditAct.class));
                break;
            case R.id.item1_min://待付款
                intent.setClass(getContext(), MinFragmentOrder.class);
                intent.putExtra("position", 1);
                startActivity(intent);
                break;
            case R.id.item2_min://待接单
                intent.setClass(getContext(), MinFragmentOrder.class);
                intent.putExtra("position", 2);
                startActivity(intent);
                break;
            case R.id.item3_min://待服务
                intent.setClass(getContext(), MinFragmentOrder.class);
                intent.putExtra("position", 3);
                startActivity(intent);
                break;
            case R.id.item4_min://待评价
                intent.setClass(getContext(), MinFragmentOrder.class);
                intent.putExtra("position", 4);
                startActivity(intent);
                break;
            case R.id.ll_exit:
                // Preferences are cleared before the chat logout starts, so uid and user_type are
                // already gone however the logout ends.
                PreferencesHelper.clearData();
                loginOut();
                break;
            case R.id.iv_sys:
                startActivity(new Intent(getContext(), MsgTypeAct.class));
                break;
            case R.id.ll_add_us:
                startActivity(new Intent(getContext(), UsJoinAct.class));
                break;
            case R.id.ll_my_shop:
                startActivity(new Intent(getContext(), ShoppingCartActivity.class)); // 到店消费
                break;
            case R.id.ll_re_friend:
                // Sharing stays on this page; the dialog returns the user's choice through onItem.
                shear.show(); // 分享
                break;
            case R.id.iv_head:
                startActivity(new Intent(getContext(), UserinfoEditAct.class));
                break;
            case R.id.ll_updateviode://发布视频
                intent.setClass(getActivity(), ReleaseVideoActivity.class);
                intent.putExtra("intentkey_type", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Logs out through DemoHelper, and both onSuccess and onError open LoginAct, so a failed
     * logout still lands on the login screen. runOnUiThread moves each activity start onto the
     * main thread from the callback.
     */
    private void loginOut() {
        DemoHelper.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getContext(), LoginAct.class));
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getContext(), LoginAct.class));
                    }
                });
            }

            // Progress reports are ignored; only the final result leads to the login screen.
            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * Reloads name, avatar and remark whenever the page resumes, so edits made on other screens
     * show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * Builds the request from the stored uid and user_type, sends it through HttpServer, and fills
     * the views from the first entry of the returned data list.
     */
    private void getUserInfo() {
        GetUserInfoReq req = new GetUserInfoReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setUser_type(PreferencesHelper.getStringData("user_type"));
        System.out.println("rep= "+req.getUserid()+"user_type= "+req.getUser_type());
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getUserInfoDate(req, new GsonCallBack<GetUserInfoResp>() {
            @Override
            public void onSuccess(GetUserInfoResp getUserInfoResp) {
                // Only element 0 of data is read; any further entries are ignored.
                tvName.setText(getUserInfoResp.getData().get(0).getNickname());
                // The remark is cached even when empty, for init to read on the next creation,
                // while the text view is overwritten only by a non-empty remark.
                PreferencesHelper.setInfo("remark",getUserInfoResp.getData().get(0).getRemark());
                if (!TextUtils.isEmpty(getUserInfoResp.getData().get(0).getRemark())){
                    tvIntroduce.setText(getUserInfoResp.getData().get(0).getRemark());
                }
                if (!TextUtils.isEmpty(getUserInfoResp.getData().get(0).getHeadimgurl())) {
                    // The avatar path arrives relative, so the service host is prefixed before
                    // Glide loads it into ivHead. company_id is stored only inside this branch, so
                    // it is saved only when an avatar path exists.
                    Glide.with(getContext()).load("http://service.example" + getUserInfoResp.getData().get(0).getHeadimgurl()).into(ivHead);
                    PreferencesHelper.setInfo("company_id",getUserInfoResp.getData().get(0).getCompany_id());
                }
            }
            // On failure the views keep what they already show, such as the cached remark set in
            // init.
            @Override
            public void onFailure(HttpInfo info) {
                System.out.println("info= =========================");
            }
        });
    }

    /**
     * Called by the share dialog. shearType 2 targets the WeChat timeline and 1 a chat session;
     * any other value leaves scene unset. The thumbnail is the app logo scaled to 200 by 200
     * pixels.
     */
    @Override
    public void onItem(int shearType) {
        String title = "小白象";
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://service.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = title;
        Bitmap thumb = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.logo);
        Bitmap sc = Bitmap.createScaledBitmap(thumb, 200, 200, true);
        msg.setThumbImage(sc);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "webpageObject" followed by the current millisecond clock, so each
        // send gets its own transaction string.
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        if (shearType == 2) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (shearType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        // The dialog closes right after sendReq, whatever WeChat later makes of the request.
        shear.dismiss();
    }

    /**
     * Appends System.currentTimeMillis() to type, or returns only the time digits when type is
     * null.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * EventBus calls this on the main thread for each WXShareEvent while the fragment is
     * registered, between onCreateView and onDestroyView.
     */
    public void onEventMainThread(WXShareEvent event) {
        showToast("分享成功");
    }



    /**
     * WeChat API handle created in init and used by onItem to send share requests.
     */
    private IWXAPI api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound to the view the superclass returns. The fragment then joins EventBus so
        // that onEventMainThread can receive share results.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The unregister matches the register in onCreateView, and unbind nulls every bound field
        // through the view binder.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
