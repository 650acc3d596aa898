/*
 * Serves two flows on one screen, chosen by the "status" intent extra: 3 binds a phone number to
 * an account given by "openid" and "type", and any other value resets a password. Tapping the
 * send-code label starts a 60-second countdown, shared through mSurplusTime, handler and runnable,
 * and asks the server for an SMS code. Submitting checks the four fields, then calls either
 * binDingPhone or setPass. On success, binDingPhone saves the returned profile with keepUserInfo
 * and then calls loginEMC, which reads those saved values back to log into the chat server before
 * opening MainActivity.
 */
package com.example.danger.xbx.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.BinDingPhoneReq;
import com.cx.commonlib.network.request.SetPassReq;
import com.cx.commonlib.network.request.ValidateCodeReq;
import com.cx.commonlib.network.respons.LoginResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.ValidateCodeResp;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.MyApplication;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.emc.DemoHelper;
import com.example.danger.xbx.util.ToastUtl;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.TitleView;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.okhttplib.HttpInfo;
import com.sina.weibo.sdk.utils.MD5;

public class PsdForgetAct extends BaseActivity implements View.OnClickListener {

    private TitleView titleView;
    private EditText etPhone, etCode, etPsd, etPsdOk;
    private TextView getCode;
    private Button btSend;
    /**
     * status defaults to 2 when the extra is absent and is also sent as the code type; type is
     * sent only with the bind request.
     */
    private int status,type;
    /**
     * Null when the intent has no "openid" extra; it is sent as is with the bind request.
     */
    private String openId;

