/*
 * Robolectric tests for the group-buy screen AssembleActivity. openGroupBuy reaches it from the
 * discount list through the web page's "buying" bridge call. The tests cover a join that creates a
 * group member and an order, an already-joined user who pays without joining again, and a refused
 * order request that must close the progress dialog.
 */
package com.example.danger.xbx.ui.mall;

import android.widget.ListView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.discount.DiscountActivity;
import com.example.danger.xbx.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AssembleActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** The discount page's first group-buy, its page's 立即拼团. */
    static AssembleActivity openGroupBuy() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item2);
        DiscountActivity discount = Host.next(main);
        ListView list = discount.findViewById(R.id.discount_assemble_listview);
        list.performItemClick(Host.row(list, 0), 0, 0);
        WebViewActivity page = Host.next(discount);
        // The payload asks for product 1 in size 800x800, quantity 1, for a group of 3. btime is
        // one hour ahead in seconds: the current milliseconds divided by 1000, plus 3600.
        Host.js(page, "buying", "{\"datatype\":\"group\",\"pid\":\"1\",\"attr_name\":\"800x800\",\"member\":3,\"order_muns\":\"1\",\"user_id\":\"1\",\"btime\":"
                + (System.currentTimeMillis() / 1000 + 3600) + "}");
        return Host.next(page);
    }

    // J50
    @Test
    public void joinPlacesTheGroupOrder() throws Exception {
        AssembleActivity group = openGroupBuy();
        String texts = Host.texts(group);
        // Group 1 already has one member, so a group of 3 still needs 2 people, as "还需2人" shows.
        assertTrue(texts, texts.contains("立即参团") && texts.contains("还需2人") && texts.contains("大理石瓷砖\n800x800\n¥99.00\nx1") && texts.contains("小明"));
        Host.click(group, R.id.assemble_partakeassemble_tv);
        PayActivity pay = Host.next(group);
        // The total is read from the order whose number the pay screen received in its intent.
        assertEquals("109.0", Host.order(pay.getIntent().getStringExtra("order_number")).get("total_price").getAsString());
        assertEquals(2, Host.server.store.where("group_members", "group_id", "1").size());
    }

    @Test
    public void joinedUserPaysWithoutJoiningAgain() throws Exception {
        // Adding user 1 as a member before the screen opens makes it offer "立即支付". Paying then
        // leaves the member count at 2 but adds one order.
        Host.server.store.add("group_members", Host.json("group_id", 1, "user_id", 1, "status", 1));
        AssembleActivity group = openGroupBuy();
        int orders = Host.server.store.list("orders").size();
        assertTrue(Host.texts(group).contains("立即支付"));
        Host.click(group, R.id.assemble_partakeassemble_tv);
        Host.next(group);
        assertEquals(2, Host.server.store.where("group_members", "group_id", "1").size());
        assertEquals(orders + 1, Host.server.store.list("orders").size());
    }

    @Test
    public void refusedOrderClosesTheProgress() throws Exception {
        AssembleActivity group = openGroupBuy();
        Host.refuseNext("/api/Groupbuying/groupBuyingAddOrder");
        Host.click(group, R.id.assemble_partakeassemble_tv);
        assertEquals("服务器繁忙", Host.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
