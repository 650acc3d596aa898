/*
 * Robolectric tests that drive the community post-release screen against the test server reached
 * through Host. Each test logs in, opens the release screen from the community tab, adds pictures
 * through the photo dialog, types the content and publishes. The first test then checks the toast,
 * the newest row in "posts" and the refreshed community list. The second test makes one image
 * upload fail and checks that only the uploaded image is stored with the post.
 */
package com.example.danger.xbx.ui.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReleasePostActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void publishAPostWithImages() throws Exception {
        // an author with no city yet, as a newly registered user: the post belongs to every area
        Host.server.store.find("users", "id", "1").remove("city_code");
        // With city_code removed from user 1 before login, the stored post and the community list
        // below show how an author with no city is handled.
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_third);
        Host.click(main, R.id.community_release_tv);
        ReleasePostActivity release = Host.next(main);
        // Publishing before any text is typed must be refused with a toast, even though no image
        // has been added yet.
        Host.click(release, R.id.toolbar_right);
        assertEquals("请输入动态内容", Host.toast());

        View add = release.findViewById(R.id.release_post_addimg_iv);
        // Three picks fill every image slot. After the third pick the add button is hidden, and
        // deleting one thumbnail brings it back, so the limit is three.
        for (int i = 0; i < 3; i++) {
            Host.click(add);
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
            Host.pickPicture(release);
        }
        assertEquals(View.GONE, add.getVisibility());
        RecyclerView thumbs = (RecyclerView) release.findViewById(R.id.release_post_recyclerview);
        Host.layout(thumbs);
        // The first thumbnail's upload_item_tv must be hidden once its pick has gone through.
        assertEquals(View.GONE, thumbs.getChildAt(0).findViewById(R.id.upload_item_tv).getVisibility());
        // Deleting the third thumbnail leaves two, which is why the stored post at the end must
        // hold exactly 2 urls.
        Host.click(thumbs.getChildAt(2).findViewById(R.id.upload_delete_iv));
        assertEquals(View.VISIBLE, add.getVisibility());

        Host.type(release, R.id.release_post_edit, "新装的吊灯");
        Host.click(release, R.id.toolbar_right);
        assertEquals("发布成功", Host.toast());
        assertTrue(release.isFinishing());
        List<JsonObject> posts = Host.server.store.list("posts");
        // The newest post is read as the last row of the store's list.
        JsonObject post = posts.get(posts.size() - 1);
        assertEquals("新装的吊灯", post.get("content").getAsString());
        assertEquals("1", post.get("type_id").getAsString());
        assertEquals(2, post.getAsJsonArray("url").size());
        // The url entries must be server paths under /uploads/, which shows the images were
        // uploaded rather than kept as local files.
        assertTrue(post.getAsJsonArray("url").get(0).getAsString().startsWith("/uploads/"));

        // Host.result passes the release screen's result back to main. The community list is then
        // laid out again, and child 1 must be the new post with both images.
        Host.result(main, release);
        RecyclerView list = Host.layout((RecyclerView) main.findViewById(R.id.community_post_recyclerview));
        assertTrue(Host.texts(list.getChildAt(1)).contains("新装的吊灯"));
        assertEquals(2, ((ViewGroup) list.getChildAt(1).findViewById(R.id.post_item_img_ll)).getChildCount());
    }

    @Test
    public void anImageWhoseUploadFailedIsLeftOut() throws Exception {
        MainActivity main = Host.login();
        Host.click(main, R.id.iv_third);
        Host.click(main, R.id.community_release_tv);
        ReleasePostActivity release = Host.next(main);
        for (int i = 0; i < 2; i++) {
            Host.click(release, R.id.release_post_addimg_iv);
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
            if (i == 1) {
                // The failure is armed only on the second pass, so the first image uploads and the
                // second fails. The stored post then holds 1 url instead of 2.
                Host.failNext("/api/Area/uplaodimg");
            }
            Host.pickPicture(release);
        }
        Host.type(release, R.id.release_post_edit, "新装的吊灯");
        Host.click(release, R.id.toolbar_right);
        List<JsonObject> posts = Host.server.store.list("posts");
        assertEquals(1, posts.get(posts.size() - 1).getAsJsonArray("url").size());
    }
}
