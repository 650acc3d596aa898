/*
 * A screen that fills a banner, a live-video teaser and four lists from separate network requests.
 * Each request is started once from init, and each one builds its own adapter when its response
 * arrives. The company list is the only paged list: page holds the page last asked for,
 * onPullUpToRefresh raises it and calls getShopCompany, and that method's callbacks either append
 * the next batch to dataBeanCompany or lower page again. Item taps open in-app web pages or other
 * activities, built from the tapped row's data plus the stored user id. Most requests share the
 * city id read in init, and the video response fills liveUrl for the live-image tap.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.CompanyListReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.FireListResp;
import com.cx.commonlib.network.respons.ShopClassResp;
import com.cx.commonlib.network.respons.ShopCompanyResp;
import com.cx.commonlib.network.respons.StarListResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.ui.discount.DiscountActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnClickListener for the views wired in init and OnRefreshListener for the
 * pull-to-refresh scroll view; the live image's click goes instead through the annotated
 * onClick().
 */
public class Item7HomeAct extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.refresh)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.et_search_company)
    EditText etSearchCompany;
    @Bind(R.id.xbanner)
    XBanner xBanner;
    @Bind(R.id.iv_back_f)
    ImageView ivBack;
    @Bind(R.id.rl_free_design)
    RelativeLayout rlFreeDesign;
    @Bind(R.id.rl_free_offer)
    RelativeLayout rlFreeOffer;
    @Bind(R.id.recyclerView)
    RecyclerView rvStar;
    @Bind(R.id.iv_must_buy)
    ImageView ivMustBuy;
    @Bind(R.id.item7_live_iv)
    ImageView item7LiveIv;
    @Bind(R.id.item7_live_tv)
    TextView item7LiveTv;
    @Bind(R.id.tvtag)
    TextView tvtag;
    @Bind(R.id.rv_hot)
    RecyclerView rvHot;
    @Bind(R.id.rv_company_rec)
    RecyclerView rvCompany;
    @Bind(R.id.rv_shop_class)
    RecyclerView rvShopClass;
    /**
     * The star, hot and class adapters are rebuilt on every response, while adapterCom is created
     * once and reused for every later page.
     */
    private CommonAdapter<StarListResp.DataBean.StarBean> adapter;
    List<StarListResp.DataBean.IsoneBean> starBeans = new ArrayList<>();
    private CommonAdapter<FireListResp.DataBean> adapterHot;
    /**
     * Backing list of the company adapter. It only grows, by one page per successful response, and
     * company item clicks index into it by adapter position.
     */
    private List<ShopCompanyResp.DataBeanX.DataBean> dataBeanCompany = new ArrayList<>();
    private CommonAdapter<ShopCompanyResp.DataBeanX.DataBean> adapterCom;
    private CommonAdapter<ShopClassResp.DataBean> adapterClass;
    /**
     * Read once in init and sent as the area id by most of the requests below.
     */
    private String cityId;
    /**
     * Page of the company list last asked for, starting at 1. It is raised before a pull-up
     * request and overwritten by the server's current_page on success.
     */
    private int page = 1;
    /**
     * Video address from getVideo; it stays null until that request succeeds with code 0.
     */
    private String liveUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_home_item7;
    }

    @Override
    protected void init() {
        // Read before the requests started below, because they send it as the area id;
        // getShopCompany reads the preference itself.
        cityId = PreferencesHelper.getStringData("city_id");
        rlFreeDesign.setOnClickListener(this);
        rlFreeOffer.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvtag.setOnClickListener(this);
        ivMustBuy.setOnClickListener(this);
        setToolBarVisible(false);
        communityScrollview.setOnRefreshListener(this);
        // Only pulling up at the end of the scroll view triggers a refresh, and onPullUpToRefresh
        // turns that into a request for the next company page.
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 水平方向的列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        rvStar.setLayoutManager(manager);
        // On the keyboard's search action this hides the keyboard and rejects an empty query with
        // a toast. Otherwise it opens SearchCompanyAct with the query as type and tag 2, then
        // clears the box. Returning false leaves the event unconsumed.
        etSearchCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager im = (InputMethodManager) getApplication().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    im.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);//关闭软盘
                    if (TextUtils.isEmpty(etSearchCompany.getText().toString())) {
                        showToast("搜索内容不能为空");

                    } else {
                        Intent intent = new Intent(getApplicationContext(), SearchCompanyAct.class);
                        intent.putExtra("type", etSearchCompany.getText().toString());
                        intent.putExtra("tag", 2);
                        startActivity(intent);
                        // The box is cleared only after the intent has copied the text, so the
                        // search still carries the query while this screen shows an empty box.
                        etSearchCompany.setText("");
                    }
                }
                return false;
            }
        });
        // These six requests are independent, so their responses can arrive in any order; each
        // callback writes only to its own views and fields.
        getVideo();
        getXbnner();
        getStarList();
        getFireList();
        getShopCompany();
        getShopClass();
    }

    private void getVideo() {
        showProgressDialog();
        VideoReq req = new VideoReq();
        req.setArea_id(cityId);
        req.setType_id(1);
        new HttpServer(mContext).getVideo(req, new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp resp) {
                httpOnSuccess(resp);
                // Code 0 is the success case; only then is liveUrl set and the teaser image and
                // title shown, with item_7_bg as the placeholder.
                if (resp.getCode() == 0) {
                    VideoResp.DataBean data = resp.getData();
                    liveUrl=data.getVideos_url();
                    // The image path from the response is appended to the fixed host prefix.
                    PictureUtil.loadImage("http://backend.example" +data.getImg(), mContext, item7LiveIv, R.mipmap.item_7_bg);
                    item7LiveTv.setText(data.getTitle());
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // Dismisses the dialog opened at the start of getVideo and leaves liveUrl
                // unchanged, so a later live-image tap goes to the fallback page.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }


    private void getXbnner() {
        final BanerTypeReq req = new BanerTypeReq("", "");
        req.setType("6");
        req.setArea_id(cityId);
        new HttpServer(this).getBaner(req, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(final BanerResp resp) {
                // A null or empty banner list is replaced by one empty DataBean, so the banner
                // still has one page to show.
                if (resp.getData() == null || resp.getData().size() < 1) {
                    List<BanerResp.DataBean> data = new ArrayList<>();
                    data.add(new BanerResp.DataBean());
                    resp.setData(data);
                }
                // Data is set before the adapter, because loadBanner reads each item back through
                // banner.getData(position).
                xBanner.setData(resp.getData(), null);
                //设置XBanner的adapter 适配器
                xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                    @Override
                    public void loadBanner(XBanner banner, View view, int position) {
                        PictureUtil.loadImage("http://backend.example" +((BanerResp.DataBean) banner.getData(position)).getImgs(), mContext, (ImageView) view, R.mipmap.pic_banner);
                    }
                });

                xBanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                    @Override
                    public void onItemClick(XBanner banner, int position) {
                        // The url is read from the same response list that fed the banner, so the
                        // positions match; a blank url makes the tap do nothing.
                        String url = resp.getData().get(position).getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            WebViewActivity.startWebViewAvtivity(url, mContext);

                        }
                    }
                });
            }

            // When the banner request fails, the banner is left without data.
            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /***
     * 获取明星商家列表
     */
    private void getStarList() {
        new HttpServer(Item7HomeAct.this).getStarList("area_id", cityId, new GsonCallBack<StarListResp>() {
            @Override
            public void onSuccess(final StarListResp resp) {
                // Only the isone entry goes into starBeans; the row list shown is getStar().
                starBeans.add(resp.getData().getIsone());
                // A new adapter over the response's star list replaces any earlier one; the
                // horizontal layout manager was already set in init.
                adapter = new CommonAdapter<StarListResp.DataBean.StarBean>(getApplicationContext(), R.layout.item_stra_list, resp.getData().getStar()) {
                    @Override
                    protected void convert(ViewHolder holder, StarListResp.DataBean.StarBean starListBean, int position) {
                        ImageView view = holder.getView(R.id.iv_logo);
                        Glide.with(getApplicationContext())
                                .load("http://backend.example" +starListBean.getLogo())
                                .into(view);
                        holder.setText(R.id.tv_name, starListBean.getTitle());
                    }
                };
                rvStar.setAdapter(adapter);
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                        // The detail link combines the tapped star's shopid with the stored uid;
                        // for example, shopid 15 and uid 7 give company_id=15&user_id=7.
                        intent.putExtra("tag", "http://backend.example/index/poor/bdetails?company_id="
                                + resp.getData().getStar().get(position).getShopid()
                                + "&user_id=" + PreferencesHelper.getStringData("uid"));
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

            }
        });
    }

    /***
     * 获取热卖商品列表
     */
    private void getFireList() {
        new HttpServer(Item7HomeAct.this).getFireList("area_id", cityId, new GsonCallBack<FireListResp>() {
            @Override
            public void onSuccess(final FireListResp resp) {
                // 水平方向的列表
                LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
                manager.setOrientation(OrientationHelper.HORIZONTAL);
                rvHot.setLayoutManager(manager);
                adapterHot = new CommonAdapter<FireListResp.DataBean>(getApplicationContext(), R.layout.item_fire_list, resp.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, FireListResp.DataBean dataBean, int position) {
                        ImageView view = holder.getView(R.id.iv_img);
                        PictureUtil.loadImage("http://backend.example" +dataBean.getImg(), Item7HomeAct.this, view);
                        // A price of 29.9 shows as ￥29.9, and a total of 12 shows as 已拼12件.
                        holder.setText(R.id.tv_price, "￥" + dataBean.getPrice());
                        holder.setText(R.id.tv_total, "已拼" + dataBean.getTotal() + "件");
                    }
                };
                rvHot.setAdapter(adapterHot);
                adapterHot.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        String uid = PreferencesHelper.getStringData("uid");
                        // Same pattern as the star list, but keyed by the product id and sent as
                        // gid and userid.
                        WebViewActivity.startWebViewAvtivity("http://backend.example/index/pintuan/pdetails?gid="
                                + resp.getData().get(position).getId() + "&userid=" + uid, mContext);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    private void getShopCompany() {
        final CompanyListReq req = new CompanyListReq();
        req.setPage(page);
        // The city id is read from the preference again on each page rather than taken from
        // cityId.
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(this).getShopCompany(req, new GsonCallBack<ShopCompanyResp>() {
            @Override
            public void onSuccess(ShopCompanyResp resp) {
                // The layout manager and the nested-scrolling setting are applied again on every
                // page. Turning nested scrolling off leaves the scrolling to the outer
                // pull-to-refresh view, whose end-pull loads more.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                rvCompany.setLayoutManager(layoutManager);
                rvCompany.setNestedScrollingEnabled(false);
                // The pull-up spinner is ended before the paging check, so the refresh state is
                // cleared even on the last page.
                communityScrollview.onRefreshComplete(true);
                httpOnSuccess(resp);
                // Paging follows the server: page becomes current_page, and once it reaches
                // last_page pull-up is disabled. For example, page 3 of 3 sets DISABLED, so page 4
                // is never requested.
                page = resp.getData().getCurrent_page();
                if (page >= resp.getData().getLast_page()) {
                    communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // The adapter is built on the first response only and wraps dataBeanCompany
                // itself, so later pages need just the addAll and notify below.
                if (null == adapterCom) {
                    adapterCom = new CommonAdapter<ShopCompanyResp.DataBeanX.DataBean>(getApplicationContext(), R.layout.item_company_list, dataBeanCompany) {
                        @Override
                        protected void convert(ViewHolder holder, final ShopCompanyResp.DataBeanX.DataBean dataBean, int position) {
                            // The tv_zxb badge shows only when Lnsurance is exactly 1; an empty,
                            // null or any other value hides it.
                            if (!TextUtils.isEmpty(dataBean.getLnsurance())) {
                                if (dataBean.getLnsurance().equals("1")) {
                                    holder.setVisible(R.id.tv_zxb, true);
                                } else {
                                    holder.setVisible(R.id.tv_zxb, false);
                                }
                            } else {
                                holder.setVisible(R.id.tv_zxb, false);
                            }

                            // rl_info is hidden for every row.
                            holder.setVisible(R.id.rl_info, false);
                            // 商家logo
                            ImageView view = holder.getView(R.id.iv_company);
                            Glide.with(getApplicationContext())
                                    .load("http://backend.example" +dataBean.getLogo())
                                    .into(view);
                            holder.setText(R.id.tv_company_name, dataBean.getNickname());

                            // Each of the three tabs shows the service at its own index. A list
                            // with one entry shows tab1, and tab2 and tab3 hit
                            // IndexOutOfBoundsException, which hides them; an empty string also
                            // hides its tab.
                            try {
                                if (!TextUtils.isEmpty(dataBean.getCompanyid().getService().get(0))) {
                                    holder.setVisible(R.id.tv_tab1, true);
                                    holder.setText(R.id.tv_tab1, dataBean.getCompanyid().getService().get(0));
                                } else {
                                    holder.setVisible(R.id.tv_tab1, false);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab1, false);
                            }
                            try {
                                if (!TextUtils.isEmpty(dataBean.getCompanyid().getService().get(1))) {
                                    holder.setVisible(R.id.tv_tab2, true);
                                    holder.setText(R.id.tv_tab2, dataBean.getCompanyid().getService().get(1));
                                } else {
                                    holder.setVisible(R.id.tv_tab2, false);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab2, false);
                            }
                            try {
                                if (!TextUtils.isEmpty(dataBean.getCompanyid().getService().get(2))) {
                                    holder.setVisible(R.id.tv_tab3, true);
                                    holder.setText(R.id.tv_tab3, dataBean.getCompanyid().getService().get(2));
                                } else {
                                    holder.setVisible(R.id.tv_tab3, false);
                                }
                            } catch (IndexOutOfBoundsException e) {
                                holder.setVisible(R.id.tv_tab3, false);

                            }
                            holder.setText(R.id.tv_credit, "信用值" + dataBean.getCredit_value());
                            //活动优惠
                            try {
                                // Reading the coupon name here throws NullPointerException when
                                // the activity or coupon is missing, before ll_discount is made
                                // visible, so the catch hides the row instead.
                                System.out.println("优惠= " + dataBean.getCompanyid().getActivity().getCoupon().getAname());
                                holder.setVisible(R.id.ll_discount, true);
                                holder.setText(R.id.tv_discount, dataBean.getCompanyid().getActivity().getCoupon().getAname());
                            } catch (NullPointerException e) {
                                holder.setVisible(R.id.ll_discount, false);

                            }
                            try {
                                // The gift row is made visible first; if the activity or gift
                                // entry is null, the text call throws and the catch hides the row
                                // again.
                                holder.setVisible(R.id.ll_gift, true);
                                holder.setText(R.id.tv_gift, dataBean.getCompanyid().getActivity().getLi().getAname());
                            } catch (NullPointerException e) {
                                holder.setVisible(R.id.ll_gift, false);

                            }
                        }
                    };
                    rvCompany.setAdapter(adapterCom);
                    adapterCom.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // Uses the nested company id of the row in dataBeanCompany, which is
                            // the adapter's own list, so the positions stay matched across
                            // appended pages.
                            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                            intent.putExtra("tag", "http://backend.example/index/poor/bdetails?company_id="
                                    + dataBeanCompany.get(position).getCompanyid().getCompanyid()
                                    + "&user_id=" + PreferencesHelper.getStringData("uid"));
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                }
                // Rows are appended in arrival order with no checks, so the list holds every page
                // received so far.
                dataBeanCompany.addAll(resp.getData().getData());
                adapterCom.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo info) {
                // The failed page is asked for again by the next pull-up.
                page--;
                // Because page was lowered, a failed first load leaves page at 0 and the next
                // pull-up raises it back to 1; stopping the spinner lets another pull start.
                communityScrollview.onRefreshComplete(true);
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    private void getShopClass() {
        new HttpServer(Item7HomeAct.this).getShopClass("area_id", cityId, new GsonCallBack<ShopClassResp>() {
            @Override
            public void onSuccess(final ShopClassResp resp) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(OrientationHelper.VERTICAL);
                rvShopClass.setLayoutManager(layoutManager);
                rvShopClass.setNestedScrollingEnabled(false);
                // This four-column grid replaces the linear manager set just above, so classes are
                // laid out four per row; ten classes fill rows of 4, 4 and 2.
                rvShopClass.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));
                System.out.println("size= " + resp.getData().size());
                adapterClass = new CommonAdapter<ShopClassResp.DataBean>(getApplicationContext(), R.layout.item_shop_class, resp.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, ShopClassResp.DataBean dataBean, int position) {
                        ImageView view = holder.getView(R.id.iv);

                        // An empty type_path skips Glide, so no image request is made for that
                        // row.
                        if (!TextUtils.isEmpty(dataBean.getType_path())) {
                            Glide.with(getApplicationContext())
                                    .load("http://backend.example" +dataBean.getType_path())
                                    .into(view);
                        }
                        holder.setText(R.id.tv_class_name, dataBean.getName());
                    }
                };
                rvShopClass.setAdapter(adapterClass);
                adapterClass.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent = new Intent(getApplicationContext(), MerchandiseListAct.class);
                        // The class id is passed as a string through the empty-string
                        // concatenation, and the class name goes along as the title.
                        intent.putExtra("type", resp.getData().get(position).getId() + "");
                        intent.putExtra("title", resp.getData().get(position).getName());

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

            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.rl_free_design:// 免费设计
                goToActivity(FreeDesignAct.class);
                break;
            case R.id.rl_free_offer:// 免费报价
                // The free-quote page gets the stored uid as its userid parameter.
                WebViewActivity.startWebViewAvtivity("http://backend.example/index/index/free_count?userid="
                        + PreferencesHelper.getStringData("uid"), this);
                break;
            case R.id.iv_back_f:// 后退
            // The back arrow and the tag text both close the screen.
            case R.id.tvtag:
                finish();
                break;
            case R.id.iv_must_buy:// 必买商品
                intent.setClass(getApplicationContext(), DiscountActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // page is raised first so getShopCompany asks for the next page; that request's failure
        // callback lowers it again.
        page++;
        getShopCompany();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields and the live-image click through Item7HomeAct$$ViewBinder.
        ButterKnife.bind(this);
    }

    /**
     * Reached through the binder's debounced listener, not through onClick(View). An empty
     * liveUrl, as when the video request has not succeeded, opens a fixed fallback page instead.
     */
    @OnClick(R.id.item7_live_iv)
    public void onClick() {
        if(TextUtils.isEmpty(liveUrl)){
            WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187", mContext);

        }else {
            WebViewActivity.startWebViewAvtivity(liveUrl, mContext);
        }

    }
}
