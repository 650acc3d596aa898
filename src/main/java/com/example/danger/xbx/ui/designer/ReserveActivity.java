/*
 * This activity is one form used for bookings and for publishing worker or tender requests, and
 * the integer type passed in the launch intent selects the variant. init reads the type, shows the
 * extra picker rows and chooses the status codes for PayResultActivity. Clicks open the city
 * dialog or a server-loaded picker, and each picker saves the chosen id in the view's tag. On
 * submit, readySubmit checks the fields, setSeekWorkerReq or setCommonReq copies the form, tags,
 * city selection and stored uid into a ReserveReq, and submitReserve posts it and opens
 * PayResultActivity with the status for the result.
 */
package com.example.danger.xbx.ui.designer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.cx.commonlib.network.respons.WorkTypeResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.ui.mall.PayResultActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 1/4/5/6.预约   2.招工发布   3.招标发布
 */
public class ReserveActivity extends BaseActivity implements ChoiceCityDialog.OnCallBack {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through the generated
     * ViewBinder and are set back to null by its unbind.
     */
    @Bind(R.id.reserve_name_edit)
    EditText reserveNameEdit;
    @Bind(R.id.reserve_phone_edit)
    EditText reservePhoneEdit;
    @Bind(R.id.reserve_city_tv)
    TextView reserveCityTv;
    @Bind(R.id.reserve_village_edit)
    EditText reserveVillageEdit;
    @Bind(R.id.reserve_workertype_tv)
    TextView reserveWorkertypeTv;
    @Bind(R.id.reserve_worker_layout)
    RelativeLayout reserveWorkerLayout;
    @Bind(R.id.reserve_project_type_tv)
    TextView reserveProjectTypeTv;
    @Bind(R.id.reserve_project_type_tv2)
    TextView reserveProjectTypeTv2;
    @Bind(R.id.reserve_project_type_layout)
    RelativeLayout reserveProjectTypeLayout;
    @Bind(R.id.reserve_acreage_edit)
    EditText reserveAcreageEdit;
    /**
     * The city dialog is created on the first click on the city row and reused for every later
     * click.
     */
    private ChoiceCityDialog choiceCityDialog;
    /**
     * The form variant, 1 to 6, read from the launch intent. A missing extra gives 0, which
     * matches no case in init or readySubmit, so nothing is submitted after validation.
     */
    private int type;
    /**
     * Stays null until the city dialog confirms a choice; setCommonReq reads it and relies on the
     * city-text check in readySubmit, since in this code only onConfirm writes that text.
     */
    private ChoiceCityBean mCityInfo;
    /**
     * The status values sent to PayResultActivity under "intentkey_payresult_status" after a
     * success or a failure; both stay 0 if init matched no type.
     */
    private int successTpye;
    private int failureType;

