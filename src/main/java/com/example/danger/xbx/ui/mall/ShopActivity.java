/*
 * Shows a paged list of shops under a banner header, filtered either by a chosen region or by
 * credit. init loads the banner and asks for the location, and the location callback starts the
 * first getShops, so the list waits for the location result. getShops builds its request from the
 * shared fields cityId, credit_value, page, lng and lat, and appends each returned page to mData.
 * The region dialog and the credit label each reset the list to page 1 with one filter set and the
 * other cleared. Tapping a shop row opens its detail page in WebViewActivity.
 */
package com.example.danger.xbx.ui.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ChildrenBean;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.CompanyListReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CityResp;
import com.cx.commonlib.network.respons.ShopCompanyResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.LocationBean;
import com.example.danger.xbx.util.LocationManager;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 相关店铺
 */

public class ShopActivity extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {


    @Bind(R.id.shop_recyclerview)
    RecyclerView shopRecyclerview;
    private View mHeaderView;
    private XBanner shopBanber;
    private TextView shopRegionTv;
    private TextView shopCreditTv;

    private ShopAdapter mShopAdapter;
    /**
     * This same list instance is handed to the adapter, so clearing or adding to it and then
     * notifying is what refreshes the rows.
     */
    private List<ShopCompanyResp.DataBeanX.DataBean> mData;
    /**
     * The 1-based page to request. After each successful load it is overwritten with the server's
     * current_page.
     */
    private int page = 1;

    /**
     * A region id from the city dialog. When it is null or empty, no area filter is sent.
     */
    private String cityId;
    /**
     * It is "1" when the credit filter is on and empty once a region is chosen. When empty it is
     * left out of the request.
     */
    private String credit_value;
    /**
     * Coordinates stay null if the location callback delivers no bean.
     */
    private String lng;
    private String lat;

    @Override
    protected void init() {
        setBackTv("相关店铺");
        // The list starts filtered by credit.
        credit_value = "1";
        initView();
        getBanner();
        location();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    //定位
    private void location() {
        new LocationManager(this, new LocationManager.OnLocationCallBack() {
            @Override
            public void locationCallBack(LocationBean bean) {

                // A null bean leaves the coordinates unchanged, but shops are still loaded.
                if (bean != null) {
                    lng = bean.getLongitude();
                    lat = bean.getLatitude();
                }
                getShops();

            }
        }).checkPermissions();
    }

    private void initView() {
        // The header is inflated with no parent, and its views are looked up on the header itself.
        // The region and credit labels route their taps to this activity's onClick.
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_shop, null);
        shopBanber = mHeaderView.findViewById(R.id.shop_banber);
        shopRegionTv = mHeaderView.findViewById(R.id.shop_region_tv);
        shopRegionTv.setOnClickListener(this);
        shopCreditTv = mHeaderView.findViewById(R.id.shop_credit_tv);
        shopCreditTv.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mData = new ArrayList<>();
        mShopAdapter = new ShopAdapter(R.layout.item_shop, mData);
        // The header takes the first adapter position, above the shop rows.
        mShopAdapter.addHeaderView(mHeaderView);
        // Load-more is requested when the list scrolls within 2 items of its end.
        mShopAdapter.setPreLoadNumber(2);
        mShopAdapter.setOnItemChildClickListener(this);
        // The load-more trigger is bound to the recycler view and calls onLoadMoreRequested.
        mShopAdapter.setOnLoadMoreListener(this, shopRecyclerview);
        shopRecyclerview.setLayoutManager(manager);
        shopRecyclerview.setAdapter(mShopAdapter);
    }


