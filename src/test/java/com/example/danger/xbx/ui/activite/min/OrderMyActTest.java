/*
 * Tests the received-orders screen: accepting an order, switching status tabs, paging by pull-up,
 * and handling failed or refused list requests. setUp logs in and opens the screen, so every test
 * starts on it. The helpers more and pullUp add extra reservations and ask for the next page. The
 * counts in the assertions follow from pages of 10 rows.
 */
package com.example.danger.xbx.ui.activite.min;

import android.support.v7.widget.RecyclerView;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderMyActTest {
    private OrderMyAct orders;

    @Before
    public void setUp() throws Exception {
        Host.start();
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_my_order);
        orders = Host.next(main);
    }

    /**
     * Child views exist only after layout, so the RecyclerView is laid out before callers read
     * getChildCount or getChildAt.
     */
    private RecyclerView list() {
        return Host.layout((RecyclerView) orders.findViewById(R.id.recyclerView));
    }

    @Test
    public void takeAnOrderIReceive() {
        assertEquals(1, list().getChildCount());
        String shown = Host.texts(list().getChildAt(0));
        assertTrue(shown, shown.contains("王女士") && shown.contains("绿地花园") && shown.contains("接单"));
        Host.click(list().getChildAt(0).findViewById(R.id.tv_jiedan_order));
        // Accepting reservation 3 sets its status to 4 and drops it from this tab, leaving the
        // list empty. The third tab then shows two rows.
        assertEquals(4, Host.server.store.find("reservations", "id", "3").get("status").getAsInt());
        assertEquals(0, list().getChildCount());
        Host.click(orders, R.id.tv_item3);
        assertEquals(2, list().getChildCount());
        assertTrue(Host.texts(list()).contains("滨江公寓"));
    }

    /** n more received orders like the seeded one with that id. */
    private static void more(String id, int n) {
        for (int i = 0; i < n; i++) {
            // Only id is removed from each copy, so it does not repeat the seed's id. Every other
            // field, status included, matches the seed, so the copies appear in the same tab.
            JsonObject o = Host.server.store.find("reservations", "id", id).deepCopy();
            o.remove("id");
            Host.server.store.add("reservations", o);
        }
    }

    /** Scrolls back to the top and drags up past the end. */
    private int pullUp() {
        PullToRefreshScrollView refresh = orders.findViewById(R.id.refresh);
        refresh.getRefreshableView().scrollTo(0, 0);
        Host.pullUp(refresh);
        // The adapter's count is returned instead of the visible children, so rows laid out off
        // screen are counted too.
        return list().getAdapter().getItemCount();
    }

    @Test
    public void aFailedPullIsAskedForAgainAndPagesAppend() throws Exception {
        // The 11 copies plus the seed make 12 rows: page 1 holds 10 and page 2 holds the remaining
        // 2.
        more("3", 11);
        Host.click(orders, R.id.tv_item1);
        assertEquals(10, list().getAdapter().getItemCount());
        // The failed pull leaves the count at 10 and shows the network-error toast. The next pull
        // must ask for page 2 again rather than skip it, which gives 12.
        Host.failNext("/api/Yuyueorder/myjiedanList");
        assertEquals(10, pullUp());
        assertEquals(orders.getString(R.string.network_error), Host.toast());
        assertEquals(12, pullUp());
    }

    @Test
    public void anotherTabStartsAtItsFirstPage() throws Exception {
        // Both tabs hold 12 rows, so each pages as 10 and then 12. After the switch the count is
        // back to 10, so the page reached on the first tab does not carry over.
        more("3", 11);
        more("4", 11);
        Host.click(orders, R.id.tv_item1);
        assertEquals(12, pullUp());
        Host.click(orders, R.id.tv_item3);
        assertEquals(10, list().getAdapter().getItemCount());
        assertEquals(12, pullUp());
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // A refused response shows the message the server sent as the toast.
        Host.refuseNext("/api/Yuyueorder/myjiedanList");
        Host.click(orders, R.id.tv_item3);
        assertEquals("服务器繁忙", Host.toast());
    }

    @Test
    public void aReceivedOrdersDetails() throws Exception {
        // Tapping the seeded row opens InfoOrderAct. Its labels show the contact, the address
        // built from province, city, district and estate, the area, and the pending status.
        Host.click(list().getChildAt(0));
        InfoOrderAct info = Host.next(orders);
        String shown = Host.texts(info);
        assertTrue(shown, shown.contains("联系人：王女士") && shown.contains("上海市上海市浦东新区绿地花园")
                && shown.contains("面积：120㎡") && shown.contains("状态：待接单"));
    }
}
