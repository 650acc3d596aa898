/*
 * Runs the home screen: a two-column staggered grid of recommended videos under a header that
 * holds a banner, shortcut tiles, a scrolling notice list, an exposure list and a credit ranking.
 * init wires the views and then calls location, which settles the city through the location
 * callback and an optional switch dialog. getCity then resolves the city's id and starts the five
 * section loads. The stored "city" and "city_id" preferences are the shared state that every
 * request reads, and onStart, onActivityResult, switchCity and onRefresh each reset the grid to
 * page 1 and reload. Grid pages are fetched in getRecomm but enter the adapter only in
 * onEventMainThread.
 */
package com.example.danger.xbx.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ChildrenBean;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.ROQGoodsReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CityResp;
import com.cx.commonlib.network.respons.CreditInfoResp;
import com.cx.commonlib.network.respons.HomeVideoResp;
import com.cx.commonlib.network.respons.TopNewsResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.MyDialog;
import com.cx.commonlib.view.waterfallview.DataService;
import com.cx.commonlib.view.waterfallview.GirlItemData;
import com.example.danger.xbx.MainActivity;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.base.NoticeRecyclerViewAdapter;
import com.example.danger.xbx.bean.LocationBean;
import com.example.danger.xbx.ui.activite.ComplaintAct;
import com.example.danger.xbx.ui.activite.MsgTypeAct;
import com.example.danger.xbx.ui.activite.VideoActivity;
import com.example.danger.xbx.ui.activite.home.CheckCreditAct;
import com.example.danger.xbx.ui.activite.home.FreeDesignAct;
import com.example.danger.xbx.ui.activite.home.Item3HomeAct;
import com.example.danger.xbx.ui.activite.home.Item5HomeAct;
import com.example.danger.xbx.ui.activite.home.Item7HomeAct;
import com.example.danger.xbx.ui.activite.home.SearchAct;
import com.example.danger.xbx.ui.activite.home.SelectCityAct;
import com.example.danger.xbx.ui.designer.SeekDesignerActivity;
import com.example.danger.xbx.ui.discount.DiscountActivity;
import com.example.danger.xbx.ui.worker.SeekWorkerActivity;
import com.example.danger.xbx.util.IntentKey;
import com.example.danger.xbx.util.LocationManager;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.RecycleViewDivider;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.AutoPollAdapter;
import com.example.danger.xbx.view.AutoPollRecyclerView;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click, grid-item, load-more and pull-to-refresh listener, so the
 * handlers below are reached through these interfaces.
 */
