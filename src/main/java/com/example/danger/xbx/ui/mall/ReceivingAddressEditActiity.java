/*
 * Lets the user create or edit a shipping address and save it to the server. init reads an
 * optional ReceivingAddressBean from the intent extra "address_edit": if one is present the form
 * is filled from it, otherwise a blank bean is used. The region is kept in province, city and
 * area, which come either from that bean or from ChoiceCityDialog through onConfirm. The toolbar
 * save text runs judge to validate the form. packingRequestBody then copies the form into the same
 * bean, and keepReceivingAddress posts it and closes the screen when the server answers code 0.
 */
package com.example.danger.xbx.ui.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.cx.commonlib.network.respons.NotDataResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.ChoiceCityBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.choicecity.ChoiceCityDialog;
import com.okhttplib.HttpInfo;

/**
 * Implements ChoiceCityDialog.OnCallBack so that the region dialog reports the user's pick to
 * onConfirm.
 */
public class ReceivingAddressEditActiity extends BaseActivity implements ChoiceCityDialog.OnCallBack {


    @Bind(R.id.receivingaddress_edit_name_edit)
    EditText receivingaddressEditNameEdit;
    @Bind(R.id.receivingaddress_edit_phone_edit)
    EditText receivingaddressEditPhoneEdit;
    @Bind(R.id.receivingaddress_edit_city_tv)
    TextView receivingaddressEditCityTv;
    @Bind(R.id.receivingaddress_edit_address_edit)
    EditText receivingaddressEditAddressEdit;
    @Bind(R.id.receivingaddress_edit_default_cb)
    CheckBox receivingaddressEditDefaultCb;
    private ChoiceCityDialog mDialog;
    /**
     * Region parts are null until they are loaded from an edited bean or picked in the dialog.
     * judge checks only province, and all three are sent as they stand.
     */
    private String province;
    private String city;
    private String area;
    /**
     * The bean is both the source of the form and the request body. For an edit it keeps its id,
     * and that id decides which endpoint is called.
     */
    private ReceivingAddressBean mAddressBean;

    @Override
    protected void init() {

        // A missing extra gives null, which marks a new address; the title then reads "add
        // address" instead of "edit address".
        mAddressBean = (ReceivingAddressBean) getIntent().getSerializableExtra("address_edit");
        if (mAddressBean == null) {
            mAddressBean = new ReceivingAddressBean();
            setBackTv("新增收货地址");
        } else {
            setViewContent();
            setBackTv("编辑收货地址");
        }
        // The right toolbar text reads "save", and onClick maps toolbar_right to judge.
        setRightTextView("保存");
        setRightColor(Color.parseColor("#1489FF"));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    //如果是编辑地址,界面赋值
    private void setViewContent() {
        receivingaddressEditNameEdit.setText(mAddressBean.getAname());
        receivingaddressEditPhoneEdit.setText(mAddressBean.getAphone());
        province = mAddressBean.getProvince();
        city = mAddressBean.getCity();
        area = mAddressBean.getCounty();
        // The label joins the three parts with slashes, for example "P/C/A".
        receivingaddressEditCityTv.setText(province + "/" + city + "/" + area);
        receivingaddressEditAddressEdit.setText(mAddressBean.getAddress());
        // State 2 is the default address, as packingRequestBody sends it.
        receivingaddressEditDefaultCb.setChecked(mAddressBean.getState() == 2);
    }

    /**
     * The default checkbox's checked value is read only at save time in packingRequestBody.
     */
    @OnClick({R.id.toolbar_right, R.id.receivingaddress_edit_city_tv, R.id.receivingaddress_edit_default_cb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.receivingaddress_edit_city_tv:
                showChoiceCity();
                break;
            case R.id.toolbar_right:
                judge();
                break;
        }
    }

    private void showChoiceCity() {
        // The dialog is created on the first tap and reused after that.
        if (mDialog == null) {
            mDialog = new ChoiceCityDialog(this, this);
        }
        mDialog.show();
    }

    /**
     * Checks run in order and stop at the first failure with a toast: name not empty, phone at
     * least 11 characters, a province chosen, detail address not empty. A 7-character phone such
     * as "1380013" stops at the second check.
     */
    private void judge() {
        if (receivingaddressEditNameEdit.getText().length() < 1) {
            showToast("请输入收货人姓名");
            return;
        }
        if (receivingaddressEditPhoneEdit.getText().length() < 11) {
            showToast("请输入正确手机号");
            return;
        }
        if (TextUtils.isEmpty(province)) {
            showToast("请选择城市");
            return;
        }
        if (receivingaddressEditAddressEdit.getText().length() < 1) {
            showToast("请输入详细地址");
            return;
        }
        packingRequestBody();
    }

    private void packingRequestBody() {
        mAddressBean.setAname(receivingaddressEditNameEdit.getText().toString());
        mAddressBean.setAphone(receivingaddressEditPhoneEdit.getText().toString());
        mAddressBean.setProvince(province);
        mAddressBean.setCity(city);
        mAddressBean.setCounty(area);
        // The user id comes from the stored "uid" preference.
        mAddressBean.setUserid(PreferencesHelper.getStringData("uid"));
        mAddressBean.setAddress(receivingaddressEditAddressEdit.getText().toString());
        String url;
        // A non-empty id selects the edit endpoint; a new bean with a null or empty id selects the
        // add endpoint.
        if (!TextUtils.isEmpty(mAddressBean.getId())) {
            url = "http://mall.example/api/Addr/edit";
        } else {
            url = "http://mall.example/api/Addr/add";
        }
        // A checked box sends state 2, otherwise state 1.
        if (receivingaddressEditDefaultCb.isChecked()) {
            mAddressBean.setState(2);
        } else {
            mAddressBean.setState(1);
        }

        keepReceivingAddress(url);

    }


    //保存收货地址
    private void keepReceivingAddress(String url) {
        new HttpServer(mContext).addReceivingAddress(mAddressBean, url, new GsonCallBack<NotDataResp>() {

            @Override
            public void onSuccess(NotDataResp response) {
                httpOnSuccess(response);
                // Code 0 closes the screen. Any other code shows the server message and leaves the
                // form open for another try.
                if (response.getCode() == 0) {
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On a network failure the progress dialog is dismissed here and a generic network
                // error is shown.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });

    }

    @Override
    public void onConfirm(ChoiceCityBean cityBean) {
        // A pick overwrites all three region parts and the label, replacing any values loaded from
        // an edited bean.
        province = cityBean.getProvince();
        city = cityBean.getCity();
        area = cityBean.getArea();
        receivingaddressEditCityTv.setText(province + "/" + city + "/" + area);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receivingaddress_edit;
    }


}
