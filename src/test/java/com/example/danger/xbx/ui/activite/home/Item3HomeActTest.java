/*
 * Covers the three tabs of the 装修案例 screen: VR tours, cases and pictures. It checks the lists from
 * the in-memory server, the layout and style filters, and paging by pull up, also after filters
 * and failed requests. It also checks the like, favourite, comment and share actions, whose counts
 * are compared both on screen and in the server's store. Each test logs in on a fresh Host and
 * opens the screen with open, which keeps it in act for tab, pick and count. A filter is picked
 * from the latest alert dialog, and the test settles before reading the reloaded list.
 */
package com.example.danger.xbx.ui.activite.home;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Item3HomeActTest {
    /**
     * Set by open and then read by tab, so tab can only be called after open in the same test.
     */
    private Item3HomeAct act;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Logs in, taps the home tab's 装修案例 tile and shows the given tab (null: the VR tab it opens on). */
    private View open(Integer tab, Class<? extends Fragment> type) throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.item3);
        act = Host.next(main);
        return tab(tab, type);
    }

    /**
     * Clicks the tab when an id is given, then returns the view of the first attached fragment of
     * the wanted type. If none is attached it fails, with the type as the message.
     */
    private View tab(Integer tab, Class<? extends Fragment> type) {
        if (tab != null) {
            Host.click(act, tab);
        }
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** The list, or its row i. */
    private static View row(View fragment, int list, int i) {
        RecyclerView rv = fragment.findViewById(list);
        // A negative index returns the RecyclerView itself, so callers pass -1 to read every
        // laid-out row. Otherwise i counts laid-out children, not adapter positions.
        return i < 0 ? rv : rv.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Opens a filter and picks the option at index. */
    private static String pick(View fragment, int filter, int index) {
        Host.click(fragment.findViewById(filter));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The options are read before the click, so a caller can check both the choices and the
        // result. With 一居室,两居室,三居室, index 1 picks 两居室.
        String options = String.join(",", shadowOf(dialog).getItems());
        shadowOf(dialog).clickOnItem(index);
        // Lets the filtered request finish before the caller reads the list.
        Host.settle();
        return options;
    }

    private static int count(String table, String field) {
        // Reads the counter from the store row with id 1, so assertions see the server-side value
        // and not only the label.
        return Host.server.store.find(table, "id", "1").get(field).getAsInt();
    }

    @Test
    public void vrToursListAndFilterByLayoutAndStyle() throws Exception {
        View vr = open(null, Item3VRFgt.class);
        assertTrue(vr.isShown());
        String rows = Host.texts(row(vr, R.id.rv_item3_vr, -1));
        assertTrue(rows, rows.contains("安心装饰") && rows.contains("美家装饰") && rows.contains("匠心设计"));

        assertEquals("一居室,两居室,三居室", pick(vr, R.id.ll_space, 1));
        assertEquals("两居室", text(vr, R.id.tv_space));
        rows = Host.texts(row(vr, R.id.rv_item3_vr, -1));
        // After the layout filter, one of the three seeded company tours is gone.
        assertTrue(rows, rows.contains("安心装饰") && rows.contains("匠心设计") && !rows.contains("美家装饰"));

        assertEquals("现代简约,北欧,新中式", pick(vr, R.id.ll_style, 2));
        rows = Host.texts(row(vr, R.id.rv_item3_vr, -1));
        // The style pick that follows drops a tour that the layout filter had kept.
        assertTrue(rows, rows.contains("匠心设计") && !rows.contains("安心装饰"));

        // The first row's logo starts a page; the tag extra holds the tour link and the type extra
        // holds the title text.
        Host.click(row(vr, R.id.rv_item3_vr, 0).findViewById(R.id.iv_logo));
        Intent tour = shadowOf(act).getNextStartedActivity();
        assertEquals("http://vr.example/tour/3", tour.getStringExtra("tag"));
        assertEquals("VR看房", tour.getStringExtra("type"));
    }

    @Test
    public void casesListAndFilterByStyle() throws Exception {
        View cases = open(R.id.tv_case, Item3CaseFgt.class);
        assertTrue(cases.isShown());
        // The VR list is looked up through the activity because it belongs to another fragment;
        // switching tabs hides it.
        assertFalse(act.findViewById(R.id.rv_item3_vr).isShown());
        View first = row(cases, R.id.rv_item3_case, 0);
        // Host.texts joins a row's texts with line breaks. Trimming and turning the breaks into
        // spaces gives the title, two place texts and four numbers on one line.
        assertEquals("阳光花园89㎡现代简约 浦东新区 阳光花园 4 6 2 8", Host.texts(first).trim().replace('\n', ' '));

        pick(cases, R.id.ll_style, 1);
        assertEquals("北欧", text(cases, R.id.tv_style));
        RecyclerView rv = (RecyclerView) row(cases, R.id.rv_item3_case, -1);
        // The adapter's item count covers every row the filter returned, not just the laid-out
        // ones.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertTrue(Host.texts(rv).contains("翠湖苑120㎡北欧"));

        Host.click(rv.getChildAt(0).findViewById(R.id.iv_logo));
        // The detail link carries the logged-in user id and the second case's id.
        assertEquals("http://app.example/index/casea/casedetails?user_id=1&caseid=2",
                shadowOf(act).getNextStartedActivity().getStringExtra("tag"));
    }

    @Test
    public void pictureTabShowsTheGallery() throws Exception {
        View view = open(R.id.tv_view, Item3ViewFgt.class);
        assertTrue(view.isShown());
        // Each gallery row reads as a title, a share label with a trailing space, and a number.
        assertEquals("客厅\n分享 \n2\n卧室\n分享 \n0\n厨房\n分享 \n5\n", Host.texts(row(view, R.id.rv_item3_view, -1)));
        // No VR row text shows anywhere in the activity while the picture tab is on screen.
        assertFalse(Host.texts(act).contains("安心装饰"));
    }

    @Test
    public void vrListPagesUntilTheLastPageAlsoAfterAFilter() throws Exception {
        // Adds seventeen tours, ten with huxing_id 2 and seven with 1. With the three seeded ones
        // that makes twenty: ten on the first page and ten more after one pull.
        for (int i = 0; i < 17; i++) {
            Host.server.store.add("vrs", Host.json("huxing_id", i < 10 ? 2 : 1, "companyname", "公司" + i));
        }
        View vr = open(null, Item3VRFgt.class);
        RecyclerView rv = vr.findViewById(R.id.rv_item3_vr);
        assertEquals(10, rv.getAdapter().getItemCount());
        Host.pullUp(vr.findViewById(R.id.refresh));
        assertEquals(20, rv.getAdapter().getItemCount());
        // 两居室: 12 tours, two pages again
        pick(vr, R.id.ll_space, 1);
        // A filter starts again from page one, so it replaces the twenty rows instead of adding to
        // them.
        assertEquals(10, rv.getAdapter().getItemCount());
        Host.pullUp(vr.findViewById(R.id.refresh));
        // Twelve is the total for the filter, so the second page holds only two rows.
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void caseListPagesAgainAfterAFilterAndAFailedPage() throws Exception {
        for (int i = 0; i < 17; i++) {
            // Adds seventeen cases, ten with style_id 2 and seven with 1, so the unfiltered list
            // fills two pages of ten.
            Host.server.store.add("cases", Host.json("style_id", i < 10 ? 2 : 1, "title", "案例" + i));
        }
        View cases = open(R.id.tv_case, Item3CaseFgt.class);
        RecyclerView rv = cases.findViewById(R.id.rv_item3_case);
        assertEquals(10, rv.getAdapter().getItemCount());
        // The first pull fails, so the second pull must ask for the same page again. Twenty rows
        // shows the failed page was neither skipped nor counted as loaded.
        Host.failNext("/api/Cases/getCaseList");
        Host.pullUp(cases.findViewById(R.id.refresh));
        Host.pullUp(cases.findViewById(R.id.refresh));
        assertEquals(20, rv.getAdapter().getItemCount());
        // 北欧: 11 cases, two pages again
        pick(cases, R.id.ll_style, 1);
        // The filter starts the list again from page one.
        assertEquals(10, rv.getAdapter().getItemCount());
        Host.pullUp(cases.findViewById(R.id.refresh));
        assertEquals(11, rv.getAdapter().getItemCount());
    }

    @Test
    public void vrListLoadsAFailedPageOnTheNextPull() throws Exception {
        // Ten added tours plus the three seeded ones make thirteen, which is reached only if the
        // pull after the failure loads the page that failed.
        for (int i = 0; i < 10; i++) {
            Host.server.store.add("vrs", Host.json("huxing_id", 2, "companyname", "公司" + i));
        }
        View vr = open(null, Item3VRFgt.class);
        Host.failNext("/api/Cases/getVrList");
        Host.pullUp(vr.findViewById(R.id.refresh));
        Host.pullUp(vr.findViewById(R.id.refresh));
        assertEquals(13, ((RecyclerView) vr.findViewById(R.id.rv_item3_vr)).getAdapter().getItemCount());
    }

    @Test
    public void filtersWorkAfterTheFirstListFailed() throws Exception {
        // Both first loads fail, so each list is filled only by its filtered request. Each filter
        // must still work with no earlier rows.
        Host.failNext("/api/Cases/getVrList");
        Host.failNext("/api/Cases/getCaseList");
        View vr = open(null, Item3VRFgt.class);
        pick(vr, R.id.ll_space, 1);
        assertTrue(Host.texts(row(vr, R.id.rv_item3_vr, -1)).contains("匠心设计"));
        View cases = tab(R.id.tv_case, Item3CaseFgt.class);
        pick(cases, R.id.ll_style, 1);
        assertTrue(Host.texts(row(cases, R.id.rv_item3_case, -1)).contains("翠湖苑120㎡北欧"));
    }

    @Test
    public void likeAndUnlikeATourAndACase() throws Exception {
        View vr = open(null, Item3VRFgt.class);
        // Tapping iv1 toggles the like. The label and the store counter move together from 5 to 6
        // and back to 5.
        Host.click(row(vr, R.id.rv_item3_vr, 0).findViewById(R.id.iv1));
        assertEquals("点赞成功", Host.toast());
        assertEquals("6", text(row(vr, R.id.rv_item3_vr, 0), R.id.tv_isok));
        assertEquals(6, count("vrs", "isok"));
        Host.click(row(vr, R.id.rv_item3_vr, 0).findViewById(R.id.iv1));
        assertEquals("5", text(row(vr, R.id.rv_item3_vr, 0), R.id.tv_isok));
        assertEquals(5, count("vrs", "isok"));

        View cases = tab(R.id.tv_case, Item3CaseFgt.class);
        // liked meanwhile elsewhere: the server refuses a second like and the count stays
        Host.server.store.list("likes").add(Host.json("user", 1, "type", 5, "target", 1));
        // The refused like leaves the label at its stored 8.
        Host.click(row(cases, R.id.rv_item3_case, 0).findViewById(R.id.ll_dianzan));
        assertEquals("已经操作过了", Host.toast());
        assertEquals("8", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_isok));
        // The second case is liked normally, and its count rises to 4 both on screen and in its
        // store row.
        Host.click(row(cases, R.id.rv_item3_case, 1).findViewById(R.id.ll_dianzan));
        assertEquals("4", text(row(cases, R.id.rv_item3_case, 1), R.id.tv_isok));
        assertEquals(4, Host.server.store.find("cases", "id", "2").get("isok").getAsInt());
    }

    @Test
    public void favouriteStateComesFromTheServerAndToggles() throws Exception {
        // A favourite record already exists for user 1 on case 1, so the first tap removes it. The
        // count falls to 5 and the record is deleted; the next tap adds it back and raises the
        // count to 6.
        Host.server.store.list("collections").add(Host.json("user", 1, "type", 2, "target", 1));
        View cases = open(R.id.tv_case, Item3CaseFgt.class);
        Host.click(row(cases, R.id.rv_item3_case, 0).findViewById(R.id.ll_kepp));
        assertEquals("5", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_collection));
        assertEquals(5, count("cases", "collection"));
        assertTrue(Host.server.store.list("collections").isEmpty());
        Host.click(row(cases, R.id.rv_item3_case, 0).findViewById(R.id.ll_kepp));
        assertEquals("收藏成功", Host.toast());
        assertEquals("6", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_collection));
        assertEquals(6, count("cases", "collection"));
    }

    @Test
    public void commentPageUpdatesTheCaseCommentCount() throws Exception {
        View cases = open(R.id.tv_case, Item3CaseFgt.class);
        Host.click(row(cases, R.id.rv_item3_case, 0).findViewById(R.id.ll_content));
        WebViewActivity page = Host.next(act);
        // The comment page link carries the user id, type 3 and the case id as news_id.
        assertEquals("http://app.example/index/comment/getcomment?userid=1&type=3&news_id=1", page.getIntent().getStringExtra("tag"));
        // An add_success call for case 1 with type 3 raises the comment label to 3. The same call
        // with type 10 leaves it alone, so only the matching type updates the case row.
        Host.js(page, "add_success", "{\"id\":1,\"type\":3}");
        assertEquals("3", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_content));
        Host.js(page, "add_success", "{\"id\":1,\"type\":10}");
        assertEquals("3", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_content));
    }

    @Test
    public void sharingACaseToWeChatCountsTheShare() throws Exception {
        View cases = open(R.id.tv_case, Item3CaseFgt.class);
        Host.click(row(cases, R.id.rv_item3_case, 0).findViewById(R.id.ll_share));
        // Choosing the friend target closes the share dialog before any answer comes back.
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_share_friend));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The share counts only once the SDK response arrives. Then the toast shows and both the
        // label and share_munber go from 4 to 5.
        Host.weChatAnswers(new SendMessageToWX.Resp());
        assertEquals("分享成功", Host.toast());
        assertEquals("5", text(row(cases, R.id.rv_item3_case, 0), R.id.tv_share));
        assertEquals(5, count("cases", "share_munber"));
    }
}
