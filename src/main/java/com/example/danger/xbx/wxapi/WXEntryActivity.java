/*
 * Activity that the WeChat SDK opens to deliver its callbacks. Both onCreate and onNewIntent pass
 * the intent to IWXAPI.handleIntent, which calls onReq or onResp. Responses are turned into
 * EventBus events for the rest of the app, and the activity finishes after each callback.
 */
package com.example.danger.xbx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.danger.xbx.event.WXLoginResultEvent;
import com.example.danger.xbx.event.WXShareEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * 微信回调页: 登录授权的每个回答发 WXLoginResultEvent(成功时带 code，否则 null)，分享成功发 WXShareEvent
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the running instance is reused for a new
        // callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (resp instanceof SendAuth.Resp) {
            // Every auth response posts an event, carrying the code only on ERR_OK, so a waiting
            // screen also learns of a cancel or refusal, as null.
            EventBus.getDefault().post(new WXLoginResultEvent(ok ? ((SendAuth.Resp) resp).code : null));
        } else if (ok && resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            EventBus.getDefault().post(new WXShareEvent());
        }
        finish();
    }
}