    @Override
    protected void init() {
        status = getIntent().getIntExtra("status", 2);
        type=getIntent().getIntExtra("type",0);
        openId=getIntent().getStringExtra("openid");
        titleView = (TitleView) findViewById(R.id.title);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        etPsd = (EditText) findViewById(R.id.et_set_psd);
        etPsdOk = (EditText) findViewById(R.id.et_set_psdok);
        getCode = (TextView) findViewById(R.id.tv_send_code);
        btSend = (Button) findViewById(R.id.bt_send);
        btSend.setOnClickListener(this);
        getCode.setOnClickListener(this);
        if (status == 3){
            titleView.setTitle("绑定手机号");
        }else {
            titleView.setTitle("忘记密码");
        }

        setToolBarVisible(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activivt_forget_psd;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // While a countdown runs (mSurplusTime above 0), taps are ignored, so at most one
                // code request goes out per 60 seconds.
                if (mSurplusTime > 0)
                    return;
                // The countdown starts before the request is sent and is not reset when the
                // request fails, so a failed send still holds the label for the full 60 seconds.
                mSurplusTime = 60;
                getCode.setText(mSurplusTime + "");
                handler.postDelayed(runnable, 1000);
                showProgressDialog();
                // 获取验证码
                ValidateCodeReq sendCodeReq = new ValidateCodeReq();
                sendCodeReq.setPhone(etPhone.getText().toString());
                // The code request carries the same status value that picks the flow, so a bind
                // sends type 3 and a reset sends the default 2.
                sendCodeReq.setType(status);
                new HttpServer(this).getValidateCode(sendCodeReq, new GsonCallBack<ValidateCodeResp>() {
                    @Override
                    public void onSuccess(ValidateCodeResp validateCodeResp) {
                        httpOnSuccess(validateCodeResp);
                        // A code of 0 means the SMS was sent; for any other code the server's
                        // message is shown.
                        if (validateCodeResp.getCode() == 0) {
                            ToastUtl.showToast(getApplicationContext(),"验证码发送成功");
                        } else {
                            showToast(validateCodeResp.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) {
                        dismissProgressDialog();
                        showToast(mContext.getString(R.string.network_error));
                    }
                });
                break;
            case R.id.bt_send:
                // Fields are checked in screen order and the first empty one stops the submit; the
                // password and its confirmation are not compared here, as both are sent to the
                // server.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(etPsdOk.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请确认密码");
                    return;
                }
                // Only status 3 binds; every other value, including the default 2, resets the
                // password.
                if (status == 3){
                    binDingPhone();
                }else {
                    setPass(etPhone.getText().toString(),etPsd.getText().toString(),etPsdOk.getText().toString(),etCode.getText().toString());
                }
                break;
        }
    }

    /**
     * 设置密码
     */
    private void setPass(String phone,String wd,String wdok,String code){
        // Sends the phone, SMS code, password and confirmation; a code of 0 opens LoginAct, and
        // any other code shows the server's message.
        SetPassReq setPassReq =new  SetPassReq();
        setPassReq.setPhone(phone);
        setPassReq.setSmsstr(code);
        setPassReq.setPassword(wd);
        setPassReq.setPassword_confirm(wdok);
        new HttpServer(this).setPass(setPassReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                if (response.getCode()==0){
                    goToActivity(LoginAct.class);
                }else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 绑定手机号
     */
    private void binDingPhone(){
        // On a successful bind the dialog stays up through the chat login that loginEMC starts,
        // and both of loginEMC's callbacks dismiss it.
        showProgressDialog();
        BinDingPhoneReq req = new BinDingPhoneReq();
        req.setType(type);
        req.setD_openid(openId);
        req.setPassword(etPsd.getText().toString());
        req.setPassword_Confirm(etPsdOk.getText().toString());
        req.setPhone(etPhone.getText().toString());
        req.setSmsstr(etCode.getText().toString());
        new HttpServer(mContext).binDingPhone(req, new GsonCallBack<LoginResp>() {
            @Override
            public void onSuccess(LoginResp response) {
                httpOnSuccess(response);
                if (response.getCode()==0){
                    // The profile must be saved first, because loginEMC reads "uid" and
                    // "emcusername" back from preferences instead of taking them from the
                    // response.
                    keepUserInfo(response.getData());
                    loginEMC();
                }else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }


    /**
     * Saves the profile under fixed preference keys; "emcusername" holds the MD5 hex digest of the
     * user id, which loginEMC later uses as the chat password.
     */
    private void keepUserInfo(LoginResp.DataBean bean){
        PreferencesHelper.setInfo("uid",bean.getUserid());
        PreferencesHelper.setInfo("useename", bean.getNickname());
        PreferencesHelper.setInfo("user_type", bean.getUser_type()+"");
        PreferencesHelper.setInfo("headimg", bean.getHeadimgurl());
        PreferencesHelper.setInfo("company_id", bean.getCompany_id());
        PreferencesHelper.setInfo("emcusername", MD5.hexdigest(bean.getUserid()));
    }


    private void loginEMC(){
        /**
         * 通过EM登录
         */
        showProgressDialog();
        // The chat account name is the user id, and its password is the stored MD5 digest of that
        // id.
        final String userName = PreferencesHelper.getStringData("uid");
        final String password = PreferencesHelper.getStringData("emcusername");
        EMClient.getInstance().login(userName, password, new EMCallBack() {

            @Override
            public void onSuccess() {
                dismissProgressDialog();
                DemoHelper.getInstance().setCurrentUserName(userName);
                // Groups and conversations are loaded once the login succeeds; a failed
                // push-nickname update is only logged and does not stop the flow.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // update current user's display name for push
                boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(
                        MyApplication.currentUserNick.trim());
                if (!updatenick) {
                    Log.e("LoginActivity", "update current user nick fail");
                }
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();

                Log.d("main", "登录聊天服务器成功！");
                goToActivity(MainActivity.class);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, final String message) {
                dismissProgressDialog();
                Log.d("main", "登录聊天服务器失败！   " + message);
                // A failed chat login still opens MainActivity, so the bind result alone decides
                // whether the user gets in.
                goToActivity(MainActivity.class);
            }
        });
    }

    /**
     * 计时时间设置
     */
    Handler handler = new Handler();
    /**
     * Seconds left in the send-code countdown; 0 means no countdown is running.
     */
    private int mSurplusTime;
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick takes one second off the count: starting from 60, the label shows 59 down
            // to 1, and at 0 it returns to its text, no further tick is posted, and a new tap can
            // start over.
            mSurplusTime--;
            // If the label is missing, the tick stops without posting again, which ends the
            // countdown with mSurplusTime partly counted down.
            if (getCode == null)
                return;
            if (mSurplusTime > 0) {
                getCode.setText(mSurplusTime + "");
                handler.postDelayed(this, 1000);
            }else {
                getCode.setText("获取验证码");
            }
        }
    };
}
