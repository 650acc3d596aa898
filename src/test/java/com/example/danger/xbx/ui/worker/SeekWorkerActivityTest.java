/*
 * Covers the find-workers screen reached from the main tab. It checks the star teams, star workers
 * and trade tabs, filtering the worker list by trade, and the details pages that rows open. It
 * also checks paging at the list's end, including a page request that fails, and posting a
 * recruitment through the reserve form. open() lays out the worker list and runs pending work, so
 * its rows exist before they are read; the paging tests add nine workers first so that more than
 * one page exists.
 */
package com.example.danger.xbx.ui.worker;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.designer.ReserveActivity;
import com.example.danger.xbx.ui.designer.ReserveActivityTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SeekWorkerActivityTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
    }

    /**
     * Each call taps the tab again and returns a new screen. The last test relies on this to see a
     * reloaded ticker.
     */
    private SeekWorkerActivity open() throws Exception {
        Host.click(main, R.id.item8);
        SeekWorkerActivity seek = Host.next(main);
        Host.layout(seek.findViewById(R.id.seekworker_worker_recyclerview));
        Host.settle();
        return seek;
    }

    /**
     * Joins a view's texts with spaces so that a whole list compares as one line.
     */
    private static String texts(SeekWorkerActivity seek, int id) {
        return Host.texts(seek.findViewById(id)).replace('\n', ' ').trim();
    }

    @Test
    public void findWorkersByTrade() throws Exception {
        SeekWorkerActivity seek = open();
        assertEquals("精工水电班组 匠心木工班组", texts(seek, R.id.seekworker_starteam_rv));
        assertEquals("张师傅 刘师傅", texts(seek, R.id.seekworker_starworker_rv));
        assertEquals("水电工 木工 瓦工 油漆工", texts(seek, R.id.seekworker_workertype_ll));
        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekworker_worker_recyclerview);
        // There are three children, and child 1 holds the first worker listed.
        assertEquals(3, rv.getChildCount());
        assertEquals("张师傅 上海市 从业10年 已完成56单", Host.texts(rv.getChildAt(1)).replace('\n', ' ').trim());

        // Trade tab 1 narrows the list to two children.
        Host.click(((ViewGroup) seek.findViewById(R.id.seekworker_workertype_ll)).getChildAt(1));
        Host.layout(rv);
        assertEquals(2, rv.getChildCount());
        assertEquals("刘师傅 上海市 从业8年 已完成30单", Host.texts(rv.getChildAt(1)).replace('\n', ' ').trim());
        Host.click(rv.getChildAt(1));
        // A worker row opens a details page for that worker's company_id and the logged-in
        // user_id.
        assertEquals("http://api.example/index/worker/details?company_id=3&user_id=1", shadowOf(seek).getNextStartedActivity().getStringExtra("tag"));
        Host.click(((ViewGroup) seek.findViewById(R.id.seekworker_starworker_rv)).getChildAt(0));
        assertEquals("http://api.example/index/worker/details?company_id=1&user_id=1", shadowOf(seek).getNextStartedActivity().getStringExtra("tag"));
    }

    @Test
    public void workerListLoadsTheNextPageAtItsEnd() throws Exception {
        for (int i = 0; i < 9; i++) {
            // Each copy of the second stored worker has its id removed and gets a numbered name,
            // so the list grows by nine.
            JsonObject w = Host.server.store.list("workers").get(1).deepCopy();
            w.remove("id");
            w.addProperty("nickname", "新师傅" + i);
            Host.server.store.add("workers", w);
        }
        SeekWorkerActivity seek = open();
        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekworker_worker_recyclerview);
        // the user scrolls to the end of page 1, then of page 2
        for (int end = 10; end <= 11; end++) {
            rv.scrollToPosition(end);
            Host.settle();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
        assertEquals("新师傅8", Host.texts(rv.getLayoutManager().findViewByPosition(11).findViewById(R.id.worker_item_name_tv)).trim());
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        for (int i = 0; i < 9; i++) {
            JsonObject w = Host.server.store.list("workers").get(1).deepCopy();
            w.remove("id");
            w.addProperty("nickname", "新师傅" + i);
            Host.server.store.add("workers", w);
        }
        SeekWorkerActivity seek = open();
        RecyclerView rv = (RecyclerView) seek.findViewById(R.id.seekworker_worker_recyclerview);
        // Makes the next request on this path fail. The scroll sequence reaches the end at 10,
        // moves back up and reaches it again, so the final count of 12 proves the failed page was
        // asked for again.
        Host.failNext("/api/Worker/getWorkerTypeList");
        // the user scrolls to the end, back up, and to the end again
        for (int end : new int[]{10, 0, 4, 7, 10, 11}) {
            rv.scrollToPosition(end);
            Host.settle();
        }
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void postWorkerRecruitment() throws Exception {
        SeekWorkerActivity seek = open();
        Host.click(seek, R.id.seekworker_release_tv);
        ReserveActivity form = Host.next(seek);
        ReserveActivityTest.fill(form, false);
        Host.click(form, R.id.reserve_submit_btn);
        // The worker type is checked before the project type; each missing pick stops the submit
        // with its own toast.
        assertEquals("请选择您的招工类型", Host.toast());
        Host.click(form, R.id.reserve_workertype_tv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.click(form, R.id.reserve_submit_btn);
        assertEquals("请选择项目类型", Host.toast());
        Host.click(form, R.id.reserve_project_type_tv2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        Host.click(form, R.id.reserve_submit_btn);
        assertTrue(form.isFinishing());
        assertTrue(Host.texts(Host.next(form)).contains("你的招工信息提交成功"));
        JsonObject row = ReserveActivityTest.lastReservation();
        // The form saves type 6, and the two dialog picks, items 1 and 2, are stored as type_id 2
        // and group_id 3.
        assertEquals("6 2 3", row.get("type").getAsString() + " " + row.get("type_id").getAsString() + " " + row.get("group_id").getAsString());
        // back on the workers' screen the recruitment heads the ticker; a taken one is no longer offered
        Host.server.store.find("reservations", "id", "21").addProperty("status", 4);
        String ticker = texts(open(), R.id.seekworker_seekworkerinfo_upview);
        assertTrue(ticker.contains("周先生  上海市上海市浦东新区  120㎡  三室两厅"));
        assertFalse(ticker, ticker.contains("孙先生"));
    }
}
