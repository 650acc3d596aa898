/*
 * Tests the credit check screen opened from MainActivity. It has a main list (rv_credit) and a
 * strip of credit values (rv_credit_list), tabs by provider type, a name search, and paging that
 * loads more rows when scrolled to the end. @Config gives a 2000dp-tall screen so more rows are
 * laid out for Host.texts and getChildAt. Other tests check that a failed tab load leaves no stale
 * rows and that quick successive searches do not repeat rows.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.RecyclerView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CheckCreditActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void ratingsListByTypeAndName() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_check_credit);
        CheckCreditAct credit = Host.next(main);
        RecyclerView list = credit.findViewById(R.id.rv_credit);
        RecyclerView strip = credit.findViewById(R.id.rv_credit_list);
        // Each row shows the name, the complaint, violation and good-rating counts, and the credit
        // value.
        assertEquals("匠心装饰\n投诉0次  违规记录0次  好评率99%\n98\n美家装饰\n投诉2次  违规记录1次  好评率95%\n90\n", Host.texts(list));
        assertEquals("匠心装饰\n信用值98\n美家装饰\n信用值90\n", Host.texts(strip));

        // The second tab lists a single designer; tapping the row loads that designer's credit
        // page with user_id=3.
        Host.click(credit, R.id.tv_item2);
        assertEquals("王设计\n投诉1次  违规记录0次  好评率97%\n88\n", Host.texts(list));
        Host.click(list.getChildAt(0));
        assertEquals("http://credit.example/index/Credit/designercredit?user_id=3", Host.page(credit));

        Host.type(credit, R.id.et_search_credit, "李");
        // Host.settle lets the search request finish before the empty view is checked.
        Host.settle();
        assertTrue(credit.findViewById(R.id.ll_null).isShown());
    }

    @Test
    public void pagesUntilTheLastPage() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten extra providers of user_type 3 plus the two seeded companies give 12 rows for
            // the first tab.
            Host.server.store.add("providers", Host.json("company_id", 100 + i, "user_type", 3, "area_id", 310100, "companyName", "装饰" + i, "credit_value", 50 + i));
        }
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_check_credit);
        CheckCreditAct credit = Host.next(main);
        RecyclerView list = credit.findViewById(R.id.rv_credit);
        // Scrolling to row 9 reaches the end of the first page and loads the rest, giving 12 rows.
        list.scrollToPosition(9);
        Host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // At row 11 nothing more is loaded, so the count stays at 12.
        list.scrollToPosition(11);
        Host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
        // a new search on the same tab pages again
        Host.type(credit, R.id.et_search_credit, "装饰");
        Host.settle();
        list.scrollToPosition(9);
        Host.settle();
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void aTabWhoseListFailsKeepsNoRowsOfTheLastTab() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_check_credit);
        CheckCreditAct credit = Host.next(main);
        RecyclerView list = credit.findViewById(R.id.rv_credit);
        Host.failNext("/api/Credit/getCreditList");
        Host.click(credit, R.id.tv_item2);
        // The failed fetch for the new tab leaves the list empty instead of showing the previous
        // tab's rows.
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void quickTypingShowsEachRowOnce() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_check_credit);
        CheckCreditAct credit = Host.next(main);
        // Two searches are typed before settling; only the two seeded companies match, and each
        // appears once.
        Host.type(credit, R.id.et_search_credit, "装");
        Host.type(credit, R.id.et_search_credit, "装饰");
        Host.settle();
        assertEquals(2, ((RecyclerView) credit.findViewById(R.id.rv_credit)).getAdapter().getItemCount());
    }
}
