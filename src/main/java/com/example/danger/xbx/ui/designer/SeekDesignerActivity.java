/*
 * Shows a paged list of designers below a header that holds a banner, a live-video card and three
 * filter tabs: credit, area and style. init builds the header and adapter, then requests the
 * banner, the first page of designers and the video. Each network call reports back through a
 * GsonCallBack that fills the header or appends rows. The filters share majId, credit and cityId
 * with currentPage. Picking a filter clears the other two, resets to page one, empties the list
 * and requests again. Load-more requests reuse the current filter, and the page numbers in each
 * response decide when loading more stops.
 */
package com.example.danger.xbx.ui.designer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.ChildrenBean;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.DesignerListReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CityResp;
import com.cx.commonlib.network.respons.DesignStyleResp;
import com.cx.commonlib.network.respons.DesignerResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class SeekDesignerActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener,
        SingleRowWheelViewDialog.OnCallBack,
        View.OnClickListener {

    @Bind(R.id.seekdesigner_designer_recyclerview)
    RecyclerView seekdesignerDesignerRecyclerview;
    @Bind(R.id.seekdesigner_back_layout)
    LinearLayout seekdesignerBackLayout;

    private DesignerAdapter mDesignerAdapter;
    /**
     * Backs the adapter. addData, the filter handlers and onItemClick all read or change this
     * list, and every change is followed by notifyDataSetChanged.
     */
    private List<DesignerResp.DataBeanX.DataBean> mDesignerData;

    /**
     * Page requested next. The server's current_page overwrites it after each answered response;
     * a failed request takes it back by one.
     */
    private int currentPage = 1;
    private XBanner seekdesignerBanber;
    private TextView seekdesignerAddressTv;
    private TextView seekdesignerStyleTv;
    private ImageView seeksdesignerLiveIv;
    private TextView seeksdesignerLiveTv;

    /**
     * Inflated once in initHeaderView and added above the rows. The banner, area, style and live
     * views are found inside it, not in the activity layout.
     */
    private View mHanderView;
    /**
     * Built on the first style response and then reused, so later taps reopen this same dialog.
     */
    private SingleRowWheelViewDialog mDesignStyleDialog;

    /**
     * Filter values that getDesignerList sends only when they are non-empty. After init or any
     * filter pick, just one of majId, credit and cityId is set, because each handler clears the
     * other two.
     */
    private String majId = "";
    private String credit;
    private String cityId;
    /**
     * Filled by a successful getVideo. Until then it is null, which sends the live icon to its
     * fallback page.
     */
    private String liveUrl;

    @Override
    protected void init() {
        setToolBarVisible(false);
        initHeaderView();
        mDesignerData = new ArrayList<>();
        // The adapter gets the same list object that addData and the filter handlers later change.
        mDesignerAdapter = new DesignerAdapter(R.layout.item_designer, mDesignerData);
        mDesignerAdapter.setOnLoadMoreListener(this, seekdesignerDesignerRecyclerview);
        mDesignerAdapter.setOnItemClickListener(this);
        mDesignerAdapter.addHeaderView(mHanderView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        seekdesignerDesignerRecyclerview.setLayoutManager(mLayoutManager);
        seekdesignerDesignerRecyclerview.setAdapter(mDesignerAdapter);
        seekdesignerBackLayout.setOnClickListener(this);

        getBanner();
        // credit must be set before getDesignerList, which reads it while building the first
        // request. It starts as "1", the same default the credit tab restores.
        credit = "1";
        getDesignerList();
        // the video is loaded for the saved city, the designer list stays unfiltered by area
        cityId = PreferencesHelper.getStringData("city_id");
        getVideo();
        // getVideo has already read cityId into its request, so clearing it here only affects
        // later list requests.
        cityId = "";

    }

    /**
     * Every clickable header view routes to this activity's onClick, which tells them apart by
     * view id.
     */
    private void initHeaderView() {
        mHanderView = LayoutInflater.from(mContext).inflate(R.layout.layout_designer, null);
        seekdesignerBanber = (XBanner) mHanderView.findViewById(R.id.seekdesigner_banber);
        seekdesignerAddressTv = (TextView) mHanderView.findViewById(R.id.seekdesigner_address_tv);
        seeksdesignerLiveIv = (ImageView) mHanderView.findViewById(R.id.seeksdesigner_live_iv);
        seekdesignerStyleTv = (TextView) mHanderView.findViewById(R.id.seekdesigner_style_tv);
        seeksdesignerLiveTv = (TextView) mHanderView.findViewById(R.id.seeksdesigner_live_tv);
        mHanderView.findViewById(R.id.seekdesigner_credit_tv).setOnClickListener(this);
        mHanderView.findViewById(R.id.seekdesigner_quiz_iv).setOnClickListener(this);
        seekdesignerStyleTv.setOnClickListener(this);
        seekdesignerAddressTv.setOnClickListener(this);
        seeksdesignerLiveIv.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seek_designer;
    }

    /**
     * Requests banners for the saved city. A code-0 reply always ends in initBanner; any other
     * code shows the server message instead.
     */
    private void getBanner() {
        showProgressDialog();
        BanerTypeReq banerTypeReq = new BanerTypeReq("", "");
        banerTypeReq.setType("3");
        banerTypeReq.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).getBaner(banerTypeReq, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(BanerResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    // show a placeholder banner when there is none
                    if (response.getData() == null || response.getData().size() < 1) {
                        List<BanerResp.DataBean> dataBeanList = new ArrayList<>();
                        BanerResp.DataBean dataBean = new BanerResp.DataBean();
                        // A single default DataBean means initBanner never receives an empty list.
                        dataBeanList.add(dataBean);
                        response.setData(dataBeanList);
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

    /**
     * Each page's image is the host prefix plus the item's imgs path, loaded into that page's
     * ImageView with pic_banner passed as the fallback resource. A tap opens the item's url in
     * WebViewActivity and does nothing when the url is empty.
     */
    private void initBanner(final List<BanerResp.DataBean> data) {
        seekdesignerBanber.setData(data, null);
        seekdesignerBanber.setmAutoPalyTime(2000);
        seekdesignerBanber.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, final View view, int position) {
                PictureUtil.loadImage("http://app.example" + ((BanerResp.DataBean) banner.getData(position)).getImgs(), mContext, ((ImageView) view), R.mipmap.pic_banner);
            }
        });
        seekdesignerBanber.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {
                // data is the list captured when the banner was set up, the same one passed to
                // setData, so position indexes it directly.
                if (!TextUtils.isEmpty(data.get(position).getUrl())) {
                    WebViewActivity.startWebViewAvtivity(data.get(position).getUrl(), mContext);
                }
            }
        });
    }

    /**
     * Reads cityId while building the request, so callers set cityId just before calling. A code-0
     * reply stores the video URL for the live icon and fills the card's image and title.
     */
    private void getVideo() {
        showProgressDialog();
        VideoReq videoReq = new VideoReq();
        videoReq.setArea_id(cityId);
        videoReq.setType_id(3);
        new HttpServer(mContext).getVideo(videoReq, new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    VideoResp.DataBean data = response.getData();
                    liveUrl = data.getVideos_url();
                    PictureUtil.loadImage("http://app.example" + data.getImg(), mContext, seeksdesignerLiveIv, R.mipmap.live_seekdesigner);
                    seeksdesignerLiveTv.setText(data.getTitle());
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

    /**
     * Builds the request from currentPage plus only the non-empty filters; an empty string leaves
     * that filter out of the request entirely.
     */
    private void getDesignerList() {
        showProgressDialog();
        DesignerListReq designerListReq = new DesignerListReq();
        designerListReq.setPage(currentPage);
        if (!TextUtils.isEmpty(credit)) {
            designerListReq.setCredit_value(credit);
        }
        if (!TextUtils.isEmpty(majId)) {
            designerListReq.setMajid(majId);
        }
        if (!TextUtils.isEmpty(cityId)) {
            designerListReq.setArea_id(cityId);
        }
        new HttpServer(mContext).getDesignerList(designerListReq, new GsonCallBack<DesignerResp>() {
            @Override
            public void onSuccess(DesignerResp response) {
                httpOnSuccess(response);
                // Runs for every answered reply, even a non-zero code, so the adapter's load-more
                // state is released before the result is handled.
                mDesignerAdapter.loadMoreComplete();
                Log.d("tostri", String.valueOf(response.getData()));
                if (response.getCode() == 0) {
                    currentPage = response.getData().getCurrent_page();
                    // Example: current_page 2 with last_page 5 keeps load-more on. Current_page 5
                    // of 5, or a result with only one page, turns it off.
                    if (currentPage >= response.getData().getLast_page()) {
                        mDesignerAdapter.setEnableLoadMore(false);
                    } else {
                        mDesignerAdapter.setEnableLoadMore(true);
                    }
                    // Rows are always appended, never replaced. Any caller that changes the filter
                    // must first clear mDesignerData and reset currentPage, as every filter
                    // handler does.
                    addData(response.getData().getData());
                } else {
                    // Takes back the bump from onLoadMoreRequested so the next scroll asks for the
                    // same page. For example, a rejected page 3 leaves currentPage at 2.
                    currentPage--;
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                currentPage--;
                mDesignerAdapter.loadMoreComplete();
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * Fetches the areas on every tap of the area tab and shows them in a new wheel dialog. An
     * empty or missing list shows a toast and no dialog.
     */
    private void getCitys() {
        showProgressDialog();
        new HttpServer(mContext).getCity(new GsonCallBack<CityResp>() {
            @Override
            public void onSuccess(CityResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    if (response.getData() == null || response.getData().size() < 1) {
                        showToast("暂无数据");
                        return;
                    }
                    List<SingleRowWheelViewBean> singleRowWheelViewBeanList = new ArrayList<>();
                    // Each ChildrenBean becomes a wheel entry whose title is its name and whose id
                    // is its numeric id as a string, the form in which cityId is later sent.
                    for (ChildrenBean data : response.getData()) {
                        SingleRowWheelViewBean singleRowWheelViewBean = new SingleRowWheelViewBean();
                        singleRowWheelViewBean.setTitle(data.getName());
                        singleRowWheelViewBean.setId(String.valueOf(data.getId()));
                        singleRowWheelViewBeanList.add(singleRowWheelViewBean);
                    }
                    SingleRowWheelViewDialog singleRowWheelViewDialog = new SingleRowWheelViewDialog(mContext, singleRowWheelViewBeanList, new SingleRowWheelViewDialog.OnCallBack() {
                        @Override
                        public void onConfirm(SingleRowWheelViewBean singleRowWheelViewBean) {
                            majId = "";
                            credit = "";
                            cityId = singleRowWheelViewBean.getId();
                            currentPage = 1;
                            mDesignerData.clear();
                            mDesignerAdapter.notifyDataSetChanged();
                            seekdesignerAddressTv.setText(singleRowWheelViewBean.getTitle());
                            seekdesignerStyleTv.setText("风格");
                            getDesignerList();
                            getVideo();
                        }
                    });

                    singleRowWheelViewDialog.show();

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

    /**
     * Appends one page of rows to the shared list and redraws the whole adapter, header included.
     */
    private void addData(List<DesignerResp.DataBeanX.DataBean> data) {
        mDesignerData.addAll(data);
        mDesignerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMoreRequested() {
        // Bumped before the request; the response then sets it to the page actually served, or a
        // failure takes it back.
        ++currentPage;
        getDesignerList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the designer's details page, built from this row's user_id and the uid saved in
        // preferences.
        WebViewActivity.startWebViewAvtivity("http://app.example/index/designer/details.html?uid=" + mDesignerData.get(position).getUser_id() + "&user_id=" + PreferencesHelper.getStringData("uid"), mContext);
    }

    @Override
    public void onClick(View v) {
        // Handles both the header's views and the back layout from the activity layout, matching
        // on view id.
        Intent intent;
        switch (v.getId()) {
            case R.id.seekdesigner_style_tv:
                getDesignStyle();
                break;
            case R.id.seekdesigner_address_tv:
                getCitys();
                break;
            case R.id.seekdesigner_credit_tv:
                // The credit tab acts as the reset. It restores credit "1", clears area and style
                // along with their labels, and reloads from page one. Unlike an area pick, it does
                // not request the video again.
                credit = "1";
                cityId = "";
                majId = "";
                currentPage = 1;
                mDesignerData.clear();
                mDesignerAdapter.notifyDataSetChanged();
                seekdesignerAddressTv.setText("区域");
                seekdesignerStyleTv.setText("风格");
                getDesignerList();
                break;
            case R.id.seekdesigner_back_layout:
                finish();
                break;
            case R.id.seeksdesigner_live_iv:
                // liveUrl is still null if the video request hasn't succeeded yet, so an early tap
                // opens the fixed fallback page.
                if (TextUtils.isEmpty(liveUrl)) {
                    WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187", mContext);
                } else {
                    WebViewActivity.startWebViewAvtivity(liveUrl, mContext);
                }
                break;
            case R.id.seekdesigner_quiz_iv:
                intent = new Intent(mContext, CustomizedActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Requests the style list on every tap, but showDesignStyleDialog builds its dialog only from
     * the first list it receives.
     */
    private void getDesignStyle() {
        showProgressDialog();
        new HttpServer(mContext).getDesignStyle(new GsonCallBack<DesignStyleResp>() {
            @Override
            public void onSuccess(DesignStyleResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {
                    showDesignStyleDialog(response.getData());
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

    /**
     * Data from later calls is ignored once the dialog exists.
     */
    private void showDesignStyleDialog(List<SingleRowWheelViewBean> data) {
        if (mDesignStyleDialog == null) {
            mDesignStyleDialog = new SingleRowWheelViewDialog(mContext, data, this);
        }
        mDesignStyleDialog.show();
    }

    /**
     * Callback from the style dialog. It sets majId from the picked entry, clears credit and area,
     * resets the area label, and reloads the list from page one. The video is left unchanged.
     */
    @Override
    public void onConfirm(SingleRowWheelViewBean singleRowWheelViewBean) {
        seekdesignerStyleTv.setText(singleRowWheelViewBean.getTitle());
        seekdesignerAddressTv.setText("区域");
        majId = singleRowWheelViewBean.getId();
        credit = "";
        cityId = "";
        currentPage = 1;
        mDesignerData.clear();
        mDesignerAdapter.notifyDataSetChanged();
        getDesignerList();
    }
}
