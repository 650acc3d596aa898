/*
 * Lets the user pick a city from a list fetched from the server. getCityList replaces mData with
 * the response and shows one name per row, so each list position matches an index in mData. A tap
 * saves the chosen city's name and id in preferences under "city" and "city_id", reports RESULT_OK
 * and closes.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.respons.CityListResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: 选中后保存 city/city_id 并返回 RESULT_OK
 */
public class SelectCityAct extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    /**
     * Starts empty; the ListView has no adapter until the city list arrives, so there are no rows
     * to tap before then.
     */
    private List<CityListResp.DataBean> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.act_select_city;
    }

    @Override
    protected void init() {
        setBackTv("选择城市");
        listView = (ListView) findViewById(R.id.lv_city);
        listView.setOnItemClickListener(this);
        getCityList();
    }

    private void getCityList() {
        showProgressDialog();
        new HttpServer(mContext).getCityList(new GsonCallBack<CityListResp>() {
            @Override
            public void onSuccess(CityListResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // mData is replaced rather than added to, and names are built in the same
                    // order so that positions line up.
                    mData = resp.getData();
                    List<String> names = new ArrayList<>();
                    for (CityListResp.DataBean bean : mData) {
                        names.add(bean.getName());
                    }
                    listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position maps directly onto mData because the names were built from it in order.
        CityListResp.DataBean bean = mData.get(position);
        PreferencesHelper.setInfo("city", bean.getName());
        // city_id is the value other screens read from preferences as area_id.
        PreferencesHelper.setInfo("city_id", bean.getId());
        // No data Intent is returned, so callers read the choice from preferences.
        setResult(RESULT_OK);
        finish();
    }
}
