/*
 * A complaint form screen. The user fills in text fields, picks a region and a complainant type
 * from dialogs, and adds photos to two image rows. Each photo is added to its row's list as
 * pending, encoded as a base64 data URI and uploaded at once. The upload callback then marks it
 * uploaded (state 1) with the returned URL, or failed (state 2). The field tag records which row's
 * add button was tapped last and routes both the new entity and the upload result to that row. On
 * submit, complaintLodge checks the required fields, joins each row's uploaded URLs with commas
 * and sends one ComplaintReq. It then opens a success or failure screen depending on the response
 * code.
 */
package com.example.danger.xbx.ui.activite;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.ComplaintReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.network.respons.UserTypeResp;
import com.cx.commonlib.utils.Base64Util;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.bean.UpLoadImgEntity;
import com.example.danger.xbx.ui.activite.home.LodgeLoserAct;
import com.example.danger.xbx.ui.activite.home.LodgeSuccessAct;
import com.example.danger.xbx.ui.community.UpLoadImgAdapter;
import com.example.danger.xbx.util.photo.PhotoTaker;
import com.example.danger.xbx.view.PhotoDialog;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要投诉 页面
 */
public class ComplaintAct extends BaseActivity implements View.OnClickListener, BaseActivity.PhotographCallBack, ChoiceCityDialog.OnCallBack, SingleRowWheelViewDialog.OnCallBack, UpLoadImgAdapter.OnDeleteCilckListener {

