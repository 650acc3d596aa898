package com.example.danger.xbx.ui.mall;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.alipay.sdk.app.PayTask;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    // J53: Alipay answers unpaid, then paid
    @Test
    public void alipayShowsItsAnswer() throws Exception {
        Host.click(pay, R.id.pay_pay_tv);
        assertNull(shadowOf(pay).peekNextStartedActivity());
        Host.click(pay, R.id.pay_ali_layout);
        Host.click(pay, R.id.pay_pay_tv);
        assertTrue(Host.texts(result()).contains("支付失败"));
        assertEquals(1, Host.order(order).get("pay_state").getAsInt());
        PayTask.testResultStatus = "9000";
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
        resp.prepayId = "wx" + order;
        Host.weChatAnswers(resp);
        assertEquals("支付成功", Host.toast());
        assertTrue(Host.texts(result()).contains("支付成功"));
    }
}
