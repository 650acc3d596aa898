/*
 * Final step of registration: takes the phone number passed in the intent, collects a nickname and
 * a password, and sends them to create the account. On a success code, the first item of the
 * response data is saved to preferences under the same keys the other screens use, and LoginAct is
 * opened. The eye icon switches the password field between hidden and shown text, and tag
 * remembers which state it is in.
 */
package com.example.danger.xbx.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.SetUserAccountReq;
import com.cx.commonlib.network.respons.SetUserAccoutResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.ToastUtl;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

public class SetRegAct extends BaseActivity implements View.OnClickListener {

    EditText etname, etPsd;
    Button btok;
    ImageView psdYs;
    /**
     * 1 means the password is hidden, which is the field's first state, and 2 means it is shown.
     */
    private int tag = 1;
    private String phone;

    @Override
    protected void init() {
        setToolBarVisible(false);
        etname = (EditText) findViewById(R.id.et_name);
        etPsd = (EditText) findViewById(R.id.et_psd);
        btok = (Button) findViewById(R.id.bt_ok);
        psdYs = (ImageView) findViewById(R.id.iv_psd_ys);
        psdYs.setOnClickListener(this);
        btok.setOnClickListener(this);
        // Phone number from the screen before; it is null when the extra is absent and is sent to
        // the server unchecked.
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activit_reg_set;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_ok://完成
                // The nickname is checked before the password, and the first empty field stops the
                // submit with a toast.
                if (TextUtils.isEmpty(etname.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入昵称");
                    return;
                }
                if (TextUtils.isEmpty(etPsd.getText().toString())) {
                    ToastUtl.showToast(getApplicationContext(), "请输入密码");
                    return;
                }
                register(phone, etname.getText().toString(), etPsd.getText().toString());
                break;
            case R.id.iv_psd_ys://切换密码显示
                // Each tap flips the state: from 1 it shows the text and sets 2, and from 2 it
                // masks the text again and sets 1.
                if (tag == 1) {
                    psdYs.setImageResource(R.mipmap.psd_no);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                    tag = 2;
                } else {
                    psdYs.setImageResource(R.mipmap.psd_off);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                    tag = 1;
                }
                break;
        }
    }

    /**
     * 设置账号
     */
    private void register(String phone, String username, String passwd) {

        SetUserAccountReq setUserAccountReq = new SetUserAccountReq();
        setUserAccountReq.setPhone(phone);
        setUserAccountReq.setNickname(username);
        setUserAccountReq.setPassword(passwd);
        // There is only one password field, so the same value is sent as both the password and its
        // confirmation.
        setUserAccountReq.setPassword_confirm(passwd);
        new HttpServer(this).setUserAccount(setUserAccountReq, new GsonCallBack<SetUserAccoutResp>() {
            @Override
            public void onSuccess(SetUserAccoutResp setUserAccoutResp) {
                if (setUserAccoutResp.getCode() == 0) {
                    // On success the profile is read from element 0 of the data list;
                    // "emcusername" is not saved on this screen.
                    PreferencesHelper.setInfo("uid", setUserAccoutResp.getData().get(0).getUserid());
                    PreferencesHelper.setInfo("useename", setUserAccoutResp.getData().get(0).getNickname());
                    PreferencesHelper.setInfo("headimg", setUserAccoutResp.getData().get(0).getHeadimgurl());
                    PreferencesHelper.setInfo("company_id", setUserAccoutResp.getData().get(0).getCompany_id());
                    PreferencesHelper.setInfo("user_type", setUserAccoutResp.getData().get(0).getUser_type()+"");
                    Intent intent = new Intent(getApplication(), LoginAct.class);
                    startActivity(intent);
                } else {
                    showToast(setUserAccoutResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }
}
