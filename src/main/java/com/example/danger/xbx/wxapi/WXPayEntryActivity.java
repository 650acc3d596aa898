/*
 * Receives WeChat Pay results. The SDK delivers the intent from onCreate or onNewIntent to onResp,
 * which posts the errCode in a WxPayResultEvent via EventBus and then finishes.
 */
package com.example.danger.xbx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.danger.xbx.event.WxPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信支付回调: 把支付结果交给PayActivity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests are ignored and, unlike responses, do not finish the activity.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode is passed on unchanged, so the subscriber decides how to treat success,
            // cancel and failure using the BaseResp.ErrCode values.
            EventBus.getDefault().post(new WxPayResultEvent(resp.errCode));
        }
        // Finishes for every response, including types other than pay.
        finish();
    }
}
