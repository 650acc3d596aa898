/*
 * Covers the my-orders list opened from the mine tab. It checks filtering by status tab and by
 * shortcut, paging with a retry after a failure, cancelling, a status that offers payment, order
 * details, delivery tracking with receipt, and rating a bought item. Each test logs in, switches
 * to the mine tab, and opens the list with open through one of its buttons. list lays the inner
 * ListView out on every call, so rows exist before getChildAt reads them.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;
import android.widget.ListView;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshListView;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.LodgeSuccessAct;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MinFragmentOrderTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.iv_min);
    }

    private MinFragmentOrder open(int button) throws Exception {
        Host.click(main, button);
        return Host.next(main);
    }

    private static ListView list(MinFragmentOrder orders) {
        return Host.layout(((PullToRefreshListView) orders.findViewById(R.id.min_order_listview)).getRefreshableView());
    }

    private static View row(MinFragmentOrder orders, int i) {
        // i is a laid-out child index, not an adapter position.
        return list(orders).getChildAt(i);
    }

    @Test
    public void myOrdersByStatus() throws Exception {
        MinFragmentOrder orders = open(R.id.re_all_order);
        assertEquals(4, list(orders).getChildCount());
        // Each entry holds a status tab's id name, a goods name, and the button label expected in
        // that tab's only row.
        String[][] tabs = {{"tv_item2", "防水涂料", "去付款"}, {"tv_item3", "瓷砖", "查看详情"}, {"tv_item4", "实木地板", "确认收货"}, {"tv_item5", "吸顶灯", "评价"}};
        for (String[] tab : tabs) {
            // The tab ids are held as strings and resolved to resource ids at run time.
            Host.click(orders, orders.getResources().getIdentifier(tab[0], "id", orders.getPackageName()));
            assertEquals(1, list(orders).getChildCount());
            String shown = Host.texts(row(orders, 0));
            assertTrue(shown, shown.contains(tab[1]) && shown.contains(tab[2]));
        }
        // The mine-tab shortcuts open the list already filtered: the first to unpaid orders, the
        // second to orders that show details.
        orders = open(R.id.item1_min);
        assertTrue(Host.texts(row(orders, 0)).contains("去付款"));
        orders = open(R.id.item2_min);
        assertTrue(Host.texts(row(orders, 0)).contains("查看详情"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilTheLast() throws Exception {
        JsonObject seeded = Host.server.store.find("orders", "id", "2");
        // Eleven copies plus the seeded orders make fifteen: ten on page one and five on page two.
        for (int i = 0; i < 11; i++) {
            JsonObject o = seeded.deepCopy();
            o.remove("id");
            Host.server.store.add("orders", o);
        }
        MinFragmentOrder orders = open(R.id.re_all_order);
        ListView list = list(orders);
        assertEquals(10, list.getAdapter().getCount());
        // Row 9 is the last of page one, so selecting it loads page two. The relayout and settle
        // let those rows arrive.
        list.setSelection(9);
        Host.settle();
        list(orders);
        Host.settle();
        assertEquals(15, list.getAdapter().getCount());
        // Reaching the end of the last page loads nothing more, so the count stays at fifteen.
        list.setSelection(14);
        Host.settle();
        list(orders);
        Host.settle();
        assertEquals(15, list.getAdapter().getCount());
    }

    private static void moreOrders(int n) {
        JsonObject seeded = Host.server.store.find("orders", "id", "2");
        for (int i = 0; i < n; i++) {
            JsonObject o = seeded.deepCopy();
            o.remove("id");
            Host.server.store.add("orders", o);
        }
    }

    /** Scrolls to the last row, which loads the next page as pulling up does; returns the row count. */
    private static int pullUp(MinFragmentOrder orders) {
        ListView list = list(orders);
        list.setSelection(list.getAdapter().getCount() - 1);
        Host.settle();
        list(orders);
        Host.settle();
        return list.getAdapter().getCount();
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        moreOrders(11);
        MinFragmentOrder orders = open(R.id.re_all_order);
        Host.failNext("/api/Goodsorder/orderList");
        // The failed pull must not move the page on, so the next pull still brings the list to
        // fifteen.
        pullUp(orders);
        assertEquals(15, pullUp(orders));
    }

    @Test
    public void cancellingAfterTheLastPageKeepsPaging() throws Exception {
        moreOrders(11);
        MinFragmentOrder orders = open(R.id.re_all_order);
        assertEquals(15, pullUp(orders));
        // The list scrolls back to the top so row 0 is laid out for the cancel tap.
        list(orders).setSelection(0);
        Host.click(row(orders, 0).findViewById(R.id.tv_order1));
        assertNull(Host.server.store.find("orders", "id", "1"));
        // Paging after the cancel reaches fourteen, so no row is skipped or doubled.
        assertEquals(14, pullUp(orders));
    }

    @Test
    public void anOrderOfStatusFiveOffersPayment() throws Exception {
        // The order shown fourth is given status 5, and its row must offer both cancelling and
        // paying.
        Host.order("20231118004").addProperty("status", 5);
        MinFragmentOrder orders = open(R.id.re_all_order);
        String shown = Host.texts(row(orders, 3));
        assertTrue(shown, shown.contains("取消订单") && shown.contains("去付款"));
    }

    @Test
    public void orderDetails() throws Exception {
        MinFragmentOrder orders = open(R.id.item2_min);
        // Under the second shortcut, tv_order2 opens the goods order details, with address, shop,
        // goods, pay state and amount.
        Host.click(row(orders, 0).findViewById(R.id.tv_order2));
        InfoGoodsAct info = Host.next(orders);
        String shown = Host.texts(info);
        assertTrue(shown, shown.contains("上海市浦东新区世纪大道100号") && shown.contains("建材旗舰店") && shown.contains("瓷砖")
                && shown.contains("已支付") && shown.contains("465"));
    }

    @Test
    public void trackDeliveryThenConfirmReceipt() throws Exception {
        MinFragmentOrder orders = open(R.id.item3_min);
        // Under the third shortcut, tv_order1 opens the delivery trace; the trace list is laid out
        // before its texts are read.
        Host.click(row(orders, 0).findViewById(R.id.tv_order1));
        TraceActivity trace = Host.next(orders);
        Host.layout((View) trace.findViewById(R.id.lvTrace));
        String shown = Host.texts(trace);
        assertTrue(shown, shown.contains("[上海市] 快件到达 [浦东新区营业部]") && shown.contains("2023-11-17 18:00"));

        // tv_order2 confirms receipt. The order's status becomes 3, it leaves this filtered list,
        // and the empty view shows.
        Host.click(row(orders, 0).findViewById(R.id.tv_order2));
        assertEquals("收货成功", Host.toast());
        assertEquals(3, Host.order("20231117003").get("status").getAsInt());
        assertEquals(0, list(orders).getChildCount());
        assertTrue(orders.findViewById(R.id.ll_null).isShown());
    }

    @Test
    public void cancelUnpaidOrder() throws Exception {
        MinFragmentOrder orders = open(R.id.item1_min);
        // Cancelling the only unpaid order deletes it from the store and leaves the empty view.
        Host.click(row(orders, 0).findViewById(R.id.tv_order1));
        assertNull(Host.server.store.find("orders", "id", "1"));
        assertEquals(0, list(orders).getChildCount());
        assertTrue(orders.findViewById(R.id.ll_null).isShown());
    }

    @Test
    public void rateAPurchasedItem() throws Exception {
        MinFragmentOrder orders = open(R.id.item4_min);
        ListView goods = (ListView) row(orders, 0).findViewById(R.id.order_item_goods_listview);
        // The evaluate button sits in a goods list nested inside the order row.
        Host.click(goods.getChildAt(0).findViewById(R.id.confirmorder_item_evaluate_tv));
        CommentGoodsAct comment = Host.next(orders);
        assertTrue(Host.texts(comment).contains("吸顶灯"));
        // The rating is checked before the text: first with no rating, then with a rating but no
        // text.
        Host.click(comment, R.id.bt_assess);
        assertEquals("请先评论", Host.toast());
        // Tapping iv4 sets the rating that the store later records as start 4.
        Host.click(comment, R.id.iv4);
        Host.click(comment, R.id.bt_assess);
        assertEquals("请填写评论内容", Host.toast());
        Host.type(comment, R.id.et_conment, "灯很亮，安装方便");
        Host.click(comment, R.id.bt_assess);
        LodgeSuccessAct done = Host.next(comment);
        assertTrue(Host.texts(done).contains("评价成功"));
        JsonObject saved = Host.server.store.find("goods_comments", "goods_id", "4");
        assertEquals("4", Store.str(saved, "start"));
        assertEquals("20231118004", Store.str(saved, "order_mun"));
        // A second submission for the same goods and order is refused with its own toast.
        Host.click(comment, R.id.bt_assess);
        assertEquals("已经评价过了", Host.toast());
    }
}
