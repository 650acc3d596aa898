/*
 * Opens a hot activity's web page from the community tab, calls its tz_comment bridge, and posts a
 * comment with a picked photo. A bridge call with type 4 starts nothing, while type 11 opens
 * CommentActivity. A submit without text is refused first. After success, the newest comments row
 * carries the id and type from the bridge call, and handing the result back reloads the web view
 * exactly once.
 */
package com.example.danger.xbx.ui.community;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void commentWithAPhotoFromAnH5Page() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_third);
        // The posts list is laid out first so that the hot-activity row can be clicked.
        Host.layout(main.findViewById(R.id.community_post_recyclerview));
        Host.click(((RecyclerView) main.findViewById(R.id.community_hotactivity_rv)).getChildAt(0));
        WebViewActivity page = Host.next(main);
        Host.js(page, "tz_comment", "{\"id\":1,\"type\":4}");
        assertNull(shadowOf(page).getNextStartedActivity());
        Host.js(page, "tz_comment", "{\"id\":1,\"type\":11}");
        CommentActivity comment = Host.next(page);

        Host.click(comment, R.id.comment_submit);
        assertEquals("请输入评论内容", Host.toast());
        Host.click(comment, R.id.comment_addimg_iv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.pickPicture(comment);
        Host.type(comment, R.id.comment_edit, "活动很精彩");
        Host.click(comment, R.id.comment_submit);
        assertEquals("评论成功", Host.toast());
        assertTrue(comment.isFinishing());
        List<JsonObject> rows = Host.server.store.list("comments");
        // The newest comment is the last row of the list, so the row at rows.size() - 1 is read.
        JsonObject row = rows.get(rows.size() - 1);
        assertEquals("活动很精彩", row.get("content").getAsString());
        assertEquals("11", row.get("type").getAsString());
        assertEquals("1", row.get("news_id").getAsString());
        // The picked picture is stored, and the path kept in img starts with /uploads/.
        assertTrue(row.get("img").getAsString().startsWith("/uploads/"));
        Host.result(page, comment);
        assertEquals(1, shadowOf((WebView) page.findViewById(R.id.webView)).getReloadInvocations());
    }
}
