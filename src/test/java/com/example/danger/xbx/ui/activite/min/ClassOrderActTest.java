/*
 * Checks paging of the goods order list, started directly with Robolectric. A failed load-more is
 * asked for again, and coming back to the screen restarts from page one. setUp adds eleven copies
 * of order 2, so the first page shows ten rows and paging reaches fifteen.
 */
package com.example.danger.xbx.ui.activite.min;

import android.widget.ListView;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshListView;
import com.example.danger.xbx.Host;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ClassOrderActTest {
    private ActivityController<ClassOrderAct> screen;

    /** Signs in with 15 goods orders (two pages) and opens the order list (no screen starts it today). */
    @Before
    public void setUp() throws Exception {
        Host.start();
        Host.login();
        JsonObject seeded = Host.server.store.find("orders", "id", "2");
        for (int i = 0; i < 11; i++) {
            JsonObject o = seeded.deepCopy();
            // The id is removed before adding, so the copies do not carry order 2's id.
            o.remove("id");
            Host.server.store.add("orders", o);
        }
        screen = Robolectric.buildActivity(ClassOrderAct.class).setup();
        Host.settle();
    }

    /** Scrolls to the last row, which loads the next page as pulling up does; returns the row count. */
    private int pullUp() {
        // Lays the inner ListView out so its adapter rows exist before the scroll.
        ListView list = Host.layout(((PullToRefreshListView) screen.get().findViewById(com.example.danger.xbx.R.id.order_listview)).getRefreshableView());
        // Selecting the last row triggers the next page. The second layout and settle let the
        // appended rows arrive before they are counted.
        list.setSelection(list.getAdapter().getCount() - 1);
        Host.settle();
        Host.layout(list);
        Host.settle();
        return list.getAdapter().getCount();
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() throws Exception {
        Host.failNext("/api/Goodsorder/orderList");
        pullUp();
        assertEquals(15, pullUp());
    }

    @Test
    public void comingBackReloadsFromTheFirstPage() {
        assertEquals(15, pullUp());
        // Pausing, stopping, restarting and resuming reloads page one. A pull must then end at
        // fifteen again, with no rows doubled.
        screen.pause().stop().restart().resume();
        Host.settle();
        assertEquals(15, pullUp());
    }
}
