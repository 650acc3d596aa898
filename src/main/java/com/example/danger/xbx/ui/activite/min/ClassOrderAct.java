/*
 * Shows a paged list of the current user's orders, loaded from the server one page at a time and
 * added to the bottom of a pull-to-refresh list. init sets up the adapter over the shared mData
 * list and reads the "tag" and "type" extras, which become the request's status and pay-state
 * filters. onStart then resets to page 1 and loads. Each pull from the bottom raises page and
 * calls getOredeList, whose callback either appends rows and adopts the server's current page or
 * steps page back. Paging stops when the list is switched to DISABLED once the current page
 * reaches the last page.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.OrderParamReq;
import com.cx.commonlib.network.respons.OrderParamResp;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshListView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单
 */
@Deprecated
public class ClassOrderAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener2,
        AdapterView.OnItemClickListener {
    @Bind(R.id.order_listview)
    PullToRefreshListView orderListview;
    /**
     * The 1-based page number sent with the next request; onRefresh raises it before loading, and
     * a failed load lowers it again.
     */
    private int page = 1;
    private OrderAdapter mAdapter;
    /**
     * The backing list shared with mAdapter. Rows are only appended on success and the list is
     * cleared before a reload from page 1, so the adapter must be notified after each change.
     */
    private List<OrderParamResp.DataBeanX.DataBean> mData;

    /**
     * Filter values taken from the starting Intent and sent unchanged; both are null if the extras
     * are absent.
     */
    private String tag;
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.activit_order_class;
    }

    @Override
    /**
     * 基本的初始化工作
     */ protected void init() {
        setBackTv("订单列表");
        mData = new ArrayList<>();
        mAdapter = new OrderAdapter(this, mData);
        orderListview.setAdapter(mAdapter);
        orderListview.setOnRefreshListener(this);
        orderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        orderListview.setOnItemClickListener(this);
        tag = getIntent().getStringExtra("tag");
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onStart() {
        super.onStart();
        //清空数据源
        mData.clear();
        mAdapter.notifyDataSetChanged();
        // The mode is restored because an earlier load may have set DISABLED after the last page,
        // which would block pulls after returning to this screen.
        orderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        page = 1;
        getOredeList();
    }

    /**
     * 获取订单列表
     */
    private void getOredeList() {
        showProgressDialog();
        OrderParamReq req = new OrderParamReq();
        req.setPage(page);
        req.setStatus(tag);
        req.setPay_state(type);
        req.setUserid(PreferencesHelper.getStringData("uid"));
        System.out.println("req= " + req.toString());
        HttpServer server = new HttpServer(getApplicationContext());
        server.getOrderList(req, new GsonCallBack<OrderParamResp>() {
            @Override
            public void onSuccess(OrderParamResp orderParamResp) {
                // The pull indicator is completed before the body is read, so it stops even if
                // parsing then fails.
                orderListview.onRefreshComplete(true);
                httpOnSuccess(orderParamResp);
                try {
                    if (orderParamResp.getCode() == 0) {
                        // Example: request page 2, response current_page 2 and last_page 3, so
                        // pulling stays enabled; with last_page 2 the list switches to DISABLED.
                        page = orderParamResp.getData().getCurrent_page();
                        if (page < orderParamResp.getData().getLast_page()) {
                        } else {
                            orderListview.setMode(PullToRefreshBase.Mode.DISABLED);
                        }
                        // Rows are appended rather than replaced, so the pages build up in order.
                        mData.addAll(orderParamResp.getData().getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // The page asked for was not loaded, so the next pull asks for it again.
                        page--;
                        showToast(orderParamResp.getMessage());
                    }
                } catch (NullPointerException e) {

                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                // Undoes the increment from onRefresh so the next pull asks for the same page. On
                // the first load this makes page 0, and the next onRefresh brings it back to 1.
                page--;
                orderListview.onRefreshComplete(true);
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    //上拉刷新
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        page++;
        getOredeList();
    }

    /**
     * 取消订单回调
     */
    public void cancelOrderCallBack() {
        // After a cancel the list is emptied and reloaded from page 1, so the cancelled order's new
        // state is shown.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        orderListview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        page = 1;
        getOredeList();
    }
}
