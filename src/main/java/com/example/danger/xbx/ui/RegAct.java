/*
 * First step of registration: the user enters a phone number, requests an SMS code and submits
 * both. Tapping send starts a 60-second countdown on a main-thread Handler and asks the server for
 * a type 1 code. Submitting checks the phone and code with the server; on code 0 it opens
 * SetRegAct with the phone number and closes this screen. mSurplusTime is shared by onClick and
 * runnable and stops a new code request while a countdown runs.
 */
package com.example.danger.xbx.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.request.RegisterReq;
import com.cx.commonlib.network.request.ValidateCodeReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.ValidateCodeResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.ToastUtl;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

/**
 * 注册: 手机号 + 短信验证码校验通过后到 SetRegAct 设置昵称和密码
 */
public class RegAct extends BaseActivity implements View.OnClickListener {

    private EditText etPhone, etCode;
    private TextView getCode;

    /**
     * Views are looked up by id here, and this activity handles clicks for the send-code, next and
     * agreement views.
     */
    @Override
    protected void init() {
        setBackTv("注册");
        etPhone = (EditText) findViewById(R.id.et_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        getCode = (TextView) findViewById(R.id.tv_send_code);
        getCode.setOnClickListener(this);
        findViewById(R.id.bt_next).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_reg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // A value above zero means a countdown is running, so repeat taps do nothing until
                // it reaches zero.
                if (mSurplusTime > 0)
                    return;
                // The countdown starts before the request and runs whatever the request returns.
                // The phone text is sent as typed, because only bt_next checks for empty fields.
                mSurplusTime = 60;
                getCode.setText(mSurplusTime + "");
                handler.postDelayed(runnable, 1000);
                sendCode();
                break;
            case R.id.bt_next:
                // Both fields must be non-empty before register runs. Whether the code is correct
                // is decided by the server's answer.
                if (TextUtils.isEmpty(etPhone.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入验证码");
                    return;
                }
                register();
                break;
            case R.id.tv_agreement://用户协议
                WebViewActivity.startWebViewAvtivity(Urls.USER_AGREEMENT_H5, mContext);
                break;
        }
    }

    // 获取验证码(type 1 注册)
    private void sendCode() {
        showProgressDialog();
        ValidateCodeReq req = new ValidateCodeReq();
        req.setPhone(etPhone.getText().toString());
        req.setType(1);
        // Code 0 means the SMS was sent; any other code shows the server's message text.
        new HttpServer(this).getValidateCode(req, new GsonCallBack<ValidateCodeResp>() {
            @Override
            public void onSuccess(ValidateCodeResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    ToastUtl.showToast(getApplicationContext(), "验证码发送成功");
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    // 校验验证码
    private void register() {
        showProgressDialog();
        RegisterReq req = new RegisterReq();
        req.setPhone(etPhone.getText().toString());
        // The request carries only the phone number and the SMS code, the code going in through
        // setSmsstr.
        req.setSmsstr(etCode.getText().toString());
        new HttpServer(this).register(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // The phone number is read from the field again when the response arrives and
                    // passed as the "phone" extra. finish then takes this screen off the back
                    // stack.
                    Intent intent = new Intent(mContext, SetRegAct.class);
                    intent.putExtra("phone", etPhone.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    // 倒计时
    Handler handler = new Handler();
    /**
     * Seconds left in the countdown. The default 0 means idle and lets a new code request through.
     */
    private int mSurplusTime;
    /**
     * Each tick subtracts one second and reposts itself while time remains. Example: a tap shows
     * 60, the first tick shows 59, and so on; the tick that reaches 0 restores "获取验证码" and posts
     * nothing more, so a countdown makes 60 ticks.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mSurplusTime--;
            if (mSurplusTime > 0) {
                getCode.setText(mSurplusTime + "");
                handler.postDelayed(this, 1000);
            } else {
                getCode.setText("获取验证码");
            }
        }
    };
}
