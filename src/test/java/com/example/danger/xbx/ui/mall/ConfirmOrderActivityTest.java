/*
 * Drives the confirm-order screen through the app's real navigation against the server that Host
 * runs in the test process. setUp logs in, opens the mall tab, picks the third shop category and
 * the first product, and ends on that product's web page. Each test then calls a page hook with a
 * JSON argument and follows the screens it opens. The first test checks the order summary and the
 * stored order. The second checks that an order without an address is refused.
 */
package com.example.danger.xbx.ui.mall;

import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.Item7HomeAct;
import com.example.danger.xbx.ui.activite.home.MerchandiseListAct;
import com.example.danger.xbx.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {
    private WebViewActivity product;

    @Before
    public void setUp() throws Exception {
        // Host.start comes before login. Each Host.next returns the activity that the previous
        // screen started, so the click that starts it must come first.
        Host.start();
        MainActivity main = Host.login();
        Host.click(main, R.id.item7);
        Item7HomeAct mall = Host.next(main);
        Host.click(Host.row((RecyclerView) mall.findViewById(R.id.rv_shop_class), 2));
        MerchandiseListAct list = Host.next(mall);
        Host.click(Host.row((RecyclerView) list.findViewById(R.id.list_rv), 0));
        product = Host.next(list);
    }

    // J51: the product page's 立即购买
    @Test
    public void buyNowPlacesAnUnpaidOrder() throws Exception {
        // pid 3 at a unit price of 299.00 with order_muns 2 gives the 598.00 total asserted below.
        Host.js(product, "shop_purchase", "{\"pid\":\"3\",\"attr_name\":\"白光\",\"order_muns\":\"2\",\"user_id\":\"1\"}");
        ConfirmOrderActivity confirm = Host.next(product);
        String texts = Host.texts(confirm);
        assertTrue(texts, texts.contains("小明") && texts.contains("吸顶灯\n白光\n¥299.00\nx2") && texts.contains("合计：¥598.00"));
        Host.click(confirm, R.id.confirmorder_submit_tv);
        PayActivity pay = Host.next(confirm);
        JsonObject order = Host.order(pay.getIntent().getStringExtra("order_number"));
        // The four fields are joined into one string so that a single assertion shows all of them
        // when it fails. pay_state 1 is the unpaid state.
        assertEquals("华美灯饰 598.0 1 1", order.get("shop_name").getAsString() + " " + order.get("total_price") + " " + order.get("pay_state") + " " + order.get("status"));
    }

    @Test
    public void orderNeedsAnAddress() throws Exception {
        // The address list is cleared so the screen has nothing to fill in. The order count is
        // taken first so that the last assertion proves submit stored nothing.
        Host.server.store.list("addresses").clear();
        int orders = Host.server.store.list("orders").size();
        Host.js(product, "buying", "{\"datatype\":\"shop\",\"pid\":\"3\",\"attr_name\":\"白光\",\"order_muns\":\"1\",\"user_id\":\"1\"}");
        ConfirmOrderActivity confirm = Host.next(product);
        assertTrue(Host.texts(confirm).contains("请选择收货地址"));
        Host.click(confirm, R.id.confirmorder_submit_tv);
        assertEquals("请选择收货地址", Host.toast());
        assertEquals(orders, Host.server.store.list("orders").size());
    }
}
