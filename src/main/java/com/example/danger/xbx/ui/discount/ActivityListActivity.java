/*
 * Lists all discount activities for the stored city, one page at a time. init sets up a
 * BaseQuickAdapter with load-more and item clicks and fetches the first page. Each load-more
 * raises page and fetches again; the callback appends the rows, sets page to the server's current
 * page and turns load-more off at last_page. A tap opens that activity's H5 page with the user id
 * and activity id.
 */
package com.example.danger.xbx.ui.discount;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.request.PageReq;
import com.cx.commonlib.network.respons.ActivityListResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

/**
 * 全部优惠活动, 上拉加载下一页, 点击进入活动H5详情
 */
public class ActivityListActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.list_rv)
    RecyclerView listRv;
    private BaseQuickAdapter<ActivityListResp.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Page to fetch next; each good response resets it to current_page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void init() {
        setBackTv("全部活动");
        mAdapter = new BaseQuickAdapter<ActivityListResp.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_activity_list) {
            @Override
            protected void convert(BaseViewHolder helper, ActivityListResp.DataBeanX.DataBean item) {
                // The image comes from a fixed host plus imgs. The time row shows the formatted
                // start time (atime), a dash, then the formatted end time (btime).
                PictureUtil.loadImage("http://app.example" + item.getImgs(), mContext, helper.getView(R.id.activity_item_iv));
                helper.setText(R.id.activity_item_title_tv, item.getTitle())
                        .setText(R.id.activity_item_time_tv, DateUtil.formatTimeStamp2Date2(item.getAtime()) + "-" + DateUtil.formatTimeStamp2Date2(item.getBtime()));
            }
        };
        // Load-more is bound to listRv before the adapter is set on it.
        mAdapter.setOnLoadMoreListener(this, listRv);
        mAdapter.setOnItemClickListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setAdapter(mAdapter);
        getActivityList();
    }

    private void getActivityList() {
        showProgressDialog();
        PageReq req = new PageReq();
        req.setPage(page);
        // The area filter is the city_id saved by the city picker.
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).getActivityList(req, new GsonCallBack<ActivityListResp>() {
            @Override
            public void onSuccess(ActivityListResp resp) {
                httpOnSuccess(resp);
                // loadMoreComplete runs before the code check, so the footer resets even when the
                // server rejects the page.
                mAdapter.loadMoreComplete();
                if (resp.getCode() == 0) {
                    // Example: with current_page 1 and last_page 4, load-more stays on; when page
                    // 4 arrives it is switched off.
                    page = resp.getData().getCurrent_page();
                    if (page >= resp.getData().getLast_page()) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // addData appends each page after the rows already shown.
                    mAdapter.addData(resp.getData().getData());
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                mAdapter.loadMoreComplete();
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        getActivityList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String id = mAdapter.getData().get(position).getId();
        // The URL takes the form H5_ACTIVITY_DETAILS + "user_id=<uid>&gameid=<id>", with the user
        // id first, unlike the goods page.
        WebViewActivity.startWebViewAvtivity(Urls.H5_ACTIVITY_DETAILS + "user_id=" + PreferencesHelper.getStringData("uid") + "&gameid=" + id, mContext);
    }
}
