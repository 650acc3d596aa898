/*
 * A video player page. It reads a GirlItemData extra, plays the item's video path on a fixed host
 * with the item's image as thumbnail, and starts playback at once. A back press is offered to the
 * player first. Pausing the activity releases all players, and a tap on the title finishes the
 * page.
 */
package com.example.danger.xbx.ui.activite;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.cx.commonlib.view.waterfallview.GirlItemData;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.githang.statusbar.StatusBarCompat;

public class VideoActivity extends BaseActivity implements  View.OnClickListener {

    @Bind(R.id.video)
    JzvdStd video;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        // SAVE_PROGRESS is a static player setting; turning it off here makes playback start
        // without saved progress.
        Jzvd.SAVE_PROGRESS = false;
        setToolBarVisible(false);
        // The extra must be present; a null here would throw when the URL is read on the next
        // line.
        GirlItemData data = (GirlItemData) getIntent().getSerializableExtra("intentkey_video_info");
        video.setUp("http://video-host.example" + data.getVideoUrl(), data.getTitle(), Jzvd.SCREEN_NORMAL);
        // 24 dp converted to pixels pushes the title down below the status bar area.
        int height = ScreenUtil.dipToPx(mContext, 24);
        video.titleTextView.setPadding(0,height,0,0);
        video.fullscreenButton.setVisibility(View.GONE);
        // A back arrow is drawn at the left of the title, and the title's click listener below
        // finishes the page, so the title acts as the back button.
        video.titleTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.white_backe, 0, 0, 0);
        video.titleTextView.setCompoundDrawablePadding(10);
        StatusBarCompat.setStatusBarColor(getWindow(), Color.parseColor("#000000"), false);
        PictureUtil.loadImage(data.getUrl(), mContext, video.thumbImageView);
        video.titleTextView.setOnClickListener(this);
        video.startVideo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handled the press itself; only otherwise
        // does the activity take the normal back action.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing every player on pause stops playback once the page is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        // Only a click on the view with id title finishes the page.
        if (v.getId() == R.id.title) {
            finish();
        }
    }
}
