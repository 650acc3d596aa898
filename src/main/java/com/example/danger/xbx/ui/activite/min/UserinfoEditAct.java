/*
 * Shows the signed-in user's profile for editing: it loads the profile from the server into the
 * form, gathers changes through wheel, date, region and photo dialogs, and posts the whole form
 * back. init wires the click listeners, shows or hides sections by the stored user_type and then
 * calls getUserInfo. A photo tap records a picType slot; the picked file returns through
 * onPictureCallback, is uploaded by udPic, and its returned path lands in that slot's field. Sex
 * and work type share one wheel dialog and one list, told apart by tag. editUserInfo validates,
 * joins the image paths and sends one request.
 */
package com.example.danger.xbx.ui.activite.min;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.EditUserInfoReq;
import com.cx.commonlib.network.request.GetUserInfoReq;
import com.cx.commonlib.network.respons.GetUserInfoResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.UploadResp;
import com.cx.commonlib.network.respons.WorkTypeResp;
import com.cx.commonlib.utils.Base64Util;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.SdfTime;
import com.example.danger.xbx.util.photo.PhotoTaker;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.PhotoDialog;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements two onConfirm callbacks, one for the wheel dialog (SingleRowWheelViewBean) and one
 * for the region dialog (ChoiceCityBean), and routes every click through one onClick switch keyed
 * by view id.
 */
public class UserinfoEditAct extends BaseActivity implements SingleRowWheelViewDialog.OnCallBack, View.OnClickListener, BaseActivity.PhotographCallBack, ChoiceCityDialog.OnCallBack {

