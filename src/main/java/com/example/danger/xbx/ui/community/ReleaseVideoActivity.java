/*
 * Publishes a video with a title and a cover image. The add buttons record in type which one was
 * pressed and open the shared PhotoDialog. Its album and camera callbacks pass type on as the
 * picture type, so onPictureCallback knows whether a cover or a video came back. The cover is
 * uploaded as a base64 image and the video is posted as a file; each success stores the returned
 * url in coverEntity or videoEntity. Publishing needs a title and both urls, then sends a worker
 * video request when releaseType is 1 and a community video request otherwise.
 */
package com.example.danger.xbx.ui.community;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.HttpUtils;
import com.cx.commonlib.network.request.ReleaseCommunityVideoReq;
import com.cx.commonlib.network.request.ReleaseWorkerVideoReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.network.respons.UploadVideoResp;
import com.cx.commonlib.utils.Base64Util;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.UpLoadImgEntity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.PhotoDialog;
import com.okhttplib.HttpInfo;

/**
 * 发布视频
 */

public class ReleaseVideoActivity extends BaseActivity implements PhotoDialog.OnCallBack, BaseActivity.PhotographCallBack {
    @Bind(R.id.releasevideo_title_edit)
    EditText releasevideoTitleEdit;
    @Bind(R.id.releasevideo_addcover_iv)
    ImageView releasevideoAddcoverIv;
    @Bind(R.id.releasevideo_deletecover_iv)
    ImageView releasevideoDeletecoverIv;
    @Bind(R.id.releasevideo_addvideo_iv)
    ImageView releasevideoAddvideoIv;
    @Bind(R.id.releasevideo_deletevideo_iv)
    ImageView releasevideoDeletevideoIv;