    @Bind(R.id.bt_submint)
    Button btSub;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.ll_sele_city)
    LinearLayout llCity;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.rl_tous) LinearLayout rlTous;
    @Bind(R.id.bt_exit)
    Button btExit;
    /**
     * These views are not bound by annotation; init looks them up with findViewById.
     */
    private EditText etName;
    private EditText etPhone;
    private EditText etTitle;
    private EditText etRemark;
    private ImageView img1;
    private ImageView img2;
    private EditText etUname;
    private EditText etUphone;
    private EditText etUqq;
    private EditText etAddress;
    private ChoiceCityDialog choiceCityDialog;
    private PhotoTaker photoTaker;
    /**
     * Id of the chosen complainant type, set by the type dialog's onConfirm and sent as type_id;
     * it stays null until a type is picked.
     */
    private String user_type;
    /**
     * Written by each successful upload, but complaintLodge rebuilds it from the row entities
     * before it is checked or sent.
     */
    private String img1_url;
    private String img2_url;
    /**
     * Entities of row 1 (the public evidence row) and row 2. The adapters below are built over
     * these same list objects, so adding or removing items here and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<UpLoadImgEntity> mUpLoadImgEntities = new ArrayList<>();
    private List<UpLoadImgEntity> mUpLoadImgEntities1 = new ArrayList<>();
    @Bind(R.id.release_post_recyclerview)
    RecyclerView releasePostRecyclerview;
    @Bind(R.id.release_post_recyclerview1)
    RecyclerView releasePostRecyclerview1;
    private UpLoadImgAdapter mUpLoadImgAdapter;
    private UpLoadImgAdapter mUpLoadImgAdapter1;
    private GridLayoutManager mLayoutManager;
    private GridLayoutManager mLayoutManager1;
    private SingleRowWheelViewDialog mDesignStyleDialog;
    /**
     * Complainant types from the server; userType clears and refills it on every tap of the type
     * field.
     */
    private List<SingleRowWheelViewBean> mList = new ArrayList<>();
    private SingleRowWheelViewBean bean;
    /**
     * Province, city and area ids joined by commas, set when a region is confirmed; null until
     * then.
     */
    private String area_id;
    /**
     * Selects the image row, 1 or 2. onClick sets it before the photo dialog opens, and
     * onPictureCallback and addPic read it afterwards.
     */
    private int tag = 1;

    @Override
    protected int getLayoutId() {
        // ADJUST_PAN pans the window to keep the focused field visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activit_lodge_my;
    }

    /**
     * Uses the annotated fields such as llCity and btSub, so they must already be bound when this
     * runs.
     */
    @Override
    protected void init() {
        setBackTv("我要投诉");
        llCity.setOnClickListener(this);
        choiceCityDialog = new ChoiceCityDialog(this, this);
        photoTaker = new PhotoTaker(this);
        photoTaker.setType(2);
        etName = (EditText)findViewById(R.id.et_name);
        etPhone = (EditText)findViewById(R.id.et_phone);
        etTitle = (EditText)findViewById(R.id.et_title);
        etRemark = (EditText)findViewById(R.id.et_remark);
        img1 = (ImageView)findViewById(R.id.img1);
        img2 = (ImageView)findViewById(R.id.img2);
        etUname = (EditText)findViewById(R.id.et_uname);
        etUphone = (EditText)findViewById(R.id.et_uphone);
        etUqq = (EditText)findViewById(R.id.et_uqq);
        etAddress = (EditText)findViewById(R.id.et_address);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        btSub.setOnClickListener(this);
        tvType.setOnClickListener(this);
        btExit.setOnClickListener(this);
        // Both rows use the same item layout; this activity is their delete listener, and
        // onDeleteCilck tells the rows apart by adapter instance.
        mUpLoadImgAdapter = new UpLoadImgAdapter(R.layout.item_uplodimg, mUpLoadImgEntities);
        mUpLoadImgAdapter.setOnDeleteCilckListener(this);
        // Starts with one column; onPictureCallback and onDeleteCilck later set the span count to
        // the row's item count, so all images share a single line.
        mLayoutManager = new GridLayoutManager(mContext, 1);
        mLayoutManager.offsetChildrenHorizontal(10);
        releasePostRecyclerview.setLayoutManager(mLayoutManager);
        releasePostRecyclerview.setAdapter(mUpLoadImgAdapter);
        mUpLoadImgAdapter1 = new UpLoadImgAdapter(R.layout.item_uplodimg, mUpLoadImgEntities1);
        mUpLoadImgAdapter1.setOnDeleteCilckListener(this);
        mLayoutManager1 = new GridLayoutManager(mContext, 1);
        mLayoutManager1.offsetChildrenHorizontal(10);
        releasePostRecyclerview1.setLayoutManager(mLayoutManager1);
        releasePostRecyclerview1.setAdapter(mUpLoadImgAdapter1);
    }

    /**
     * Album and camera both pass this activity as the callback, so the chosen picture comes back
     * through onPictureCallback.
     */
    private void showPhotoDialog() {
        new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                photograph(ComplaintAct.this, 1, 1);
            }

            @Override
            public void onPhoto() {
                photograph(ComplaintAct.this, 2, 1);
            }
        }).show();
    }

    @Override
    public void onClick(View view) {
        // Only the two image buttons use the input manager, to close the keyboard before the photo
        // dialog covers the form.
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.ll_sele_city: // 选择城市
                choiceCityDialog.show();
                break;
            case R.id.bt_submint: //发布提交
                complaintLodge();
                break;
            case R.id.img1:
                // tag must be set before the dialog opens, because the picture callback and the
                // upload callback read it later to pick the row.
                tag = 1;
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.tv_type:
                userType();
                break;
            case R.id.img2:
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                tag = 2;
                showPhotoDialog();
                break;
            case R.id.bt_exit:
                finish();
                break;
        }
    }

    /**
     * 我要投诉
     */
    private void complaintLodge() {
        // Checks run in a fixed order; the first empty field shows its toast and stops the submit,
        // so only one message appears per tap.
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入投诉对象的名称");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入投诉对象的联系方式");
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showToast("请输入投诉标题");
            return;
        }
        if (TextUtils.isEmpty(etRemark.getText().toString())) {
            showToast("请输入投诉内容");
            return;
        }
        // img1_url is taken from the row-1 images whose upload succeeded, so this requires at least
        // one uploaded public evidence image still in the row.
        img1_url = "";
        // Keeps the URL of the last uploaded entity in row 1; it only needs to be non-empty for
        // the check below.
        for (UpLoadImgEntity entity : mUpLoadImgEntities) {
            if (entity.getState() == 1) {
                img1_url = entity.getUrl();
            }
        }
        if (TextUtils.isEmpty(img1_url)) {
            showToast( "请上传公开证据");
            return;
        }
        // Row 2 images and the QQ field are not required; they are sent empty if left blank.
        if (TextUtils.isEmpty(etUphone.getText().toString())) {
            showToast("请输入你的联系方式");
            return;
        }
        if (TextUtils.isEmpty(etUname.getText().toString())) {
            showToast("请输入你的姓名");
            return;
        }
        if (TextUtils.isEmpty(etAddress.getText().toString())) {
            showToast("请输入详细地址");
            return;
        }

        ComplaintReq req = new ComplaintReq();
        req.setNickname(etName.getText().toString());
        req.setPhone(etPhone.getText().toString());
        // The type and region values are sent as the dialogs last set them, null if never chosen.
        req.setType_id(user_type);
        req.setTitle(etTitle.getText().toString());

        // Both URL strings are rebuilt from the uploaded row entities, so deleted images and
        // images still uploading or failed are dropped. The value from the last upload is not used.
        img1_url = "";
        img2_url = "";

        // Example: row 1 holds entities with states 1 (url a), 2 and 1 (url b). The loop builds
        // "a,b,", and the trim below turns it into "a,b".
        for (int i = 0; i < mUpLoadImgEntities.size(); i++) {
            if (mUpLoadImgEntities.get(i).getState() == 1) {
                img1_url += mUpLoadImgEntities.get(i).getUrl() + ",";
            }
        }
        // Skipped when nothing was uploaded, because substring(0, -1) on an empty string would
        // throw.
        if (!TextUtils.isEmpty(img1_url)) {
            img1_url = img1_url.substring(0, img1_url.length() - 1);
        }
        req.setImg1(img1_url);

        for (int i = 0; i < mUpLoadImgEntities1.size(); i++) {
            if (mUpLoadImgEntities1.get(i).getState() == 1) {
                img2_url += mUpLoadImgEntities1.get(i).getUrl() + ",";
            }
        }
        if (!TextUtils.isEmpty(img2_url)) {
            img2_url = img2_url.substring(0, img2_url.length() - 1);
        }
        req.setImg2(img2_url);
        req.setUphone(etUphone.getText().toString());
        req.setUnickname(etUname.getText().toString());
        req.setQq(etUqq.getText().toString());
        req.setAdder(etAddress.getText().toString());
        req.setArea(tvCity.getText().toString());
        req.setRemark(etRemark.getText().toString());
        req.setArea_id(area_id);

        System.out.println("params= " + req.toString());

        // A response with code 0 opens the success screen; any other code opens the failure screen
        // and shows the server message.
        new HttpServer(ComplaintAct.this).ComplantLodge(req, new GsonCallBack<NotDataResp>() {

            @Override
            public void onSuccess(NotDataResp notDataResp) {
                if (notDataResp.getCode() == 0) {
                    goToActivity(LodgeSuccessAct.class);
                } else {
                    goToActivity(LodgeLoserAct.class);
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On a network failure the form stays open with its contents, so the user can
                // submit again.
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * 获取投诉  人的类型
     */
    private void userType() {

        // Cleared first so that repeated taps do not append the types a second time.
        mList.clear();
        showProgressDialog();
        new HttpServer(getApplicationContext()).getUserType(new GsonCallBack<UserTypeResp>() {
            @Override
            public void onSuccess(UserTypeResp userTypeResp) {
                // The list is filled before the response code is checked.
                for (int i = 0; i < userTypeResp.getData().size(); i++) {
                    bean = new SingleRowWheelViewBean();
                    bean.setId(userTypeResp.getData().get(i).getId() + "");
                    bean.setTitle(userTypeResp.getData().get(i).getName());
                    mList.add(bean);
                }

                httpOnSuccess(userTypeResp);
                if (userTypeResp.getCode() == 0) {
                    // Returns after showing the dialog.
                    showDesignStyleDialog(mList);
                    return;
                } else {
                    showToast(userTypeResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // Only this failure path dismisses the progress dialog in this method.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * The dialog is built on the first call with the list passed then; later calls show that same
     * instance again.
     */
    private void showDesignStyleDialog(List<SingleRowWheelViewBean> listDesignStyle) {
        if (null == mDesignStyleDialog) {
            mDesignStyleDialog = new SingleRowWheelViewDialog(mContext, listDesignStyle, this);
        }
        mDesignStyleDialog.show();
    }

    /**
     * Shows the chosen title in a darker colour and keeps its id for type_id on submit.
     */
    @Override
    public void onConfirm(SingleRowWheelViewBean singleRowWheelViewBean) {

        tvType.setText(singleRowWheelViewBean.getTitle());
        tvType.setTextColor(Color.parseColor("#333333"));
        user_type = singleRowWheelViewBean.getId();
    }

    /**
     * base64 is the image as a data URI, not a remote address.
     */
    private void addPic(String base64, final UpLoadImgEntity entity) {
        // The entity passed in is the one this call updates. On success, the row's adapter is
        // chosen by tag at the moment the response arrives.
        showProgressDialog();
        new HttpServer(ComplaintAct.this).upLoadImg(base64, new GsonCallBack<UploadResp>() {

            @Override
            public void onSuccess(UploadResp uploadResp) {
                if (uploadResp.getCode() == 0) {
                    dismissProgressDialog();
                    if (tag == 1) {
                        img1_url = uploadResp.getData().getSrc();
                        entity.setState(1);
                        entity.setUrl(uploadResp.getData().getSrc());
                        mUpLoadImgAdapter.notifyDataSetChanged();
                    } else if (tag == 2) {
                        img2_url = uploadResp.getData().getSrc();
                        entity.setState(1);
                        entity.setUrl(uploadResp.getData().getSrc());
                        mUpLoadImgAdapter1.notifyDataSetChanged();
                    }
                } else {
                    dismissProgressDialog();
                    showToast(uploadResp.getMessage());
                    // State 2 marks the upload as failed; the image is not sent on submit.
                    entity.setState(2);
                    // The failure branch does not look at tag, so it refreshes both rows.
                    mUpLoadImgAdapter.notifyDataSetChanged();
                    mUpLoadImgAdapter1.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
                entity.setState(2);
                mUpLoadImgAdapter.notifyDataSetChanged();
                mUpLoadImgAdapter1.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onConfirm(ChoiceCityBean mChoiceCityBean) {

        // Example: province P, city C and area A give the text "P/C/A". Their ids 1, 2 and 3 give
        // area_id "1,2,3".
        tvCity.setText(mChoiceCityBean.getProvince() + "/" + mChoiceCityBean.getCity() + "/" + mChoiceCityBean.getArea());
        area_id = mChoiceCityBean.getProvincId() + "," + mChoiceCityBean.getCityId() + "," + mChoiceCityBean.getAreaId();
    }

    @Override
    public void onPictureCallback(String picturepath, int type) {
        System.out.println("path= " + picturepath);
        // The picture file is read into base64 and prefixed as a JPEG data URI, which is the form
        // upLoadImg receives.
        String base64 = "data:image/jpg;base64," + Base64Util.file2Base64(picturepath);

        if (tag == 1) {
            UpLoadImgEntity entity = new UpLoadImgEntity();
            entity.setPath(picturepath);
            // State 0 marks the entity as pending, so complaintLodge skips it until an upload sets
            // state 1.
            entity.setState(0);
            mUpLoadImgEntities.add(entity);
            // The span count equals the row's item count, so two images give two columns on one
            // line.
            mLayoutManager.setSpanCount(mUpLoadImgEntities.size());
            mUpLoadImgAdapter.notifyDataSetChanged();

            // Hides the add button once the row holds three images; onDeleteCilck shows it again
            // when the count drops below three.
            if (mUpLoadImgEntities.size() >= 3) {
                img1.setVisibility(View.GONE);
            }
            // The upload starts after the entity is in the list, so the pending item is shown
            // while the request runs.
            addPic(base64, entity);
        } else if (tag == 2) {
            UpLoadImgEntity entity = new UpLoadImgEntity();
            entity.setPath(picturepath);
            entity.setState(0);
            mUpLoadImgEntities1.add(entity);
            mLayoutManager1.setSpanCount(mUpLoadImgEntities1.size());
            mUpLoadImgAdapter1.notifyDataSetChanged();

            if (mUpLoadImgEntities1.size() >= 3) {
                img2.setVisibility(View.GONE);
            }
            addPic(base64, entity);
        }
    }

    /**
     * The adapter instance that raised the delete identifies the row, and position indexes into
     * that row's list.
     */
    @Override
    public void onDeleteCilck(int position, BaseQuickAdapter baseQuickAdapter) {
        if (mUpLoadImgAdapter.equals(baseQuickAdapter)) {
            mUpLoadImgEntities.remove(position);
            // Falls back to one column when the row is empty, because GridLayoutManager rejects a
            // span count below 1.
            mLayoutManager.setSpanCount(mUpLoadImgEntities.size() > 0 ? mUpLoadImgEntities.size() : 1);
            mUpLoadImgAdapter.notifyDataSetChanged();

            if (mUpLoadImgEntities.size() < 3) {
                img1.setVisibility(View.VISIBLE);
            }
        } else if (mUpLoadImgAdapter1.equals(baseQuickAdapter)) {
            mUpLoadImgEntities1.remove(position);
            mLayoutManager1.setSpanCount(mUpLoadImgEntities1.size() > 0 ? mUpLoadImgEntities1.size() : 1);
            mUpLoadImgAdapter1.notifyDataSetChanged();

            if (mUpLoadImgEntities1.size() < 3) {
                img2.setVisibility(View.VISIBLE);
            }
        }
    }
}