public class Home_fgt extends BaseFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Bind(R.id.recyclerView)
    RecyclerView mRecommendRecyclerView;

    private String cityName;
    /**
     * Last city id this fragment loaded for; onStart compares it with the stored "city_id" to tell
     * whether the city changed while the screen was away.
     */
    private String cityId;      //城市id
    private String locationCityName; //定位城市
    /**
     * Header inflated in init and added to the grid adapter; every header child is looked up
     * through it rather than bound by ButterKnife.
     */
    private View mHeaderView;   //头部
    private XBanner xBanner;

    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.address_sele)
    LinearLayout addressSele;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_msg)
    TextView tvMsg;


    private LinearLayout item1;
    private LinearLayout item2;
    private LinearLayout item3;
    private LinearLayout item4;
    private LinearLayout item5;
    private LinearLayout item6;

    private LinearLayout item7;

    private LinearLayout item8;
    private RecyclerView rvReedit;
    private CommonAdapter<CreditInfoResp.DataBean> mAdapter;

    /**
     * Replaced by the latest credit list in getCreditInfo before setDataRv runs, so convert reads
     * the same rows through it as through its own data argument.
     */
    private List<CreditInfoResp.DataBean> mList = new ArrayList<>();
    private LinearLayout llNull;
    private AutoPollRecyclerView autoScrollRecyclerView;
    private TextView tvCredit;
    private TextView tvCheck;

    //首页推荐
    private RecommendAdapter mRecommendAdapter;
    /**
     * Grid items shown so far; it is cleared on every reload so that onEventMainThread treats the
     * next batch as a first page.
     */
    private List<GirlItemData> mRecommendData = new ArrayList<>();
    /**
     * Ids already added to the grid across pages, used by getRecomm to skip duplicates; cleared
     * whenever page 1 is requested.
     */
    private List<String> mRecommendIds = new ArrayList<>();
    /**
     * Page of recommendations last requested; set back to 1 on reloads, incremented by
     * onLoadMoreRequested and then overwritten by the server's current_page.
     */
    private int page = 1;

    /**
     * Set by onActivityResult after it reloads; while true, the changed-city check in onStart does
     * not reload, and onStart clears it each time it runs.
     */
    private boolean isActivityResult;
    private RelativeLayout rlMyVill;
    private TextView tvLodge;
    private LinearLayout design, conut;//免费设计、体验
    private AutoPollRecyclerView rvExposurel;

    private RelativeLayout homeItem7SssembleLayout;

    @Bind(R.id.home_swiperefreshlayout)
    SwipeRefreshLayout homeSwiperefreshlayout;


    @Override
    protected void init() {
        // Cached before any city lookup so onStart has a value to compare against.
        cityId = PreferencesHelper.getStringData("city_id");
        // Registers for the EventBus events received in onEventMainThread; paired with the
        // unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Inflated with no parent because the adapter places it as the grid's header row.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_header, null);
        mRecommendRecyclerView.setNestedScrollingEnabled(false);
        // Two columns laid out vertically; with GAP_HANDLING_NONE the manager does not move items
        // to fill gaps between columns of uneven height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecommendAdapter = new RecommendAdapter();
        mRecommendAdapter.setOnItemClickListener(this);
        mRecommendAdapter.addHeaderView(mHeaderView);
        // Load more fires when the list is scrolled to within two items of its end.
        mRecommendAdapter.setPreLoadNumber(2);
        mRecommendAdapter.setOnLoadMoreListener(this, mRecommendRecyclerView); //加载监听事件
        // Load more stays off until getRecomm learns from the server that another page exists.
        mRecommendAdapter.setEnableLoadMore(false);
        mRecommendRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        mRecommendRecyclerView.setAdapter(mRecommendAdapter);
        mRecommendRecyclerView.setAnimation(null);
        homeSwiperefreshlayout.setOnRefreshListener(this);
        item1 = (LinearLayout) mHeaderView.findViewById(R.id.item1);

        item2 = (LinearLayout) mHeaderView.findViewById(R.id.item2);

        item3 = (LinearLayout) mHeaderView.findViewById(R.id.item3);
        item4 = (LinearLayout) mHeaderView.findViewById(R.id.item4);
        item5 = (LinearLayout) mHeaderView.findViewById(R.id.item5);
        item6 = (LinearLayout) mHeaderView.findViewById(R.id.item6);
        item7 = (LinearLayout) mHeaderView.findViewById(R.id.item7);
        item8 = (LinearLayout) mHeaderView.findViewById(R.id.item8);
        xBanner = (XBanner) mHeaderView.findViewById(R.id.xbanner);

        tvCredit = (TextView) mHeaderView.findViewById(R.id.tv_credit);
        tvCheck = (TextView) mHeaderView.findViewById(R.id.tv_check_credit);
        homeItem7SssembleLayout = (RelativeLayout) mHeaderView.findViewById(R.id.home_item7_assemble_layout);

        rvReedit = (RecyclerView) mHeaderView.findViewById(R.id.rv_credit);
        llNull = (LinearLayout) mHeaderView.findViewById(R.id.ll_null);
        autoScrollRecyclerView = (AutoPollRecyclerView) mHeaderView.findViewById(R.id.recyclerView_record);
        rvExposurel = (AutoPollRecyclerView) mHeaderView.findViewById(R.id.rv_exposure);
        design = (LinearLayout) mHeaderView.findViewById(R.id.ll_design);
        conut = (LinearLayout) mHeaderView.findViewById(R.id.ll_count);
        tvLodge = (TextView) mHeaderView.findViewById(R.id.tv_lodge);
        rlMyVill = (RelativeLayout) mHeaderView.findViewById(R.id.rl_my_vill);

        tvLodge.setOnClickListener(this);
        rlMyVill.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        item5.setOnClickListener(this);
        item6.setOnClickListener(this);
        item7.setOnClickListener(this);
        item8.setOnClickListener(this);
        design.setOnClickListener(this);
        conut.setOnClickListener(this);

        tvCredit.setOnClickListener(this);
        tvCheck.setOnClickListener(this);
        addressSele.setOnClickListener(this);
        tvMsg.setOnClickListener(this);
        homeItem7SssembleLayout.setOnClickListener(this);

        //点击键盘上的搜索按钮
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; other editor actions fall through
            // untouched.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //切换软键盘
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard state, which here closes the keyboard opened
                // for typing the query.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // A blank query only shows a toast; otherwise the text goes to SearchAct under the
                // "type" extra and the field is cleared for the next search.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    showToast("搜索内容不能为空");
                } else {
                    Intent intent = new Intent(getContext(), SearchAct.class);
                    intent.putExtra("type", etSearch.getText().toString());
                    startActivity(intent);
                    etSearch.setText("");
                }
            }

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            return false;
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvReedit.setLayoutManager(linearLayoutManager);

        // Starts city resolution, which in turn triggers the first load of every section.
        location();
    }

    /****************************************定位*********************************************/
    private void location() {
        // The saved city name is shown if present; otherwise 上海市 becomes the name to look up, and
        // the label is left for getRecomm to fill from preferences.
        cityName = PreferencesHelper.getStringData("city");
        if (!TextUtils.isEmpty(cityName)) {
            tvCity.setText(cityName);
        } else {
            cityName = "上海市";
        }

        //定位
        LocationManager locationManager = new LocationManager((BaseActivity) getActivity(), new LocationManager.OnLocationCallBack() {
            @Override
            public void locationCallBack(LocationBean bean) {
                //定位失败或定位城市与当前城市相同
                if (bean == null || bean.getCityName().equals(PreferencesHelper.getStringData("city"))) {
                    getCity();
                } else {
                    locationCityName = bean.getCityName();
                    showsSwitchCity();
                }
            }
        });
        locationManager.checkPermissions();
    }

    //定位切换城市
    private void showsSwitchCity() {
        // Cancel keeps cityName and Switch replaces it with the located city; either way getCity
        // then looks up the id for the chosen name.
        MyDialog dialog = new MyDialog(getActivity(), "检测到您当前定位城市为" + locationCityName, "是否切换到定位城市", "取消", "切换", new MyDialog.OnClickCallBack() {
            @Override
            public void left() {
                getCity();
            }

            @Override
            public void right() {
                cityName = locationCityName;
                getCity();
            }
        });
        dialog.show();
    }

    //获取城市列表并匹配当前城市id
    private void getCity() {
        showProgressDialog();
        HttpServer server = new HttpServer(getActivity());
        server.getCity(new GsonCallBack<CityResp>() {
            @Override
            public void onSuccess(CityResp cityResp) {
                httpOnSuccess(cityResp);

                // Stays empty when the response code is non-zero or no city name matches; the loop
                // keeps the last match, so for 上海市 listed with id 21 the saved id becomes "21".
                String cityId = "";
                if (cityResp.getCode() == 0) {
                    for (ChildrenBean child : cityResp.getData()) {
                        if (cityName.equals(child.getName())) {
                            cityId = "" + child.getId();
                        }
                    }
                }
                // The city is saved before the section loads because each of them reads "city_id"
                // from preferences.
                saveCity(cityId);
                getExposure();
                getTopNews();
                getCreditInfo();
                getBanner();
                getRecomm();
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On a network failure the name is still saved, but with an empty id, and all
                // sections load against that empty area.
                saveCity("");
                getExposure();
                getTopNews();
                getBanner();
                getRecomm();
                getCreditInfo();
                dismissProgressDialog();
                showToast(getActivity().getString(R.string.network_error));
            }

        });
    }

    /**
     * Updates the cached id, persists both the name and the id, and tells MainActivity that the
     * city changed.
     */
    private void saveCity(String id) {
        cityId = id;
        PreferencesHelper.setInfo("city", cityName);
        PreferencesHelper.setInfo("city_id", id);

        ((MainActivity) getActivity()).switchCity();
    }

    @Override
    public void onClick(View view) {
        // One intent is reused by the cases that set a class on it; the other cases build their
        // own.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.item1:
            // Tile item1 and the lodge text share the complaint screen.
            case R.id.tv_lodge://投诉举报
                intent.setClass(getContext(), ComplaintAct.class);
                startActivity(intent);
                break;
            case R.id.item2://优惠
                startActivity(new Intent(getContext(), DiscountActivity.class));
                break;
            case R.id.item3:
                startActivity(new Intent(getContext(), Item3HomeAct.class));
                break;
            case R.id.item4:
                // Web pages get the stored user id appended as a query parameter.
                WebViewActivity.startWebViewAvtivity("http://app.example/index/Strategy/index?user_id=" +
                        PreferencesHelper.getStringData("uid"), this.getActivity());
                break;
            case R.id.item5:
                startActivity(new Intent(getContext(), Item5HomeAct.class));

                break;
            case R.id.item6:
                intent.setClass(getContext(), SeekDesignerActivity.class);
                startActivity(intent);
                break;
            case R.id.item7:
                startActivity(new Intent(getContext(), Item7HomeAct.class));
                break;
            case R.id.item8:
                intent.setClass(getContext(), SeekWorkerActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_my_vill:
                intent.setClass(getContext(), WebViewActivity.class);
                // The neighbourhood page is scoped to the city id saved in preferences, together
                // with the user id.
                String area_id = PreferencesHelper.getStringData("city_id");
                intent.putExtra("tag", "http://app.example/index/Residential/quarters?userid=" + PreferencesHelper.getStringData("uid") + "&area_id=" + area_id);
                intent.putExtra("type", "我的小区");
                startActivity(intent);
                break;

            case R.id.tv_credit:
            case R.id.tv_check_credit:

                intent.setClass(getContext(), CheckCreditAct.class);
                startActivity(intent);
                break;
            case R.id.tv_msg:
                intent.setClass(getContext(), MsgTypeAct.class);
                startActivity(intent);
                break;
            case R.id.address_sele://选择城市
                intent.setClass(getContext(), SelectCityAct.class);
                // Started for a result so onActivityResult can reload the home screen after a city
                // is picked.
                startActivityForResult(intent, IntentKey.CHOICE_CITY_REQUEST_CODE);

                break;
            case R.id.ll_design:
                intent.setClass(getContext(), FreeDesignAct.class);
                startActivity(intent);
                break;
            case R.id.ll_count:
                //体验免费软装
                WebViewActivity.startWebViewAvtivity("http://app.example/index/index/free_count?userid=" +
                        PreferencesHelper.getStringData("uid"), this.getActivity());
                break;

            case R.id.home_item7_assemble_layout:
                intent.setClass(getContext(), DiscountActivity.class);

                startActivity(intent);
                break;


        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The auto-scrolling lists restart on every start; getTopNews and getExposure stop them
        // when they have nothing to show.
        if (autoScrollRecyclerView != null) {
            autoScrollRecyclerView.start();
        }
        if (rvExposurel != null) {
            rvExposurel.start();
        }
        // Reloads when the stored city id changed since the last load, for example 21 cached and
        // 35 stored, unless onActivityResult has set the flag.
        if (!cityId.equals(PreferencesHelper.getStringData("city_id")) && !isActivityResult) {
            cityId = PreferencesHelper.getStringData("city_id");
            // The grid is emptied and paging reset before the requests, so the first returned
            // batch replaces the old items rather than appending to them.
            mRecommendData.clear();
            mRecommendAdapter.setNewData(mRecommendData);
            mRecommendAdapter.setEnableLoadMore(true);
            page = 1;

            getExposure();
            getTopNews();
            getCreditInfo();
            getBanner();
            getRecomm();
            ((MainActivity) getActivity()).switchCity();
        }
        isActivityResult = false;
    }

    //首页轮播BANNER
    private void getBanner() {
        BanerTypeReq req = new BanerTypeReq("", "");
        // Type "1" selects the home banners, and the area set next limits them to the current
        // city.
        req.setType("1");
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getBaner(req, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(BanerResp resp) {
                if (resp.getCode() == 0) {
                    // A missing or empty list is replaced by one blank entry, so the banner still
                    // has a slide to show.
                    if (resp.getData() == null || resp.getData().size() < 1) {
                        List<BanerResp.DataBean> data = new ArrayList<>();
                        data.add(new BanerResp.DataBean());
                        resp.setData(data);
                    }
                    xBanner.setData(resp.getData(), null);
                    xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            // Image paths from the server are joined to the site host here before
                            // loading.
                            String url = ((BanerResp.DataBean) banner.getData(position)).getImgs();
                            PictureUtil.loadImage("http://app.example" + url, getContext(), (ImageView) view, R.mipmap.pic_banner);
                        }

                    });

                    xBanner.setOnItemClickListener((banner, position) -> {
                        // Slides with no link do nothing when tapped; the others open their url in
                        // WebViewActivity.
                        if (!TextUtils.isEmpty(resp.getData().get(position).getUrl())) {
                            //xbanner点击监听
                            Intent intent = new Intent(getContext(), WebViewActivity.class);
                            intent.putExtra("tag", resp.getData().get(position).getUrl());
                            startActivity(intent);
                        }
                    });
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }

    //轮播公告
    private void getTopNews() {
        String area_id = PreferencesHelper.getStringData("city_id");
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getTopNews("area_id", area_id, new GsonCallBack<TopNewsResp>() {
            @Override
            public void onSuccess(TopNewsResp resp) {
                // Any response with a non-empty list is shown, whatever its code; an empty list
                // hides the notice view and stops its scrolling.
                if (resp.getData() == null || resp.getData().size() < 1) {
                    autoScrollRecyclerView.setVisibility(View.GONE);
                    autoScrollRecyclerView.stop();
                } else {
                    autoScrollRecyclerView.setVisibility(View.VISIBLE);
                    // A fresh layout manager and adapter are set on each load, replacing the
                    // previous notice list.
                    autoScrollRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    AutoPollAdapter autoPollAdapter = new AutoPollAdapter(getContext(), resp.getData());
                    autoScrollRecyclerView.setAdapter(autoPollAdapter);
                    autoScrollRecyclerView.start();


                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }

    //信用信息
    private void getCreditInfo(){
        String area_id = PreferencesHelper.getStringData("city_id");
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getCreditInfo("area_id", area_id, new GsonCallBack<CreditInfoResp>() {
            @Override
            public void onSuccess(CreditInfoResp creditInfoResp) {
                // An empty credit list shows the ll_null placeholder instead of the list.
                if (creditInfoResp.getData() == null || creditInfoResp.getData().size() == 0) {
                    llNull.setVisibility(View.VISIBLE);
                    rvReedit.setVisibility(View.GONE);
                } else {
                    llNull.setVisibility(View.GONE);
                    rvReedit.setVisibility(View.VISIBLE);
                    mList = creditInfoResp.getData();
                    setDataRv(creditInfoResp.getData());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });

    }

    private void setDataRv(List<CreditInfoResp.DataBean> data) {
        // A new adapter is built on every load, so the row click listener below belongs to this
        // adapter only.
        mAdapter = new CommonAdapter<CreditInfoResp.DataBean>(getContext(), R.layout.item_credit_view, data) {
            @Override
            protected void convert(ViewHolder holder, CreditInfoResp.DataBean creditInfo, int position) {
                ImageView ivl = holder.getView(R.id.iv_list);
                ImageView ivI = holder.getView(R.id.iv_img);
                TextView tvName = holder.getView(R.id.tv_name);
                TextView tvSub = holder.getView(R.id.tv_sub);
                TextView tvCr = holder.getView(R.id.tv_credit);

                // Only the first three rows get a ranking badge image, pic_1 to pic_3.
                if (position == 0) {
                    ivl.setImageResource(R.mipmap.pic_1);
                } else if (position == 1) {
                    ivl.setImageResource(R.mipmap.pic_2);
                } else if (position == 2) {
                    ivl.setImageResource(R.mipmap.pic_3);
                }

                // mList holds the same list as data, so mList.get(position) is the row being
                // bound; the logo path is prefixed with the host.
                Glide.with(getActivity()).load("http://app.example" + mList.get(position).getLogo()).into(ivI);
                tvName.setText(mList.get(position).getUsername());
                tvCr.setText("信用值" + mList.get(position).getCredit_value());
                holder.setText(R.id.tv_name, creditInfo.getUsername());
                //设置内容
                holder.setText(R.id.tv_sub, "投诉" + creditInfo.getComplaint() + " 违规记录" + creditInfo.getIrregularities() + " 好评率" + creditInfo.getPraise_rate() + "%");

                // Set from inside convert, so it is assigned again each time a row binds, each
                // time with an equivalent listener.
                mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(getContext(), WebViewActivity.class);
                        // user_type picks which credit page opens for the row's id: types 1, 2, 3
                        // and 5 each have a page, and any other type opens nothing.
                        switch (data.get(position).getUser_type()) {
                            case 1://工长
                                intent.putExtra("tag", "http://app.example/index/Credit/workercredit?user_id=" + data.get(position).getId());
                                startActivity(intent);
                                break;
                            case 2://设计师
                                intent.putExtra("tag", "http://app.example/index/Credit/designercredit?user_id=" + data.get(position).getId());
                                startActivity(intent);
                                break;
                            case 3://商家
                                intent.putExtra("tag", "http://app.example/index/Credit/businessredit?user_id=" + data.get(position).getId());
                                startActivity(intent);
                                break;
                            case 5://拆房队
                                intent.putExtra("tag", "http://app.example/index/Credit/bookbuildredit?user_id=" + data.get(position).getId());
                                startActivity(intent);
                                break;
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Long presses are not consumed.
                        return false;
                    }
                });
            }
        };
        rvReedit.setAdapter(mAdapter);
    }

    //曝光台
    private void getExposure() {
        String area_id = PreferencesHelper.getStringData("city_id");
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getExposrue("area_id", area_id, new GsonCallBack<TopNewsResp>() {
            @Override
            public void onSuccess(TopNewsResp resp) {
                // Only code 0 updates the list; any other code shows the server's message.
                if (resp.getCode() == 0) {
                    if (resp.getData() == null || resp.getData().size() < 1) {
                        rvExposurel.setVisibility(View.GONE);
                        rvExposurel.stop();
                    } else {
                        rvExposurel.setVisibility(View.VISIBLE);
                        rvExposurel.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The divider is added only when none exists, since reloads reuse this
                        // view and would otherwise add it again each time.
                        if (rvExposurel.getItemDecorationCount() == 0) rvExposurel.addItemDecoration(new RecycleViewDivider(getContext(), 0, 1, 0, 0, ContextCompat.getColor(getContext(), R.color.colorAshen)));
                        NoticeRecyclerViewAdapter noticeRvAdapter = new NoticeRecyclerViewAdapter(R.layout.item_news_view, 2, resp.getData());
                        rvExposurel.setAdapter(noticeRvAdapter);
                        rvExposurel.start();
                    }
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }


    //推荐
    private void getRecomm() {
        // A fresh first page drops the remembered ids, so items seen before a reload can be shown
        // again.
        if (page == 1) {
            mRecommendIds.clear(); // 重新加载时网格已清空
        }
        // The city label is refreshed from preferences on every request, which also fills it when
        // location left it blank.
        tvCity.setText(PreferencesHelper.getStringData("city"));
        ROQGoodsReq req = new ROQGoodsReq();
        req.setPage("" + page);
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        HttpServer httpServer = new HttpServer(getContext());
        httpServer.getHomeVideos(req, new GsonCallBack<HomeVideoResp>() {
            @Override
            public void onSuccess(HomeVideoResp resp) {
                // The load-more state is finished first, so the adapter can fire the next request
                // later.
                mRecommendAdapter.loadMoreComplete();
                httpOnSuccess(resp);
                //加载更多
                page = resp.getData().getCurrent_page();
                int count = 10;
                // More pages are offered only if this is not the last page and there are at least
                // 10 items in total: current 2, last 3, total 25 enables load more; current 3,
                // last 3 disables it.
                if (page < resp.getData().getLast_page() && resp.getData().getTotal() >= count) {
                    mRecommendAdapter.setEnableLoadMore(true);
                } else {
                    mRecommendAdapter.setEnableLoadMore(false);
                }
                List<GirlItemData> itemData = new ArrayList<>();
                for (HomeVideoResp.DataBeanX.DataBean recomm : resp.getData().getData()) {
                    // Items whose id is already in mRecommendIds are skipped, so a video returned
                    // on two pages appears once.
                    if (mRecommendIds.contains(recomm.getId())) {
                        continue;
                    }
                    mRecommendIds.add(recomm.getId()); //处理重复的数据
                    GirlItemData data = new GirlItemData();
                    data.setId(recomm.getId());
                    data.setTitle(recomm.getTitle());
                    // Image and avatar paths get the host prefix; width and height from getWandl
                    // are copied into the item as well.
                    data.setUrl("http://app.example" + recomm.getImg());
                    data.setLogo("http://app.example" + recomm.getHead_img());
                    data.setUserName(recomm.getUser_name());
                    data.setTosee_munber(recomm.getRead_mun());
                    data.setVideoUrl(recomm.getVideos_url());
                    data.setWidth(recomm.getWandl().getWidth());
                    data.setHeight(recomm.getWandl().getHeight());
                    itemData.add(data);
                }
                // The batch is handed to DataService with "4" instead of being added to the
                // adapter; the grid grows only in onEventMainThread.
                DataService.startService(getActivity(), itemData, "4");
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                // On failure the load-more state is finished as well, so later scrolling can
                // request again.
                mRecommendAdapter.loadMoreComplete();
            }
        });
    }

    /**
     * EventBus calls this on the main thread for each posted List of GirlItemData, because the
     * fragment registered in init. An empty mRecommendData marks a reload, so that batch replaces
     * the adapter's data; later batches are appended.
     */
    public void onEventMainThread(List<GirlItemData> itemDatas) {
        if (mRecommendData == null) {
            mRecommendData = new ArrayList<>();
        }
        if (mRecommendData.size() < 1) {
            mRecommendData.addAll(itemDatas);
            mRecommendAdapter.setNewData(itemDatas);
        } else {
            mRecommendData.addAll(itemDatas);
            mRecommendAdapter.addData(itemDatas);
        }
    }


    //首页点击事件
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's item list; the tapped item travels in the intent under
        // "intentkey_video_info".
        Intent intent = new Intent(getActivity(), VideoActivity.class);
        // Items in the grid are GirlItemData, which is Serializable, so it passes in the intent.
        GirlItemData data = mRecommendAdapter.getData().get(position);
        intent.putExtra("intentkey_video_info", data);
        // A view is reported to the server for the item's id before the video screen opens.
        new HttpServer(getActivity()).videoPageView(data.getId());
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields through Home_fgt$$ViewBinder, which fails if any of the six ids
        // is missing from the layout.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reload; a cancelled screen leaves the home screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // A new city or a released video both rebuild every section from page 1, and the
                // flag tells the next onStart check to skip its own reload.
                case IntentKey.CHOICE_CITY_REQUEST_CODE: // 选择城市改变
                case IntentKey.RELEASE_VIDEO_REQUEST_CODE:
                    isActivityResult = true;
                    mRecommendData.clear();
                    mRecommendAdapter.setNewData(mRecommendData);
                    mRecommendAdapter.setEnableLoadMore(true);
                    page = 1;
                    getExposure();
                    getCreditInfo();
                    getRecomm();
                    getTopNews();
                    getBanner();
                    ((MainActivity) getActivity()).switchCity();
                    break;
            }

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, and unregistering stops EventBus deliveries once
        // the views are gone.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 切换城市
     */
    public void switchCity() {
        //切换城市
        mRecommendData.clear();
        // Passing the just-cleared list empties the grid, so the next batch in onEventMainThread
        // counts as the first; unlike onStart and onActivityResult, this method does not call
        // MainActivity.switchCity.
        mRecommendAdapter.setNewData(mRecommendData);
        mRecommendAdapter.setEnableLoadMore(true);
        page = 1;

        mRecommendAdapter.setEnableLoadMore(true);
        getCreditInfo();
        getExposure();
        getTopNews();
        getBanner();
        getRecomm();
    }


    @Override
    public void onLoadMoreRequested() {
        // Advances the page before fetching; getRecomm then replaces page with the server's
        // current_page.
        page++;
        getRecomm();
    }

    @Override
    public void onRefresh() {

        getExposure();
        getTopNews();
        getCreditInfo();
        getExposure();

        // The grid is cleared and page reset, so the refreshed first page replaces the old items.
        mRecommendData.clear();
        mRecommendAdapter.setNewData(mRecommendData);
        page = 1;
        getBanner();
        getRecomm();

        // The spinner is hidden after a fixed 1000 ms, whether or not the requests have finished.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                homeSwiperefreshlayout.setRefreshing(false);

            }
        }, 1000);

    }
}
