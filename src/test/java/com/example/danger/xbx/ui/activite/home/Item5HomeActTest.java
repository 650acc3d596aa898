/*
 * Covers the decoration company list opened from the home tile. Companies of the chosen city are
 * ordered by distance from a position set through Host.at, or by credit. It also checks paging,
 * tab switches that restart paging, a tab whose load fails, tenders laid out in pairs, and search
 * by name. Host.Places is installed as a shadow for the whole class. The static open helper logs
 * in and returns the screen.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.Places.class)
public class Item5HomeActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Logs in, then taps the home tile 装修公司. */
    public static Item5HomeAct open() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item5);
        return Host.next(main);
    }

    @Test
    public void companiesOfTheCityNearestFirstOrByCredit() throws Exception {
        Host.login(); // the city is chosen before the device knows where it is
        Host.at(31.23, 121.47, "上海市"); // People's Square
        // The screen opens only after the position is set, so the distances in the rows are
        // measured from that point.
        Item5HomeAct item5 = open();
        String texts = Host.texts(item5.rvList);
        // (?s) lets .* cross line breaks, so only the first company's texts and the last row's
        // distance are pinned exactly.
        assertTrue(texts, texts.matches("(?s)美家装饰\n装修保\n信用值95\n半包\n全包\n设计\n案例 12\n工地 3\n3.06km\n满10000减500\n入住送家电\n匠心装饰\n.*21.69km\n"));
        assertEquals("上海市", item5.tvCity.getText().toString());
        // The first banner item is checked through the image path of its data bean.
        assertEquals("/banner/2.png", ((com.cx.commonlib.network.respons.BanerResp.DataBean) item5.xBanner.getData(0)).getImgs());

        // The credit tab reorders the list so the other seeded company comes first.
        Host.click(item5, R.id.tv_credit);
        texts = Host.texts(item5.rvList);
        assertTrue(texts, texts.startsWith("匠心装饰") && texts.contains("美家装饰") && !texts.contains("京城装饰"));
    }

    @Test
    public void pullUpLoadsTheNextPage() throws Exception {
        // Nine copies of company 2, each with a new id and name, give eleven rows: a first page of
        // ten and one more.
        for (int i = 0; i < 9; i++) {
            JsonObject c = Host.server.store.find("companies", "id", "2").deepCopy();
            c.addProperty("id", 100 + i);
            c.addProperty("nickname", "公司" + i);
            Host.server.store.add("companies", c);
        }
        Item5HomeAct item5 = open();
        assertEquals(10, item5.rvList.getAdapter().getItemCount());
        // The pull-up handler is called directly here, then settled; the other tests go through
        // Host.pullUp.
        item5.onPullUpToRefresh(item5.communityScrollview);
        Host.settle();
        assertEquals(11, item5.rvList.getAdapter().getItemCount());
    }

    @Test
    public void tabsStartTheListAgainFromTheFirstPage() throws Exception {
        for (int i = 0; i < 9; i++) {
            JsonObject c = Host.server.store.find("companies", "id", "2").deepCopy();
            c.addProperty("id", 100 + i);
            c.addProperty("nickname", "公司" + i);
            // Credit values from 10 to 18 keep the copies at the bottom of the credit order, so it
            // differs from the store's order.
            c.addProperty("credit_value", 10 + i);
            Host.server.store.add("companies", c);
        }
        Item5HomeAct item5 = open();
        // The first pull fails, and the second must load the same page, giving eleven rows.
        Host.failNext("/api/Companly/getCompanylist");
        Host.pullUp(item5.communityScrollview);
        Host.pullUp(item5.communityScrollview);
        assertEquals(11, item5.rvList.getAdapter().getItemCount());
        Host.click(item5, R.id.tv_credit);
        // Switching tab goes back to page one, so the list shrinks to ten before it pages again.
        assertEquals(10, item5.rvList.getAdapter().getItemCount());
        Host.pullUp(item5.communityScrollview);
        assertEquals(11, item5.rvList.getAdapter().getItemCount());
        // 综合 in the store's order: its second page holds 公司8, not the most credited list's 公司0
        Host.click(item5, R.id.tv_syn);
        Host.pullUp(item5.communityScrollview);
        assertTrue(Host.texts(item5.rvList).contains("公司8"));
    }

    @Test
    public void aTabWhoseListFailsKeepsNoRowsOfTheLastTab() throws Exception {
        Item5HomeAct item5 = open();
        Host.failNext("/api/Companly/getCompanylist");
        Host.click(item5, R.id.tv_credit);
        // When the new tab's load fails, none of the previous tab's rows stay on screen.
        assertEquals(0, item5.rvList.getChildCount());
    }

    @Test
    public void tendersShowInPairs() throws Exception {
        Item5HomeAct item5 = open();
        // three tenders: 王先生 and 李女士, then 赵先生 alone
        assertEquals(2, item5.seekworkerSeekworkerinfoUpview.getChildCount());
    }

    @Test
    public void searchCompaniesByName() throws Exception {
        Item5HomeAct item5 = open();
        EditText search = item5.etSearch;
        // An empty search only shows a toast. Text that matches opens the search screen, listing
        // just the matching company.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空", Host.toast());

        search.setText("匠心");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchCompanyAct result = Host.next(item5);
        assertEquals("匠心装饰\n", Host.texts(result.recyclerView));
    }
}
