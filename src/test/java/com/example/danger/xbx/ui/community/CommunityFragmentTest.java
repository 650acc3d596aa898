/*
 * Covers the community tab of MainActivity: posts filtered by type tab, page and city, liking and
 * favouriting, the contribution ranking carousel, hot activities, and recovery from failed page
 * requests. open logs in and clicks the first type tab, so each test starts on the same list. top,
 * shown and row all settle pending work and lay the list out from its start before reading it.
 */
package com.example.danger.xbx.ui.community;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.SelectCityAct;
import com.example.danger.xbx.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommunityFragmentTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private void open() throws Exception {
        main = Host.login();
        Host.click(main, R.id.iv_third);
        Host.click(((ViewGroup) main.findViewById(R.id.community_post_lable_layout)).getChildAt(0)); // 装修日记, whichever first list came last
        list = (RecyclerView) main.findViewById(R.id.community_post_recyclerview);
    }

    /** The top of the list, laid out. */
    private RecyclerView top() {
        // Settling before the scroll and layout lets queued responses reach the adapter, so a
        // fresh load is reflected in the rows read.
        Host.settle();
        list.scrollToPosition(0);
        return Host.layout(list);
    }

    private String shown() {
        return Host.texts(top());
    }

    /** The i-th post row (the header is child 0). */
    private View row(int i) {
        // row(1) is child 2. The like tests show it is post 1.
        return top().getChildAt(i + 1);
    }

    @Test
    public void postsByTypePageAndCity() throws Exception {
        open();
        // The first tab shows only posts of its type in the current city. A post of the second
        // type and one from another city are both absent.
        assertTrue(shown().contains("客厅刚刷完墙"));
        assertFalse(shown().contains("晒晒新家的卧室"));
        assertFalse(shown().contains("北京的老房翻新"));
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.community_post_lable_layout);
        Host.click(tabs.getChildAt(1));
        assertTrue(shown().contains("晒晒新家的卧室"));
        assertFalse(shown().contains("客厅刚刷完墙"));

        // Nine more type-1 posts in area 310100 make the first tab longer than one page. Reaching
        // the end appends page 2, and the adapter ends at 12 items.
        for (int i = 0; i < 9; i++) {
            Host.server.store.add("posts", Host.json("user_id", 2, "type_id", 1, "area_id", 310100, "content", "日记" + i, "addtime", 1600000000 + i));
        }
        Host.click(tabs.getChildAt(0));
        Host.layout(list).scrollBy(0, 20000); // the last row asks for page 2
        Host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // A second scroll reaches the rows appended by page 2.
        Host.layout(list).scrollBy(0, 20000);
        assertTrue(Host.texts(list).contains("日记0"));

        Host.click(main, R.id.community_address_tv);
        SelectCityAct city = Host.next(main);
        ((ListView) city.findViewById(R.id.lv_city)).performItemClick(null, 1, 1);
        Host.result(main, city);
        assertTrue(shown().contains("北京的老房翻新"));
        assertFalse(shown().contains("客厅刚刷完墙"));
        assertTrue(Host.texts(main).contains("北京市"));
    }

    @Test
    public void likeAndUnlikePost() throws Exception {
        open();
        TextView likes = (TextView) row(1).findViewById(R.id.post_item_dianzan_tv);
        // Post 1 starts with 2 likes. Liking shows 3 and stores 3 in isok. Tapping again shows 2
        // and removes the likes row.
        assertEquals("2", likes.getText().toString());
        Host.click(likes);
        assertEquals("点赞成功", Host.toast());
        assertEquals("3", ((TextView) row(1).findViewById(R.id.post_item_dianzan_tv)).getText().toString());
        assertEquals(3, Host.server.store.find("posts", "id", "1").get("isok").getAsInt());
        Host.click(row(1).findViewById(R.id.post_item_dianzan_tv));
        assertEquals("2", ((TextView) row(1).findViewById(R.id.post_item_dianzan_tv)).getText().toString());
        assertTrue(Host.server.store.list("likes").isEmpty());

        // liked elsewhere meanwhile: the server refuses and the count stays
        Host.server.store.list("likes").add(Host.json("user", 1, "type", 1, "target", 1));
        // The inserted row names user 1, type 1 and post 1, the post row(1) shows, while the
        // screen still shows that post as not liked.
        Host.click(row(1).findViewById(R.id.post_item_dianzan_tv));
        assertEquals("已经操作过了", Host.toast());
        assertEquals("2", ((TextView) row(1).findViewById(R.id.post_item_dianzan_tv)).getText().toString());
    }

    @Test
    public void favouriteAndUnfavouritePost() throws Exception {
        open();
        // Favouriting raises the collection count from 1 to 2.
        Host.click(row(1).findViewById(R.id.post_item_collection_tv));
        assertEquals("收藏成功", Host.toast());
        assertEquals("2", ((TextView) row(1).findViewById(R.id.post_item_collection_tv)).getText().toString());
        // a fresh list still shows it as a favourite
        Host.click(((ViewGroup) main.findViewById(R.id.community_post_lable_layout)).getChildAt(0));
        // The re-fetched row must know the post is already a favourite, so this tap removes it:
        // the count drops to 1 and the collections row is deleted.
        Host.click(row(1).findViewById(R.id.post_item_collection_tv));
        assertEquals("1", ((TextView) row(1).findViewById(R.id.post_item_collection_tv)).getText().toString());
        assertEquals(1, Host.server.store.find("posts", "id", "1").get("collection").getAsInt());
        assertTrue(Host.server.store.list("collections").isEmpty());
    }

    @Test
    public void contributionRankingPagesAndOpensAUser() throws Exception {
        // Eleven extra users make the ranking long enough for two pages, which shows as two index
        // dots.
        for (int i = 0; i < 11; i++) {
            Host.server.store.add("users", Host.json("nickname", "用户" + i));
        }
        open();
        RecyclerView ranking = (RecyclerView) main.findViewById(R.id.community_contribution_rv);
        // The posts list is laid out so the ranking rows exist before they are read.
        Host.layout(list);
        ViewGroup dots = (ViewGroup) main.findViewById(R.id.community_contribution_index_layout);
        assertEquals(2, dots.getChildCount());
        assertTrue(Host.texts(ranking.getChildAt(0)).contains("小红\n贡献值31"));

        // A drag of a third of a page followed by a fling must settle on exactly one page width.
        // The second dot then grows wider than the first to mark the current page.
        ranking.scrollBy(ranking.getWidth() / 3, 0);
        ranking.fling(5000, 0);
        // The main looper is idled for two seconds so the fling and its settling scroll run to
        // completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ranking.getWidth(), ranking.computeHorizontalScrollOffset());
        assertTrue(dots.getChildAt(1).getLayoutParams().width > dots.getChildAt(0).getLayoutParams().width);

        // Scrolling back one width returns to the first page, and its first entry opens that
        // user's home page.
        ranking.scrollBy(-ranking.getWidth(), 0);
        Host.click(ranking.getChildAt(0));
        UserHomeActivity home = Host.next(main);
        assertTrue(Host.texts(home).contains("他家装修\n他的帖子(3)"));
    }

    @Test
    public void hotActivityOfTheCityOpensItsPage() throws Exception {
        open();
        // Only the current city's hot activity is listed. Its page URL carries the user_id and the
        // gameid.
        assertTrue(shown().contains("家装节"));
        assertFalse(shown().contains("北京建材展"));
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.community_hotactivity_rv);
        Host.click(hot.getChildAt(0));
        WebViewActivity page = Host.next(main);
        assertEquals("http://app.example/index/Petition/shopactive?user_id=1&gameid=1", page.getIntent().getStringExtra("tag"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Nine copies of post 1 make the first tab longer than one page, so reaching the end asks
        // for page 2.
        for (int i = 0; i < 9; i++) {
            com.google.gson.JsonObject p = Host.server.store.find("posts", "id", "1").deepCopy();
            p.remove("id");
            Host.server.store.add("posts", p);
        }
        open();
        Host.layout(list);
        // The first page-2 request fails. Scrolling back up and down to the end again must ask for
        // it again, ending at 12 items.
        Host.failNext("/api/Shequ/getShequListByType");
        // the user scrolls to the end, back up, and to the end again
        for (int end : new int[]{10, 0, 4, 7, 10}) {
            list.scrollToPosition(end);
            Host.settle();
        }
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailureAfterTheScreenWentAwayIsDropped() throws Exception {
        open();
        // A failure is queued, and the tab click starts a request. The fragment is then removed
        // before settling delivers the failure, and the test passes if that late failure is
        // handled without throwing.
        Host.failNext("/api/Shequ/getShequListByType");
        ((ViewGroup) main.findViewById(R.id.community_post_lable_layout)).getChildAt(1).performClick();
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                // commitNow removes the fragment at once, so it is gone before settle runs the
                // queued response.
                main.getSupportFragmentManager().beginTransaction().remove(f).commitNow();
            }
        }
        Host.settle();
    }
}
