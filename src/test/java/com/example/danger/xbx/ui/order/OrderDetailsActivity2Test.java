/*
 * Takes a posted tender from the ticker on the Item5 home screen. It checks the details text, the
 * stored status and taker after the take, the refusal of a second take from the stale ticker, and
 * that a freshly opened ticker no longer lists the tender.
 */
package com.example.danger.xbx.ui.order;

import android.view.View;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.home.Item5HomeAct;
import com.example.danger.xbx.ui.activite.home.Item5HomeActTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailsActivity2Test {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Taps 立即接单 on the tender ticker's first page, row 1 or 2. */
    private static OrderDetailsActivity2 tapTender(Item5HomeAct item5, int row) throws Exception {
        // Each of the two rows on the ticker's current page has its own take button.
        View page = item5.findViewById(R.id.seekworker_seekworkerinfo_upview);
        Host.click(page.findViewById(row == 1 ? R.id.seek_workerinfo_receipt_tv : R.id.seek_workerinfo_receipt_tv2));
        return Host.next(item5);
    }

    @Test
    public void takeATenderFromTheTicker() throws Exception {
        Item5HomeAct item5 = Item5HomeActTest.open();
        OrderDetailsActivity2 details = tapTender(item5, 2);
        String texts = Host.texts(details);
        assertTrue(texts, texts.contains("业主：李女士\n地址：上海市上海市浦东新区滨江花园\n面积：85㎡  户型：两室一厅\n发布时间："));
        Host.click(details, R.id.bt_order);
        assertEquals("接单成功", Host.toast());
        assertTrue(details.isFinishing());
        JsonObject tender = Host.server.store.find("reservations", "id", "12");
        // Taking the tender sets status 4 and records the logged-in user 1 as taker.
        assertEquals("4", tender.get("status").getAsString());
        assertEquals("1", tender.get("taker").getAsString());

        // the ticker still shows it until reloaded: taking it again is refused
        details = tapTender(item5, 2);
        Host.click(details, R.id.bt_order);
        assertEquals("该订单已被接单", Host.toast());
        assertFalse(details.isFinishing());
        // Opening the screen again reloads the ticker, and the taken tender has gone.
        String ticker = Host.texts(Item5HomeActTest.open().findViewById(R.id.seekworker_seekworkerinfo_upview));
        assertFalse(ticker, ticker.contains("李女士"));
    }
}
