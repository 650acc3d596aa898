/*
 * Covers choosing, adding and editing delivery addresses from the confirm-order screen. setUp
 * clones address 1 into a second address, opens the cart, settles and moves to the address list
 * through the confirm screen's address field. The tests check what the app saved by reading the
 * server store directly: the address name on a new order, and an address's fields and its state.
 */
package com.example.danger.xbx.ui.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReceivingAddressActivityTest {
    private ConfirmOrderActivity confirm;
    private ReceivingAddressActivity addresses;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // The row is deep-copied so that setting a new id, name and state leaves address 1's
        // stored record untouched.
        JsonObject other = Host.server.store.find("addresses", "id", "1").deepCopy();
        other.addProperty("id", 2);
        other.addProperty("aname", "小红");
        // The clone gets state 1. The default address holds state 2, the value that ticking the
        // default box saves and that an edit of the default must keep.
        other.addProperty("state", 1);
        Host.server.store.add("addresses", other);
        ShoppingCartActivity cart = ShoppingCartActivityTest.openCart();
        Host.click(cart, R.id.shoppingcart_settlement_tv);
        confirm = Host.next(cart);
        Host.click(confirm, R.id.confirmorder_address_tv);
        addresses = Host.next(confirm);
    }

    /**
     * Returns the view of list row i. Row 0 is address 1 and row 1 is the clone.
     */
    private View row(int i) {
        return Host.row((RecyclerView) addresses.findViewById(R.id.receiving_address_rv), i);
    }

    // J54
    @Test
    public void chooseAnAddress() throws Exception {
        assertTrue(Host.texts(addresses), Host.texts(addresses).contains("小明\n13800000000\n上海市上海市浦东新区世纪大道100号\n"));
        // Tapping a row picks it and closes the list. Host.result then hands the finished list's
        // result to confirm, so the order takes the clone's name.
        Host.click(row(1).findViewById(R.id.receiving_address));
        assertTrue(addresses.isFinishing());
        Host.result(confirm, addresses);
        Host.click(confirm, R.id.confirmorder_submit_tv);
        PayActivity pay = Host.next(confirm);
        assertEquals("小红", Host.server.store.find("orders", "order_mun", pay.getIntent().getStringExtra("order_number")).get("addr_name").getAsString());
    }

    // J55
    @Test
    public void addChecksTheFieldsThenEditKeepsTheId() throws Exception {
        Host.click(addresses, R.id.toolbar_right);
        ReceivingAddressEditActiity edit = Host.next(addresses);
        // Each save fills one more field, so the toasts show the check order: name, phone, city,
        // then street.
        String[] toasts = {"请输入收货人姓名", "请输入正确手机号", "请选择城市", "请输入详细地址"};
        Host.click(edit, R.id.toolbar_right);
        assertEquals(toasts[0], Host.toast());
        Host.type(edit, R.id.receivingaddress_edit_name_edit, "老王");
        Host.click(edit, R.id.toolbar_right);
        assertEquals(toasts[1], Host.toast());
        Host.type(edit, R.id.receivingaddress_edit_phone_edit, "13911112222");
        Host.click(edit, R.id.toolbar_right);
        assertEquals(toasts[2], Host.toast());
        Host.click(edit, R.id.receivingaddress_edit_city_tv);
        // Pressing OK without changing the city dialog fills the field with its initial selection.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_city_ok));
        assertEquals("上海市/上海市/浦东新区", Host.texts(edit.findViewById(R.id.receivingaddress_edit_city_tv)).trim());
        Host.click(edit, R.id.toolbar_right);
        assertEquals(toasts[3], Host.toast());
        Host.type(edit, R.id.receivingaddress_edit_address_edit, "张杨路1号");
        Host.click(edit, R.id.receivingaddress_edit_default_cb);
        Host.click(edit, R.id.toolbar_right);
        assertTrue(edit.isFinishing());
        JsonObject added = Host.server.store.find("addresses", "aname", "老王");
        // state 2 comes from the ticked default box.
        assertEquals("13911112222 浦东新区 张杨路1号 2", added.get("aphone").getAsString() + " " + added.get("county").getAsString() + " " + added.get("address").getAsString() + " " + added.get("state"));

        // onStart is called by hand so the list reloads after the edit screen finished, and settle
        // lets the load complete. The new address is then row 2.
        addresses.onStart(); // back on the list
        Host.settle();
        Host.click(row(2).findViewById(R.id.receiving_edit_tv));
        edit = Host.next(addresses);
        assertEquals("老王", Host.texts(edit.findViewById(R.id.receivingaddress_edit_name_edit)).trim());
        Host.type(edit, R.id.receivingaddress_edit_name_edit, "王先生");
        Host.click(edit, R.id.toolbar_right);
        assertEquals("王先生", Host.server.store.find("addresses", "id", added.get("id").getAsString()).get("aname").getAsString());
        // There are three addresses: the two from setUp plus the new one. This proves that the
        // later edit updated the row in place instead of adding a fourth.
        assertEquals(3, Host.server.store.list("addresses").size());
    }

    @Test
    public void editingTheDefaultAddressKeepsItDefault() throws Exception {
        // Row 0 is address 1, the default. Only its street is changed, yet the save must keep
        // state 2.
        Host.click(row(0).findViewById(R.id.receiving_edit_tv));
        ReceivingAddressEditActiity edit = Host.next(addresses);
        Host.type(edit, R.id.receivingaddress_edit_address_edit, "世纪大道200号");
        Host.click(edit, R.id.toolbar_right);
        assertTrue(edit.isFinishing());
        assertEquals(2, Host.server.store.find("addresses", "id", "1").get("state").getAsInt());
    }
}
