/*
 * Collects a contact phone and a region and submits a join request for the signed-in user. Tapping
 * the address field or its container opens ChoiceCityDialog. Confirming a region writes its names
 * into the field and its ids into addrCode. The start button checks that both fields are
 * non-empty, then posts uid, phone, address text and addrCode. The screen closes on code 0 and
 * toasts the server's message otherwise.
 */
package com.example.danger.xbx.ui.activite.min;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.UsJionReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

public class UsJoinAct extends BaseActivity implements View.OnClickListener, ChoiceCityDialog.OnCallBack {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.bt_start)
    Button btStart;
    private ChoiceCityDialog choiceCityDialog;
    @Bind(R.id.rl_edit)
    RelativeLayout rlEdit;
    /**
     * Set only in onConfirm, so it is null until a region has been confirmed.
     */
    private String addrCode;

    @Override
    protected int getLayoutId() {
        // Resizes the window when the keyboard opens, so the input fields and button can stay
        // visible above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.act_join_us;
    }

    @Override
    protected void init() {
        setBackTv("加入我们");
        choiceCityDialog = new ChoiceCityDialog(this, this);
        rlEdit.setOnClickListener(this);
        etAddress.setOnClickListener(this);
        btStart.setOnClickListener(this);
    }

    private void usJoin() {
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入您的联系方式");
            return;
        }
        // Only checks that the field has text, not that addrCode was set.
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请选择地址");
            return;
        }
        UsJionReq usJionReq = new UsJionReq();
        usJionReq.setUserid(PreferencesHelper.getStringData("uid"));
        usJionReq.setPhone(etPhone.getText().toString());
        usJionReq.setAddr(etAddress.getText().toString());
        usJionReq.setAddr_code(addrCode);
        new HttpServer(this).usJoin(usJionReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                if (notDataResp.getCode() == 0) {
                    showToast("入驻成功");
                    // Closes the screen only when the server reports code 0; otherwise the user
                    // stays and sees the message.
                    finish();
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // Network failures show the shared network_error string rather than a server
                // message.
                showToast(mContext.getString(R.string.network_error));
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The field and its container fall through to the same case, so tapping either opens
            // the region dialog.
            case R.id.et_address:
            case R.id.rl_edit:
                choiceCityDialog.show();
                break;
            case R.id.bt_start:
                usJoin();
                break;
        }
    }

    @Override
    public void onConfirm(ChoiceCityBean choiceCityBean) {
        // Shows the names separated by slashes, while the request code below joins the ids with
        // underscores.
        etAddress.setText(choiceCityBean.getProvince() + "/" + choiceCityBean.getCity() + "/" + choiceCityBean.getArea());
        //地址请求参数(字符串)，例如：11_1123_17842
        addrCode = choiceCityBean.getProvincId() + "_" + choiceCityBean.getCityId() + "_" + choiceCityBean.getAreaId();
    }
}
