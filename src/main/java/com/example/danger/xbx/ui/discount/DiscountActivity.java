/*
 * Builds a promotions screen from five independent network requests and handles the user's actions
 * on it. init() wires the list and the pull-to-load scroll view, then starts the requests for
 * banner, live video, featured activity, coupons and the first page of group-buy items; each
 * callback fills only its own section. The paged list is shared state: page, mData and the adapter
 * move together as more pages are appended. Clicks on the bound views go through onClick, list
 * rows and banner slides open web pages, and the share dialog calls back into onItem to send a
 * webpage message through the WeChat SDK.
 */
package com.example.danger.xbx.ui.discount;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.BanerTypeReq;
import com.cx.commonlib.network.request.PageReq;
import com.cx.commonlib.network.request.ReceiveCouponReq;
import com.cx.commonlib.network.request.VideoReq;
import com.cx.commonlib.network.respons.AssembleResp;
import com.cx.commonlib.network.respons.BanerResp;
import com.cx.commonlib.network.respons.CouponResp;
import com.cx.commonlib.network.respons.DiscountActivityResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.VideoResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.AutoListView;
import com.cx.commonlib.view.RoundImageView;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.Dlg_Shear;
import com.example.danger.xbx.view.WebViewActivity;
import com.example.danger.xbx.view.XBanner;
import com.okhttplib.HttpInfo;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2, Dlg_Shear.OnClick {

    @Bind(R.id.discount_xbanner)
    XBanner discountXbanner;
    @Bind(R.id.discount_activity_cove_iv)
    RoundImageView discountActivityCoveIv;
    @Bind(R.id.discount_activity_name_tv)
    TextView discountActivityNameTv;
    @Bind(R.id.discount_activity_time_tv)
    TextView discountActivityTimeTv;
    @Bind(R.id.discount_couponname_tv)
    TextView discountCouponnameTv;
    @Bind(R.id.discount_coupon_layout)
    LinearLayout discountCouponLayout;
    @Bind(R.id.discount_couponname_tv2)
    TextView discountCouponnameTv2;
    @Bind(R.id.discount_coupon_layout2)
    LinearLayout discountCouponLayout2;
    @Bind(R.id.discount_assemble_listview)
    AutoListView discountAssembleListview;
    @Bind(R.id.discount_activity_scrollview)
    PullToRefreshScrollView discountActivityScrollview;
    @Bind(R.id.discount_live_iv)
    ImageView discountLiveIv;
    @Bind(R.id.ll_activite_business)
    LinearLayout llActiviteBusiness;
    @Bind(R.id.discount_live_tv)
    TextView discountLiveTv;
    private String cityId;
    /**
     * Set only from the video response; onClick falls back to a fixed page while this is still
     * null or empty.
     */
    private String liveUrl;
    private AssembleAdapter mAdapter;
    /**
     * The same list object is handed to the adapter in init, so appending here followed by
     * notifyDataSetChanged is how new rows reach the screen.
     */
    private List<AssembleResp.DataBeanX.DataBean> mData;
    /**
     * One-based page of the group-buy list last requested; onRefresh raises it and getAssemble
     * either confirms it from the server or lowers it again.
     */
    private int page = 1;
    private Dlg_Shear shear;
    private IWXAPI api;
    private ImageView ivShare;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    protected void init() {
        // Read once here and reused by the banner, video and list requests; getActivity reads the
        // same preference again on its own.
        cityId = PreferencesHelper.getStringData("city_id");
        mData = new ArrayList<>();
        mAdapter = new AssembleAdapter(mContext, mData);
        discountAssembleListview.setAdapter(mAdapter);
        discountAssembleListview.setOnItemClickListener(this);
        discountActivityScrollview.setOnRefreshListener(this);
        // PULL_FROM_END means only a pull at the bottom of the scroll view fires onRefresh, and so
        // loads the next page; getAssemble switches this to DISABLED after the last page.
        discountActivityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // The share icon is not one of the bound fields, so it is looked up directly; the listener
        // below opens the share dialog that reports the chosen option through onItem.
        ivShare = (ImageView) findViewById(R.id.iv_share);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        shear = new Dlg_Shear(this, this);
        setBackTv("活动专场");
        // The five requests are sent one after another without waiting on each other, so the
        // sections may fill in any order; each one shows the progress dialog again.
        getBanner();
        getVideo();
        getActivity();
        getCoupon();
        getAssemble();
        setShareShow(true);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shear.show();
            }
        });
    }

    /**
     * Requests banners of type 7 for the current city and hands the list to the XBanner together
     * with an image loader and a click handler.
     */
    private void getBanner() {
        showProgressDialog();
        BanerTypeReq req = new BanerTypeReq("", "");
        req.setType("7");
        req.setArea_id(cityId);
        new HttpServer(mContext).getBaner(req, new GsonCallBack<BanerResp>() {
            @Override
            public void onSuccess(BanerResp respons) {
                httpOnSuccess(respons);
                if (respons.getCode() == 0) {
                    // With no banners the list is replaced by one empty entry, so the banner still
                    // has a slide to show.
                    if (null == respons.getData() || respons.getData().size() < 1) {
                        List<BanerResp.DataBean> listData = new ArrayList<>();
                        listData.add(new BanerResp.DataBean());
                        respons.setData(listData);
                    }
                    discountXbanner.setData(respons.getData(), null);
                    discountXbanner.setmAdapter(new XBanner.XBannerAdapter() {
                        @Override
                        public void loadBanner(XBanner banner, View view, int position) {
                            // Each slide's image path is relative and is joined to the fixed host
                            // prefix; pic_banner is also passed to the loader for each slide.
                            PictureUtil.loadImage("http://app.example" + ((BanerResp.DataBean) banner.getData(position)).getImgs(), mContext, (ImageView) view, R.mipmap.pic_banner);
                        }
                    });
                    discountXbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
                        @Override
                        public void onItemClick(XBanner banner, int position) {
                            // Looks up the clicked slide in the response's own list, which after
                            // the replacement above also covers the single empty entry; a slide
                            // without a link does nothing.
                            String link = respons.getData().get(position).getUrl();
                            if (!TextUtils.isEmpty(link))
                                WebViewActivity.startWebViewAvtivity(link, mContext);
                        }
                    });
                } else {
                    showToast(respons.getMessage());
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
     * Asks for the type 5 video of the current city and fills the live preview image and title,
     * keeping the stream address for a later click.
     */
    private void getVideo() {
        showProgressDialog();
        VideoReq req = new VideoReq();
        req.setArea_id(cityId);
        req.setType_id(5);
        new HttpServer(mContext).getVideo(req, new GsonCallBack<VideoResp>() {
            @Override
            public void onSuccess(VideoResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    VideoResp.DataBean data = resp.getData();
                    liveUrl = data.getVideos_url();
                    PictureUtil.loadImage("http://app.example" + data.getImg(), mContext, discountLiveIv, R.mipmap.live_discount);
                    discountLiveTv.setText(data.getTitle());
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

    /**
     * Fills the featured activity block, or hides the whole business layout when there is nothing
     * to show or the request fails.
     */
    private void getActivity() {
        showProgressDialog();
        String cityId = PreferencesHelper.getStringData("city_id");
        new HttpServer(mContext).getDiscountActivity("area_id", cityId, new GsonCallBack<DiscountActivityResp>() {
            @Override
            public void onSuccess(DiscountActivityResp resp) {
                httpOnSuccess(resp);
                // The null data check comes before the result code, so an empty response hides the
                // block without a toast, whatever code it carries.
                if (null == resp.getData()) {
                    llActiviteBusiness.setVisibility(View.GONE);
                } else if (resp.getCode() == 0) {
                    llActiviteBusiness.setVisibility(View.VISIBLE);
                    PictureUtil.loadImage("http://app.example" + resp.getData().getImgs(), mContext, discountActivityCoveIv);
                    discountActivityNameTv.setText(resp.getData().getTitle());
                    String startDate = DateUtil.formatTimeStamp2Date2(resp.getData().getAtime());
                    String endDate = DateUtil.formatTimeStamp2Date2(resp.getData().getBtime());
                    // Both timestamps go through the same DateUtil formatter and are joined with a
                    // hyphen, giving text shaped like start-end.
                    discountActivityTimeTv.setText(startDate + "-" + endDate);
                } else {
                    llActiviteBusiness.setVisibility(View.GONE);
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
                llActiviteBusiness.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shows at most two coupons: none hides both rows, one fills the first row, and two or more
     * fill both rows from the first two entries, so any further coupons are not shown.
     */
    private void getCoupon() {
        showProgressDialog();
        new HttpServer(mContext).getCoupon(new GsonCallBack<CouponResp>() {
            @Override
            public void onSuccess(CouponResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    if (null == resp.getData() || resp.getData().size() < 1) {//没有优惠券
                        discountCouponLayout.setVisibility(View.GONE);
                        discountCouponLayout2.setVisibility(View.GONE);
                    } else if (resp.getData().size() == 1) {//有一张优惠券
                        discountCouponnameTv.setText(resp.getData().get(0).getTitle());
                        // The coupon id rides on the name view's tag; onClick reads it back from
                        // there when the matching receive button is tapped.
                        discountCouponnameTv.setTag(resp.getData().get(0).getId());
                        discountCouponLayout.setVisibility(View.VISIBLE);
                        discountCouponLayout2.setVisibility(View.GONE);
                    } else {//有两张优惠券
                        discountCouponnameTv.setText(resp.getData().get(0).getTitle());
                        discountCouponnameTv.setTag(resp.getData().get(0).getId());
                        discountCouponnameTv2.setText(resp.getData().get(1).getTitle());
                        discountCouponnameTv2.setTag(resp.getData().get(1).getId());
                        discountCouponLayout.setVisibility(View.VISIBLE);
                        discountCouponLayout2.setVisibility(View.VISIBLE);
                    }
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

    /**
     * Loads one page of group-buy items and appends it to the list rather than replacing it, so
     * each successful pull adds the next page below the rows already shown.
     */
    private void getAssemble() {
        showProgressDialog();
        PageReq req = new PageReq();
        req.setPage(page);
        req.setArea_id(cityId);
        new HttpServer(mContext).getAssembleList(req, new GsonCallBack<AssembleResp>() {
            @Override
            public void onSuccess(AssembleResp resp) {
                httpOnSuccess(resp);
                // Ends the pull animation before the result code is checked, so the spinner stops
                // on error responses too.
                discountActivityScrollview.onRefreshComplete(true);
                if (resp.getCode() == 0) {
                    // The page number from the server replaces the local one. For example, with a
                    // last page of 3, loading page 3 sets page to 3, the check below passes and
                    // pulling is turned off, so no page 4 is requested.
                    page = resp.getData().getCurrent_page();
                    if (page >= resp.getData().getLast_page())
                        discountActivityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                    mData.addAll(resp.getData().getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An error code undoes the increment from onRefresh, so the next pull asks for
                    // the same page again.
                    page--;
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                page--;
                discountActivityScrollview.onRefreshComplete(true);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Every bound clickable view lands here and is told apart by view id.
     */
    @OnClick({R.id.discount_activity_cove_iv, R.id.discount_couponreceive_tv, R.id.discount_couponreceive_tv2, R.id.discount_live_iv, R.id.discount_morecoupon_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.discount_activity_cove_iv:
                startActivity(new Intent(mContext, ActivityListActivity.class));
                break;
            case R.id.discount_couponreceive_tv:
                // The cast assumes getCoupon stored a String id in the tag; if no coupon was
                // loaded the tag is still null and null is passed on as the coupon id.
                receiveCoupon((String) discountCouponnameTv.getTag());
                break;
            case R.id.discount_couponreceive_tv2:
                receiveCoupon((String) discountCouponnameTv2.getTag());
                break;
            case R.id.discount_live_iv:
                // Opens the stream from the video response when there is one, otherwise a fixed
                // fallback page.
                if (TextUtils.isEmpty(liveUrl))
                    WebViewActivity.startWebViewAvtivity("https://www.douyu.com/000000", mContext);
                else
                    WebViewActivity.startWebViewAvtivity(liveUrl, mContext);
                break;
            case R.id.discount_morecoupon_tv:
                // The logged-in user's uid is appended as the userid query parameter so the coupon
                // page is for that user.
                WebViewActivity.startWebViewAvtivity("http://app.example/index/product/reduction?type=activity&userid=" + PreferencesHelper.getStringData("uid"), mContext);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored user id and the chosen coupon id, then reports the result only by toast;
     * the coupon rows are left unchanged.
     */
    private void receiveCoupon(String couponId) {
        showProgressDialog();
        ReceiveCouponReq req = new ReceiveCouponReq();
        req.setUser_id(PreferencesHelper.getStringData("uid"));
        req.setCoupon_id(couponId);
        new HttpServer(mContext).receiveCoupon(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    showToast("领取成功");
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
        String uid = PreferencesHelper.getStringData("uid");
        WebViewActivity.startWebViewAvtivity("http://app.example/index/pintuan/pdetails?gid=" + mData.get(position).getId() + "&userid=" + uid, mContext);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request. getAssemble then replaces it with the server's
        // current_page on success, or lowers it again on a failure.
        page++;
        getAssemble();
    }

    @Override
    public void onItem(int position) {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = "http://app.example/index/index/share";
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = "小白象";
        msg.description = "小白象";
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        // The logo is scaled to 200 by 200 pixels before it is set as the thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 200, 200, true);
        msg.setThumbImage(thumbBmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpageObject");
        req.message = msg;
        // Position 2 shares to the timeline and position 1 to a chat session; any other position
        // sends the request without setting a scene here.
        if (position == 2) {//朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (position == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
        shear.dismiss();
    }


    /**
     * Makes a transaction tag by appending the current time in milliseconds to the type, for
     * example webpageObject followed by the millisecond digits; a null type gives the digits
     * alone.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
