/*
 * Drives a home screen that shows a banner, a video tile, a flipping list of tender entries and a
 * paged list of companies for the chosen city. init wires the clicks, then starts the video,
 * banner and tender requests. The first company request waits for the location callback so it can
 * carry coordinates. The fields page, mData, type, cityId and lantatl are shared between requests.
 * Tab taps and a city change clear mData and set page back to 1 before fetching again, while a
 * pull-up raises page and appends the next page to mData.
 */
package com.example.danger.xbx.ui.activite.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.CompanyListReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CompanyListResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.network.respons.ZhaobiaoResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.LocationBean;
import com.example.danger.xbx.ui.designer.ReserveActivity;
import com.example.danger.xbx.ui.order.OrderDetailsActivity2;
import com.example.danger.xbx.util.LocationManager;
import com.example.danger.xbx.util.SdfTime;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.UpView;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity is the single click listener for every wired view and its own refresh listener,
 * though only pull-up does any work.
 */
public class Item5HomeAct extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.community_scrollview)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.xbanner)
    XBanner xBanner;
    @Bind(R.id.iv_back_f)
    ImageView ivBack;
    @Bind(R.id.seekworker_seekworkerinfo_upview)
    UpView seekworkerSeekworkerinfoUpview;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    @Bind(R.id.tv_syn)
    TextView tvSyn;
    @Bind(R.id.tv_credit)
    TextView tvCreit;
    @Bind(R.id.iv_release)
    ImageView ivrelese;
    @Bind(R.id.ll_formol)
    RelativeLayout formol;
    @Bind(R.id.ll_count)
    LinearLayout count;
    @Bind(R.id.ll_design)
    LinearLayout design;
    @Bind(R.id.tv_city)
    TextView tvCity;
    @Bind(R.id.address_sele)
    LinearLayout addressSele;
    @Bind(R.id.ll_fitment)
    LinearLayout llFitment;
    @Bind(R.id.item5_live_iv)
    ImageView item5LiveIv;
    @Bind(R.id.item5_live_tv)
    TextView item5LiveTv;
    /**
     * Credit filter sent as credit_value: null on the 综合 tab and "1" on the 信用 tab. Pull-ups and
     * city changes reuse it, so paging keeps the current filter.
     */
    private String type;
    /**
     * 1-based page of the company list. It is raised before a pull-up request, lowered on failure,
     * and overwritten with the server's current_page on success.
     */
    private int page = 1;
    /**
     * Pages built for the UpView by initDataZB. It stays null until the tender response arrives,
     * which is why onResume checks it.
     */
    private List<View> views;
    /**
     * Backing list handed to adapter1. Rows from each page are appended, and clearing it is how
     * the list is restarted.
     */
    private List<CompanyListResp.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * Created on the first successful company response and reused afterwards, so later pages only
     * need a notify.
     */
    private CommonAdapter<CompanyListResp.DataBeanX.DataBean> adapter1;
    @Bind(R.id.tvtag)
    TextView tvTag;
    @Bind(R.id.et_search)
    EditText etSearch;
    private String cityId;
    /**
     * Set from the video response. When it is empty, a tap on the video tile opens a fixed
     * fallback page instead.
     */
    private String liveUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_home_item5;
    }

    /**
     * JSON text with lng and lat, sent as lantatl. It is null until the location callback fires,
     * and stays null if building the JSON throws.
     */
    private String lantatl;

    @Override
    protected void init() {
        cityId = PreferencesHelper.getStringData("city_id");

        setToolBarVisible(false);
        ivrelese.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvCreit.setOnClickListener(this);
        tvSyn.setOnClickListener(this);
        design.setOnClickListener(this);
        count.setOnClickListener(this);
        formol.setOnClickListener(this);
        addressSele.setOnClickListener(this);
        llFitment.setOnClickListener(this);
        communityScrollview.setOnRefreshListener(this);
        item5LiveIv.setOnClickListener(this);
        tvTag.setOnClickListener(this);
        // Only pull from the end is offered, so the gesture loads the next page. The pull-down
        // handler is empty.
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);


        String city = PreferencesHelper.getStringData("city");
        tvCity.setText(city);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled. Other actions fall through and
                // return false.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //隐藏软键盘
                    ((InputMethodManager)getApplication().getSystemService(getApplicationContext().INPUT_METHOD_SERVICE)) .toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
                    String contentS = etSearch.getText().toString();
                    if(!TextUtils.isEmpty(contentS)){
                        Intent intent = new Intent(getApplicationContext(), SearchCompanyAct.class);
                        intent.putExtra("type",etSearch.getText().toString());
                        // The query goes out as extra "type" with tag 1. The box is cleared after
                        // launch so returning shows an empty field.
                        intent.putExtra("tag",1);
                        startActivity(intent);
                        etSearch.setText("");
                    }else {
                        showToast("搜索内容不能为空");
                    }
                }
                // Returning false leaves the event to the default handling as well.
                return false;
            }
        });
        // These three requests do not depend on each other and are sent one after another without
        // waiting.
        getVideo();
        getXbnner();
        getZhaobiao();


        // The first company request is made inside the location callback, so it carries
        // coordinates. If the JSON step throws, the list is still requested, with lantatl null.
        new LocationManager(this, new LocationManager.OnLocationCallBack() {
            @Override
            public void locationCallBack(LocationBean bean) {
                try {
                    JSONObject object = new JSONObject();
                    object.put("lng", bean.getLongitude());
                    object.put("lat", bean.getLatitude());
                    lantatl = object.toString();
                } catch (Exception e) {

                }
                // Passing null matches type's initial null, which is the 综合 tab with no credit
                // filter.
                getCompanyList(null);
            }
        }).checkPermissions();

    }

    /**
     * Shows the progress dialog first. On success the response goes to httpOnSuccess, and on
     * failure the dialog is dismissed here.
     */
    private void getVideo() {
        showProgressDialog();
        VideoReq req = new VideoReq();
        req.setArea_id(cityId);
        req.setType_id(4);
        new HttpServer(mContext).getVideo(req, new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp resp) {
                httpOnSuccess(resp);
                // Code 0 means success. Any other code shows the server's message, and the tile
                // keeps its placeholder.
                if (resp.getCode() == 0) {
                    VideoResp.DataBean data = resp.getData();
                    liveUrl = data.getVideos_url();


                    // The server returns a relative image path, which is joined to the host.
                    // item_5_bg is the placeholder.
                    PictureUtil.loadImage("http://api.example" + data.getImg(), mContext, item5LiveIv, R.mipmap.item_5_bg);
                    item5LiveTv.setText(data.getTitle());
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
    public void onClick(View view) {
        // Only the city-selection case uses this intent. The other cases start screens through
        // helpers.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_release://发布
                ReserveActivity.startReserveDesignerActivity(3, mContext);
                break;
            case R.id.ll_formol://查甲醛
                goToActivity(CheckFormolAct.class);
                break;
            case R.id.ll_count://免费算量
                // The free-count page is opened with the stored uid added as the userid query
                // value.
                WebViewActivity.startWebViewAvtivity("http://api.example/index/index/free_count?userid=" + PreferencesHelper.getStringData("uid"), this);
                break;
            case R.id.ll_design://免费设计
                goToActivity(FreeDesignAct.class);

                break;
            case R.id.iv_back_f://返回
            // Tapping the tag text finishes the screen, the same as the back icon.
            case R.id.tvtag:
                finish();
                break;
            case R.id.tv_credit://信用
                // Both tabs are reset to grey 16 before this tab is set to 18 and blue.
                setTextaddColor();
                // Old rows are dropped before the request, so the response replaces the list
                // instead of appending to it. Paging starts again from page 1.
                mData.clear();
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                page = 1;
                // A previous last page may have set the mode to DISABLED, so pull-up is turned
                // back on for the new list.
                communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                tvCreit.setTextSize(18);
                // The request uses its argument directly. type is assigned afterwards only so
                // later pull-ups and city changes send the same filter.
                getCompanyList("1");
                type = "1";
                tvCreit.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.tv_syn://综合
                setTextaddColor();
                tvSyn.setTextSize(18);
                mData.clear();
                if (adapter1 != null) {
                    adapter1.notifyDataSetChanged();
                }
                page = 1;
                communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                // Same reset as the credit tab, but with no credit filter.
                getCompanyList(null);
                type = null;
                tvSyn.setTextColor(Color.parseColor("#17adf4"));
                break;
            case R.id.ll_fitment://装修宝
                goToActivity(FitmentBaoAct.class);
                break;
            case R.id.address_sele://所在城市
                intent.setClass(mContext, SelectCityAct.class);
                // Request code 101 is the one onActivityResult checks to reload for a new city.
                startActivityForResult(intent, 101);
                break;
            case R.id.item5_live_iv:
                // When the video request failed or returned no URL, the tile still opens the
                // fallback page.
                if (TextUtils.isEmpty(liveUrl)) {
                    WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187", mContext);
                } else {
                    WebViewActivity.startWebViewAvtivity(liveUrl, mContext);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SelectCityAct may have changed the stored city, so the label is refreshed on every
        // resume.
        tvCity.setText(PreferencesHelper.getStringData("city"));//设置城市定位
        // Flipping restarts only when there are at least two pages. A single page would just flip
        // to itself.
        if (views != null && views.size() > 1) {
            seekworkerSeekworkerinfoUpview.startFlipping();
        }
    }

    /**
     * Puts both tabs back to the unselected look. Each tab case then highlights its own label.
     */
    private void setTextaddColor() {
        tvSyn.setTextColor(Color.parseColor("#999999"));
        tvCreit.setTextColor(Color.parseColor("#999999"));
        tvCreit.setTextSize(16);
        tvSyn.setTextSize(16);

    }

    /**
     * Asks for banner type "2" for the stored city id.
     */
    private void getXbnner() {
        BanerTypeReq req = new BanerTypeReq("", "");
        req.setType("2");
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(this).getBaner(req, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(final BanerResp respons) {
                // A null or empty result is replaced by one empty bean, so the banner always
                // receives at least one item.
                if (respons.getData() == null || respons.getData().size() < 1) {
                    //1.没数据
                    //2.数据太少
                    List<BanerResp.DataBean> list = new ArrayList<>();
                    list.add(new BanerResp.DataBean());
                    respons.setData(list);
                }


                // The same respons list is used by loadBanner and the click listener below, so a
                // position indexes all three consistently.
                xBanner.setData(respons.getData(), null);
                xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {

                        // The position is cast back to BanerResp.DataBean, whose relative image
                        // path is joined to the host. pic_banner is the placeholder.
                        PictureUtil.loadImage("http://api.example" + ((BanerResp.DataBean) banner.getData(position)).getImgs(), mContext, (ImageView) view, R.mipmap.pic_banner);
                    }
                });
                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        // Items with a null or empty url do nothing when tapped.
                        String url = respons.getData().get(position).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.startWebViewAvtivity(url, mContext);
                        }

                    }
                });


            }

            // A failure is ignored, and the banner keeps whatever it showed before.
            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    //公司列表
    private void getCompanyList(String type) {
        // Each request sends the filter argument, the current page, the city id and the
        // coordinates JSON. Any of these except page may be null.
        CompanyListReq req = new CompanyListReq();
        req.setCredit_value(type);
        req.setPage(page);
        req.setArea_id(cityId);
        req.setLantatl(lantatl);
        new HttpServer(this).getCompanyList(req, new GsonCallBack<CompanyListResp>() {
            @Override
            public void onSuccess(final CompanyListResp companyList) {


                //设置recyclerview样式
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                // The layout manager is set again on every response. Nested scrolling is turned
                // off because the list scrolls inside the pull-to-refresh scroll view.
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvList.setLayoutManager(mLayoutManager);
                //解决滚动顺畅
                rvList.setNestedScrollingEnabled(false);
                // Ends the pull-up indicator before the rows are handled.
                communityScrollview.onRefreshComplete(true);
                httpOnSuccess(companyList);
                // Example: with current_page 3 and last_page 3, pull-up is disabled, and a tab tap
                // or city change later turns it back on.
                page = companyList.getData().getCurrent_page();
                // Once the last page is reached, pull-up loading is turned off until a tab or city
                // change starts the list again.
                if (page >= companyList.getData().getLast_page()) {
                    communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                }

                // Created once and bound to mData, so appending to mData and notifying is enough
                // for later pages.
                if (adapter1 == null) {
                    adapter1 = new CommonAdapter<CompanyListResp.DataBeanX.DataBean>(getApplicationContext(), R.layout.item_company_list, mData) {
                        @Override
                        protected void convert(ViewHolder holder, CompanyListResp.DataBeanX.DataBean item1, int pos) {
                            // The tv_zxb badge shows only when lnsurance is exactly "1". Null,
                            // empty or any other value hides it.
                            if (!TextUtils.isEmpty(item1.getLnsurance())){
                                if (item1.getLnsurance().equals("1")){
                                    holder.setVisible(R.id.tv_zxb,true);
                                }else {
                                    holder.setVisible(R.id.tv_zxb,false);
                                }
                            }else {
                                holder.setVisible(R.id.tv_zxb,false);
                            }

                            ImageView view = holder.getView(R.id.iv_company);
                            Glide.with(getApplicationContext()).load("http://api.example" + item1.getLogo()).into(view);
                            //公司名称
                            holder.setText(R.id.tv_company_name, item1.getNickname());
                            //信用值
                            holder.setText(R.id.tv_credit, "信用值" + item1.getCredit_value());
                            //案例
                            holder.setText(R.id.tv_case, "案例 " + item1.getCompanyid().getCasescount());
                            //工地
                            holder.setText(R.id.tv_workaddre, "工地 " + item1.getCompanyid().getGongdicount());
                            //距离
                            String distance = item1.getLantatl();
                            // Keeps two digits after the last dot and adds "km". For example,
                            // "3.14159" has i=1 and cut min(4,7)=4, giving "3.14km", while "12.5"
                            // gives "12.5km". Text with no dot, or a dot at index 0, is shown
                            // unchanged without "km".
                            int i = distance.lastIndexOf(".");
                            if (i > 0) {
                                distance = distance.substring(0, Math.min(i + 3, distance.length())) + "km";
                            }
                            holder.setText(R.id.tv_dis, distance);

                            //标签
                            try {
                                // The first three service entries fill tv_tab1 to tv_tab3. When
                                // the list is shorter, get throws IndexOutOfBoundsException, and
                                // the catch hides that tab.
                                if (!TextUtils.isEmpty(item1.getCompanyid().getService().get(0))) {
                                    holder.setVisible(R.id.tv_tab1, true);
                                    holder.setText(R.id.tv_tab1, item1.getCompanyid().getService().get(0));
                                } else {
                                    holder.setVisible(R.id.tv_tab1, false);
                                }

                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab1, false);
                            }
                            try {
                                if (!TextUtils.isEmpty(item1.getCompanyid().getService().get(1))) {
                                    holder.setVisible(R.id.tv_tab2, true);
                                    holder.setText(R.id.tv_tab2, item1.getCompanyid().getService().get(1));
                                } else {
                                    holder.setVisible(R.id.tv_tab2, false);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab2, false);
                            }
                            try {
                                if (!TextUtils.isEmpty(item1.getCompanyid().getService().get(2))) {
                                    holder.setVisible(R.id.tv_tab3, true);
                                    holder.setText(R.id.tv_tab3, item1.getCompanyid().getService().get(2));
                                } else {
                                    holder.setVisible(R.id.tv_tab3, false);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab3, false);
                            }
                            //优惠活动
                            try {
                                // The println reads the coupon name first. If activity or coupon
                                // is null, the NullPointerException happens before ll_discount is
                                // made visible, and the catch hides it.
                                System.out.println("优惠= " + item1.getCompanyid().getActivity().getCoupon().getAname());
                                holder.setVisible(R.id.ll_discount, true);
                                holder.setText(R.id.tv_discount, item1.getCompanyid().getActivity().getCoupon().getAname());
                            } catch (NullPointerException e) {
                                holder.setVisible(R.id.ll_discount, false);
                            }

                            //入住礼
                            try {
                                // Here the view is made visible first. A null activity or li then
                                // throws while reading the name, and the catch hides it again.
                                holder.setVisible(R.id.ll_gift, true);
                                holder.setText(R.id.tv_gift, item1.getCompanyid().getActivity().getLi().getAname());
                            } catch (NullPointerException e) {
                                holder.setVisible(R.id.ll_gift, false);
                            }


                        }
                    };
                    rvList.setAdapter(adapter1);
                }
                // Rows are appended to what is already listed. Tab and city resets have already
                // cleared mData.
                mData.addAll(companyList.getData().getData());
                adapter1.notifyDataSetChanged();
                //跳转网页
                adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        //进入网页
                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                        intent.putExtra("tag", "http://api.example/index/company/cdetails?company_id=" + mData.get(position).getCompanyid().getCompanyid() + "&user_id=" + PreferencesHelper.getStringData("uid"));
                        intent.putExtra("type", "公司详情");
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });


            }

            @Override
            public void onFailure(HttpInfo info) {
                // The failed page is asked for again by the next pull-up.
                page--;
                // Example: if page 3 fails, page becomes 2 and the next pull-up asks for 3 again.
                // A failed first load leaves 0, so the pull-up then asks for 1.
                communityScrollview.onRefreshComplete(true);
            }
        });
    }

    //招标列表
    private void getZhaobiao() {

        // Sent without parameters. A failure is ignored, and the UpView is left without pages.
        new HttpServer(getApplicationContext()).getZhaobiaoList(new GsonCallBack<ZhaobiaoResp>() {
            @Override
            public void onSuccess(ZhaobiaoResp zhaobiaoResp) {

                initDataZB(zhaobiaoResp.getData());
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /**
     * Each inflated item shows two entries: i and i+1. For example, 5 entries make items (0,1),
     * (2,3) and (4), and the last one has its second row hidden. position keeps the first index,
     * and the second row's button uses position+1.
     */
    private void initDataZB(final List<ZhaobiaoResp.DataBean> list) {
        views = new ArrayList<View>();
        // each item shows entry i and the following one; i only advances inside the body
        for (int i = 0; i < list.size(); ) {
            LinearLayout item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_seek_worker_info, null);
            TextView itemTvOne = (TextView) item.findViewById(R.id.seek_workerinfo_name_tv);
            TextView itemTvTwo = (TextView) item.findViewById(R.id.seek_workerinfo_name_tv2);
            final int position = i;
            item.findViewById(R.id.seek_workerinfo_receipt_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailsActivity2.startOrderDetailsActivity2(1, list.get(position).getId() + "", mContext);

                }
            });

            //点击立即接单
            item.findViewById(R.id.seek_workerinfo_receipt_tv2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderDetailsActivity2.startOrderDetailsActivity2(1, list.get(position + 1).getId() + "", mContext);
                }
            });
            ZhaobiaoResp.DataBean data = list.get(i);
            //拼接地址
            String diz = data.getProvince() + data.getCity() + data.getCounty();
            // Appending "000" multiplies the addtime stamp by 1000 in text form before stampToDate
            // formats it.
            itemTvOne.setText(SdfTime.stampToDate(data.getAddtime() + "000") + "  " + data.getUsername() + "  " + diz + "  " + data.getSize() + "㎡  " + data.getHuxing());
            // Pre-increment moves i to the partner entry. The check tells whether that entry
            // exists.
            if (list.size() > ++i) {
                ZhaobiaoResp.DataBean data2 = list.get(i);
                String diz2 = data2.getProvince() + data2.getCity() + data2.getCounty();
                itemTvTwo.setText(SdfTime.stampToDate(data2.getAddtime() + "000") + "  " + data2.getUsername() + "  " + diz2 + "  " + data2.getSize() + "㎡  " + data2.getHuxing());
            } else {
                item.findViewById(R.id.seek_workerinfo_layout2).setVisibility(View.GONE);
            }
            // steps past the second row's entry, so the next item starts with a new pair
            i++;

            views.add(item);
        }
        // views is never null at this point. With fewer than two pages, flipping is stopped.
        seekworkerSeekworkerinfoUpview.setViews(views);
        if (views == null || views.size() < 2) {
            seekworkerSeekworkerinfoUpview.stopFlipping();
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Page is raised before the request, and onFailure lowers it again if the request fails.
        page++;
        getCompanyList(type);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from city selection is handled. The city id is read again and the
        // company list, banner and video are reloaded, but not the tender list.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            cityId = PreferencesHelper.getStringData("city_id");
            if (mData != null && adapter1 != null) {
                mData.clear();
                adapter1.notifyDataSetChanged();
            }
            page = 1;
            communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            getCompanyList(type);
            getXbnner();
            getVideo();
        }
    }
}
