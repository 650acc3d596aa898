/*
 * Tests third-party sign-in from the login screen. WeChat answers through its SDK response, QQ
 * needs its package installed, and Weibo signs in a seeded bound user. An unknown identity opens
 * PsdForgetAct in bind mode, with intent extras carrying the identity's type and openid. Binding a
 * phone there stores that phone against the user's openid_<type> column in the server store and
 * signs the user in. After that, the same identity signs in directly once preferences are cleared.
 */
package com.example.danger.xbx.ui;

import android.content.pm.PackageInfo;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdpartyLoginTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Builds a fresh LoginAct on each call so that started-activity checks see only this screen's
     * launches.
     */
    private static LoginAct tap(int id) {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Host.click(login, id);
        return login;
    }

    /**
     * Expects a launch: with none, getNextStartedActivity returns null and the call fails.
     */
    private static String started(LoginAct login) {
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    /** The user binds phone on the bind screen with the SMS code and a password. */
    private static void bindPhone(PsdForgetAct bind, String phone) {
        Host.type(bind, R.id.et_phone, phone);
        Host.click(bind, R.id.tv_send_code);
        Host.type(bind, R.id.et_code, Host.smsCode(phone));
        Host.type(bind, R.id.et_set_psd, "abc123");
        Host.type(bind, R.id.et_set_psdok, "abc123");
        Host.click(bind, R.id.bt_send);
    }

    /**
     * Registering a PackageInfo with the QQ package name in Robolectric's shadow package manager
     * makes the app see QQ as installed.
     */
    private static void installQQ() {
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
    }

    /** J5: WeChat answers the SendAuth request through its SDK channel; its token service (stand-in) names the user */
    @Test
    public void weChatCodeSendsANewUserToBindThenSignsIn() throws Exception {
        LoginAct login = tap(R.id.login_weixin_iv);
        // A progress dialog shows while the app waits for WeChat's answer.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // the user cancels in WeChat: the progress dialog closes
        SendAuth.Resp cancelled = new SendAuth.Resp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A cancel response closes the dialog and starts no activity.
        Host.weChatAnswers(cancelled);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        Host.click(login, R.id.login_weixin_iv);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-code-1";
        Host.weChatAnswers(resp);
        // An unrecognised code opens the bind screen; its "type" extra 1 matches the openid_1
        // column checked below, just as QQ's type 2 matches openid_2.
        PsdForgetAct bind = Host.next(login);
        assertEquals(3, bind.getIntent().getIntExtra("status", 0));
        assertEquals(1, bind.getIntent().getIntExtra("type", 0));
        String openid = bind.getIntent().getStringExtra("openid");
        bindPhone(bind, "13800000006");
        assertEquals("13800000006", Store.str(Host.server.store.find("users", "openid_1", openid), "phone"));

        // Clearing preferences signs the user out; the same response code then maps to the
        // now-bound user and goes straight to MainActivity.
        PreferencesHelper.clearData();
        login = tap(R.id.login_weixin_iv);
        Host.weChatAnswers(resp);
        assertEquals(MainActivity.class.getName(), started(login));
    }

    /** J6 */
    @Test
    public void qqSignInNeedsQQAndSendsANewUserToBind() throws Exception {
        LoginAct login = tap(R.id.login_qq_iv);
        // Without QQ installed, the tap starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());
        installQQ();
        Host.click(login, R.id.login_qq_iv);
        PsdForgetAct bind = Host.next(login);
        assertEquals(2, bind.getIntent().getIntExtra("type", 0));
        assertTrue(Host.texts(bind).contains("绑定手机号"));
    }

    /** J7: seed.json binds user 1 to the token the Weibo stand-in gives on this device (no ANDROID_ID) */
    @Test
    public void weiboSignsInABoundUser() {
        LoginAct login = tap(R.id.login_weibo_iv);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("1", PreferencesHelper.getStringData("uid"));
    }

    /** J8: a new QQ user binds a phone, is signed in, and next time QQ signs in directly */
    @Test
    public void bindingAPhoneSignsTheNewUserIn() throws Exception {
        installQQ();
        // Binding must be preceded by installQQ, or the tap would not open the bind screen.
        PsdForgetAct bind = Host.next(tap(R.id.login_qq_iv));
        bindPhone(bind, "13800000005");
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = Host.server.store.find("users", "openid_2", bind.getIntent().getStringExtra("openid"));
        assertEquals("13800000005", Store.str(user, "phone"));
        assertEquals(Store.str(user, "id"), PreferencesHelper.getStringData("uid"));

        // After preferences are cleared, QQ sign-in resolves to the same user id stored during
        // binding.
        PreferencesHelper.clearData();
        assertEquals(MainActivity.class.getName(), started(tap(R.id.login_qq_iv)));
        assertEquals(Store.str(user, "id"), PreferencesHelper.getStringData("uid"));
    }
}
