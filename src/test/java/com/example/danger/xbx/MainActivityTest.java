/*
 * Drives the home screen after a real login against a freshly seeded ApiServer. Each test taps the
 * tab buttons and uses assertShown to check that exactly one fragment view is on screen and that
 * it is of the expected class. Visibility is what counts, not membership in the fragment manager,
 * since several tab fragments may sit in the manager at once.
 */
package com.example.danger.xbx;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cx.commonlib.network.respons.BanerResp;
import com.example.danger.xbx.fragment.Home_fgt;
import com.example.danger.xbx.fragment.Min_fgt;
import com.example.danger.xbx.fragment.Three_fgt;
import com.example.danger.xbx.ui.LoginAct;
import com.example.danger.xbx.ui.community.CommunityFragment;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.XBanner;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts from the seeded store, a new event bus and
        // proxy settings aimed at the new server.
        Host.start();
    }

    @Test
    public void eachTabShowsAloneWithItsData() throws Exception {
        MainActivity main = Host.login();
        assertShown(main, Home_fgt.class);
        // Checks that the banner holds the seeded data, not merely that it is shown.
        assertEquals("/banner/1.png", ((BanerResp.DataBean) ((XBanner) main.findViewById(R.id.xbanner)).getData(0)).getImgs());
        String home = Host.texts(main);
        // Each string doubles as the assertion message, so a failure names the missing text.
        for (String seen : new String[]{"上海市", "上海家装节本周六开幕", "匠心装饰", "信用值98", "某装饰公司拖延工期被投诉", "三室两厅现代简约完工", "浏览量12次"}) {
            assertTrue(seen, home.contains(seen));
        }

        Host.click(main, R.id.iv_two);
        assertShown(main, Three_fgt.class);
        // The webView id names a container here; the WebView that the tab loads is its first
        // child.
        WebView web = (WebView) ((ViewGroup) main.findViewById(R.id.webView)).getChildAt(0);
        // The logged-in user's id is appended as userid.
        assertEquals("http://service.example/index/Calculation/helper?userid=1", shadowOf(web).getLastLoadedUrl());

        Host.click(main, R.id.iv_third);
        assertShown(main, CommunityFragment.class);

        Host.click(main, R.id.iv_min);
        assertShown(main, Min_fgt.class);

        Host.click(main, R.id.iv_frist);
        assertShown(main, Home_fgt.class);
    }

    /** Issue 25 (10, 63): recreated (rotation, process restore), the screen still holds four tabs, one shown at a time */
    @Test
    public void recreatedTheTabsStillShowOneAtATime() throws Exception {
        // Logs in only for the saved state; the returned screen is unused, and a separate
        // MainActivity is built so that its controller can recreate it.
        Host.login();
        org.robolectric.android.controller.ActivityController<MainActivity> screen = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // The cast fails the test if fragment 0 is not the home tab right after setup.
        Home_fgt oldHome = (Home_fgt) screen.get().getSupportFragmentManager().getFragments().get(0);
        // Destroys the activity and builds a new one from its saved state, as a rotation does.
        screen.recreate();
        Host.settle();
        MainActivity main = screen.get();
        // (63) the destroyed screen's home tab no longer listens on the event bus
        assertFalse(de.greenrobot.event.EventBus.getDefault().isRegistered(oldHome));
        // Restored tabs and newly added tabs must not show together; assertShown demands exactly
        // one.
        assertShown(main, Home_fgt.class);
        Host.click(main, R.id.iv_min);
        assertShown(main, Min_fgt.class);
    }

    @Test
    public void exitForgetsTheUserAndReturnsToLogin() throws Exception {
        MainActivity main = Host.login();
        // Asserting the chat login here is what makes the later assertFalse prove that exit logged
        // out.
        assertTrue(EMClient.getInstance().isLoggedInBefore());
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_exit);
        assertEquals("", PreferencesHelper.getStringData("uid"));
        assertEquals("", PreferencesHelper.getStringData("city"));
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        // Host.next builds the LoginAct that exit started, looking first at main and then at the
        // application.
        LoginAct login = Host.next(main);
        assertTrue(login.findViewById(R.id.bt_login).isShown());
    }

    /**
     * Counts fragments whose view exists and is shown. With home shown and the others hidden,
     * shown ends at 1 and the check passes. With two visible tabs it ends at 2 and fails. A shown
     * tab of the wrong class fails at once inside the loop.
     */
    private static void assertShown(MainActivity main, Class<? extends Fragment> tab) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().isShown()) {
                shown++;
                assertEquals(tab, f.getClass());
            }
        }
        assertEquals(1, shown);
    }
}
