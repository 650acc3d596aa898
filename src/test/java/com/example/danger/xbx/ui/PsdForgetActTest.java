/*
 * Tests the forgot-password screen reached from the login screen's "forget" link. One test resets
 * the password with an SMS code and then signs in with the new password. The other walks through
 * every client-side refusal in the order the screen checks them, then through the server's
 * refusals for a wrong code, unmatched passwords and an expired code. The stored password must be
 * left unchanged after all of them.
 */
package com.example.danger.xbx.ui;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PsdForgetActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Opens LoginAct, taps the link and checks that the new screen shows the "忘记密码" (forgot
     * password) title before returning it.
     */
    private PsdForgetAct openForget() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Host.click(login, R.id.tv_forget_psf);
        PsdForgetAct forget = Host.next(login);
        assertTrue(Host.texts(forget).contains("忘记密码"));
        return forget;
    }

    /** J4 */
    @Test
    public void smsCodeResetsThePassword() throws Exception {
        PsdForgetAct forget = openForget();
        Host.type(forget, R.id.et_phone, "13800000000");
        Host.click(forget, R.id.tv_send_code);
        assertEquals("验证码发送成功", Host.toast());
        // Host.smsCode reads the code the server issued for this number after the send tap.
        Host.type(forget, R.id.et_code, Host.smsCode("13800000000"));
        Host.type(forget, R.id.et_set_psd, "654321");
        Host.type(forget, R.id.et_set_psdok, "654321");
        Host.click(forget, R.id.bt_send);
        // A successful reset returns to LoginAct, and signing in there with 654321 proves the new
        // password took effect.
        LoginAct login = Host.next(forget);
        Host.type(login, R.id.et_phone_user, "13800000000");
        Host.type(login, R.id.et_psd_user, "654321");
        Host.click(login, R.id.bt_login);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void checksAndRefusals() throws Exception {
        PsdForgetAct forget = openForget();
        int[] fields = {R.id.et_phone, R.id.et_code, R.id.et_set_psd, R.id.et_set_psdok};
        String[] values = {"13800000000", "000000", "654321", "654321"};
        String[] toasts = {"请输入手机号", "请输入验证码", "请输入密码", "请确认密码"};
        // Each pass submits with the current field still empty, expects that field's toast and
        // then fills it. For example, i = 0 gives "请输入手机号" (enter the phone number) and then types
        // the phone. The three arrays must stay aligned and follow the screen's check order.
        for (int i = 0; i < fields.length; i++) {
            Host.click(forget, R.id.bt_send);
            assertEquals(toasts[i], Host.toast());
            Host.type(forget, fields[i], values[i]);
        }
        Host.click(forget, R.id.tv_send_code);
        String code = Host.smsCode("13800000000");
        // The loop typed "000000" as the code; if the server happened to issue that code, a
        // different wrong one is typed so the "验证码错误" (wrong code) refusal is still reached.
        if (code.equals("000000")) {
            Host.type(forget, R.id.et_code, "111111");
        }
        Host.click(forget, R.id.bt_send);
        assertEquals("验证码错误", Host.toast());
        Host.type(forget, R.id.et_code, code);
        Host.type(forget, R.id.et_set_psdok, "654322");
        Host.click(forget, R.id.bt_send);
        assertEquals("两次输入的密码不一致", Host.toast());
        Host.type(forget, R.id.et_set_psdok, "654321");
        // Moves the stored code's time, in Unix seconds, 601 seconds into the past so the next
        // submit is refused as expired.
        Host.server.store.list("sms_codes").get(0).addProperty("time", System.currentTimeMillis() / 1000 - 601);
        Host.click(forget, R.id.bt_send);
        assertEquals("验证码已过期", Host.toast());
        // User 1's password is still "123456", so none of the refused submissions changed it.
        assertEquals("123456", Store.str(Host.server.store.find("users", "id", "1"), "password"));
    }
}
