/*
 * Robolectric tests for the designer list on the seek-designer screen, covering filtering by
 * credit, style and area, opening a designer's page, and paging after failures. names reads the
 * shown nicknames in order, and pick chooses an entry in the latest alert dialog and lets pending
 * work settle.
 */
package com.example.danger.xbx.ui.designer;

import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeekDesignerActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** The designers' names as the list shows them. */
    private static String names(SeekDesignerActivity seek) {
        // Child 0 is skipped because it is not a designer row. Layout and settle run first, so the
        // names reflect any load that a filter just started.
        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekdesigner_designer_recyclerview);
        Host.layout(rv);
        Host.settle();
        StringBuilder out = new StringBuilder();
        for (int i = 1; i < rv.getChildCount(); i++) {
            out.append(Host.texts(rv.getChildAt(i).findViewById(R.id.designer_item_nickname_tv)).trim()).append(' ');
        }
        return out.toString().trim();
    }

    private static void pick(int index) {
        // Host.settle runs after the click so the reload that the choice starts has finished
        // before the list is read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        Host.settle();
    }

    @Test
    public void findDesignerByCreditStyleAndArea() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item6);
        SeekDesignerActivity seek = Host.next(main);
        // With no filter, all three seeded designers are shown in this order.
        assertEquals("李设计 赵设计 王设计", names(seek));
        assertTrue(Host.texts(seek).contains("设计师直播"));

        Host.click(seek, R.id.seekdesigner_style_tv);
        pick(0);
        assertEquals("王设计", names(seek));
        Host.click(seek, R.id.seekdesigner_address_tv);
        // Style item 0 shows only 王设计, and area item 1 then shows only 赵设计, who was not in the
        // style result. So choosing a filter replaces the previous one rather than narrowing it,
        // and tapping credit restores the full list.
        pick(1);
        assertEquals("赵设计", names(seek));
        Host.click(seek, R.id.seekdesigner_credit_tv);
        assertEquals("李设计 赵设计 王设计", names(seek));

        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekdesigner_designer_recyclerview);
        Host.click(rv.getChildAt(1));
        // Tapping the first designer row starts an activity whose "tag" extra is the details URL
        // carrying uid=3 and user_id=1.
        assertEquals("http://app.example/index/designer/details.html?uid=3&user_id=1",
                shadowOf(seek).getNextStartedActivity().getStringExtra("tag"));
    }

    /** A refused answer shows the server's message; a failed next page is asked for again at the list's end. */
    @Test
    public void failedAnswersLoseNoDesigners() throws Exception {
        // Eight copies of the first designer, each with credit_value 1, make 11 designers: 3
        // seeded plus 8. That is enough that the list loads more than one page.
        for (int i = 0; i < 8; i++) {
            JsonObject d = Host.server.store.list("designers").get(0).deepCopy();
            d.addProperty("username", "新设计" + i);
            d.addProperty("credit_value", 1);
            Host.server.store.add("designers", d);
        }
        MainActivity main = Host.login();
        Host.click(main, R.id.item6);
        SeekDesignerActivity seek = Host.next(main);
        // The first credit tap is refused and shows the server's message, and the second tap loads
        // the list again.
        Host.refuseNext("/api/Discase/designerList");
        Host.click(seek, R.id.seekdesigner_credit_tv);
        assertEquals("服务器繁忙", Host.toast());
        Host.click(seek, R.id.seekdesigner_credit_tv);

        RecyclerView rv = Host.layout((RecyclerView) seek.findViewById(R.id.seekdesigner_designer_recyclerview));
        // The failure is armed after the first page so that it hits a next-page request while
        // scrolling.
        Host.failNext("/api/Discase/designerList");
        // the user scrolls to the end, back up, and to the end again
        for (int end : new int[]{10, 0, 4, 7, 10}) {
            rv.scrollToPosition(end);
            Host.settle();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
    }
}
