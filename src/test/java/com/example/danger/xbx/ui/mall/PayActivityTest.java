/*
 * Tests the payment screen for an order placed from the cart. setUp goes cart, confirm, submit,
 * and keeps the order number that PayActivity received in its intent. Alipay goes through PayTask
 * and answers unpaid, unless the PaidAlipay shadow is applied and it answers paid. WeChat Pay
 * needs a WeChat package registered with the shadow package manager, so that the SDK sends its
 * request; Host.weChatAnswers then delivers the reply. result() waits for the payment thread to
 * start the result screen before that screen is read.
 */
package com.example.danger.xbx.ui.mall;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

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

    /** Waits for the payment thread's answer and opens the result screen. */
    private PayResultActivity result() throws Exception {
        // Polls up to 200 times at 10 ms, about two seconds. Each round runs the queued tasks and
        // stops as soon as an activity start is pending.
        for (int i = 0; i < 200 && shadowOf(pay).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            Host.settle();
        }
        return Host.next(pay);
    }

    /** Plays Alipay answering paid; the stand-in itself always answers unpaid. */
    @Implements(PayTask.class)
    public static class PaidAlipay {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // This is the answer string the app must read as paid, as alipayPaidShowsSuccess
            // asserts.
            return "resultStatus={9000};result={};memo={}";
        }
    }

    // J53: Alipay answers unpaid
    @Test
    public void alipayShowsItsAnswer() throws Exception {
        // Pay is tapped before any method is chosen, so nothing may start.
        Host.click(pay, R.id.pay_pay_tv);
        assertNull(shadowOf(pay).peekNextStartedActivity());
        Host.click(pay, R.id.pay_ali_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertTrue(Host.texts(result()).contains("支付失败"));
        // After the failed answer the stored order stays at pay_state 1.
        assertEquals(1, Host.order(order).get("pay_state").getAsInt());
    }

    // J53: Alipay answers paid
    @Test
    @Config(shadows = PaidAlipay.class, instrumentedPackages = "com.alipay.sdk.app")
    public void alipayPaidShowsSuccess() throws Exception {
        // The shadow takes effect only because instrumentedPackages includes the Alipay package.
        Host.click(pay, R.id.pay_ali_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertTrue(Host.texts(result()).contains("支付成功"));
        // On a paid answer the pay screen finishes itself as well as opening the result.
        assertTrue(pay.isFinishing());
    }

    // J53: WeChat Pay, WeChat answering through WXPayEntryActivity
    @Test
    public void wechatPayAnswersThroughTheEntryActivity() throws Exception {
        Host.click(pay, R.id.pay_wx_layout);
        Host.click(pay, R.id.pay_pay_tv);
        // This first attempt runs while no WeChat package is registered, so it only toasts. The
        // package must be installed after this click.
        assertEquals("未安装微信", Host.toast());
        // WeChat installed with its real signature, which the SDK checks before the request leaves
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        // The field is private and static, so it is made accessible and read with a null receiver.
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        wechat.applicationInfo.metaData = new Bundle();
        wechat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayUI");
        // The package carries WeChat's own signature and the pay entry meta-data, so the SDK's
        // checks pass and it starts an activity in that package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Host.click(pay, R.id.pay_pay_tv);
        // The request is started on the application, so it is read from the application's queue
        // rather than the activity's.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        PayReq req = new PayReq();
        req.fromBundle(sent.getExtras());
        // The prepay id the app sends is "wx" followed by the order number; for example, order 123
        // gives wx123.
        assertEquals("wx" + order, req.prepayId);
        PayResp resp = new PayResp();
        // The reply echoes the same prepay id as the request.
        resp.prepayId = req.prepayId;
        Host.weChatAnswers(resp);
        assertEquals("支付成功", Host.toast());
        assertTrue(Host.texts(result()).contains("支付成功"));
    }

    @Test
    public void aPayScreenLeftWithBackHearsNoLaterAnswer() throws Exception {
        // A second pay screen is built from the same intent, backed out of and destroyed. A single
        // WeChat answer must then produce exactly one result screen, from the pay screen that is
        // still open.
        ActivityController<PayActivity> left = Robolectric.buildActivity(PayActivity.class, pay.getIntent()).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Host.weChatAnswers(new PayResp());
        // only the open pay screen shows the result
        int results = 0;
        // Drains every start queued on the application and counts only those aimed at
        // PayResultActivity.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            results += PayResultActivity.class.getName().equals(i.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, results);
    }
}
