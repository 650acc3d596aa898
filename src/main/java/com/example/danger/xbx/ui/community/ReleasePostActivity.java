/*
 * Lets the user write a text post, attach pictures and publish it. Each picked picture is added to
 * the list shown by the adapter in state 0, then base64-encoded and uploaded at once. A successful
 * upload sets state 1 and stores the returned url. Deletions come back from the adapter through
 * onDeleteCilck and shrink the same list. The toolbar's right text checks that the content is not
 * empty, then releasePost joins the urls that have arrived and sends them with the content, the
 * stored uid and the type id read in init.
 */
package com.example.danger.xbx.ui.community;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.ReleasePostReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.utils.Base64Util;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.UpLoadImgEntity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.PhotoDialog;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布帖子
 */

public class ReleasePostActivity extends BaseActivity implements BaseActivity.PhotographCallBack, UpLoadImgAdapter.OnDeleteCilckListener {
    @Bind(R.id.release_post_addimg_iv)
    ImageView releasePostAddimgIv;
    @Bind(R.id.release_post_edit)
    EditText releasePostEdit;
    @Bind(R.id.release_post_recyclerview)
    RecyclerView releasePostRecyclerview;

    private GridLayoutManager mLayoutManager;
    private UpLoadImgAdapter mUpLoadImgAdapter;
    /**
     * Handed to the adapter in init, so this class adds and removes entries here and then tells
     * the adapter to redraw.
     */
    private List<UpLoadImgEntity> mUpLoadImgEntities;
    /**
     * Read from the starting intent and sent unchanged with the post; it is null if the extra was
     * not supplied.
     */
    private String typeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_release_post;
    }

    @Override
    protected void init() {
        setBackTv("发布动态");
        setRightTextView("发布");
        setRightColor(Color.parseColor("#1489FF"));
        typeId = getIntent().getStringExtra("intentkey_type_id");
        mUpLoadImgEntities = new ArrayList<>();
        mUpLoadImgAdapter = new UpLoadImgAdapter(R.layout.item_uplodimg, mUpLoadImgEntities);
        mUpLoadImgAdapter.setOnDeleteCilckListener(this);
        // Starts with one column. The span count is later kept equal to the number of pictures so
        // they share one row, e.g. three pictures give three columns.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mLayoutManager.offsetChildrenHorizontal(10);
        releasePostRecyclerview.setLayoutManager(mLayoutManager);
        releasePostRecyclerview.setAdapter(mUpLoadImgAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showPhotoDialog() {
        PhotoDialog photoDialog = new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                // Opens the album. The chosen file comes back through onPictureCallback.
                photograph(ReleasePostActivity.this, 1, 1);
            }

            @Override
            public void onPhoto() {
                // Opens the camera. The result also arrives in onPictureCallback.
                photograph(ReleasePostActivity.this, 2, 1);
            }
        });
        photoDialog.show();
    }

    @Override
    public void onPictureCallback(String path, int pictureType) {
        // Rejects the result before anything is added to the list, so a bad path leaves the grid
        // unchanged.
        if (TextUtils.isEmpty(path) || path.equals("/")) {
            showToast("路径出错，请重试");
            return;
        }
        // Builds a data URI from the file's base64 text; this string is what the upload call
        // sends.
        String imgUrl = "data:image/jpg;base64," + Base64Util.file2Base64(path);
        UpLoadImgEntity uploadImgEntity = new UpLoadImgEntity();
        uploadImgEntity.setPath(path);
        uploadImgEntity.setState(0);
        mUpLoadImgEntities.add(uploadImgEntity);
        mLayoutManager.setSpanCount(mUpLoadImgEntities.size());
        mUpLoadImgAdapter.notifyDataSetChanged();
        // Once three pictures are listed the add button is hidden, so no more can be picked until
        // one is deleted.
        if (mUpLoadImgEntities.size() >= 3) {
            releasePostAddimgIv.setVisibility(View.GONE);
        }
        // Runs after the entity is shown, so the cell shows the "上传中" label while the request is
        // open.
        upLoadFile(imgUrl, uploadImgEntity);
    }

    /**
     * Sends one picture and updates the entity it was given. On a nonzero code or a network
     * failure the entity keeps state 0 and no url, so releasePost leaves it out. If the user
     * deletes the entity before the answer, the update lands on an object no longer in the list.
     */
    private void upLoadFile(String imgUrl, final UpLoadImgEntity entity) {
        showProgressDialog();
        new HttpServer(mContext).upLoadImg(imgUrl, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp response) {
                dismissProgressDialog();
                if (response.getCode() == 0) {
                    entity.setState(1);
                    entity.setUrl(response.getData().getSrc());
                    mUpLoadImgAdapter.notifyDataSetChanged();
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

    @Override
    public void onDeleteCilck(int position, BaseQuickAdapter adapter) {
        mUpLoadImgEntities.remove(position);
        // GridLayoutManager rejects a span count below 1, so an empty list falls back to one
        // column.
        mLayoutManager.setSpanCount(mUpLoadImgEntities.size() > 0 ? mUpLoadImgEntities.size() : 1);
        mUpLoadImgAdapter.notifyDataSetChanged();
        // Shows the add button again once fewer than three pictures remain.
        if (mUpLoadImgEntities.size() < 3) {
            releasePostAddimgIv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.release_post_addimg_iv, R.id.toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.release_post_addimg_iv:
                showPhotoDialog();
                break;
            case R.id.toolbar_right:
                // Only the length is checked, so text made only of spaces passes.
                if (releasePostEdit.getText().length() < 1) {
                    showToast("请输入动态内容");
                    return;
                }
                releasePost();
                break;
        }
    }

    private void releasePost() {
        showProgressDialog();
        // Joins the image urls with commas, e.g. "a.jpg,b.jpg,". The trailing comma is cut below.
        // Images whose upload has not answered with a url are left out. With no images the string
        // stays empty.
        String links = "";
        for (int i = 0; i < mUpLoadImgEntities.size(); i++) {
            if (!TextUtils.isEmpty(mUpLoadImgEntities.get(i).getUrl())) {
                links += (mUpLoadImgEntities.get(i).getUrl()) + ",";
            }
        }
        if (!TextUtils.isEmpty(links)) {
            links = links.substring(0, links.length() - 1);
        }

        ReleasePostReq releasePostReq = new ReleasePostReq();
        releasePostReq.setContent(releasePostEdit.getText().toString());
        releasePostReq.setImg(links);
        // The user id is the "uid" string saved in preferences.
        releasePostReq.setUser_id(PreferencesHelper.getStringData("uid"));
        releasePostReq.setType_id(typeId);

        new HttpServer(mContext).releasePost(releasePostReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    showToast("发布成功");
                    // Tells the calling screen that a post was made, then closes.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On failure the dialog is closed here; the screen stays open so the user can
                // retry.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }
}
