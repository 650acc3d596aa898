/*
 * Opens post 1 from the community tab and checks its details page: the post header, comment
 * paging, comments added or deleted through the web page's bridge, liking a comment, and deleting
 * one's own. open stores the older comments before login so they exist when the details load.
 * shown reads the comments from the top, and end scrolls twice, first to ask for the next page and
 * then to reach its rows. postRow reads the post's row in the community list behind the details,
 * where the comment count is checked.
 */
package com.example.danger.xbx.ui.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PostDetailsActivityTest {
    private MainActivity main;
    private RecyclerView list;
    private PostDetailsActivity details;
    private RecyclerView comments;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /** Opens the post 客厅刚刷完墙 (id 1) from the community tab, after adding older comments to it. */
    private void open(int older) throws Exception {
        for (int i = 0; i < older; i++) {
            // The addtime values of these comments keep them behind the seeded comments, so with
            // nine of them 旧评论0 falls past the first page.
            comment("旧评论" + i, 1600000000 + i);
        }
        main = Host.login();
        Host.click(main, R.id.iv_third);
        Host.click(((android.view.ViewGroup) main.findViewById(R.id.community_post_lable_layout)).getChildAt(0)); // 装修日记, whichever first list came last
        list = (RecyclerView) main.findViewById(R.id.community_post_recyclerview);
        Host.click(postRow());
        details = Host.next(main);
        comments = (RecyclerView) details.findViewById(R.id.post_details_comment_recyclerview);
    }

    private View postRow() {
        Host.settle();
        // Child 2 of the laid-out community list is the row for post 1, the one opened here.
        return Host.layout(list).getChildAt(2);
    }

    private static void comment(String text, long time) {
        // Rows use news_id 1 and type 4, the same pair the comment page URL and the bridge
        // payloads carry, and user 1, the logged-in user.
        Host.server.store.add("comments", Host.json("news_id", 1, "type", 4, "user_id", 1, "content", text, "addtime", time));
    }

    private String shown() {
        Host.settle();
        comments.scrollToPosition(0);
        return Host.texts(Host.layout(comments));
    }

    /** Scrolls to the end of the comments, where the list asks for the next page, and shows that end. */
    private String end() {
        // The first scroll reaches the last row, which asks for the next page. After settle, the
        // second scroll reaches the rows it appended.
        Host.layout(comments).scrollBy(0, 20000);
        Host.settle();
        Host.layout(comments).scrollBy(0, 20000);
        return Host.texts(comments);
    }

    @Test
    public void showsThePostAndPagesItsComments() throws Exception {
        open(9);
        String shown = shown();
        // The author, the type label, the post text and the write-comment prompt all come before
        // the first comment. Comment order is fixed, with 谢谢夸奖 above 颜色很好看.
        assertTrue(shown.startsWith("小红\n"));
        assertTrue(shown.contains("装修日记\n客厅刚刷完墙，效果不错\n写评论\n小红\n"));
        assertEquals(1, ((android.view.ViewGroup) details.findViewById(R.id.post_details_img_ll)).getChildCount());
        assertTrue(shown.indexOf("谢谢夸奖") < shown.indexOf("颜色很好看"));
        assertFalse(shown.contains("旧评论0"));
        assertTrue(end().contains("旧评论0"));
        // The two seeded comments plus nine older ones need a second page. Once it loads, the
        // adapter holds 12 items.
        assertEquals(12, comments.getAdapter().getItemCount());
    }

    @Test
    public void commentOnTheH5PageRefreshesCommentsAndCount() throws Exception {
        open(9);
        // Page 2 is loaded and the list scrolled back to the top before the bridge call, so the
        // refresh starts from a paged list.
        end();
        shown();
        Host.click(details, R.id.post_details_addcomment_tv);
        WebViewActivity page = Host.next(details);
        assertEquals("http://api.example/index/comment/getcomment?userid=1&type=4&news_id=1", page.getIntent().getStringExtra("tag"));
        comment("新评论", System.currentTimeMillis() / 1000); // what the page stores
        Host.js(page, "add_success", "{\"id\":1,\"type\":4}");
        String shown = shown();
        assertTrue(shown.contains("新评论"));
        assertTrue(shown.contains("颜色很好看"));
        // The post's comment count in the community list goes from 11 (2 seeded plus 9 older) to
        // 12 with the new comment. It drops back to 11 after comment_del.
        assertEquals("12", ((TextView) postRow().findViewById(R.id.post_item_comment_tv)).getText().toString());

        Host.server.store.list("comments").removeIf(c -> c.get("content").getAsString().equals("新评论")); // the page deletes it
        Host.js(page, "comment_del", "{\"id\":1,\"type\":4}");
        assertFalse(shown().contains("新评论"));
        assertEquals("11", ((TextView) postRow().findViewById(R.id.post_item_comment_tv)).getText().toString());
    }

    @Test
    public void likeAComment() throws Exception {
        open(0);
        shown();
        // Child 2 is the comment stored as id 1. Its likes go from 0 to 1, both on screen and in
        // isok.
        TextView likes = (TextView) comments.getChildAt(2).findViewById(R.id.post_item_dianzan_tv);
        assertEquals("0", likes.getText().toString());
        Host.click(likes);
        assertEquals("点赞成功", Host.toast());
        shown();
        assertEquals("1", ((TextView) comments.getChildAt(2).findViewById(R.id.post_item_dianzan_tv)).getText().toString());
        assertEquals(1, Host.server.store.find("comments", "id", "1").get("isok").getAsInt());
    }

    @Test
    public void deleteMyOwnCommentOnly() throws Exception {
        open(0);
        shown();
        // The delete control shows only on the logged-in user's comments: it is hidden on child 1
        // and visible on child 2.
        assertEquals(View.GONE, comments.getChildAt(1).findViewById(R.id.post_item_delete_tv).getVisibility());
        View mine = comments.getChildAt(2).findViewById(R.id.post_item_delete_tv);
        assertEquals(View.VISIBLE, mine.getVisibility());
        Host.click(mine);
        assertFalse(shown().contains("颜色很好看"));
        assertTrue(shown().contains("谢谢夸奖"));
        // Deleting removes comment 1 from the store, and the post's count in the community list
        // falls to 1.
        assertNull(Host.server.store.find("comments", "id", "1"));
        assertEquals("1", ((TextView) postRow().findViewById(R.id.post_item_comment_tv)).getText().toString());
    }
}
