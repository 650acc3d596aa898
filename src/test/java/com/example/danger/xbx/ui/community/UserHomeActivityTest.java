/*
 * Robolectric tests for the user home page that opens from the Me tab's ll_my_vill entry. They
 * cover the header and own posts, deleting a post from both this list and the community list,
 * adding an album photo, another user's post count, and re-requesting a failed page. setUp visits
 * the community tab before the Me tab so the community list is already loaded;
 * deleteMyPostFromBothLists then checks it. main, home and posts are set by setUp and shared with
 * every test.
 */
package com.example.danger.xbx.ui.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserHomeActivityTest {
    private MainActivity main;
    private UserHomeActivity home;
    private RecyclerView posts;

    /** Logs in, looks at the community tab, then opens 我的小公社 from the Me tab. */
    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
        Host.click(main, R.id.iv_third);
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_my_vill);
        home = Host.next(main);
        posts = (RecyclerView) home.findViewById(R.id.user_home_post_recyclerview);
        Host.layout(posts);
    }

    /**
     * posts is laid out first so the album's current state is in place before the album list is
     * found and its children counted.
     */
    private RecyclerView album() {
        Host.layout(posts);
        return (RecyclerView) home.findViewById(R.id.user_home_renovation_rv);
    }

    @Test
    public void myHomepage() {
        String shown = Host.texts(posts);
        // The header runs in a fixed order: name, credit value, album title, upload button, then
        // the post count "我的帖子(1)" followed by the first post's author.
        assertTrue(shown.startsWith("小明\n信用值90\n我家装修\n上传\n我的帖子(1)\n小明\n"));
        assertTrue(shown.contains("我家的厨房改造日记"));
        assertEquals(1, album().getChildCount());
        // Child 1 is the first post row, and its delete button must be visible because the post
        // belongs to the logged-in user.
        assertEquals(View.VISIBLE, posts.getChildAt(1).findViewById(R.id.post_item_delete_tv).getVisibility());
    }

    @Test
    public void deleteMyPostFromBothLists() {
        Host.click(posts.getChildAt(1).findViewById(R.id.post_item_delete_tv));
        Host.layout(posts);
        assertTrue(Host.texts(posts).contains("我的帖子(0)"));
        assertFalse(Host.texts(posts).contains("我家的厨房改造日记"));
        // Deleting the post removes row id 2 from the store. The community list then drops that
        // post while keeping other users' posts.
        assertNull(Host.server.store.find("posts", "id", "2"));
        RecyclerView community = (RecyclerView) main.findViewById(R.id.community_post_recyclerview);
        Host.layout(community);
        assertFalse(Host.texts(community).contains("我家的厨房改造日记"));
        assertTrue(Host.texts(community).contains("客厅刚刷完墙"));
    }

    @Test
    public void addAPhotoToMyAlbum() throws Exception {
        Host.click(home, R.id.user_home_upload_tv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.pickPicture(home);
        assertEquals(2, album().getChildCount());
        // User 1 starts with one album photo in "home_imgs", so after one upload there are 2 rows,
        // and the new row's url is a server path.
        assertEquals(2, Host.server.store.where("home_imgs", "userid", "1").size());
        assertTrue(Host.server.store.list("home_imgs").get(1).get("url").getAsString().startsWith("/uploads/"));
    }

    @Test
    public void deletingMyPostLeavesAnotherUsersCount() throws Exception {
        // Ranking child 0 opens another user's home. Deleting a post in the first home must leave
        // that screen's "他的帖子(3)" unchanged. The first assertTrue argument prints the screen text
        // on failure.
        RecyclerView ranking = Host.layout((RecyclerView) main.findViewById(R.id.community_contribution_rv));
        Host.click(ranking.getChildAt(0));
        UserHomeActivity other = Host.next(main);
        Host.click(posts.getChildAt(1).findViewById(R.id.post_item_delete_tv));
        assertTrue(Host.texts(other), Host.texts(other).contains("他的帖子(3)"));
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // Ten copies of post 2, with the id removed so the store assigns new ids, give user 1
        // eleven posts: 1 seeded plus 10 copies. That is enough to need a further page.
        for (int i = 0; i < 10; i++) {
            com.google.gson.JsonObject p = Host.server.store.find("posts", "id", "2").deepCopy();
            p.remove("id");
            Host.server.store.add("posts", p);
        }
        // The home is reopened so its first page is loaded from the enlarged store.
        Host.click(main, R.id.ll_my_vill);
        home = Host.next(main);
        posts = Host.layout((RecyclerView) home.findViewById(R.id.user_home_post_recyclerview));
        // The failure is armed after the first page has loaded, so it hits the next-page request
        // that scrolling triggers.
        Host.failNext("/api/Shequ/getMyPost");
        // the user scrolls to the end, back up, and to the end again
        for (int end : new int[]{10, 0, 4, 7, 10}) {
            posts.scrollToPosition(end);
            Host.settle();
        }
        // Even with one page request failing, all posts are expected once the user reaches the end
        // again, for 12 adapter items.
        assertEquals(12, posts.getAdapter().getItemCount());
    }
}