    /**
     * Stays 0 until an add button is pressed; with 0 the dialog callbacks start no pick.
     */
    private int type;//1.照片 2.视频
    /**
     * Only its url is checked before publishing; the state set on it is not read in this class.
     */
    private UpLoadImgEntity coverEntity;
    private UpLoadImgEntity videoEntity;
    private PhotoDialog photoDialog;
    /**
     * From the "intentkey_type" extra, 0 when absent. Only 1 selects the worker request.
     */
    private int releaseType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_video;
    }

    @Override
    protected void init() {
        setBackTv("发布视频");
        setRightTextView("立即发布");
        setRightColor(Color.parseColor("#1489FF"));
        coverEntity = new UpLoadImgEntity();
        videoEntity = new UpLoadImgEntity();
        photoDialog = new PhotoDialog(mContext, this);
        releaseType = getIntent().getIntExtra("intentkey_type", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick({R.id.releasevideo_addcover_iv, R.id.releasevideo_addvideo_iv, R.id.releasevideo_deletecover_iv,
            R.id.releasevideo_deletevideo_iv, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.releasevideo_addcover_iv:
                type = 1;
                photoDialog.show();
                break;
            case R.id.releasevideo_addvideo_iv:
                type = 2;
                photoDialog.show();
                break;
            case R.id.releasevideo_deletecover_iv:
                // Resets the preview and drops the url, so publishing is blocked until a new cover
                // is uploaded.
                releasevideoAddcoverIv.setImageResource(R.mipmap.add_pic);
                releasevideoDeletecoverIv.setVisibility(View.GONE);
                coverEntity.setUrl(null);
                break;
            case R.id.releasevideo_deletevideo_iv:
                releasevideoAddvideoIv.setImageResource(R.mipmap.add_pic);
                releasevideoDeletevideoIv.setVisibility(View.GONE);
                videoEntity.setUrl(null);
                break;
            case R.id.toolbar_right:
                if (releasevideoTitleEdit.getText().length() < 1) {
                    showToast("请输入标题");
                    return;
                }
                // Checks the uploaded url, not the local path, so a picked cover whose upload
                // failed still blocks publishing.
                if (TextUtils.isEmpty(coverEntity.getUrl())) {
                    showToast("请上传封面图");
                    return;
                }
                if (TextUtils.isEmpty(videoEntity.getUrl())) {
                    showToast("请上传视频");
                    return;
                }
                // e.g. an intent with "intentkey_type" = 1 goes to releaseWorkerVideo, while 0 or
                // 2 go to releaseCommunityVideo.
                if (releaseType == 1) {
                    releaseWorkerVideo();
                } else {
                    releaseCommunityVideo();
                }
                break;
        }
    }

    @Override
    public void onAlbum() {
        // The first argument picks the album (1) and the second tells onPictureCallback whether a
        // cover (1) or a video (2) is expected.
        if (type == 1) {
            photograph(this, 1, 1);
        } else if (type == 2) {
            photograph(this, 1, 2);
        }
    }

    @Override
    public void onPhoto() {
        // Same mapping as onAlbum, but with the camera as the source (2).
        if (type == 1) {
            photograph(this, 2, 1);
        } else if (type == 2) {
            photograph(this, 2, 2);
        }
    }

    @Override
    public void onPictureCallback(String path, int pictureType) {
        if (pictureType == 1) {
            // Both entities are created in init, so this only matters if one was set to null
            // elsewhere.
            if (coverEntity == null) {
                coverEntity = new UpLoadImgEntity();
            }
            coverEntity.setState(0);
            // The previous cover's url goes until this upload answers, so publishing waits for it.
            coverEntity.setUrl(null);
            coverEntity.setType(1);
            // The preview is shown before the upload finishes.
            PictureUtil.loadImage(path, mContext, releasevideoAddcoverIv);
            upLoadFile(path);
        } else if (pictureType == 2) {
            if (videoEntity == null) {
                videoEntity = new UpLoadImgEntity();
            }
            videoEntity.setState(0);
            // As for the cover, the old url is dropped so publishing waits for this upload.
            videoEntity.setUrl(null);
            // uploadVideo reads the path from this field, so it must be set before that call.
            videoEntity.setPath(path);
            videoEntity.setType(2);
            PictureUtil.loadImage(videoEntity.getPath(), mContext, releasevideoAddvideoIv);
            uploadVideo();
        }
    }


    /**
     * 上传封面图
     */
    private void upLoadFile(String path) {
        // The dialog is opened before the path check, so the early return must close it again.
        showProgressDialog();
        if (TextUtils.isEmpty(path) || path.equals("/")) {
            dismissProgressDialog();
            showToast("路径出错，请重试");
            return;
        }
        String imgUrl = "data:image/jpg;base64," + Base64Util.file2Base64(path);
        new HttpServer(mContext).upLoadImg(imgUrl, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp response) {
                dismissProgressDialog();
                // The delete button appears whatever code the server returns, so the user can
                // clear the preview either way.
                releasevideoDeletecoverIv.setVisibility(View.VISIBLE);
                if (response.getCode() == 0) {
                    coverEntity.setState(1);
                    // This url is what both publish requests send as the cover.
                    coverEntity.setUrl(response.getData().getSrc());

                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                releasevideoDeletecoverIv.setVisibility(View.VISIBLE);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 上传视频
     */
    private void uploadVideo() {
        showProgressDialog();
        // Posts the raw file from videoEntity's path rather than a base64 string.
        new HttpUtils(mContext).postFile(videoEntity.getPath(), new HttpUtils.UpdataFileCallBack() {
            @Override
            public void onSuccess(UploadVideoResp response) {
                // The success path hands the response to httpOnSuccess, while the failure path
                // closes the dialog itself.
                httpOnSuccess(response);
                releasevideoDeletevideoIv.setVisibility(View.VISIBLE);
                if (response.getCode() == 0) {
                    // On a nonzero code the url stays null, so publishing remains blocked.
                    videoEntity.setUrl(response.getData().getSrc());
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }

            // Upload progress is not shown.
            @Override
            public void onProgress(int progress, long netSpeed, long totalLength, boolean done) {

            }
        });
    }

    /**
     * 发布社区视频
     */
    private void releaseCommunityVideo() {
        showProgressDialog();
        ReleaseCommunityVideoReq communityVideoReq = new ReleaseCommunityVideoReq();
        // The community request carries the user id, user name and city id from preferences along
        // with both urls.
        communityVideoReq.setImg(coverEntity.getUrl());
        communityVideoReq.setTitle(releasevideoTitleEdit.getText().toString());
        communityVideoReq.setUser_id(PreferencesHelper.getStringData("uid"));
        communityVideoReq.setUser_name(PreferencesHelper.getStringData("useename"));
        communityVideoReq.setVideos_url(videoEntity.getUrl());
        communityVideoReq.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).releaseCommunityVideo(communityVideoReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    showToast("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 发布求职者视频
     */
    private void releaseWorkerVideo() {
        showProgressDialog();
        ReleaseWorkerVideoReq workerVideoReq = new ReleaseWorkerVideoReq();
        // The worker request carries the stored company id instead of user fields.
        workerVideoReq.setCover(coverEntity.getUrl());
        workerVideoReq.setTitle(releasevideoTitleEdit.getText().toString());
        workerVideoReq.setCompany_id(PreferencesHelper.getStringData("company_id"));
        workerVideoReq.setVideourl(videoEntity.getUrl());
        workerVideoReq.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).releaseWorkerVideo(workerVideoReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    showToast("发布成功");
                    // Unlike the community path, this closes the screen without setting a result.
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }
}
