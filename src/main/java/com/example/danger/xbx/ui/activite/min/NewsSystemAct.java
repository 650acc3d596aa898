/*
 * Shows system notices a page at a time, loading the next page on each pull from the end of the
 * scroll view. init loads page 1. Every successful reply sets page to the server's current page,
 * turns pulling off at the last page and appends the items to mData, which the single adapter
 * shows. A failed reply steps page back, so the same page is asked for on the next pull.
 */
package com.example.danger.xbx.ui.activite.min;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.PagingReq;
import com.cx.commonlib.network.respons.SystemNewsResp;
import com.cx.commonlib.utils.DateUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class NewsSystemAct extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.refresh)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<SystemNewsResp.DataBeanX.DataBean> mData=new ArrayList<>();

    private CommonAdapter<SystemNewsResp.DataBeanX.DataBean> adapter;

    private int  page=1;
    @Override
    protected void init() {
        setBackTv("系统消息");
        LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        communityScrollview.setOnRefreshListener(this);
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

         getSystemNews();

    }

    private void getSystemNews() {
        PagingReq req=new PagingReq();
        req.setPage(page);
        // Only the page number goes with this request.
        new HttpServer(this).getSystemNews(req, new GsonCallBack<SystemNewsResp>() {
            @Override
            public void onSuccess(SystemNewsResp response) {
                // onRefreshComplete comes first, so the pull indicator stops even if reading the
                // data below throws.
                communityScrollview.onRefreshComplete(true);
                httpOnSuccess(response);
                // For example, current_page 4 with last_page 4 disables pulling, so no further
                // pull sends a request.
                page=response.getData().getCurrent_page();
                if (page>=response.getData().getLast_page()){
                    communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // The adapter is made once, on the first success, over mData. Later pages only
                // append to that list and notify the adapter.
                if (adapter==null){
                    adapter=new CommonAdapter<SystemNewsResp.DataBeanX.DataBean>(getApplicationContext(),R.layout.item_system_news,mData) {
                        @Override
                        protected void convert(ViewHolder holder, SystemNewsResp.DataBeanX.DataBean dataBean, int position) {
                            holder.setText(R.id.tv_news,dataBean.getTitle());
                            holder.setText(R.id.tv_time,"发布时间："+ DateUtil.formatTimeStamp2Date2(dataBean.getAddtime()));
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
                mData.addAll(response.getData().getData());
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onFailure(HttpInfo info) {
                // The page asked for was not loaded, so the next pull asks for it again.
                page--;
                communityScrollview.onRefreshComplete(true);
                showToast(mContext.getString(R.string.network_error));
            }
        });

    }


    /**
     * Left empty, since with mode PULL_FROM_END this direction is not offered.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Raises page before the request; onFailure takes it back if the load fails.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        getSystemNews();

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activit_system_news;
    }
}
