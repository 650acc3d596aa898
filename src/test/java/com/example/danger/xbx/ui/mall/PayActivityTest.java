package com.example.danger.xbx.ui.mall;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.example.danger.xbx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {
    private PayActivity pay;
    private String order;

    @Before
    public void setUp() throws Exception {
        Host.start();
        ShoppingCartActivity cart = ShoppingCartActivityTest.openCart();
        Host.click(cart, R.id.shoppingcart_settlement_tv);
        ConfirmOrderActivity confirm = Host.next(cart);
        Host.click(confirm, R.id.confirmorder_submit_tv);
        pay = Host.next(confirm);
        order = pay.getIntent().getStringExtra("order_number");
    }

    @After
    public void tearDown() {
        PayTask.testResultStatus = null;
    }

    /** Waits for the payment thread's answer and opens the result screen. */
    private PayResultActivity result() throws Exception {
        for (int i = 0; i < 200 && shadowOf(pay).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            Host.settle();
        }
        return Host.next(pay);
    }

    private int payState() {
        return Host.server.store.find("orders", "order_mun", order).get("pay_state").getAsInt();
    }

    // J53: Alipay answers unpaid
    @Test
    public void alipayUnpaidShowsFailure() throws Exception {
        Host.click(pay, R.id.pay_pay_tv);
        assertNull(shadowOf(pay).peekNextStartedActivity());
        Host.click(pay, R.id.pay_ali_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertTrue(Host.texts(result()).contains("支付失败"));
        assertEquals(1, payState());
    }

    @Test
    public void alipayPaidShowsSuccess() throws Exception {
        PayTask.testResultStatus = "9000";
        Host.click(pay, R.id.pay_ali_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertTrue(Host.texts(result()).contains("支付成功"));
        assertTrue(pay.isFinishing());
    }

    // J53: WeChat Pay, WeChat answering through WXPayEntryActivity
    @Test
    public void wechatPayAnswersThroughTheEntryActivity() throws Exception {
        Host.click(pay, R.id.pay_wx_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertEquals("未安装微信", Host.toast());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature("0123")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Host.click(pay, R.id.pay_pay_tv);

        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "wx" + order;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
        Activity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        Host.settle();
        assertTrue(entry.isFinishing());
        assertEquals("支付成功", Host.toast());
        assertTrue(Host.texts(result()).contains("支付成功"));
    }
}