    //banber数据
    private void getBanner() {
        showProgressDialog();
        BanerTypeReq typeReq = new BanerTypeReq("", "");
        // The banner uses type "6" and the area id stored as "city_id" in preferences, not the
        // cityId chosen in the region dialog.
        typeReq.setType("6");
        typeReq.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).getBaner(typeReq, new GsonCallBack<BanerResp>() {

            @Override
            public void onSuccess(BanerResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // An empty or missing list is replaced by one blank entry so the banner still
                    // has one slide. That entry's empty url makes its click do nothing.
                    if (response.getData() == null || response.getData().size() < 1) {
                        List<BanerResp.DataBean> list = new ArrayList<>();
                        list.add(new BanerResp.DataBean());
                        response.setData(list);
                    }
                    initBanner(response.getData());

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

    private void getShops() {
        showProgressDialog();
        CompanyListReq req = new CompanyListReq();
        // The area id is set only when a region has been chosen.
        if (!TextUtils.isEmpty(cityId)) {
            req.setArea_id(cityId);
        }
        req.setPage(page);
        if (!TextUtils.isEmpty(credit_value)) {
            req.setCredit_value(credit_value);
        }
        // Coordinates are packed into a JSON string. org.json's put with a null value removes the
        // key, so without a location this sends "{}".
        JSONObject lanlatObj = new JSONObject();
        try {
            lanlatObj.put("lng", lng);
            lanlatObj.put("lat", lat);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        req.setLantatl(lanlatObj.toString());
        new HttpServer(mContext).getShopCompany(req, new GsonCallBack<ShopCompanyResp>() {

            @Override
            public void onSuccess(ShopCompanyResp response) {
                httpOnSuccess(response);
                // loadMoreComplete runs on both success and failure so the footer leaves its
                // loading state either way.
                mShopAdapter.loadMoreComplete();
                if (response.getCode() == 0) {
                    // The page is synced to the server. If current_page reaches last_page, for
                    // example 3 of 3, load-more is turned off until a filter reset turns it back
                    // on.
                    page = response.getData().getCurrent_page();
                    if (page >= response.getData().getLast_page()) {
                        mShopAdapter.setEnableLoadMore(false);
                    }
                    // Results are appended, so page 2 rows follow page 1 rows in mData.
                    mData.addAll(response.getData().getData());
                    mShopAdapter.notifyDataSetChanged();
                } else {
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                mShopAdapter.loadMoreComplete();
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });

    }


    private void initBanner(List<BanerResp.DataBean> data) {
        shopBanber.setData(data, null);
        shopBanber.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                BanerResp.DataBean dataBean = (BanerResp.DataBean) banner.getData(position);
                // Image paths are relative and are appended to the mall host.
                String url = "http://mall.example" + dataBean.getImgs();
                ImageView imageView = (ImageView) view;
                PictureUtil.loadImage(url, mContext, imageView, R.mipmap.pic_banner);
            }
        });

        shopBanber.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // position indexes the same list that was passed to setData.
                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                    WebViewActivity.startWebViewAvtivity(data.get(position).getUrl(), mContext);
                }
            }
        });
    }

    //获取全部城市
    private void getCitys() {
        showProgressDialog();
        new HttpServer(mContext).getCity(new GsonCallBack<CityResp>() {
            @Override
            public void onSuccess(CityResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // An empty city list shows a "no data" toast and opens no dialog.
                    if (response.getData() == null || response.getData().size() < 1) {
                        showToast("暂无数据");
                        return;
                    }
                    showCityDialog(response.getData());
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

    private void showCityDialog(List<ChildrenBean> data) {
        // Each city becomes a wheel item whose id, turned into a string, is later sent as area_id.
        List<SingleRowWheelViewBean> allCitys = new ArrayList<>();
        for (ChildrenBean bean : data) {
            SingleRowWheelViewBean item = new SingleRowWheelViewBean();
            item.setTitle(bean.getName());
            item.setId(String.valueOf(bean.getId()));
            allCitys.add(item);
        }
        SingleRowWheelViewDialog wheelViewDialog = new SingleRowWheelViewDialog(mContext, allCitys, new SingleRowWheelViewDialog.OnCallBack() {
            @Override
            public void onConfirm(SingleRowWheelViewBean dataBean) {
                // A region pick clears credit_value, shows the city name on the label, clears the
                // rows and resets page to 1 before getShops, so new results do not append to the
                // old filter's rows.
                mShopAdapter.setEnableLoadMore(true);
                cityId = dataBean.getId();
                credit_value = "";
                shopRegionTv.setText(dataBean.getTitle());
                mData.clear();
                mShopAdapter.notifyDataSetChanged();
                page = 1;
                getShops();
            }
        });
        wheelViewDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_region_tv:
                getCitys();
                break;
            case R.id.shop_credit_tv:
                // This mirrors the region reset: credit is set to "1", the region is cleared and
                // the label goes back to "区域" (region).
                mShopAdapter.setEnableLoadMore(true);
                credit_value = "1";
                cityId = "";
                shopRegionTv.setText("区域");
                mData.clear();
                mShopAdapter.notifyDataSetChanged();
                page = 1;
                getShops();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        String url;
        switch (view.getId()) {
            // The three views are registered in ShopAdapter. All of them open the company detail
            // page with that row's company id and the stored uid.
            case R.id.shop_item_discount_tv://优惠
            case R.id.shop_item_layout:
            case R.id.shop_item_gotoshop_tv://去逛逛
                url = "http://mall.example/index/poor/bdetails?company_id=" + mData.get(position).getCompanyid().getCompanyid();
                url += "&user_id=" + PreferencesHelper.getStringData("uid");
                WebViewActivity.startWebViewAvtivity(url, mContext);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before fetching; on success it is then replaced by the server's
        // current_page.
        page += 1;
        getShops();
    }

}