    /**
     * Puts the type under "intentkey_type", the same key init reads, and starts the activity from
     * the given context.
     */
    public static void startReserveDesignerActivity(int type, Context context) {
        Intent intent = new Intent(context, ReserveActivity.class);
        intent.putExtra("intentkey_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        type = getIntent().getIntExtra("intentkey_type", 0);
        // Types 1, 4, 5 and 6 share the booking title and statuses 5/6. Type 2 uses 3/4 and shows
        // both the worker-type and project-type rows. Type 3 uses 7/8 and shows only the
        // project-type row.
        switch (type) {
            case 1:
            case 4:
            case 5:
            case 6:
                successTpye = 5;
                failureType = 6;
                setBackTv("预约");
                break;
            case 2:
                successTpye = 3;
                failureType = 4;
                setBackTv("招工发布");
                reserveProjectTypeLayout.setVisibility(View.VISIBLE);
                reserveWorkerLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                successTpye = 7;
                failureType = 8;
                setBackTv("招标发布");
                // Relabels the project-type row so the same picker row collects the house type for
                // tenders.
                reserveProjectTypeTv.setText("户型");
                reserveProjectTypeLayout.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @Bind fields and attaches the click listeners that route to onClick.
        ButterKnife.bind(this);
    }

    /**
     * 提交预约请求
     */
    private void readySubmit() {
        // The request is created first but dropped if any check below fails. Checks run in screen
        // order, and only the first empty field gets a toast.
        ReserveReq req = new ReserveReq();
        // length < 1 only rejects empty text, so a value made only of spaces passes.
        if (reserveNameEdit.getText().length() < 1) {
            showToast("请输入您的称呼");
            return;
        }
        if (reservePhoneEdit.getText().length() < 1) {
            showToast("请输入您的联系方式");
            return;
        }
        if (reserveCityTv.getText().length() < 1) {
            showToast("请选择您所在的省/市");
            return;
        }
        if (reserveVillageEdit.getText().length() < 1) {
            showToast("请输入您所在的地区/小区");
            return;
        }
        if (reserveAcreageEdit.getText().length() < 1) {
            showToast("请输入项目面积");
            return;
        }
        // Maps the form type to the server request type: 1→2, 2→6, 3→5, 4→3, 5→1, 6→7. For
        // example, opening with type 5 sends setType(1) through setCommonReq.
        switch (type) {
            case 1://预约
                req.setType(2);
                setCommonReq(req);
                break;
            case 2://招工发布
                req.setType(6);
                setSeekWorkerReq(req);
                break;
            case 3://招标发布
                if (reserveProjectTypeTv2.getText().length() < 1) {
                    showToast("请选择户型");
                    return;
                }
                // The tag holds the id that getProjectType's confirm callback stored alongside the
                // title shown in this row.
                req.setGroup_id(reserveProjectTypeTv2.getTag().toString());
                req.setType(5);
                setCommonReq(req);
                break;
            case 4:
                req.setType(3);
                setCommonReq(req);
                break;
            case 5:
                req.setType(1);
                setCommonReq(req);
                break;
            case 6:
                req.setType(7);
                setCommonReq(req);
                break;
        }
    }

    /**
     * The worker-publish path checks both picker rows and returns with a toast, without
     * submitting, if either is empty. It then sends the ids kept in their tags as type_id and
     * group_id.
     */
    private void setSeekWorkerReq(ReserveReq req) {
        if (reserveWorkertypeTv.getText().length() < 1) {
            showToast("请选择您的招工类型");
            return;
        }
        if (reserveProjectTypeTv2.getText().length() < 1) {
            showToast("请选择项目类型");
            return;
        }
        req.setType_id(reserveWorkertypeTv.getTag().toString());
        req.setGroup_id(reserveProjectTypeTv2.getTag().toString());
        setCommonReq(req);
    }

    /**
     * Copies the typed text plus the ids and names of the province, city and area from the
     * selected city, and the user id saved under "uid", then sends the request.
     */
    private void setCommonReq(ReserveReq req) {
        req.setUsername(reserveNameEdit.getText().toString());
        req.setPhone(reservePhoneEdit.getText().toString());
        req.setProvince(mCityInfo.getProvincId());
        req.setProvince_name(mCityInfo.getProvince());
        req.setCity(mCityInfo.getCityId());
        req.setCity_name(mCityInfo.getCity());
        req.setCounty(mCityInfo.getAreaId());
        req.setCounty_name(mCityInfo.getArea());
        req.setXiaoqu_name(reserveVillageEdit.getText().toString());
        req.setSize(reserveAcreageEdit.getText().toString());
        req.setUserid(PreferencesHelper.getStringData("uid"));
        submitReserve(req);
    }

    /**
     * PayResultActivity is opened in every outcome. Code 0 sends the success status and closes
     * this form; any other code sends the failure status, shows the server message and keeps the
     * form open for another try.
     */
    private void submitReserve(ReserveReq req) {
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.reserve(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                // For example, with type 2, code 0 opens the result screen with status 3, and any
                // other code opens it with status 4.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                httpOnSuccess(notDataResp);
                if (notDataResp.getCode() == 0) {
                    intent.putExtra("intentkey_payresult_status", successTpye);
                    // finish() only schedules this activity to close, so the startActivity call
                    // below still opens the result screen.
                    finish();
                } else {
                    intent.putExtra("intentkey_payresult_status", failureType);
                    showToast(notDataResp.getMessage());
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(HttpInfo info) {
                // A network failure also opens the result screen, always with the failure status,
                // and shows the generic network error toast.
                Intent intent = new Intent(mContext, PayResultActivity.class);
                intent.putExtra("intentkey_payresult_status", failureType);
                startActivity(intent);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * A single handler serves the submit button and the three picker rows, dispatching on the
     * clicked view's id.
     */
    @OnClick({R.id.reserve_submit_btn, R.id.reserve_city_tv, R.id.reserve_workertype_tv, R.id.reserve_project_type_tv2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reserve_submit_btn://提交按钮
                readySubmit();
                break;
            case R.id.reserve_city_tv:
                if (choiceCityDialog == null) {
                    choiceCityDialog = new ChoiceCityDialog((BaseActivity) mContext, this);
                }
                // Reusing the dialog lets a second click reopen the same instance rather than
                // building a new one.
                choiceCityDialog.show();
                break;
            case R.id.reserve_workertype_tv:
                getWorkType();
                break;
            case R.id.reserve_project_type_tv2:
                getProjectType();
                break;
        }
    }

    /**
     * 获得招工项目类型
     */
    private void getWorkType() {
        // Loads the worker types from the server on every click, turns each item into an id/title
        // entry and shows them in a one-column wheel. On confirm, the title goes into the text and
        // the id into the tag that setSeekWorkerReq reads.
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.getWorkType(new GsonCallBack<WorkTypeResp>() {
            @Override
            public void onSuccess(WorkTypeResp workTypeResp) {
                // Code 0 builds the picker; any other code only shows the server message, so no
                // dialog opens.
                if (workTypeResp.getCode() == 0) {
                    httpOnSuccess(workTypeResp);
                    List<SingleRowWheelViewBean> lists = new ArrayList<>();
                    for (WorkTypeResp.DataBean dataBean : workTypeResp.getData()) {
                        SingleRowWheelViewBean bean = new SingleRowWheelViewBean();
                        bean.setId(dataBean.getId());
                        bean.setTitle(dataBean.getName());
                        lists.add(bean);
                    }
                    new SingleRowWheelViewDialog(mContext, lists, new SingleRowWheelViewDialog.OnCallBack() {
                        @Override
                        public void onConfirm(SingleRowWheelViewBean bean) {
                            reserveWorkertypeTv.setText(bean.getTitle());
                            reserveWorkertypeTv.setTag(bean.getId());
                        }
                    }).show();
                } else {
                    httpOnSuccess(workTypeResp);
                    showToast(workTypeResp.getMessage());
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
     * 获得招工小区类型
     */
    private void getProjectType() {
        // Works the same as getWorkType but fills reserveProjectTypeTv2. That row holds the
        // project type for type 2 and the house type for type 3, and its tag becomes group_id in
        // the request.
        showProgressDialog();
        HttpServer httpServer = new HttpServer(mContext);
        httpServer.projectType(new GsonCallBack<CommunityTypeResp>() {
            @Override
            public void onSuccess(CommunityTypeResp communityTypeResp) {
                if (communityTypeResp.getCode() == 0) {
                    httpOnSuccess(communityTypeResp);
                    List<SingleRowWheelViewBean> lists = new ArrayList<>();
                    for (CommunityTypeResp.DataBean dataBean : communityTypeResp.getData()) {
                        SingleRowWheelViewBean bean = new SingleRowWheelViewBean();
                        bean.setId(dataBean.getId());
                        bean.setTitle(dataBean.getName());
                        lists.add(bean);
                    }
                    new SingleRowWheelViewDialog(mContext, lists, new SingleRowWheelViewDialog.OnCallBack() {
                        @Override
                        public void onConfirm(SingleRowWheelViewBean bean) {
                            reserveProjectTypeTv2.setText(bean.getTitle());
                            reserveProjectTypeTv2.setTag(bean.getId());
                        }
                    }).show();
                } else {
                    httpOnSuccess(communityTypeResp);
                    showToast(communityTypeResp.getMessage());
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
     * Stores the chosen place for setCommonReq and shows it as "province/city/area", which fills
     * the city row that readySubmit checks.
     */
    @Override
    public void onConfirm(ChoiceCityBean cityInfo) {
        mCityInfo = cityInfo;
        reserveCityTv.setText(cityInfo.getProvince() + "/" + cityInfo.getCity() + "/" + cityInfo.getArea());
    }

    @Override
    protected int getLayoutId() {
        // The layout that holds every view bound above, including the rows that are hidden until
        // init shows them.
        return R.layout.activity_reservedesigner;
    }
}
