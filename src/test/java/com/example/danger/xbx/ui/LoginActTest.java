/*
 * Robolectric tests for the login screen, each run after Host.start(). A seeded account signs in
 * and lands on the home tab. A wrong password shows a refusal toast, leaves the screen open and
 * stores no uid. A uid already in preferences sends the screen straight to MainActivity and
 * unregisters it from the EventBus once it is destroyed.
 */
package com.example.danger.xbx.ui;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.util.shares.PreferencesHelper;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void seededAccountLogsInToTheHomeTab() throws Exception {
        MainActivity main = Host.login();
        // Login writes the signed-in user's id to preferences under "uid"; the seeded account has
        // id "1".
        assertEquals("1", PreferencesHelper.getStringData("uid"));
        assertTrue(main.findViewById(R.id.home_swiperefreshlayout).isShown());
    }

    @Test
    public void wrongPasswordShowsTheRefusalAndStays() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Host.type(login, R.id.et_phone_user, "13800000000");
        Host.type(login, R.id.et_psd_user, "654321");
        Host.click(login, R.id.bt_login);
        assertEquals("账号或密码错误", Host.toast());
        // A null next activity proves the refused login started nothing and the user stays on
        // LoginAct.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Preferences still return an empty uid, so the refused attempt saved no session.
        assertEquals("", PreferencesHelper.getStringData("uid"));
    }

    @Test
    public void storedUserGoesStraightToMain() {
        // The uid must be stored before the activity is built so that setup() already sees a
        // signed-in user.
        PreferencesHelper.setInfo("uid", "1");
        org.robolectric.android.controller.ActivityController<LoginAct> screen = Robolectric.buildActivity(LoginAct.class).setup();
        LoginAct login = screen.get();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // issue 25 (64): once gone, the login screen no longer listens on the event bus
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(login));
    }
}
