/*
 * Signs a user in with phone and password or through WeChat, QQ or Weibo, then into the chat
 * service, and opens the main screen. Each third-party route ends in thirdpartyLogin with a type
 * code (1 WeChat, 2 QQ, 3 Weibo) and an id or token. WeChat returns a code through an EventBus
 * event, and that code is exchanged for an openid over HTTP. QQ and Weibo answer through
 * onActivityResult. keepUserInfo saves a successful server reply to preferences, and loginEMC
 * reads those values back, so the save must come first.
 */
package com.example.danger.xbx.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.HttpUtils;
import com.cx.commonlib.network.request.LoginReq;
import com.cx.commonlib.network.request.ThirdpartyLoginReq;
import com.cx.commonlib.network.respons.LoginResp;
import com.cx.commonlib.network.respons.WXOpenidResp;
import com.cx.commonlib.utils.CommonUtil;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.MyApplication;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.emc.DemoHelper;
import com.example.danger.xbx.event.WXLoginResultEvent;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.TitleView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.okhttplib.HttpInfo;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.MD5;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * Weibo authorization reports back to this activity's own onSuccess, onFailure and cancel.
 */
public class LoginAct extends BaseActivity  implements WbAuthListener {

    private TitleView titleView;

    EditText userphone;
    EditText userPsd;
    private ImageView psdYs;
    /**
     * Password visibility state for the eye icon: 1 means masked, 2 means shown as plain text.
     */
    private int tag = 1;

