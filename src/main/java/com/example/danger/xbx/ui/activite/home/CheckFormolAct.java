/*
 * Collects a name, phone, date and address for a check request and sends it to the server. init
 * wires the submit button, a date field that opens a picker, and a back icon. applyFormol checks
 * the four fields in order, fills a FormolCheckReq with them and the stored user id, and opens
 * SuccessDesignAct when the reply code is 0. The date field is filled only through showTime's
 * picker, which rejects a timestamp earlier than the current moment.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.TimePickerView;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.FormolCheckReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CheckFormolAct extends BaseActivity {
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_time)
    TextView etTime;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.iv_back_f)
    ImageView ivBackF;
    @Bind(R.id.bt_apply)
    Button btApply;

    @Override
    protected int getLayoutId() {
        // ADJUST_PAN makes the window pan instead of resize when the keyboard opens, so the form
        // layout keeps its size.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.act_formol_check;
    }

    @Override
    protected void init() {
        // The base toolbar is hidden, and ivBackF below is the back control. It just finishes the
        // activity.
        setToolBarVisible(false);
        btApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyFormol();
            }
        });
        etTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the picker opens, so a keyboard left open by an
                // earlier field does not stay over the picker.
                InputMethodManager im= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showTime();
            }
        });
        ivBackF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void applyFormol() {
        FormolCheckReq req = new FormolCheckReq();
        // Checks run in the order name, phone, time, address. The first empty one shows a toast
        // and returns, so one tap shows at most one message. TextUtils.isEmpty counts only
        // zero-length text, so text of spaces passes.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入号码");
            return;
        }
        if (TextUtils.isEmpty(etTime.getText().toString())) {
            showToast("请输入时间");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请输入地址");
            return;
        }
        // The user id is read from preferences under "uid" at submit time and is not checked here.
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setUsername(etName.getText().toString());
        req.setPhone(etPhone.getText().toString());
        req.setAtime(etTime.getText().toString());
        req.setAddr(etAddress.getText().toString());
        new HttpServer(getApplicationContext()).applyFormolCheck(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                // Code 0 opens the success screen and leaves this activity on the back stack. Any
                // other code shows the server's message and keeps the form as filled.
                if (notDataResp.getCode() == 0){
                    Intent intent = new Intent(getApplicationContext(), SuccessDesignAct.class);
                    startActivity(intent);
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    private void showTime() {
        // A new picker is built on each tap. setType turns on only the first three columns, so the
        // user picks a year, month and day.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The pattern gives a zero-padded, dash-separated year-month-day string, which
                // becomes the request's atime.
                SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
                String timecase = sdf.format(date);
                // The picker's full timestamp is compared with the current time. A chosen moment
                // that is already past is rejected with a toast, and the field keeps its earlier
                // text.
                if (date.getTime() < System.currentTimeMillis()) {
                    showToast("日期选择错误");
                    return;
                }
                etTime.setText(timecase);
            }
        })

                .setType(new boolean[]{true,true,true,false,false,false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }
}
