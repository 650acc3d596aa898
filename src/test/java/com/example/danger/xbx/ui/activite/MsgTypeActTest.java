/*
 * Tests the message centre opened from MainActivity's tv_msg. Accepting a team invitation updates
 * both the invitation and the user's company. System notices show with their publish time. A
 * failed pull-up load of the notice list must not skip a page on the next pull.
 */
package com.example.danger.xbx.ui.activite;

import android.support.v7.widget.RecyclerView;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.min.NewsRuzhuAct;
import com.example.danger.xbx.ui.activite.min.NewsSystemAct;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgTypeActTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void teamInvitationIsAccepted() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_msg);
        MsgTypeAct msg = Host.next(main);
        Host.click(msg, R.id.ll_msg_ruzhu);
        NewsRuzhuAct news = Host.next(msg);
        RecyclerView list = news.findViewById(R.id.recyclerView);
        // Two seeded invitations: the first is pending with agree and refuse buttons, the second
        // is already agreed.
        assertEquals("美家装饰\n邀请你加入团队\n同意\n拒绝\n匠心装饰\n邀请你加入团队\n已同意\n", Host.texts(list));
        // Agreeing shows "已同意加入" (joined), closes the list, sets invitation 1's status to "2" and
        // gives user 1 company_id "2".
        Host.click(list.getChildAt(0).findViewById(R.id.tv_yes));
        assertEquals("已同意加入", Host.toast());
        assertTrue(news.isFinishing());
        assertEquals("2", Store.str(Host.server.store.find("invitations", "id", "1"), "status"));
        assertEquals("2", Store.str(Host.server.store.find("users", "id", "1"), "company_id"));
    }

    @Test
    public void systemNoticesShowWithTheirDates() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_msg);
        MsgTypeAct msg = Host.next(main);
        Host.click(msg, R.id.ll_msg_system);
        NewsSystemAct news = Host.next(msg);
        // Each notice shows its title followed by a "发布时间：" (publish time) line.
        assertEquals("平台服务协议更新通知\n发布时间：2023-11-15\n春节期间客服安排\n发布时间：2023-07-22\n",
                Host.texts(news.findViewById(R.id.recyclerView)));
    }

    /** Scrolls back to the top and drags up past the end; returns the notices shown. */
    private static int pullUp(NewsSystemAct news) {
        PullToRefreshScrollView refresh = news.findViewById(R.id.refresh);
        refresh.getRefreshableView().scrollTo(0, 0);
        Host.pullUp(refresh);
        return ((RecyclerView) news.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void systemNoticesPageOnAfterAFailedPull() throws Exception {
        // Eleven copies of the first notice plus the seeded two give 13 notices, more than the
        // first page of 10 shown on opening.
        for (int i = 0; i < 11; i++) {
            Host.server.store.add("notices", Host.server.store.list("notices").get(0).deepCopy());
        }
        MainActivity main = Host.login();
        Host.click(main, R.id.tv_msg);
        MsgTypeAct msg = Host.next(main);
        Host.click(msg, R.id.ll_msg_system);
        NewsSystemAct news = Host.next(msg);
        Host.failNext("/api/Information/getInformationList");
        // The failed pull keeps the 10 rows and shows the network error. The next pull still loads
        // the remaining 3, giving 13, so the failure did not advance the page.
        assertEquals(10, pullUp(news));
        assertEquals(news.getString(R.string.network_error), Host.toast());
        assertEquals(13, pullUp(news));
    }
}