    @Bind(R.id.rl_head)
    RelativeLayout rlHead;
    @Bind(R.id.rl_edit)
    LinearLayout rlEdit;
    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.et_username)
    EditText etUserName;
    @Bind(R.id.tv_sex)
    EditText tvSex;
    @Bind(R.id.tv_birthday)
    EditText tvBirthday;
    @Bind(R.id.et_info)
    EditText etInfo;
    @Bind(R.id.bt_save)
    Button btSave;
    @Bind(R.id.rl_sex)
    LinearLayout rlSex;
    @Bind(R.id.rl_time)
    LinearLayout rlTime;
    @Bind(R.id.iv_honor1)
    ImageView ivHonor1;
    @Bind(R.id.iv_honor2)
    ImageView ivHonor2;
    @Bind(R.id.iv_honor3)
    ImageView ivHonor3;
    @Bind(R.id.iv_seniority1)
    ImageView ivSeniority1;
    @Bind(R.id.iv_seniority2)
    ImageView ivSeniority2;
    @Bind(R.id.iv_seniority3)
    ImageView ivSeniority3;
    @Bind(R.id.rv_honor)
    RelativeLayout rvHonor;
    @Bind(R.id.rv_seniority)
    RelativeLayout rvSeniority;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.ll_city_sele)
    LinearLayout llCitySele;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.ll_type_lavoratori)
    LinearLayout llTypeLavoratori;
    @Bind(R.id.tv_user_type)
    EditText tvUserType;
    @Bind(R.id.re_work_size)
    LinearLayout reWorkSize;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.et_servizio)
    EditText etServizio;
    @Bind(R.id.et_stile)
    EditText etStile;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.tv)
    TextView tv;
    @Bind(R.id.et_anni)
    EditText etAnni;


    private PhotoTaker photoTaker;
    /**
     * Work type id sent as gongzhong; it is set from the loaded profile and replaced when a work
     * type is picked in the wheel dialog.
     */
    private String typeId;
    private String userType;
    /**
     * Photo slot being filled: 1 is the head image, 2 to 4 the honor images, 5 to 7 the seniority
     * images. onClick sets it before the photo dialog opens, and udPic reads it only when the
     * upload response arrives, so it decides which field and ImageView get the result.
     */
    private int picType;
    /**
     * Server-relative path of the head image; editUserInfo refuses to save while it is empty, and
     * every display prepends the fixed image host to it.
     */
    private String headUrl;
    /**
     * Honor image paths, one per slot, filled from the loaded profile or from uploads;
     * editUserInfo joins the non-empty ones with commas.
     */
    private String ivHonor1Url;
    private String ivHonor2Url;
    private String ivHonor3Url;
    /**
     * Seniority image paths, handled like the honor paths but sent as img2.
     */
    private String ivSeniority1Url;
    private String ivSeniority2Url;
    private String ivSeniority3Url;
    /**
     * Created on first use and then reused, so it keeps the list it was given on the first
     * showDesignStyleDialog call.
     */
    private SingleRowWheelViewDialog mDesignStyleDialog;
    private SingleRowWheelViewBean bean;
    /**
     * Shared by the sex and work-type choices; each caller clears and refills this same instance
     * before showing the dialog.
     */
    private List<SingleRowWheelViewBean> mList = new ArrayList<>();
    /**
     * Which wheel choice is open: 0 for sex, 1 for work type. onConfirm reads it to decide which
     * field receives the pick.
     */
    private int tag;
    private ChoiceCityDialog choiceCityDialog;
    /**
     * Region chosen in the region dialog or loaded with the profile; the codes are held as
     * strings, and all six values are sent on save.
     */
    private String province;
    private String city;
    private String provinceCode;
    private String cityCode;
    private String county;
    private String countyCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_edit_userinfo;
    }

    /**
     * Sets up the screen: the clickable rows, fields and images get this activity as their
     * listener, the region dialog is created, sections are shown by user_type, and the profile is
     * requested.
     */
    @Override
    protected void init() {
        rlEdit.setOnClickListener(this);
        setBackTv("个人资料");
        photoTaker = new PhotoTaker(this);
        photoTaker.setType(2);

        ivHead.setOnClickListener(this);
        btSave.setOnClickListener(this);
        rlSex.setOnClickListener(this);
        rlTime.setOnClickListener(this);
        tvSex.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        tvUserType.setOnClickListener(this);
        rlHead.setOnClickListener(this);
        ivHonor1.setOnClickListener(this);
        ivHonor2.setOnClickListener(this);
        ivHonor3.setOnClickListener(this);
        ivSeniority1.setOnClickListener(this);
        ivSeniority2.setOnClickListener(this);
        ivSeniority3.setOnClickListener(this);
        llCitySele.setOnClickListener(this);
        choiceCityDialog = new ChoiceCityDialog(this, this);
        userType = PreferencesHelper.getStringData("user_type");
        // Section rules by stored user_type: 3 or 5 shows honor and seniority but hides work type
        // and region. 1 shows view1, honor, work type and region but hides seniority. 2 shows only
        // honor of these. Any other value hides all of them, including the rlEdit work-type row.
        if (userType.equals("3") || userType.equals("5")) {
            rvHonor.setVisibility(View.VISIBLE);
            rvSeniority.setVisibility(View.VISIBLE);
            llTypeLavoratori.setVisibility(View.GONE);
            rvSeniority.setVisibility(View.VISIBLE);
            llCitySele.setVisibility(View.GONE);
        } else {
            if (userType.equals("1")) {
                view1.setVisibility(View.VISIBLE);
                rvHonor.setVisibility(View.VISIBLE);
                llTypeLavoratori.setVisibility(View.VISIBLE);
                rvSeniority.setVisibility(View.GONE);
                llCitySele.setVisibility(View.VISIBLE);
            } else {
                if (userType.equals("2")) {
                    llTypeLavoratori.setVisibility(View.GONE);
                    rvHonor.setVisibility(View.VISIBLE);
                    rvSeniority.setVisibility(View.GONE);
                    llCitySele.setVisibility(View.GONE);
                } else {
                    llCitySele.setVisibility(View.GONE);
                    rvHonor.setVisibility(View.GONE);
                    rvSeniority.setVisibility(View.GONE);
                    rlEdit.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                    llTypeLavoratori.setVisibility(View.GONE);
                }
            }
        }


        // The profile request is sent last, after listeners and visibility are set; its response
        // fills the form asynchronously, so its setText calls replace anything typed before it
        // arrives.
        getUserInfo();
    }

    /**
     * Shows the single wheel dialog; the list argument is used only when the dialog is first
     * built, and both callers pass mList.
     */
    private void showDesignStyleDialog(List<SingleRowWheelViewBean> list) {
        if (mDesignStyleDialog == null) {
            mDesignStyleDialog = new SingleRowWheelViewDialog(mContext, list, this);
        }
        mDesignStyleDialog.show();
    }

    @Override
    public void onConfirm(SingleRowWheelViewBean bean) {
        // tag tells the two uses apart: a work-type pick copies both title and id, while a sex
        // pick copies only the title because the sex beans carry no id.
        if (tag == 1) {
            tvUserType.setText(bean.getTitle());
            typeId = bean.getId();
        } else if (tag == 0) {
            tvSex.setText(bean.getTitle());

        }
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden only before the photo dialogs, using the clicked view's window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            // Each row and the field inside it share one case, so tapping either one opens the
            // same picker.
            case R.id.rl_head://头像
            case R.id.iv_head:
                // picType must be set before showPhotoDialog, because the upload result is routed
                // by its value when the response comes back.
                picType = 1;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.rl_sex://性别
            case R.id.tv_sex:
                tag = 0;
                getSex();
                break;
            case R.id.rl_time://时间
            case R.id.tv_birthday:
                showTime();
                break;
            case R.id.bt_save:// 保存
                editUserInfo();
                break;
            case R.id.iv_honor1:// 荣誉凭证1
                picType = 2;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.iv_honor2:// 荣誉凭证2
                picType = 3;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.iv_honor3:// 荣誉凭证3
                picType = 4;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.iv_seniority1://技术资历
                picType = 5;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.iv_seniority2:
                picType = 6;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.iv_seniority3:
                picType = 7;
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                showPhotoDialog();
                break;
            case R.id.ll_city_sele://地区
                choiceCityDialog.show();
                break;
            // tag is set before getWork so that onConfirm, which runs after the user picks, writes
            // to the work-type field.
            case R.id.rl_edit://工种
            case R.id.tv_user_type:
                tag = 1;
                getWork();
                break;
        }
    }

    /**
     * Opens a new photo dialog each time; the album choice calls photograph with 1 and the camera
     * choice with 2, and the picked image comes back through onPictureCallback.
     */
    private void showPhotoDialog() {
        new PhotoDialog(mContext, new PhotoDialog.OnCallBack() {
            @Override
            public void onAlbum() {
                photograph(UserinfoEditAct.this, 1, 1);
            }

            @Override
            public void onPhoto() {
                photograph(UserinfoEditAct.this, 2, 1);
            }
        }).show();
    }

    /**
     * Checks head image, nickname, sex, birthday and region in that order; the first empty one
     * shows its toast and returns before anything is sent.
     */
    private void editUserInfo() {
        EditUserInfoReq req = new EditUserInfoReq();
        if (TextUtils.isEmpty(headUrl)) {
            showToast("请上传头像");
            return;
        }
        if (TextUtils.isEmpty(etUserName.getText().toString())) {
            showToast("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(tvSex.getText().toString())) {
            showToast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
            showToast("请选择出生年月");
            return;
        }
        if (TextUtils.isEmpty(tvCity.getText().toString())) {
            showToast("请选择地区");
            return;
        }

        // Joins the filled honor slots with commas; for example slots 1 and 2 give "a,b," and the
        // trailing comma is then removed to leave "a,b", while slots 1 and 3 give "a,c" directly.
        StringBuilder honorBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(ivHonor1Url)) {
            honorBuilder.append(ivHonor1Url).append(",");
        }
        if (!TextUtils.isEmpty(ivHonor2Url)) {
            honorBuilder.append(ivHonor2Url).append(",");
        }
        if (!TextUtils.isEmpty(ivHonor3Url)) {
            honorBuilder.append(ivHonor3Url);
        }
        // The emptiness check comes first because on an empty builder length()-1 is -1 and
        // substring would throw; with no slots filled, the request gets an empty string.
        if (!TextUtils.isEmpty(honorBuilder.toString()) && honorBuilder.substring(honorBuilder.length() - 1, honorBuilder.length()).equals(",")) {
            honorBuilder.deleteCharAt(honorBuilder.length() - 1);
        }
        // Seniority paths use the same joining and trailing-comma removal as the honor paths.
        StringBuilder seniorityBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(ivSeniority1Url)) {
            seniorityBuilder.append(ivSeniority1Url).append(",");
        }
        if (!TextUtils.isEmpty(ivSeniority2Url)) {
            seniorityBuilder.append(ivSeniority2Url).append(",");
        }
        if (!TextUtils.isEmpty(ivSeniority3Url)) {
            seniorityBuilder.append(ivSeniority3Url);
        }
        if (!TextUtils.isEmpty(seniorityBuilder.toString()) && seniorityBuilder.substring(seniorityBuilder.length() - 1, seniorityBuilder.length()).equals(",")) {
            seniorityBuilder.deleteCharAt(seniorityBuilder.length() - 1);
        }

        req.setImg1(honorBuilder.toString());
        req.setImg2(seniorityBuilder.toString());
        req.setNickname(etUserName.getText().toString());
        req.setHeadimgurl(headUrl);
        // User id and user_type are read from preferences at save time, not from the form.
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setUser_type(PreferencesHelper.getStringData("user_type"));
        req.setProvince(province);
        req.setCity(city);
        req.setCounty(county);
        req.setProvince_code(provinceCode);
        req.setCity_code(cityCode);
        req.setCounty_code(countyCode);
        // The displayed label maps back to the server code, male to 0 and female to 1; any other
        // text leaves sex unset in the request.
        if (tvSex.getText().toString().equals("男")) {
            req.setSex("0");
        } else if (tvSex.getText().toString().equals("女")) {
            req.setSex("1");
        }
        req.setBirthday(tvBirthday.getText().toString());
        req.setGongzhong(typeId);
        // Only user_type 1 sends service, brand and years; an empty field is sent as an empty
        // string rather than left unset, while other user types send none of the three.
        if (PreferencesHelper.getStringData("user_type").equals("1")) {
            //服务
            if (!TextUtils.isEmpty(etServizio.getText().toString())) {
                req.setService(etServizio.getText().toString());
            } else {
                req.setService("");
            }
            //风格
            if (!TextUtils.isEmpty(etStile.getText().toString())) {
                req.setBrand(etStile.getText().toString());
            } else {
                req.setBrand("");
            }
            if (!TextUtils.isEmpty(etAnni.getText().toString())) {
                req.setEmentyear(etAnni.getText().toString());
            } else {
                req.setEmentyear("");
            }
        }

        // Remark is set only when the field has text, so a cleared field leaves remark unset
        // instead of sending an empty value.
        if (!TextUtils.isEmpty(etInfo.getText().toString())) {
            req.setRemark(etInfo.getText().toString());
        }

        System.out.println("params= " + req.toString());
        new HttpServer(mContext).editUserInfo(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                System.out.println("test= " + notDataResp.getMessage());
                // Code 0 means saved: a toast is shown and the screen closes; any other code shows
                // the server message and keeps the form open.
                if (notDataResp.getCode() == 0) {
                    showToast("保存成功");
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

    /**
     * Uploads one base64 image under a progress dialog. On success, the switch on picType stores
     * the returned src path in that slot's field, loads the host-prefixed path into the matching
     * ImageView and dismisses the dialog. On failure it dismisses the dialog and shows a toast.
     */
    private void udPic(String base64) {
        showProgressDialog();
        new HttpServer(mContext).upLoadImg(base64, new GsonCallBack<UploadResp>() {
            @Override
            public void onSuccess(UploadResp uploadResp) {
                switch (picType) {
                    case 1:
                        headUrl = uploadResp.getData().getSrc();

                        Glide.with(getApplicationContext()).load("http://img.example" + headUrl).into(ivHead);
                        dismissProgressDialog();
                        break;
                    case 2:
                        ivHonor1Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivHonor1Url).into(ivHonor1);
                        dismissProgressDialog();
                        break;
                    case 3:
                        ivHonor2Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivHonor2Url).into(ivHonor2);
                        dismissProgressDialog();
                        break;
                    case 4:
                        ivHonor3Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivHonor3Url).into(ivHonor3);
                        dismissProgressDialog();
                        break;
                    case 5:
                        ivSeniority1Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivSeniority1Url).into(ivSeniority1);
                        dismissProgressDialog();
                        break;
                    case 6:
                        ivSeniority2Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivSeniority2Url).into(ivSeniority2);
                        dismissProgressDialog();
                        break;
                    case 7:
                        ivSeniority3Url = uploadResp.getData().getSrc();
                        Glide.with(getApplicationContext()).load("http://img.example" + ivSeniority3Url).into(ivSeniority3);
                        dismissProgressDialog();
                        break;
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast("上传失败，请检查网络连接");
            }
        });
    }

    //获取男女
    private void getSex() {
        // Rebuilds the shared list with two entries, male then female, without ids, then shows the
        // wheel dialog.
        mList.clear();
        for (int i = 0; i < 2; i++) {
            bean = new SingleRowWheelViewBean();
            if (i == 0) {
                bean.setTitle("男");
            } else {
                bean.setTitle("女");
            }
            mList.add(bean);
        }
        showDesignStyleDialog(mList);
    }

    //获取工种
    private void getWork() {
        // The list is cleared before the request and refilled in onSuccess with every returned
        // work type's id and name; the entries are added before the code is checked, and the
        // dialog opens only for code 0.
        mList.clear();
        showProgressDialog();
        new HttpServer(mContext).getWorkType(new GsonCallBack<WorkTypeResp>() {
            @Override
            public void onSuccess(WorkTypeResp workTypeResp) {
                for (int i = 0; i < workTypeResp.getData().size(); i++) {
                    bean = new SingleRowWheelViewBean();
                    bean.setId(workTypeResp.getData().get(i).getId());
                    bean.setTitle(workTypeResp.getData().get(i).getName());
                    mList.add(bean);
                }
                httpOnSuccess(workTypeResp);
                if (workTypeResp.getCode() == 0) {
                    showDesignStyleDialog(mList);
                } else {
                    showToast(workTypeResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    //获取用户信息
    private void getUserInfo() {
        // Requests the profile of the user whose uid and user_type are stored in preferences;
        // onSuccess reads everything from the first element of the returned data.
        GetUserInfoReq req = new GetUserInfoReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setUser_type(PreferencesHelper.getStringData("user_type"));

        new HttpServer(mContext).getUserInfoDate(req, new GsonCallBack<GetUserInfoResp>() {
            @Override
            public void onSuccess(GetUserInfoResp getUserInfoResp) {
                headUrl = getUserInfoResp.getData().get(0).getHeadimgurl();
                etUserName.setText(getUserInfoResp.getData().get(0).getNickname());
                Glide.with(mContext).load("http://img.example" + getUserInfoResp.getData().get(0).getHeadimgurl()).into(ivHead);
                System.out.println("date1= " + getUserInfoResp.getData().get(0).toString());
                // The returned id and user_type are written back to preferences, so the next save
                // uses the server's values.
                PreferencesHelper.setInfo("uid", "" + getUserInfoResp.getData().get(0).getId());
                PreferencesHelper.setInfo("user_type", "" + getUserInfoResp.getData().get(0).getUser_type());
                // Appending three zeros multiplies the numeric birthday by 1000 before SdfTime
                // formats it; for example 1500000000 becomes 1500000000000.
                String time = SdfTime.stampToDate(getUserInfoResp.getData().get(0).getBirthday() + "000");
                tvBirthday.setText(time);
                etInfo.setText(getUserInfoResp.getData().get(0).getRemark());
                // Sex code 0 shows male and 1 shows female; any other value leaves the field as it
                // was.
                if (getUserInfoResp.getData().get(0).getSex() == 0) {
                    tvSex.setText("男");
                } else if (getUserInfoResp.getData().get(0).getSex() == 1) {
                    tvSex.setText("女");
                }
                tvUserType.setText(getUserInfoResp.getData().get(0).getGongzhong_name());
                userType = getUserInfoResp.getData().get(0).getGongzhong_id() + "";

                // Region is shown as province/city/county, and the codes are turned into strings
                // by string concatenation.
                tvCity.setText(getUserInfoResp.getData().get(0).getProvince() + "/"
                        + getUserInfoResp.getData().get(0).getCity() + "/"
                        + getUserInfoResp.getData().get(0).getCounty());
                provinceCode = getUserInfoResp.getData().get(0).getProvince_code() + "";
                cityCode = getUserInfoResp.getData().get(0).getCity_code() + "";
                countyCode = getUserInfoResp.getData().get(0).getCounty_code() + "";
                province = getUserInfoResp.getData().get(0).getProvince();
                city = getUserInfoResp.getData().get(0).getCity();
                county = getUserInfoResp.getData().get(0).getCounty();


                etAnni.setText(getUserInfoResp.getData().get(0).getEmentyear() + "");
                etServizio.setText(getUserInfoResp.getData().get(0).getService());
                etStile.setText(getUserInfoResp.getData().get(0).getBrand());
                typeId = getUserInfoResp.getData().get(0).getGongzhong_id() + "";
                // Only indices 0 to 2 match a case, so at most three images fill the honor slots
                // and any further entries are skipped; with fewer entries, the later slots keep
                // their current paths.
                for (int i = 0; i < getUserInfoResp.getData().get(0).getImg1().size(); i++) {
                    switch (i) {
                        case 0:
                            ivHonor1Url = getUserInfoResp.getData().get(0).getImg1().get(0);
                            PictureUtil.loadImage("http://img.example" + ivHonor1Url, getApplication(), ivHonor1);
                            break;
                        case 1:
                            ivHonor2Url = getUserInfoResp.getData().get(0).getImg1().get(1);
                            PictureUtil.loadImage("http://img.example" + ivHonor2Url, getApplication(), ivHonor2);
                            break;
                        case 2:
                            ivHonor3Url = getUserInfoResp.getData().get(0).getImg1().get(2);
                            PictureUtil.loadImage("http://img.example" + ivHonor3Url, getApplication(), ivHonor3);
                            break;
                    }
                }
                // Seniority images from img2 fill their three slots by the same index rule.
                for (int j = 0; j < getUserInfoResp.getData().get(0).getImg2().size(); j++) {
                    switch (j) {
                        case 0:
                            ivSeniority1Url = getUserInfoResp.getData().get(0).getImg2().get(0);
                            PictureUtil.loadImage("http://img.example" + ivSeniority1Url, getApplication(), ivSeniority1);
                            break;
                        case 1:
                            ivSeniority2Url = getUserInfoResp.getData().get(0).getImg2().get(1);
                            PictureUtil.loadImage("http://img.example" + ivSeniority2Url, getApplication(), ivSeniority2);
                            break;
                        case 2:
                            ivSeniority3Url = getUserInfoResp.getData().get(0).getImg2().get(2);
                            PictureUtil.loadImage("http://img.example" + ivSeniority3Url, getApplication(), ivSeniority3);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }

    /**
     * 时间选择器
     */
    private void showTime() {
        // Date picker showing only the year, month and day columns; a pick is formatted as
        // yyyy-MM-dd, and a date later than now is rejected with a toast and leaves the birthday
        // unchanged.
        TimePickerView timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                if (date.getTime() > System.currentTimeMillis()) {
                    showToast("日期选择错误");
                } else {
                    tvBirthday.setText(time);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .isCenterLabel(false)
                .build();
        timePickerView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Region dialog result: shows province/city/area and stores the names and their ids, converted
     * to strings, for the next save.
     */
    @Override
    public void onConfirm(ChoiceCityBean data) {
        tvCity.setText(data.getProvince() + "/" + data.getCity() + "/" + data.getArea());
        province = data.getProvince();
        city = data.getCity();
        county = data.getArea();
        provinceCode = data.getProvincId() + "";
        cityCode = data.getCityId() + "";
        countyCode = data.getAreaId() + "";
    }

    /**
     * Turns the picked file into a data URI by prefixing the base64 content with a jpg header,
     * then uploads it; picType, set at tap time, decides where the result goes.
     */
    @Override
    public void onPictureCallback(String filePath, int type) {
        System.out.println("url= " + filePath);
        String base64 = "data:image/jpg;base64," + Base64Util.file2Base64(filePath);
        udPic(base64);

    }
}
