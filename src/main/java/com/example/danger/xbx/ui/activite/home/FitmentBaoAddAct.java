/*
 * Lets a user submit a company entry with a contact name, phone, region and an optional photo.
 * Taps go through onClick. The photo view starts PhotoTaker, whose result reaches onPhotoResult,
 * is Base64-encoded and uploaded by udPic, which stores the returned path in headUrl and shows the
 * image. The address text opens ChoiceCityDialog, and its onConfirm stores the region in
 * mCityInfo. addFotmentBao checks name, phone and region, then sends them with headUrl and the
 * stored user id, and finishes on code 0.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.AddFitmentBaoReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.utils.Base64Util;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.photo.PhotoTaker;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

public class FitmentBaoAddAct extends BaseActivity implements View.OnClickListener, PhotoTaker.OnPhotoResult, ChoiceCityDialog.OnCallBack {
    @Bind(R.id.et_contacts_name)
    EditText etContactsName;
    @Bind(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.bt_submit)
    Button btSubmit;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    private PhotoTaker photoTaker;
    private ChoiceCityDialog choiceCityDialog;
    /**
     * The region picked in the dialog. It stays null until onConfirm runs, and while null it
     * blocks submission.
     */
    private ChoiceCityBean mCityInfo;
    /**
     * Server path of the uploaded photo. It stays null unless an upload succeeds and is sent
     * as-is, so the photo is optional.
     */
    private String headUrl;

    @Override
    protected void init() {
        setBackTv("装修保");
        photoTaker = new PhotoTaker(this);
        photoTaker.setType(2);
        photoTaker.setOnPhotoResult(this);
        tvAddress.setOnClickListener(this);
        img1.setOnClickListener(this);
        btSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_submit:
                addFotmentBao();
                break;
            case R.id.img1:
                // The keyboard is hidden before the photo flow starts, so it does not stay open
                // over what PhotoTaker shows.
                InputMethodManager im= (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(view.getWindowToken(), 0);
                photoTaker.uploadHeadImage();
                break;
            case R.id.tv_address:
                // The dialog is created on the first tap and reused after that, so each later tap
                // shows the same instance.
                if (choiceCityDialog == null) {
                    choiceCityDialog = new ChoiceCityDialog((BaseActivity) mContext, this);
                }
                choiceCityDialog.show();
                break;
        }
    }

    @Override
    public void onPhotoResult(String url) {
        //url Base64上传
        String base64 = Base64Util.file2Base64(url);
        // The prefix turns the raw Base64 text into a data URI with a jpg MIME type before it is
        // uploaded.
        udPic("data:image/jpg;base64,"+base64);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to photoTaker, with no filter, after the base class
        // has handled it.
        photoTaker.onActivityResult(requestCode, resultCode, data);
    }

    private void udPic(String base64) {
        new HttpServer(mContext).upLoadImg(base64, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp uploadResp) {
                // headUrl keeps the path for the submit request. The image view loads the same
                // path with the server host put in front.
                headUrl = uploadResp.getData().getSrc();
                Glide.with(getApplicationContext()).load("http://app-server.example"+uploadResp.getData().getSrc()).into(img1);
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    private void addFotmentBao(){
        AddFitmentBaoReq req = new AddFitmentBaoReq();
        // The user id is set before the checks. If a check fails, the request object is simply
        // dropped.
        req.setUser_id(PreferencesHelper.getStringData("uid"));
        if (TextUtils.isEmpty(etContactsName.getText().toString())) {
            showToast("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(etContactsPhone.getText().toString())) {
            showToast("请输入联系人电话");
            return;
        }
        // Besides name and phone, only the region is required. headUrl may still be null here.
        if (mCityInfo == null) {
            showToast("请选择地区");
            return;
        }
        req.setUser_name(etContactsName.getText().toString());
        req.setPhone(etContactsPhone.getText().toString());
        req.setProvince(mCityInfo.getProvince());
        req.setCity(mCityInfo.getCity());
        req.setCounty(mCityInfo.getArea());
        req.setImg1(headUrl);
        new HttpServer(getApplicationContext()).addFitmentBao(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                // Code 0 shows a toast and closes the screen. Any other code shows the server's
                // message and keeps the form.
                if (notDataResp.getCode() == 0) {
                    showToast("提交成功");
                    finish();
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    @Override
    public void onConfirm(ChoiceCityBean mCityInfo) {
        // A new choice replaces any earlier one. The text shows province, city and area joined by
        // slashes.
        this.mCityInfo = mCityInfo;
        tvAddress.setText(mCityInfo.getProvince() + "/" + mCityInfo.getCity() + "/" + mCityInfo.getArea());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields against this activity after the base class's onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_add_baofitment;
    }
}
