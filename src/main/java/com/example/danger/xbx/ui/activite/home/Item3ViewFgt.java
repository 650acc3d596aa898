/*
 * Fragment listing pictures page by page inside a pull-to-refresh scroll view that allows pull-up
 * only. init builds the RecyclerView adapter over mData and loads the first page. Each pull-up
 * raises page and calls getViewList, which appends the returned rows, takes the server's current
 * page and stops pulling once the last page arrives. Share taps go to the host Item3HomeAct with
 * type 1, and refreshData raises a row's share count afterwards.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.ViewStyleReq;
import com.cx.commonlib.network.respons.ViewListResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 看图: 分页图片列表，上拉加载下一页，每行可分享(type 1)
 */
public class Item3ViewFgt extends BaseFragment implements PullToRefreshBase.OnRefreshListener {

    @Bind(R.id.refresh)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.rv_item3_view)
    RecyclerView recyclerView;

    /**
     * Page to request next; after each good response it holds the server's current_page.
     */
    private int page = 1;
    /**
     * Backs the adapter directly, so rows appear only after notifyDataSetChanged.
     */
    private List<ViewListResp.DataBeanX.DataBean> mData = new ArrayList<>();
    private CommonAdapter<ViewListResp.DataBeanX.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_view_item3;
    }

    @Override
    protected void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so that the surrounding PullToRefreshScrollView does the
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CommonAdapter<ViewListResp.DataBeanX.DataBean>(getContext(), R.layout.item_view_list, mData) {
            @Override
            protected void convert(ViewHolder holder, final ViewListResp.DataBeanX.DataBean dataBean, int position) {
                ImageView image = holder.getView(R.id.iv_img);
                // The image path from the server is appended to a fixed host, with logo_default
                // passed as the default image.
                PictureUtil.loadImage("http://app.example" + dataBean.getImg(), getContext(), image, R.mipmap.logo_default);
                holder.setText(R.id.tv_title, dataBean.getTitle());
                holder.setText(R.id.tv_share, dataBean.getShare() + "");
                // The click casts the host activity to Item3HomeAct, so this fragment must be
                // attached to one.
                holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Item3HomeAct) getActivity()).share(dataBean.getId(), 1);
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
        scrollView.setOnRefreshListener(this);
        // Because only pull-up is allowed, onPullDownToRefresh is never reached.
        scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 上拉加载
        getViewList();
    }

    private void getViewList() {
        ViewStyleReq req = new ViewStyleReq();
        req.setPage(page + "");
        // The user id is read from preferences on every request.
        req.setUserid(PreferencesHelper.getStringData("uid"));
        new HttpServer(getContext()).getViewList(req, new GsonCallBack<ViewListResp>() {
            @Override
            public void onSuccess(ViewListResp resp) {
                // The refresh indicator is stopped first in both callbacks, so a rejected or
                // failed load does not leave it spinning.
                scrollView.onRefreshComplete(true);
                httpOnSuccess(resp);
                // On a non-zero code the server's message is shown and mData is left unchanged.
                if (resp.getCode() != 0) {
                    showToast(resp.getMessage());
                    return;
                }
                // Example: with current_page 3 and last_page 3, the mode becomes DISABLED and no
                // further pull-ups arrive.
                page = resp.getData().getCurrent_page();
                if (page >= resp.getData().getLast_page()) {
                    scrollView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                mData.addAll(resp.getData().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                scrollView.onRefreshComplete(true);
                showToast(getString(R.string.network_error));
            }
        });
    }

    /**
     * 分享成功后该图片的分享数+1
     */
    public void refreshData(int id) {
        // Every bean with a matching id is incremented, and the whole list is then rebound.
        for (ViewListResp.DataBeanX.DataBean bean : mData) {
            if (bean.getId() == id) {
                bean.setShare(bean.getShare() + 1);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Empty because the mode set in init offers only pull-up.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is raised before the request, which sends the new value.
        page++;
        getViewList();
    }
}
