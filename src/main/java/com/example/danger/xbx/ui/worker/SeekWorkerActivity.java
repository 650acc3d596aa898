/*
 * Builds a worker-search screen for the city id saved in preferences. A header holds a banner, a
 * live-video entry, horizontal star-team and star-worker lists, work-type tabs and a flipping
 * order feed, and it scrolls above a paged worker list. init inflates the header and attaches it
 * to the worker adapter, then fires independent requests that each fill one header part. The
 * work-type request then starts the first worker-list load, whether or not it succeeds. Paging and
 * filtering share the fields page and workTypeId: a tab tap resets and replaces the list, and
 * load-more advances and appends. The order feed is fetched again on every onStart.
 */
package com.example.danger.xbx.ui.worker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.request.WorkerListReq;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.SeekWorkerInfoResp;
import com.cx.commonlib.network.respons.StarTeamResp;
import com.cx.commonlib.network.respons.StarWorkerListResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.network.respons.WorkTypeResp;
import com.cx.commonlib.network.respons.WorkerListResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.ui.designer.ReserveActivity;
import com.example.danger.xbx.ui.order.OrderDetailsActivity2;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.UpView;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @ info : 找工人
 */
public class SeekWorkerActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Inflated once in initHeaderView and added to the worker adapter as its header, so every
     * header widget below lives inside the worker list and scrolls with it.
     */
    private View mHeaderView;

    private RecyclerView seekworkerStarteamRv;
    private RecyclerView seekworkerStarworkerRv;
    private LinearLayout seekworkerWorkertypeLl;
    private UpView seekworkerSeekworkerinfoUpview;
    private ImageView seekworkerLiveIv;
    private TextView seekworkerLiveTv;
    private XBanner seekworkerXbanner;
    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.seekworker_worker_recyclerview)
    RecyclerView seekworkerWorkerRecyclerview;

    /**
     * One-based page sent by getWorkerList. A tab tap resets it to 1, load-more increments it, and
     * a failed or non-zero-code response decrements it.
     */
    private int page=1;
    /**
     * Selected work-type id, sent as the list filter and compared with each tab's tag in
     * setSelection. It is set to the first type when types load and to the tapped tab's tag on a
     * tap.
     */
    private String workTypeId;
    private WorkerAdapter mWorkerAdapter;
    /**
     * The same list instance given to WorkerAdapter. It is cleared and appended to in place, so
     * replacing the reference would detach it from the adapter.
     */
    private List<WorkerListResp.DataBeanX.DataBean> mWorkerData;
    /**
     * Pages of the order feed. It is null until the first feed response arrives, which onResume
     * checks before flipping.
     */
    private List<View> views;
    /**
     * Video address from getVideo. While it is empty, the live image click opens a fixed fallback
     * page instead.
     */
    private String liveUrl;
    private String cityId;
    private final String area_id = "area_id";



    @Override
    protected void init() {
        // Read before any request below, because each request sends it as the area id.
        cityId = PreferencesHelper.getStringData("city_id");
        // The header must exist before addHeaderView, and its widgets before the responses that
        // fill them.
        initHeaderView();

        mWorkerData = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        mWorkerAdapter = new WorkerAdapter(mWorkerData);
        // Load-more is attached to the RecyclerView and calls onLoadMoreRequested when the list is
        // scrolled to its end.
        mWorkerAdapter.setOnLoadMoreListener(this, seekworkerWorkerRecyclerview);
        mWorkerAdapter.setOnItemClickListener(this);
        mWorkerAdapter.addHeaderView(mHeaderView);
        seekworkerWorkerRecyclerview.setLayoutManager(linearLayoutManager);
        seekworkerWorkerRecyclerview.setAdapter(mWorkerAdapter);

        setBackTv("工人");
        // These requests do not depend on each other and may complete in any order. Each callback
        // touches only its own header widgets, except that getWorkType goes on to start the worker
        // list.
        getBanner();
        getVideo();
        getStarTeam();
        getStarWorker();
        getWorkType();

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the order feed is requested again and its
        // pages rebuilt each time the screen returns.
        getSeekWorkerInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Flipping restarts only with at least two pages. This matches initSeekWorkerInfo, which
        // stops flipping below two.
        if (views != null)
            if (views.size() > 1){
                seekworkerSeekworkerinfoUpview.startFlipping();
        }
    }

    private void initHeaderView() {
        mHeaderView = LayoutInflater.from(mContext).inflate(R.layout.layout_seekworker, null);
        seekworkerXbanner = (XBanner) mHeaderView.findViewById(R.id.seekworker_xbanner);
        seekworkerStarteamRv = (RecyclerView) mHeaderView.findViewById(R.id.seekworker_starteam_rv);
        seekworkerStarworkerRv = (RecyclerView) mHeaderView.findViewById(R.id.seekworker_starworker_rv);
        seekworkerWorkertypeLl = (LinearLayout) mHeaderView.findViewById(R.id.seekworker_workertype_ll);
        seekworkerSeekworkerinfoUpview = (UpView) mHeaderView.findViewById(R.id.seekworker_seekworkerinfo_upview);
        seekworkerLiveIv = (ImageView) mHeaderView.findViewById(R.id.seekworker_live_iv);
        seekworkerLiveIv.setOnClickListener(this);
        seekworkerLiveTv = (TextView) mHeaderView.findViewById(R.id.seekworker_live_tv);
        // Looked up in the activity's own layout rather than the header, so this button stays
        // outside the scrolling list.
        findViewById(R.id.seekworker_release_tv).setOnClickListener(this);
    }

    /**
     * 获取banner
     */

    private void getBanner() {

        BanerTypeReq params = new BanerTypeReq("", "");
        params.setType("5");
        params.setArea_id(cityId);


        new HttpServer(mContext).getBaner(params,new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(BanerResp response) {
                // Code 0 marks success here and in every other callback in this class; any other
                // code shows the server's message.
                if (response.getCode() == 0) {

                    // A null or empty list is replaced by one default entry, so the banner still
                    // gets a single page instead of no data.
                    if(response.getData() == null || response.getData().size() < 1){
                        List<BanerResp.DataBean> data = new ArrayList<>();
                        data.add(new BanerResp.DataBean());
                        response.setData(data);
                    }

                    initBanner(response.getData());

                } else {
                    showToast(response.getMessage());
                }
            }

            // Failure is silent, and the banner keeps whatever data it had.
            @Override
            public void onFailure(HttpInfo info) {

            }
        });


    }

    private void initBanner(final List<BanerResp.DataBean> data) {
        seekworkerXbanner.setData(data, null);
        seekworkerXbanner.setmAdapter(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, View view, int position) {
                // The entry's image path is appended to a fixed host, with pic_banner passed as
                // the placeholder resource.
                PictureUtil.loadImage("http://api.example" + ((BanerResp.DataBean) banner.getData(position)).getImgs(), mContext, (ImageView) view, R.mipmap.pic_banner);
            }
        });
        seekworkerXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, int position) {

                // Only entries with a non-empty url react to a tap.
                if (!TextUtils.isEmpty(data.get(position).getUrl()))
                    WebViewActivity.startWebViewAvtivity(data.get(position).getUrl(), mContext);

            }
        });
    }


    private void getVideo() {
        showProgressDialog();

        VideoReq videoReq=new VideoReq();
        videoReq.setArea_id(cityId);
        videoReq.setType_id(2);

        new HttpServer(mContext).getVideo(videoReq,new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    VideoResp.DataBean data = response.getData();
                    // The video url is kept for the live image click, and the cover and title go
                    // straight into the header.
                    liveUrl = data.getVideos_url();
                    PictureUtil.loadImage("http://api.example"+data.getImg(),mContext,seekworkerLiveIv,R.mipmap.live_seekworker);
                    seekworkerLiveTv.setText(data.getTitle());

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

    private void getStarTeam() {
        showProgressDialog();

        new HttpServer(mContext).getStarTeam("area_id",cityId,new GsonCallBack<StarTeamResp>() {
            @Override
            public void onSuccess(StarTeamResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    // A list that fails to load keeps no adapter, so that row stays empty.
                    initStarTeam(response.getData());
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

    private void getStarWorker() {


        new HttpServer(mContext).getStarWorker("area_id",cityId,new GsonCallBack<StarWorkerListResp>() {
            @Override
            public void onSuccess(StarWorkerListResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    initStarWorker(response.getData());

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

    private void getWorkType() {

        new HttpServer(mContext).getWorkType(new GsonCallBack<WorkTypeResp>() {
            @Override
            public void onSuccess(WorkTypeResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    // The first type becomes the default filter, matching initWorkType, which
                    // highlights index 0. This needs at least one type in the response.
                    workTypeId = response.getData().get(0).getId();
                    initWorkType(response.getData());
                } else {
                    showToast(response.getMessage());
                }
                // The worker list loads after types either way; on a failure workTypeId is still
                // unset when it is sent.
                getWorkerList(false);
            }

            @Override
            public void onFailure(HttpInfo info) {
                getWorkerList(false);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }


    /**
     * isLoadMore decides whether the response replaces the list (false) or is appended to it
     * (true); page must already hold the page to fetch.
     */
    private void getWorkerList( final boolean isLoadMore){
        showProgressDialog();

        WorkerListReq workerListReq=new WorkerListReq();
        workerListReq.setGongzhong(workTypeId);
        workerListReq.setPage(page);
        workerListReq.setArea_id(cityId);
        System.out.println("params= "+workerListReq.toString());

        new HttpServer(mContext).getWorkerList(workerListReq,new GsonCallBack<WorkerListResp>() {
            @Override
            public void onSuccess(WorkerListResp response) {
                // Called first so the adapter leaves its loading state whatever the outcome.
                mWorkerAdapter.loadMoreComplete();
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    // Once the fetched page reaches last_page, load-more is turned off. With
                    // last_page 3, fetching page 3 disables it; a tab tap turns it back on.
                    if(page >= response.getData().getLast_page()){
                        mWorkerAdapter.setEnableLoadMore(false);
                    }

                    // A fresh load clears old rows before the new ones are appended; a load-more
                    // keeps them.
                    if(!isLoadMore){
                        mWorkerData.clear();
                    }
                    initWorker(response.getData().getData());
                    // Re-highlights the tab matching workTypeId after every successful load.
                    setSelection();
                } else {
                    page--;
                    showToast(response.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                page--;
                mWorkerAdapter.loadMoreComplete();
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * Each child is expected to be a TextView tagged with a type id, as initWorkType adds them.
     * The tab whose tag equals workTypeId gets 18sp blue, and every other tab gets 14sp grey.
     */
    private void setSelection() {
        for (int i=0; i< seekworkerWorkertypeLl.getChildCount(); i++){
            TextView childAt = (TextView) seekworkerWorkertypeLl.getChildAt(i);
            if(childAt.getTag().equals(workTypeId)){
                childAt.setTextSize(18);
                childAt.setTextColor(Color.parseColor("#218CFE"));
            }else {
                childAt.setTextSize(14);
                childAt.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    /**
     * Public, and called from onStart each time the activity starts.
     */
    public void getSeekWorkerInfo() {
        showProgressDialog();


        new HttpServer(mContext).getSeekWorkerInfo("area_id",cityId,new GsonCallBack<SeekWorkerInfoResp>() {
            @Override
            public void onSuccess(SeekWorkerInfoResp response) {
                httpOnSuccess(response);
                if (response.getCode() == 0) {

                    initSeekWorkerInfo(response.getData());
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seekworker;
    }

    /**
     * 优秀团队信息
     * @param data
     */
    private void initStarTeam(List<StarTeamResp.DataBean> data) {
        // A new adapter is built for each response and replaces any earlier one on this
        // RecyclerView.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayout.HORIZONTAL);
        StarTeamAdapter starTeamAdapter = new StarTeamAdapter(R.layout.item_starteam, data);
        seekworkerStarteamRv.setLayoutManager(linearLayoutManager1);
        seekworkerStarteamRv.setAdapter(starTeamAdapter);
        // Child clicks on star teams are registered but do nothing.
        starTeamAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 最佳工人信息
     * @param data
     */
    private void initStarWorker(final List<StarWorkerListResp.DataBean> data) {
        System.out.println("data= "+data.toString());
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        linearLayoutManager1.setOrientation(LinearLayout.HORIZONTAL);
        StarWorkerAdapter starWorkerAdapter = new StarWorkerAdapter(R.layout.item_starworker, data);
        seekworkerStarworkerRv.setLayoutManager(linearLayoutManager1);
        seekworkerStarworkerRv.setAdapter(starWorkerAdapter);
        starWorkerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the worker details web page, passing the tapped star worker's id and the
                // stored uid as query values.
                WebViewActivity.startWebViewAvtivity("http://api.example"+"/index/worker/details?company_id=" + data.get(position).getId() + "&user_id=" + PreferencesHelper.getStringData("uid"), mContext);
            }
        });
    }

    /**
     * 工种列表
     * @param data
     */
    private void initWorkType(List<WorkTypeResp.DataBean> data) {
        // Adds one text tab per work type: wrap width, full height, 20dp right margin, with its
        // type id as tag and its index as view id. This runs only from getWorkType's success path,
        // which init starts once.
        for (int i=0; i<data.size(); i++){
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, ScreenUtil.dipToPx(mContext, 20), 0);
            final TextView textView = new TextView(mContext);
            textView.setLayoutParams(params);
            textView.setGravity(Gravity.CENTER);
            textView.setText(data.get(i).getName());
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setTag(data.get(i).getId());
            textView.setId(i);
            // The first tab starts highlighted to match the default workTypeId; the others keep
            // the grey colour and default size until setSelection restyles them.
            if( i==0){
                textView.setTextColor(Color.parseColor("#218CFE"));
                textView.setTextSize(18);
            }
            seekworkerWorkertypeLl.addView(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap returns to page 1, re-enables load-more, and replaces the list with
                    // the chosen type's workers.
                    page =1;
                    workTypeId = (String) textView.getTag();
                    mWorkerAdapter.setEnableLoadMore(true);
                    getWorkerList(false);
                }
            });
        }
    }

    /**
     * 工人列表
     * @param data
     */
    private void initWorker(List<WorkerListResp.DataBeanX.DataBean> data ) {

        // Appends into the adapter's own list and then refreshes every row.
        mWorkerData.addAll(data);
        mWorkerAdapter.notifyDataSetChanged();
    }

    /**
     * 接单信息
     * @param list
     */
    private void initSeekWorkerInfo(final List<SeekWorkerInfoResp.DataBean> list) {

        // A new page list replaces the previous one on each call, so rebuilding on every onStart
        // does not stack old pages.
        views = new ArrayList<>();
        // each page shows an entry and the one after it; pages advance by one entry
        int i = 0;
        while (i < list.size()){
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_seek_worker_info, null);
            TextView name1 = (TextView) layout.findViewById(R.id.seek_workerinfo_name_tv);
            TextView name2 = (TextView) layout.findViewById(R.id.seek_workerinfo_name_tv2);
            // Captured as a final copy because i keeps changing while the click handlers run
            // later.
            final int position = i;
            layout.findViewById(R.id.seek_workerinfo_receipt_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OrderDetailsActivity2.startOrderDetailsActivity2(1,list.get(position).getId(),mContext);
                }
            });
            layout.findViewById(R.id.seek_workerinfo_receipt_tv2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The second row shows entry position+1. On the last page that row is hidden,
                    // so this handler can only fire when that entry exists.
                    OrderDetailsActivity2.startOrderDetailsActivity2(1,list.get(position+1).getId(),mContext);
                }
            });
            // Each line joins the formatted addtime, username, province+city+county, size with ㎡,
            // and huxing, separated by two spaces. Long.valueOf throws if addtime is not a number.
            SeekWorkerInfoResp.DataBean dataBean = list.get(i);
            String address = dataBean.getProvince()+dataBean.getCity()+dataBean.getCounty();
            String name = DateUtil.formatTimeStamp2Date4(Long.valueOf(dataBean.getAddtime())) + "  " + dataBean.getUsername() + "  " + address + "  " + dataBean.getSize() + "㎡" + "  " + dataBean.getHuxing();
            name1.setText(name);
            i++;
            // With three entries this builds pages (0,1), (1,2) and (2 alone, second row hidden);
            // an empty list builds no pages.
            if (list.size() > i){
                dataBean = list.get(i);
                address = dataBean.getProvince()+dataBean.getCity()+dataBean.getCounty();
                name = DateUtil.formatTimeStamp2Date4(Long.valueOf(dataBean.getAddtime())) + "  " + dataBean.getUsername() + "  " + address + "  " + dataBean.getSize() + "㎡" + "  " + dataBean.getHuxing();
                name2.setText(name);
            }else {
                layout.findViewById(R.id.seek_workerinfo_layout2).setVisibility(View.GONE);
            }

            views.add(layout);
        }

        seekworkerSeekworkerinfoUpview.setViews(views);
        // With fewer than two pages flipping is stopped, so a single entry stays still.
        if (views != null){
            if (views.size() < 2)
                seekworkerSeekworkerinfoUpview.stopFlipping();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request, and getWorkerList sends the new value.
        // A failed request takes it back.
        page++;
        getWorkerList(true);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The click position is used directly as an index into mWorkerData to build the worker
        // details web page address.
        WebViewActivity.startWebViewAvtivity("http://api.example"+"/index/worker/details?company_id=" + mWorkerData.get(position).getId() + "&user_id=" + PreferencesHelper.getStringData("uid"), mContext);
    }

    @Override
    public void onClick(View v) {
        // The live image opens liveUrl, or the fixed fallback page if none was loaded. The release
        // button opens ReserveActivity with argument 2.
        switch (v.getId()){
            case R.id.seekworker_live_iv:
                if (TextUtils.isEmpty(liveUrl)){
                    WebViewActivity.startWebViewAvtivity("https://www.douyu.com/327187",mContext);
                }else {
                    WebViewActivity.startWebViewAvtivity(liveUrl,mContext);
                }
                break;
            case R.id.seekworker_release_tv:
                ReserveActivity.startReserveDesignerActivity(2,mContext);

                break;
        }
    }
}
