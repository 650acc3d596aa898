package com.example.danger.xbx.ui.activite.min;

import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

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

    private RecyclerView list() {
        return Host.layout((RecyclerView) orders.findViewById(R.id.recyclerView));
    }

    @Test
    public void takeAnOrderIReceive() {
        assertEquals(1, list().getChildCount());
        String shown = Host.texts(list().getChildAt(0));
        assertTrue(shown, shown.contains("王女士") && shown.contains("绿地花园") && shown.contains("接单"));
        Host.click(list().getChildAt(0).findViewById(R.id.tv_jiedan_order));
        assertEquals(4, Host.server.store.find("reservations", "id", "3").get("status").getAsInt());
        assertEquals(0, list().getChildCount());
        Host.click(orders, R.id.tv_item3);
        assertEquals(2, list().getChildCount());
        assertTrue(Host.texts(list()).contains("滨江公寓"));
    }

    @Test
    public void aReceivedOrdersDetails() throws Exception {
        Host.click(list().getChildAt(0));
        InfoOrderAct info = Host.next(orders);
        String shown = Host.texts(info);
        assertTrue(shown, shown.contains("联系人：王女士") && shown.contains("上海市上海市浦东新区绿地花园")
                && shown.contains("面积：120㎡") && shown.contains("状态：待接单"));
    }
}