    @Override
    protected void init() {
        // A stored uid counts as an earlier login, so the user goes straight to the main screen.
        // The view setup below still runs.
        if(!TextUtils.isEmpty(PreferencesHelper.getStringData("uid"))){
            goToActivity(MainActivity.class);
        }
        setToolBarVisible(false);

        userphone = (EditText) findViewById(R.id.et_phone_user);
        userPsd = (EditText) findViewById(R.id.et_psd_user);
        psdYs = (ImageView) findViewById(R.id.iv_psd_ys);

        titleView = (TitleView) findViewById(R.id.title);
        titleView.hideShow(1);
        titleView.setTitleR("注册");
        titleView.setTitlePic(R.mipmap.pic_calloff);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Needed for onEventMainThread to receive the WeChat result. onDestroy unregisters to keep
        // the pair balanced.
        EventBus.getDefault().register(this);
        closeAllactivity(this);
        // Created here because toQQ and onActivityResult both use mTencent and neither of them
        // creates it.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends phone and password to the server. Reply code 0 means success, and any other code only
     * shows the server's message.
     */
    private void login(String phone, final String password) {
        LoginReq loginReq = new LoginReq();
        loginReq.setPhone(phone);
        loginReq.setPassword(password);
        HttpServer httpServer = new HttpServer(this);
        httpServer.login(loginReq, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                httpOnSuccess(data);
                if (data.getCode() == 0) {
                    // Must run before loginEMC, which reads uid and emcusername back from
                    // preferences.
                    keepUserInfo(data.getData());

                    loginEMC();
                } else {
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });

    }

    /**
     * Logs into the chat service with the stored uid as user name and the stored MD5 hex of that
     * uid as password.
     */
    private void loginEMC() {
        showProgressDialog();
        final String userName = PreferencesHelper.getStringData("uid");
        final String password = PreferencesHelper.getStringData("emcusername");
        EMClient.getInstance().login(userName, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                dismissProgressDialog();

                DemoHelper.getInstance().setCurrentUserName(userName);
                // ** 第一次登录或者之前logout后再登录，加载所有本地群和回话

                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                // update current user's display name for push
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                // A failed push-nickname update is only logged, and the login carries on.
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                // 异步获取当前用户的昵称和头像
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                Log.d("main", "登录聊天服务器成功！");


                goToActivity(MainActivity.class);

            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                dismissProgressDialog();
                Log.d("main", "登录聊天服务器失败！" + "   " + message);

                // The error path also opens the main screen, so a failed chat login only shows up
                // in the log.
                goToActivity(MainActivity.class);
            }
        });


    }

    /**
     * 微博登录
     */
    private void toWeibo() {
        // 创建授权认证信息
        mAuthInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.sina.com.cn/", SCOPE);
        // The SDK is installed with the auth info before the SsoHandler is created. The handler's
        // result arrives through onActivityResult.
        WbSdk.install(this, mAuthInfo);
        mSsoHandler = new SsoHandler(this);
        // Passing this makes the activity's onSuccess, onFailure and cancel the result callbacks.
        mSsoHandler.authorize(this);
    }


    /**
     * 微信登录
     */
    private void toWX() {
        //用自己的APP_id
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The WeChat result comes back as a WXLoginResultEvent handled in onEventMainThread.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
        // The dialog stays up until onEventMainThread receives the result event.
        showProgressDialog();
    }

    /**
     * QQ授权
     */
    private void toQQ() {
        // Goes ahead only when the QQ app is installed; otherwise the click does nothing.
        boolean ava = CommonUtil.isAvilible(this, "com.tencent.mobileqq");
        if (ava) {
            mBaseUiListener = new BaseUiListener();
            // The listener is kept in a field because onActivityResult hands it to
            // Tencent.onActivityResultData, which delivers the result to onComplete.
            mTencent.login(this, "all", mBaseUiListener);
        }
    }

    /**
     * 第三方登录
     */
    private void thirdpartyLogin(final int type, final String openId) {
        // Callers pass type 1 with a WeChat openid, 2 with a QQ openid and 3 with a Weibo access
        // token.
        showProgressDialog();
        ThirdpartyLoginReq req = new ThirdpartyLoginReq();
        req.setD_openid(openId);
        req.setD_type(type);
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.thirdpartyLogin(req, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp data) {
                httpOnSuccess(data);
                if (data.getCode() == 0) {
                    // An empty phone in a successful reply sends the user to PsdForgetAct with
                    // status 3, along with the type and openid. Only a reply with a phone stores
                    // the user info and logs into chat.
                    if (TextUtils.isEmpty(data.getData().getPhone())) {
                        Intent intent = new Intent(mContext, PsdForgetAct.class);
                        intent.putExtra("type", type);
                        intent.putExtra("openid", openId);
                        intent.putExtra("status", 3);
                        startActivity(intent);
                    } else {
                        keepUserInfo(data.getData());
                        loginEMC();
                    }
                } else {
                    // A non-zero code is logged and the server's message is shown.
                    Log.d("network_error", "thirdpartyLogin");
                    showToast(data.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // A transport failure closes the dialog and shows the generic network error text.
                dismissProgressDialog();
                Log.e("network_error", "thirdpartyLogin");
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * Stores reply fields under fixed preference keys. user_type becomes text, so 2 becomes "2".
     * emcusername holds the MD5 hex of the user id, which loginEMC uses as the chat password.
     */
    private void keepUserInfo(LoginResp.DataBean data) {
        PreferencesHelper.setInfo("uid", data.getUserid());
        PreferencesHelper.setInfo("useename", data.getNickname());
        PreferencesHelper.setInfo("user_type", data.getUser_type()+"");
        PreferencesHelper.setInfo("emcusername", MD5.hexdigest(data.getUserid()));
    }

    /**
     * Every result goes to both SDKs. QQ's call routes to mBaseUiListener, and the Weibo handler
     * exists only after toWeibo has run, hence the null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**使用SSO授权必须添加如下代码 */
        Tencent.onActivityResultData(requestCode, resultCode, data, mBaseUiListener);
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * ButterKnife wires each listed id to this one handler, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.bt_login, R.id.tv_title_name1, R.id.login_weixin_iv, R.id.login_qq_iv, R.id.iv_psd_ys, R.id.login_weibo_iv, R.id.tv_forget_psf})
    public void onClick(View view) {
        switch (view.getId()) {
            //登录
            case R.id.bt_login:
                // Password login runs only when no uid is stored; otherwise the button does
                // nothing.
                if(TextUtils.isEmpty(PreferencesHelper.getStringData("uid"))) {
                    login(userphone.getText().toString(), userPsd.getText().toString());
                }
                break;
            case R.id.tv_title_name1:
                //注册
                goToActivity(RegAct.class);
                break;
            case R.id.login_weixin_iv:
                toWX();
                break;
            case R.id.login_qq_iv:
                toQQ();
                break;
            case R.id.iv_psd_ys:
                // Each tap flips the text between shown and masked and swaps the icon. For
                // example, tag 1 reveals the password and sets tag 2.
                if (tag == 1) {
                    psdYs.setImageResource(R.mipmap.psd_no);
                    userPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    tag = 2;
                } else {
                    psdYs.setImageResource(R.mipmap.psd_off);
                    userPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tag = 1;
                }
                break;
            case R.id.login_weibo_iv:
                toWeibo();
                break;
            case R.id.tv_forget_psf:
                Intent intent = new Intent(mContext, PsdForgetAct.class);
                // Status 2 marks entry from this link. thirdpartyLogin opens the same screen with
                // status 3.
                intent.putExtra("status", 2);
                startActivity(intent);
                break;
        }
    }

    /**
     * greenrobot EventBus calls this on the main thread for each posted WXLoginResultEvent. An
     * empty code ends the WeChat attempt once the dialog is closed.
     */
    public void onEventMainThread(WXLoginResultEvent event) {
        dismissProgressDialog();
        if (!TextUtils.isEmpty(event.getCode())) {
            getWXOpeniId(event.getCode());
        }
    }

    /**
     * 获取微信的openiId
     */
    private void getWXOpeniId(String code) {
        showProgressDialog();
        String url_str = "https://api.weixin.qq.com/sns/oauth2/access_token";
        String appid = "YOUR_WX_APP_ID";
        String secret = "YOUR_WX_APP_SECRET";
        // Builds the GET query as base?appid=…&secret=…&code=…&grant_type=authorization_code, with
        // the code taken from the event.
        url_str = url_str + "?appid=" + appid;
        url_str = url_str + "&secret=" + secret;
        url_str = url_str + "&code=" + code;
        String grant_type = "authorization_code";
        url_str = url_str + "&grant_type=" + grant_type;
        HttpUtils utils = new HttpUtils(mContext);
        utils.HttpGet(url_str, "", WXOpenidResp.class, new GsonCallBack<WXOpenidResp>() {
            @Override
            public void onSuccess(WXOpenidResp data) {
                dismissProgressDialog();
                // Without an openid the flow stops silently once the dialog is closed.
                if (TextUtils.isEmpty(data.getOpenid())) {
                    return;
                }

                thirdpartyLogin(1, data.getOpenid());
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();

                Log.e("network_error", "getWXOpeniId");
                showToast(mContext.getString(R.string.network_error));
            }
        });

    }

    @Override
    public void cancel() {

    }

    @Override
    public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
        // The Weibo access token is sent as the openid with type 3. A null or empty token is
        // ignored.
        if (oauth2AccessToken != null && !TextUtils.isEmpty(oauth2AccessToken.getToken())) {
            thirdpartyLogin(3, oauth2AccessToken.getToken());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_login;
    }

    @Override
    public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {

    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The QQ response is cast to JSONObject. optString gives an empty string when openid
            // is absent, and thirdpartyLogin is still called with it.
            JSONObject object = (JSONObject) response;
            String openid = object.optString("openid");
            thirdpartyLogin(2, openid);
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }

    /**
     * Created in toQQ and null until then.
     */
    private BaseUiListener mBaseUiListener;// QQ授权需要的回调。
    private Tencent mTencent;//qq授权需要的对象。
    /**
     * Built in toWeibo with SCOPE, the comma-separated list of Weibo permissions requested.
     */
    private AuthInfo mAuthInfo;
    /**
     * 微博
     */
    private static final String SCOPE =
            "email,direct_messages_read,direct_messages_write,"
                    + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                    + "follow_app_official_microblog," + "invitation_write";
    /**
     * Set by toWeibo. onActivityResult skips it while it is null.
     */
    private SsoHandler mSsoHandler;
}
