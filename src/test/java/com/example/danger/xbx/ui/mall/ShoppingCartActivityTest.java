/*
 * Exercises the shopping cart. openCart logs in and goes from the Me tab to the cart, and other
 * tests reuse it as their starting point; tap presses a view inside one cart row. The tests change
 * quantities, select and delete rows and check out. They check the total text and the cart and
 * order rows in the server store.
 */
package com.example.danger.xbx.ui.mall;

import android.support.v7.widget.RecyclerView;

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
public class ShoppingCartActivityTest {
    private ShoppingCartActivity cart;

    /** Opens the cart from the Me tab. */
    static ShoppingCartActivity openCart() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.iv_shop_cart);
        return Host.next(main);
    }

    @Before
    public void setUp() throws Exception {
        Host.start();
        cart = openCart();
    }

    private void tap(int row, int id) {
        Host.click(Host.row((RecyclerView) cart.findViewById(R.id.shoppingcart_rv), row).findViewById(id));
    }

    private String total() {
        return Host.texts(cart.findViewById(R.id.shoppingcart_total_tv));
    }

    // J52
    @Test
    public void changeSelectDeleteAndCheckOut() throws Exception {
        // At first only row 0 counts: 120.00 × 2 gives 240.00.
        assertTrue(Host.texts(cart), Host.texts(cart).contains("大理石瓷砖\n800x800\n¥120.00\n-\n2") && total().equals("合计：¥240.00\n"));
        tap(0, R.id.shoppingcart_item_plus_tv);
        tap(1, R.id.shoppingcart_item_select_cb);
        // Plus raises row 0 to 3, giving 360.00; selecting row 1 adds 299.00, giving 659.00.
        assertEquals("合计：¥659.00\n", total());
        // The delete removes row 1 from the store as well, so the total falls back to 360.00.
        tap(1, R.id.shoppingcart_item_delete_tv);
        assertEquals(1, Host.server.store.where("carts", "user_id", "1").size());
        assertEquals("合计：¥360.00\n", total());

        Host.click(cart, R.id.shoppingcart_settlement_tv);
        ConfirmOrderActivity confirm = Host.next(cart);
        // The confirm screen's total is 370.00, ten more than the cart's 360.00.
        assertTrue(Host.texts(confirm), Host.texts(confirm).contains("小明\n13800000000\n上海市上海市浦东新区世纪大道100号") && Host.texts(confirm).contains("合计：¥370.00"));
        Host.click(confirm, R.id.confirmorder_submit_tv);
        PayActivity pay = Host.next(confirm);
        JsonObject order = Host.order(pay.getIntent().getStringExtra("order_number"));
        assertEquals("东方建材 370.0 1", order.get("shop_name").getAsString() + " " + order.get("total_price") + " " + order.get("pay_state"));
        // Placing the order empties the user's cart in the store.
        assertTrue(Host.server.store.where("carts", "user_id", "1").isEmpty());
    }

    @Test
    public void quantityStaysAtLeastOneAndNothingSelectedIsRefused() throws Exception {
        // The quantity is set to 1 first so that minus hits the lower bound. Tapping select then
        // clears row 0's selection, so the total becomes 0.00.
        Host.server.store.find("carts", "id", "1").addProperty("order_muns", 1);
        int orders = Host.server.store.list("orders").size();
        tap(0, R.id.shoppingcart_item_select_cb);
        tap(0, R.id.shoppingcart_item_minus_tv);
        assertEquals(1, Host.server.store.find("carts", "id", "1").get("order_muns").getAsInt());
        assertEquals("合计：¥0.00\n", total());
        Host.click(cart, R.id.shoppingcart_settlement_tv);
        ConfirmOrderActivity confirm = Host.next(cart);
        // With nothing selected, the confirm screen still opens but toasts, and its submit stores
        // no order.
        assertEquals("请选择商品", Host.toast());
        Host.click(confirm, R.id.confirmorder_submit_tv);
        assertEquals(orders, Host.server.store.list("orders").size());
    }
}
