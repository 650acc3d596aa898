/*
 * Shows the user's coin balance and submits withdrawals. init loads the balance for the stored
 * uid. The withdraw button sends the typed amount; on code 0 it clears the input and calls
 * getMoney again, so the shown balance comes from the server after the withdrawal. Both requests
 * show a progress dialog, and a failure dismisses it and shows the network error.
 */
package com.example.danger.xbx.ui.activite.min;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.CaseWithdrawalReq;
import com.cx.commonlib.network.request.UserIdReq;
import com.cx.commonlib.network.respons.MyMonneyResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

/**
 * 我的价值币: 余额和提现
 */
public class MyPurseAct extends BaseActivity {
    @Bind(R.id.purse_money_tv)
    TextView purseMoneyTv;
    @Bind(R.id.purse_money_et)
    EditText purseMoneyEt;

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_purse;
    }

    @Override
    protected void init() {
        setBackTv("我的价值币");
        getMoney();
    }

    private void getMoney() {
        showProgressDialog();
        UserIdReq req = new UserIdReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        new HttpServer(mContext).getMoneyNum(req, new GsonCallBack<MyMonneyResp>() {
            @Override
            public void onSuccess(MyMonneyResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // The balance is put into the TextView just as getMoney returns it.
                    purseMoneyTv.setText(resp.getData().getMoney());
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

    @OnClick(R.id.purse_withdraw_bt)
    public void onClick(View view) {
        String money = purseMoneyEt.getText().toString();
        // Only an empty amount is rejected here; the text goes to the server without being parsed.
        if (TextUtils.isEmpty(money)) {
            showToast("请输入提现金额");
            return;
        }
        showProgressDialog();
        CaseWithdrawalReq req = new CaseWithdrawalReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setMoney(money);
        new HttpServer(mContext).caseWithDrawal(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    showToast("提现成功");
                    // The input is cleared only on success, so a rejected amount stays in the
                    // field for editing.
                    purseMoneyEt.setText("");
                    // Reloading the balance opens a second progress dialog request right after
                    // this one.
                    getMoney();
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
}
