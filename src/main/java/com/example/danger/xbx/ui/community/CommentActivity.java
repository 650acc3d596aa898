/*
 * Lets the user write a comment on an item named by intent extras and attach one picture if they
 * want. Picking a picture from the album or camera shows a preview, turns the file into a base64
 * data string and uploads it at once. The returned address is kept in imgUrl. The status field
 * controls submitting: it is refused while an upload is running. Otherwise the text, item id,
 * type, user id and imgUrl are posted, and a successful post returns RESULT_OK and closes the
 * activity.
 */
package com.example.danger.xbx.ui.community;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.CommentReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.utils.Base64Util;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.PhotoDialog;
import com.okhttplib.HttpInfo;

/**
 * 发表评论
 */
public class CommentActivity extends BaseActivity implements PhotoDialog.OnCallBack, BaseActivity.PhotographCallBack {

    @Bind(R.id.comment_edit)
    EditText commentEdit;
    @Bind(R.id.comment_addimg_iv)
    ImageView commentAddimgIv;
    @Bind(R.id.comment_img_iv)
    ImageView commentImgIv;
    @Bind(R.id.comment_img_layout)
    LinearLayout commentImgLayout;

    private PhotoDialog photoDialog;

    /**
     * Taken from the intent, and 0 if the extra is absent. It is sent as the string news_id.
     */
    private int id;
    private int type;
    private String imgUrl;
    /**
     * -1 means no picture has been picked yet. Only 0 blocks submitting, so after a failed upload
     * (2) the comment can still be sent without an image.
     */
    private int status = -1; //0 上传中 1成功  2失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("intentkey_id", 0);
        type = getIntent().getIntExtra("intentkey_type", 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void init() {
        setBackTv("我要评论");
    }

    @OnClick({R.id.comment_addimg_iv, R.id.comment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_submit: // 评论
                // Only empty text is rejected; text made only of spaces passes.
                if (TextUtils.isEmpty(commentEdit.getText())) {
                    showToast("请输入评论内容");
                } else {
                    //图片上传中，等上传完毕才能提交评论
                    if (status == 0) {
                        showToast("图片上传中，请稍等");
                    } else {
                        comment();
                    }
                }
                break;
            case R.id.comment_addimg_iv: // 添加图片
                // The dialog is created on first use and reused after that.
                if (photoDialog == null) {
                    photoDialog = new PhotoDialog(this, this);
                }
                photoDialog.show();
                break;
        }
    }


    @Override
    public void onAlbum() {
        photograph(this, 1, 1);
    }

    @Override
    public void onPhoto() {
        photograph(this, 2, 1);
    }

    @Override
    public void onPictureCallback(String photoPath, int aspectX) {
        // imgUrl is cleared first, so a replaced or failed picture never sends an older address.
        // The preview is loaded before the path is checked.
        imgUrl = "";
        PictureUtil.loadImageError(photoPath, mContext, commentImgIv, R.mipmap.img_default);
        // A path of "/" is rejected as well as an empty one.
        if (!TextUtils.isEmpty(photoPath) && !photoPath.equals("/")) {
            String baseStr = "data:image/jpg;base64," + Base64Util.file2Base64(photoPath);
            // This is set before the request starts, so a submit tap during the upload gets the
            // wait message.
            status = 0;
            upLoadFile(baseStr);
        } else {
            showToast("路径出错，请重试");
        }

    }


    /**
     * 上传图片
     */
    private void upLoadFile(String base64) {
        showProgressDialog();
        new HttpServer(mContext).upLoadImg(base64, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp resp) {
                dismissProgressDialog();
                // Code 0 counts as success, and only then is imgUrl filled.
                if (resp.getCode() == 0) {
                    status = 1;
                    imgUrl = resp.getData().getSrc();
                } else {
                    status = 2;
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // imgUrl stays "", so a later comment is posted without an image.
                status = 2;
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 评论
     */
    private void comment() {
        showProgressDialog();
        CommentReq req = new CommentReq();
        req.setNews_id(String.valueOf(id));
        req.setType(type);
        req.setText(commentEdit.getText().toString());
        // The user id comes from the stored preference "uid".
        req.setUserid(PreferencesHelper.getStringData("uid"));
        // This is null if no picture was ever picked, and "" after a failed upload.
        req.setImg(imgUrl);
        new HttpServer(mContext).comment(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    showToast("评论成功");
                    // Tells the calling screen that a comment was posted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // The activity stays open with the text kept, so the user can send it again.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }
}
