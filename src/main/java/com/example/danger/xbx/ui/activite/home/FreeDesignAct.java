/*
 * Collects a name, phone and region for a free design request. init hides the toolbar, wires every
 * clickable view to onClick and builds the region dialog at the start. onConfirm copies the chosen
 * names and ids into six fields. freeDesign sends them with the stored user id and type "2", and
 * opens SuccessDesignAct when the reply code is 0. tv2 opens a web page whose query carries the
 * stored user id.
 */
package com.example.danger.xbx.ui.activite.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.FreeDesignReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

public class FreeDesignAct extends BaseActivity implements
        View.OnClickListener, ChoiceCityDialog.OnCallBack {


    @Bind(R.id.iv_back_f)
    LinearLayout iv;
    @Bind(R.id.bt_apply)
    Button btApply;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.rl_city_sele)
    LinearLayout rlCitySele;
    @Bind(R.id.tv2)
    TextView tv2;

    private ChoiceCityDialog choiceCityDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.act_design_free;
    }

    @Override
    protected void init() {
        setToolBarVisible(false);
        iv.setOnClickListener(this);
        btApply.setOnClickListener(this);
        // The dialog is built once here, so onClick can call show() without a null check.
        choiceCityDialog = new ChoiceCityDialog(this, this);
        rlCitySele.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        tv2.setOnClickListener(this);
    }

    /**
     * These six fields are written only by onConfirm and stay null until a region is chosen.
     */
    private String city;
    private String province;
    private String county;
    private String city_id;
    private String province_id;
    private String county_id;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_f:
                finish();
                break;
            case R.id.bt_apply:
                freeDesign();
                break;
            // Both the city text and its row open the same dialog.
            case R.id.tv_city:
            case R.id.rl_city_sele:
                choiceCityDialog.show();
                break;
            case R.id.tv2:
                // The uid is added straight after the question mark, with no parameter name.
                WebViewActivity.startWebViewAvtivity("http://app-server.example/index/index/free?"+PreferencesHelper.getStringData("uid"),mContext);
                break;
        }
    }

    private void freeDesign() {
        FreeDesignReq req = new FreeDesignReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入你的姓名");
            return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString())) {
            showToast("请输入联系方式");
            return;
        }
        // This checks the displayed text of tvCity, not the stored fields. onConfirm writes both
        // at the same time.
        if (TextUtils.isEmpty(tvCity.getText().toString())) {
            showToast("请选择省/市");
            return;
        }
        req.setName(etName.getText().toString());
        req.setPhone(etPhone.getText().toString());
        req.setCity(city);
        req.setCounty(county);
        req.setProvince(province);

        req.setProvince_code(province_id);
        req.setCity_code(city_id);
        req.setCounty_code(county_id);
        req.setType("2");

        System.out.println("req= " + req.toString());
        new HttpServer(getApplicationContext()).freeDesign(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                // Only code 0 moves on. Any other code shows the server's message and stays here.
                if (notDataResp.getCode() == 0) {
                    goToActivity(SuccessDesignAct.class);
                } else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // A network failure shows the network_error string resource.
                showToast(getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onConfirm(ChoiceCityBean mCityInfo) {
        tvCity.setText(mCityInfo.getProvince() + "/" + mCityInfo.getCity() + "/" + mCityInfo.getArea());
        city = mCityInfo.getCity();
        province = mCityInfo.getProvince();
        county = mCityInfo.getArea();

        // Adding "" turns each id into a string, so a city id of 10 becomes "10" in the request.
        city_id = mCityInfo.getCityId() + "";
        province_id = mCityInfo.getProvincId() + "";
        county_id = mCityInfo.getAreaId() + "";
    }
}
