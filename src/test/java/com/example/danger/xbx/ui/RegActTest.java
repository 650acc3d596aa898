/*
 * Tests registration started from the login screen's register link. The user enters a phone number
 * and SMS code on RegAct, then a nickname and password on SetRegAct. A successful run creates the
 * user, signs them in and shows the new profile's credit value. Another test covers the refusals
 * for a missing phone, missing code and wrong code, for a missing nickname and password, and for a
 * phone number that is already registered.
 */
package com.example.danger.xbx.ui;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * The login screen's tv_title_name1 view opens RegAct.
     */
    private RegAct openReg() throws Exception {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Host.click(login, R.id.tv_title_name1);
        return Host.next(login);
    }

    /** J2: 登录页"注册" → 手机号 + 短信验证码 → 下一步 */
    private SetRegAct verify(String phone) throws Exception {
        RegAct reg = openReg();
        Host.type(reg, R.id.et_phone, phone);
        Host.click(reg, R.id.tv_send_code);
        assertEquals("验证码发送成功", Host.toast());
        Host.type(reg, R.id.et_code, Host.smsCode(phone));
        Host.click(reg, R.id.bt_next);
        return Host.next(reg);
    }

    /** J2, J3 */
    @Test
    public void nicknameAndPasswordCreateTheUser() throws Exception {
        SetRegAct set = verify("13800000001");
        // RegAct hands the verified phone to SetRegAct as the "phone" intent extra.
        assertEquals("13800000001", set.getIntent().getStringExtra("phone"));
        Host.type(set, R.id.et_name, "小红");
        Host.type(set, R.id.et_psd, "abc123");
        Host.click(set, R.id.bt_ok);
        // After the user is created the app goes back through LoginAct and on to MainActivity,
        // signing the user in without another login.
        LoginAct login = Host.next(set);
        MainActivity main = Host.next(login);
        JsonObject user = Host.server.store.find("users", "phone", "13800000001");
        assertEquals("小红", Store.str(user, "nickname"));
        assertEquals("abc123", Store.str(user, "password"));
        assertEquals(Store.str(user, "id"), PreferencesHelper.getStringData("uid"));
        // J64: the new user's community homepage shows a credit value
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_my_vill);
        // Host.texts joins the shown texts, each followed by a newline, so the nickname and
        // "信用值80" (credit value 80) appear as consecutive entries.
        assertTrue(Host.texts(Host.next(main)).contains("小红\n信用值80\n"));
    }

    @Test
    public void checksAndRefusals() throws Exception {
        RegAct reg = openReg();
        Host.click(reg, R.id.bt_next);
        assertEquals("请输入手机号", Host.toast());
        Host.type(reg, R.id.et_phone, "13800000001");
        Host.click(reg, R.id.bt_next);
        assertEquals("请输入验证码", Host.toast());
        Host.click(reg, R.id.tv_send_code);
        // Types a code that cannot match the one issued, whatever the server sent.
        Host.type(reg, R.id.et_code, Host.smsCode("13800000001").equals("000000") ? "111111" : "000000");
        Host.click(reg, R.id.bt_next);
        assertEquals("验证码错误", Host.toast());

        // 已注册的手机号: 验证码通过，注册被拒绝
        SetRegAct set = verify("13800000000");
        Host.click(set, R.id.bt_ok);
        assertEquals("请输入昵称", Host.toast());
        Host.type(set, R.id.et_name, "小红");
        Host.click(set, R.id.bt_ok);
        assertEquals("请输入密码", Host.toast());
        Host.type(set, R.id.et_psd, "abc123");
        Host.click(set, R.id.bt_ok);
        assertEquals("该手机号已注册", Host.toast());
        // The refused registration stores no uid.
        assertEquals("", PreferencesHelper.getStringData("uid"));
    }
}
