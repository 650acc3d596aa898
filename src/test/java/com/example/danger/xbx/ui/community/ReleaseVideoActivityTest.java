/*
 * Robolectric tests for publishing a video from two entry points. The centre button stores the
 * video in "videos", and the Me tab's upload entry stores it in "worker_videos". setUp logs in
 * once per test and keeps main, and pickCoverAndVideo goes through the photo dialog twice, once
 * for the cover and once for the clip. The last test checks that a new pick whose upload fails
 * replaces the earlier upload, so the old one is not published.
 */
package com.example.danger.xbx.ui.community;

import android.app.Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.view.waterfallview.GirlItemData;
import com.example.danger.xbx.Host;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseVideoActivityTest {
    /**
     * Set afresh by setUp before every test. Each test navigates from this screen and hands
     * results back to it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        Host.start();
        main = Host.login();
    }

    /** Picks the cover and the video from the gallery, as the user does through the photo dialog. */
    private void pickCoverAndVideo(ReleaseVideoActivity release) throws Exception {
        Host.click(release, R.id.releasevideo_addcover_iv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        // The cover is a real PNG from the app's resources, so its bytes form a valid image. The
        // width 80 checked in the stored wandl object depends on this file.
        Host.pick(release, "cover.png", Files.readAllBytes(Paths.get("src/main/res/mipmap/add_pic.png")));
        Host.click(release, R.id.releasevideo_addvideo_iv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        // The clip is only a few arbitrary bytes. The only later check on it is that the stored
        // file is not empty.
        Host.pick(release, "clip.mp4", "a short clip".getBytes());
    }

    @Test
    public void publishCaseVideoFromCentreButton() throws Exception {
        Host.click(main, R.id.iv_lodge);
        ReleaseVideoActivity release = Host.next(main);
        // The form validates the title first and then the cover. Each missing field is reported by
        // its own toast, in that order.
        Host.click(release, R.id.toolbar_right);
        assertEquals("请输入标题", Host.toast());
        Host.type(release, R.id.releasevideo_title_edit, "新房水电改造");
        Host.click(release, R.id.toolbar_right);
        assertEquals("请上传封面图", Host.toast());
        pickCoverAndVideo(release);
        Host.click(release, R.id.toolbar_right);
        assertEquals("发布成功", Host.toast());
        // RESULT_OK must be set before the screen finishes, because main refreshes its feed from
        // this result at Host.result below.
        assertEquals(Activity.RESULT_OK, shadowOf(release).getResultCode());
        assertTrue(release.isFinishing());

        JsonObject video = Host.server.store.find("videos", "title", "新房水电改造");
        assertEquals("310100", Store.str(video, "area_id"));
        assertEquals(80, video.getAsJsonObject("wandl").get("width").getAsInt());
        assertTrue(Host.server.store.file(Store.str(video, "videos_url")).length > 0);

        Host.result(main, release);
        // The feed is read from the adapter's data rather than from laid-out views, and the new
        // video must be its last entry.
        List<?> feed = ((BaseQuickAdapter<?, ?>) ((android.support.v7.widget.RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter()).getData();
        assertEquals("新房水电改造", ((GirlItemData) feed.get(feed.size() - 1)).getTitle());
    }

    @Test
    public void publishServiceVideoFromMeTab() throws Exception {
        Host.click(main, R.id.iv_min);
        Host.click(main, R.id.ll_updateviode);
        ReleaseVideoActivity release = Host.next(main);
        Host.type(release, R.id.releasevideo_title_edit, "我的水电服务");
        pickCoverAndVideo(release);
        Host.click(release, R.id.toolbar_right);
        assertEquals("发布成功", Host.toast());
        assertTrue(release.isFinishing());
        JsonObject video = Host.server.store.find("worker_videos", "title", "我的水电服务");
        // A video published from the Me tab is stored with company_id "1" for the logged-in user.
        assertEquals("1", Store.str(video, "company_id"));
    }

    @Test
    public void aNewPickWhoseUploadFailedIsNotPublishedAsTheOldOne() throws Exception {
        Host.click(main, R.id.iv_lodge);
        ReleaseVideoActivity release = Host.next(main);
        Host.type(release, R.id.releasevideo_title_edit, "新房水电改造");
        pickCoverAndVideo(release);
        // This is a second cover pick whose upload is made to fail. The publish that follows asks
        // for a cover again, so the failed pick discarded the cover that had uploaded earlier
        // instead of keeping it.
        Host.click(release, R.id.releasevideo_addcover_iv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.failNext("/api/Area/uplaodimg");
        Host.pick(release, "cover2.png", Files.readAllBytes(Paths.get("src/main/res/mipmap/add_pic.png")));
        Host.click(release, R.id.toolbar_right);
        assertEquals("请上传封面图", Host.toast());

        // Both picks succeed again, and then a new clip is picked with its upload made to fail.
        // The publish must ask for the video, and no row with this title may exist in "videos"
        // after either attempt.
        pickCoverAndVideo(release);
        Host.click(release, R.id.releasevideo_addvideo_iv);
        Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.dlg_photo_album));
        Host.failNext("/api/Area/uploadVideo");
        Host.pick(release, "clip2.mp4", "another clip".getBytes());
        Host.click(release, R.id.toolbar_right);
        assertEquals("请上传视频", Host.toast());
        assertTrue(Host.server.store.where("videos", "title", "新房水电改造").isEmpty());
    }
}
