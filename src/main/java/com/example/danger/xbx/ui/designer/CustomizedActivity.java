/*
 * Runs a form for booking a customized project: the user fills in name, phone, region, community,
 * project type and area, then submits it to the server. Region comes from ChoiceCityDialog, which
 * calls back into onConfirm to store the chosen ChoiceCityBean and show its names. Project type
 * comes from a server list shown in a SingleRowWheelViewDialog, whose callback stores the chosen
 * title as text and its id as the view tag. Tapping the submit view runs readySubmit to check the
 * fields, setReqBody to copy them with the stored city and tag into a ReserveReq, and
 * submitReserve to post it, closing the screen when the server answers code 0.
 */
package com.example.danger.xbx.ui.designer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.ReserveReq;
import com.cx.commonlib.network.respons.CommunityTypeResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class CustomizedActivity extends BaseActivity implements ChoiceCityDialog.OnCallBack{
    @Bind(R.id.customized_back_iv)
    ImageView customizedBackIv;
    @Bind(R.id.customized_back_tv)
    TextView customizedBackTv;
    @Bind(R.id.customized_hint_tv)
    TextView customizedHintTv;
    @Bind(R.id.customized_number_tv)
    TextView customizedNumberTv;
    @Bind(R.id.customized_tv)
    TextView customizedTv;
    @Bind(R.id.reserve_name_edit)
    EditText reserveNameEdit;
    @Bind(R.id.reserve_phone_edit)
    EditText reservePhoneEdit;
    @Bind(R.id.reserve_city_tv)
    TextView reserveCityTv;
    @Bind(R.id.reserve_village_edit)
    EditText reserveVillageEdit;
    @Bind(R.id.reserve_project_type_layout)
    RelativeLayout reserveProjectTypeLayout;
    @Bind(R.id.reserve_project_type_tv2)
    TextView reserveProjectTypeTv2;
    @Bind(R.id.reserve_acreage_edit)
    EditText reserveAcreageEdit;
    @Bind(R.id.reserve_submit_btn)
    Button reserveSubmitBtn;
    /**
     * Created on the first tap on the city view and reused for later taps.
     */
    private ChoiceCityDialog choiceCityDialog;
    /**
     * Set only in onConfirm; setReqBody reads its ids and names, so submission depends on a region
     * having been chosen first.
     */
    private ChoiceCityBean mCityInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized;
    }

    /**
     * The form submits through customized_submit_tv, so the layout's own submit button is hidden
     * and the project type row is forced visible on this screen.
     */
    @Override
    protected void init() {
        setToolBarVisible(false);
        reserveSubmitBtn.setVisibility(View.GONE);
        reserveProjectTypeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and attaches the click listeners; the fields are null until this
        // call returns.
        ButterKnife.bind(this);
    }

    /**
     * Checks the fields in screen order and stops at the first empty one with a toast naming it;
     * for example, a filled name with an empty phone shows only the phone prompt and sends
     * nothing. Only emptiness is tested, so any non-empty text passes.
     */
    private void readySubmit() {
        ReserveReq reserveReq = new ReserveReq();
        if (reserveNameEdit.getText().length() < 1) {
            showToast("请输入您的称呼");
            return;
        }
        if (reservePhoneEdit.getText().length() < 1) {
            showToast("请输入您的联系方式");
            return;
        }
        // This text is written only by onConfirm in this class, so a non-empty value here is what
        // implies mCityInfo has been set.
        if (reserveCityTv.getText().length() < 1) {
            showToast("请选择您所在的省/市");
            return;
        }
        if (reserveVillageEdit.getText().length() < 1) {
            showToast("请输入您所在的地区/小区");
            return;
        }
        // This text is set together with its tag in the project type dialog callback, and
        // setReqBody reads that tag.
        if (reserveProjectTypeTv2.getText().length() < 1) {
            showToast("请选择项目类型");
            return;
        }
        if (reserveAcreageEdit.getText().length() < 1) {
            showToast("请输入项目面积");
            return;
        }
        setReqBody(reserveReq);
    }

    /**
     * Province, city and county each get both an id and a name from mCityInfo; the user id comes
     * from the stored preference under uid, and the type is the fixed value 4.
     */
    private void setReqBody(ReserveReq reserveReq) {
        reserveReq.setUsername(reserveNameEdit.getText().toString());
        reserveReq.setPhone(reservePhoneEdit.getText().toString());
        reserveReq.setProvince(mCityInfo.getProvincId());
        reserveReq.setProvince_name(mCityInfo.getProvince());
        reserveReq.setCity(mCityInfo.getCityId());
        reserveReq.setCity_name(mCityInfo.getCity());
        reserveReq.setCounty(mCityInfo.getAreaId());
        reserveReq.setCounty_name(mCityInfo.getArea());
        reserveReq.setXiaoqu_name(reserveVillageEdit.getText().toString());
        // The tag holds the chosen type's id from getProjectType's dialog callback; toString turns
        // it into the string the request takes.
        reserveReq.setGroup_id(reserveProjectTypeTv2.getTag().toString());
        reserveReq.setSize(reserveAcreageEdit.getText().toString());
        reserveReq.setUserid(PreferencesHelper.getStringData("uid"));
        reserveReq.setType(4);
        submitReserve(reserveReq);
    }

    /**
     * The progress dialog is dismissed explicitly only on failure; on success the response goes
     * through httpOnSuccess before its code is checked.
     */
    private void submitReserve(ReserveReq reserveReq) {
        showProgressDialog();
        new HttpServer(mContext).reserve(reserveReq, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                // Code 0 means the booking was accepted and the screen closes; any other code
                // leaves the form filled and shows the server's message.
                if (resp.getCode() == 0) {
                    showToast("发布成功");
                    finish();
                } else {
                    showToast(resp.getMessage());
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
     * Fetches the type list on every tap, so each opening shows the server's current list in a new
     * dialog.
     */
    private void getProjectType() {
        showProgressDialog();
        new HttpServer(mContext).projectType(new GsonCallBack<CommunityTypeResp>() {
            @Override
            public void onSuccess(CommunityTypeResp resp) {
                if (resp.getCode() == 0) {
                    httpOnSuccess(resp);
                    // Each entry's id and name become a wheel item's id and title, keeping the
                    // server's order.
                    List<SingleRowWheelViewBean> singleRowWheelViewBeanList = new ArrayList<>();
                    for (CommunityTypeResp.DataBean dataBean : resp.getData()) {
                        SingleRowWheelViewBean singleRowWheelViewBean = new SingleRowWheelViewBean();
                        singleRowWheelViewBean.setId(dataBean.getId());
                        singleRowWheelViewBean.setTitle(dataBean.getName());
                        singleRowWheelViewBeanList.add(singleRowWheelViewBean);
                    }
                    SingleRowWheelViewDialog singleRowWheelViewDialog = new SingleRowWheelViewDialog(mContext, singleRowWheelViewBeanList, new SingleRowWheelViewDialog.OnCallBack() {
                        @Override
                        public void onConfirm(SingleRowWheelViewBean singleRowWheelViewBean) {
                            // Title and id are stored on the same view so the shown text and the
                            // submitted id stay paired.
                            reserveProjectTypeTv2.setText(singleRowWheelViewBean.getTitle());
                            reserveProjectTypeTv2.setTag(singleRowWheelViewBean.getId());
                        }
                    });
                    singleRowWheelViewDialog.show();
                } else {
                    httpOnSuccess(resp);
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));

            }
        });
    }

    @SuppressWarnings("ALL")
    @OnClick({R.id.customized_back_iv, R.id.customized_back_tv, R.id.customized_submit_tv, R.id.reserve_city_tv, R.id.reserve_project_type_tv2,
            R.id.reserve_project_type_tv, R.id.customized_cancel_tv})
    public void onClick(View view) {
        // The back icon and back text cases have no break and fall through to the cancel case, so
        // all three close the screen.
        switch (view.getId()) {
            case R.id.customized_back_iv:
                //返回
            case R.id.customized_back_tv:
                //返回
            case R.id.customized_cancel_tv:
                //取消
                finish();
                break;
            case R.id.customized_submit_tv:
                //生成预约
                readySubmit();
                break;
            case R.id.reserve_city_tv:
                if (choiceCityDialog == null) {
                    choiceCityDialog = new ChoiceCityDialog((BaseActivity) mContext, this);
                }
                choiceCityDialog.show();
                break;
            case R.id.reserve_project_type_tv2:
                //项目类型
                getProjectType();
                break;
        }
    }

    @Override
    public void onConfirm(ChoiceCityBean cityInfo) {
        mCityInfo = cityInfo;
        // Shows the three names joined by slashes, so province A, city B and area C give A/B/C;
        // readySubmit checks only that this text is non-empty.
        reserveCityTv.setText(cityInfo.getProvince() + "/" + cityInfo.getCity() + "/" + cityInfo.getArea());
    }
}
