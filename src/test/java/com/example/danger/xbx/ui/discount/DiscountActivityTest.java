/*
 * Robolectric tests for the discount screen, which setUp opens from main's item2. They check the
 * shown activities, coupons and group buys, that a coupon can be claimed only once, the full
 * activity list, and a group-buy page being requested again after a failed pull.
 */
package com.example.danger.xbx.ui.discount;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {
    private MainActivity main;
    private DiscountActivity discount;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.item2);
        discount = Host.next(main);
    }

    // J47
    @Test
    public void showsActivityCouponsAndGroupBuys() {
        String texts = Host.texts(discount);
        // 满200减20 must not appear, while 满500减50 must. The first argument prints the screen text
        // on failure.
        assertTrue(texts, texts.contains("活动专场") && texts.contains("家装节") && texts.contains("满500减50")
                && !texts.contains("满200减20") && texts.contains("吸顶灯") && texts.contains("2人团"));
        ListView list = discount.findViewById(R.id.discount_assemble_listview);
        // Clicking group-buy row 1 starts the web page for gid=2 with userid=1.
        list.performItemClick(Host.row(list, 1), 1, 1);
        assertEquals("http://app.example/index/pintuan/pdetails?gid=2&userid=1", shadowOf(discount).getNextStartedActivity().getStringExtra("tag"));
    }

    // J48
    @Test
    public void couponIsClaimedOnce() {
        Host.click(discount, R.id.discount_couponreceive_tv2);
        assertEquals("领取成功", Host.toast());
        // The first claim stores coupon 2 for user 1, and a second claim of the same coupon is
        // refused with its own toast.
        assertEquals("2", Host.server.store.where("user_coupons", "user_id", "1").get(0).get("coupon_id").getAsString());
        Host.click(discount, R.id.discount_couponreceive_tv2);
        assertEquals("您已领取过该优惠券", Host.toast());
    }

    // J49
    @Test
    public void coverListsAllActivities() throws Exception {
        Host.click(discount, R.id.discount_activity_cove_iv);
        ActivityListActivity all = Host.next(discount);
        String texts = Host.texts(all);
        assertTrue(texts, texts.contains("家装节") && texts.contains("建材特卖周"));
        // The second row of the full activity list opens the activity page with gameid=2.
        Host.click(Host.row((RecyclerView) all.findViewById(R.id.list_rv), 1));
        assertEquals("http://app.example/index/Petition/shopactive?user_id=1&gameid=2", shadowOf(all).getNextStartedActivity().getStringExtra("tag"));
    }

    @Test
    public void aFailedPullIsAskedForAgain() throws Exception {
        // Nine copies of group buy 1 are added, with the ids removed so the store assigns new
        // ones. With the seeded group buys, 11 rows are expected once every page is loaded.
        for (int i = 0; i < 9; i++) {
            com.google.gson.JsonObject g = Host.server.store.find("group_buys", "id", "1").deepCopy();
            g.remove("id");
            Host.server.store.add("group_buys", g);
        }
        Host.click(main, R.id.item2);
        // The screen is reopened so its first page comes from the enlarged store.
        discount = Host.next(main);
        android.view.View pull = Host.layout(discount.findViewById(R.id.discount_activity_scrollview));
        Host.failNext("/api/Groupbuying/getGroupBuyingList");
        // The first pull hits the armed failure and the second pull asks for the same page again,
        // so no group buy is lost.
        Host.pullUp(pull);
        Host.pullUp(pull);
        assertEquals(11, ((ListView) discount.findViewById(R.id.discount_assemble_listview)).getAdapter().getCount());
    }
}
