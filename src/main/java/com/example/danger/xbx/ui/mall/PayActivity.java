/*
 * Lets the user choose WeChat Pay or Alipay for one order and starts that payment. Tapping a
 * method row records `type`, and the pay button sends the order number and `type` to the server.
 * The first item of the reply drives the payment. An Alipay string runs `PayTask` on a worker
 * thread and posts the result to `mHandler`. WeChat fields build an SDK request whose outcome
 * arrives later as a `WxPayResultEvent`. Both paths end in `payResultProcess`, which opens
 * `PayResultActivity` with a status code and closes this screen.
 */
package com.example.danger.xbx.ui.mall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.PayReq;
import com.cx.commonlib.network.respons.PayResp;
import com.cx.commonlib.utils.CommonUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.event.WxPayResultEvent;
import com.example.danger.xbx.util.PayResult;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class PayActivity extends BaseActivity {
    /**
     * The `what` value the Alipay thread stamps on its message, so `handleMessage` recognises it.
     */
    private static final int ALI_SDK_PAY_FLAG = 1;
    private static final int WX_SDK_PAY_FLAG = 2;
    /**
     * Set from the "order_number" extra in `init`, then sent to the server in `getPayInfo`.
     */
    private String orderNumber;
    @Bind(R.id.pay_ali_iv)
    ImageView payAliIv;
    @Bind(R.id.pay_wx_iv)
    ImageView payWxIv;
    private String shopId;
    private IWXAPI wxApi;
    /**
     * 0 means no method chosen yet, 1 means WeChat and 2 means Alipay. It is also sent as the
     * server's `paytype`.
     */
    private int type = 0;
    @SuppressLint({"HandlerLeak"})
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ALI_SDK_PAY_FLAG) {
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Maps Alipay result codes to the statuses used by `PayResultActivity`. "9000"
                // gives 0, "6001" gives -2, "6002" gives -4, and "4000" or any other code gives
                // -1. Every value except 0 shows that screen's payment-failure view.
                if (TextUtils.equals(resultStatus, "9000")) {
                    PayActivity.this.payResultProcess(0);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    PayActivity.this.payResultProcess(-2);
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    PayActivity.this.payResultProcess(-4);
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    PayActivity.this.payResultProcess(-1);
                } else {
                    PayActivity.this.payResultProcess(-1);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void init() {
        // Sets the toolbar title to the Chinese text "选择支付方式" via `setBackTv`.
        setBackTv("选择支付方式");
        this.orderNumber = getIntent().getStringExtra("order_number");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets `onEventMainThread` receive `WxPayResultEvent`. It is paired with
        // `unregister` in `onDestroy`.
        EventBus.getDefault().register(this);
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // The WeChat API is registered with the app id before any `sendReq` in `wxPay`.
        this.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.pay_wx_layout, R.id.pay_ali_layout, R.id.pay_pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_wx_layout:
                this.payWxIv.setImageResource(R.mipmap.pay_selection);
                // Resource 0 clears the other row's check mark, so only one method appears
                // selected.
                this.payAliIv.setImageResource(0);
                this.type = 1;
                return;
            default:
                return;
            case R.id.pay_ali_layout:
                this.payAliIv.setImageResource(R.mipmap.pay_selection);
                this.payWxIv.setImageResource(0);
                this.type = 2;
                return;
            case R.id.pay_pay_tv:
                // A pay tap does nothing until a method has been chosen, that is while `type` is
                // 0.
                switch (this.type) {
                    case 1:
                    case 2:
                        getPayInfo();
                        return;
                    default:
                        return;
                }
        }
    }

    private void getPayInfo() {
        // `onFailure` dismisses this dialog itself before showing the network error.
        showProgressDialog();
        PayReq payReq = new PayReq();
        payReq.setOrder_mun(this.orderNumber);
        payReq.setPaytype(this.type);
        new HttpServer(this.mContext).getPayInfo(payReq, new GsonCallBack<PayResp>() {
            @Override
            public void onSuccess(PayResp payResp) {
                PayActivity.this.httpOnSuccess(payResp);
                if (payResp.getCode() == 0) {
                    // Only the first element is used. An empty `data` list with code 0 would throw
                    // here.
                    PayResp.DataBean dataBean = payResp.getData().get(0);
                    // Both branches are decided from the reply's fields, not from `type`. A
                    // non-empty Alipay string starts Alipay, and a non-empty app id starts WeChat
                    // only when WeChat is installed.
                    if (!TextUtils.isEmpty(dataBean.getAlipay())) {
                        PayActivity.this.alipay(dataBean.getAlipay());
                    }
                    if (TextUtils.isEmpty(dataBean.getAppid()) || !PayActivity.this.checkWecatInstall()) {
                        return;
                    }
                    PayActivity.this.wxPay(dataBean);
                    return;
                }
                PayActivity.this.showToast(payResp.getMessage());
            }

            @Override
            public void onFailure(HttpInfo info) {
                PayActivity.this.dismissProgressDialog();
                PayActivity.this.showToast(PayActivity.this.mContext.getString(R.string.network_error));
            }
        });
    }

    private boolean checkWecatInstall() {
        // Asks `CommonUtil` whether the package "com.tencent.mm" is present. When it is missing, a
        // toast shows and `wxPay` is skipped.
        if (!CommonUtil.isAvilible(this, "com.tencent.mm")) {
            showToast("未安装微信");
            return false;
        }
        return true;
    }

    private void wxPay(PayResp.DataBean dataBean) {
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = dataBean.getAppid();
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        // The package value is a fixed literal. Every other field is copied unchanged from the
        // server reply, so the server's `sign` must cover these values.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = dataBean.getNoncestr();
        req.timeStamp = dataBean.getTimestamp();
        req.sign = dataBean.getSign();
        // The call returns at once; the outcome is handled in `onEventMainThread`.
        this.wxApi.sendReq(req);
    }

    /**
     * EventBus delivers this on the main thread because of the `onEventMainThread` name. A result
     * of 0 maps to success, -2 to cancel, and -1 or any other value to failure.
     */
    public void onEventMainThread(WxPayResultEvent event) {
        switch (event.getResult()) {
            case -2:
                payResultProcess(-2);
                showToast("支付取消");
                return;
            case -1:
            default:
                payResultProcess(-1);
                showToast("支付失败");
                return;
            case 0:
                payResultProcess(0);
                showToast("支付成功");
                return;
        }
    }

    /**
     * The parameter shadows the field. It holds the Alipay string from the reply, not
     * `this.orderNumber`.
     */
    private void alipay(final String orderNumber) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // `pay` blocks until the user finishes paying, so it runs on its own thread rather
                // than the main thread.
                String result = alipay.pay(orderNumber, true);
                Message msg = new Message();
                msg.what = ALI_SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the raw result string to the main-thread handler for parsing.
                PayActivity.this.mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payResultProcess(int status) {
        Intent intent = new Intent(this.mContext, PayResultActivity.class);
        intent.putExtra("intentkey_payresult_status", status);
        startActivity(intent);
        // Finishing removes this screen, so Back from the result screen does not return to
        // payment.
        finish();
    }
}
