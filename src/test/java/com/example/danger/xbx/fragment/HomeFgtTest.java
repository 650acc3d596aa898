/*
 * Exercises the home tab after login: the location prompt, pull-to-refresh, tiles that open pages,
 * and the paged video grid. Host.Places is installed as the Geocoder shadow, so Host.at decides
 * both the last known location and the city it resolves to. The tall screen lets header lists lay
 * out rows that the tests tap by index.
 */
package com.example.danger.xbx.fragment;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.VideoActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp", shadows = Host.Places.class)
public class HomeFgtTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void locatedCityIsOfferedAndSwitchedTo() throws Exception {
        // Must come before login, since the city prompt is read right after login returns.
        Host.at(23.13, 113.26, "广州市");
        MainActivity main = Host.login();
        // Takes the most recent alert, the city prompt, whose title names the geocoded city.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到您当前定位城市为广州市", shadowOf(dialog).getTitle());
        assertEquals("是否切换到定位城市", shadowOf(dialog).getMessage());
        Host.click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("广州市", PreferencesHelper.getStringData("city"));
        // Accepting changes the stored city id together with the name.
        assertEquals("440100", PreferencesHelper.getStringData("city_id"));
        // The city label is the first shown text, so startsWith checks that the header changed
        // rather than some other text.
        assertTrue(Host.texts(main).startsWith("广州市\n"));
    }

    @Test
    public void declinedSwitchKeepsTheDefaultCity() throws Exception {
        Host.at(23.13, 113.26, "广州市");
        MainActivity main = Host.login();
        Host.click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
        // The id stays as it was before the prompt.
        assertEquals("310100", PreferencesHelper.getStringData("city_id"));
        assertTrue(Host.texts(main).startsWith("上海市\n"));
    }

    @Test
    public void pullingReloadsEverySection() throws Exception {
        MainActivity main = Host.login();
        // The store is edited after the first load, so only a new request can show this title.
        Host.server.store.find("headlines", "id", "1").addProperty("title", "家装节改到下周");
        SwipeRefreshLayout swipe = main.findViewById(R.id.home_swiperefreshlayout);
        // Sets the spinner by hand as a swipe would, then calls onRefresh directly instead of
        // dragging.
        swipe.setRefreshing(true);
        home(main).onRefresh();
        Host.settle();
        String texts = Host.texts(main);
        assertTrue(texts.contains("家装节改到下周"));
        assertTrue(texts.contains("匠心装饰"));
        assertTrue(texts.contains("三室两厅现代简约完工"));
        // Still refreshing after settle: the spinner is hidden by a delayed task, which settle
        // leaves alone because it runs only tasks already due.
        assertTrue(swipe.isRefreshing());
        // Moving the main looper clock forward one second runs that delayed task.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void bannerHeadlineAndExposureOpenTheirArticles() throws Exception {
        MainActivity main = Host.login();
        View header = home(main).getView();
        // XBanner's first child is its ViewPager, and page 0 is the banner whose id 1 ends up in
        // the url.
        Host.click(((ViewPager) ((ViewGroup) header.findViewById(R.id.xbanner)).getChildAt(0)).getChildAt(0));
        // Host.page builds the activity main started last and returns its WebView's last loaded
        // url.
        assertEquals("http://app.example/index/index/banner?id=1", Host.page(main));
        Host.click(((RecyclerView) header.findViewById(R.id.recyclerView_record)).getChildAt(0));
        assertEquals("http://app.example/index/index/elephantfirst.html?id=1", Host.page(main));
        // The exposure list's first row opens article 2, while the record list's first row opened
        // article 1.
        Host.click(((RecyclerView) header.findViewById(R.id.rv_exposure)).getChildAt(0));
        assertEquals("http://app.example/index/index/elephantfirst.html?id=2", Host.page(main));
    }

    @Test
    public void guideVillageAndQuoteTilesOpenTheirPages() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item4);
        assertEquals("http://app.example/index/Strategy/index?user_id=1", Host.page(main));
        Host.click(main, R.id.rl_my_vill);
        // area_id carries the stored city id; no location was set, so it is the default one.
        assertEquals("http://app.example/index/Residential/quarters?userid=1&area_id=310100", Host.page(main));
        Host.click(main, R.id.ll_count);
        assertEquals("http://app.example/index/index/free_count?userid=1", Host.page(main));
    }

    @Test
    public void videoOpensInThePlayerAndCountsTheView() throws Exception {
        // Copies drop their id, so each is added as a new row; with the seeded ones the city has
        // enough videos for more than one page.
        for (int i = 0; i < 23; i++) {
            JsonObject v = Host.server.store.find("videos", "id", "2").deepCopy();
            v.remove("id");
            Host.server.store.add("videos", v);
        }
        MainActivity main = Host.login();
        RecyclerView grid = home(main).getView().findViewById(R.id.recyclerView);
        // the user scrolls to the end of page 1, then of page 2: all 25 videos of the city show
        for (int page = 1; page <= 3; page++) {
            // Reaching the last item triggers loading of the next page; the third pass finds
            // nothing more.
            grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
            Host.settle();
        }
        // 26 items means 25 videos plus one item ahead of them, which puts the first video at
        // adapter position 1.
        assertEquals(26, grid.getAdapter().getItemCount());
        // Scrolls back so that position 1 has a laid-out holder for
        // findViewHolderForAdapterPosition to return.
        grid.scrollToPosition(0);
        Host.settle();
        Host.click(grid.findViewHolderForAdapterPosition(1).itemView);
        // The tap raises video 1's view count on the server, so the seeded count was 12.
        assertEquals(13, Host.server.store.find("videos", "id", "1").get("read_mun").getAsInt());
        VideoActivity player = Host.next(main);
        JzvdStd video = player.findViewById(R.id.video);
        assertEquals("http://video-host.example/video/1.mp4", video.jzDataSource.getCurrentUrl().toString());
        assertEquals("三室两厅现代简约完工", video.titleTextView.getText().toString());
        Host.click(video.titleTextView);
        // Tapping the title finishes the player.
        assertTrue(player.isFinishing());
    }

    /**
     * Looks the tab up by type because the manager's order is not relied on, and fails the test if
     * there is none.
     */
    private static Home_fgt home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof Home_fgt) {
                return (Home_fgt) f;
            }
        }
        throw new AssertionError("no home tab");
    }
}
