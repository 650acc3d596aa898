/*
 * Shows a paged list of VR entries that can be filtered by a space and a style choice, with like,
 * open and share actions on each row. getVRList fetches the page held in page with the current
 * filters and appends it to mData, which backs a single adapter; pulling up advances page and
 * fetches again. Tapping the space or style bar sets tag and loads the options into a wheel
 * dialog. Confirming a choice stores its id, resets paging and reloads from page 1. The share
 * button calls the host Item3HomeAct with type 2, which later calls refreshData here.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.FabulousReq;
import com.cx.commonlib.network.request.ViewStyleReq;
import com.cx.commonlib.network.respons.MitoStyleResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.VRListResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class Item3VRFgt extends BaseFragment implements View.OnClickListener , SingleRowWheelViewDialog.OnCallBack , PullToRefreshBase.OnRefreshListener{

    @Bind(R.id.rv_item3_vr)
    RecyclerView recyclerView;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.ll_space)
    LinearLayout llSpace;
    @Bind(R.id.refresh)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.tv_space)
    TextView tvSpace;

    /**
     * Scratch reference reused while building mList; each option still gets a fresh object.
     */
    private SingleRowWheelViewBean bean;
    private int tag = 0; //0 空间 1 风格
    /**
     * The 1-based page to request. It is replaced by the server's current page after each
     * successful load and reset to 1 when a filter changes.
     */
    private int page = 1;
    /**
     * Filter ids chosen in the dialog. Both are null until onConfirm sets them, and they are sent
     * as they are.
     */
    private String hunxId;
    private String styleId;
    private SingleRowWheelViewDialog mDesignStyleDialog;
    /**
     * Options for the wheel dialog; the same list object is cleared and refilled on each fetch.
     */
    private List<SingleRowWheelViewBean> mList = new ArrayList<SingleRowWheelViewBean>();
    /**
     * Rows from every loaded page, in order; adapter positions index straight into this list.
     */
    private List<VRListResp.DataBeanX.DataBean> mData = new ArrayList<VRListResp.DataBeanX.DataBean>();
    private CommonAdapter<VRListResp.DataBeanX.DataBean> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vr_item3;
    }

    @Override
    protected void init() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        llSpace.setOnClickListener(this);
        llStyle.setOnClickListener(this);
        communityScrollview.setOnRefreshListener(this);
        // Only pull-up is enabled, and it drives paging through onPullUpToRefresh.
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        getVRList();
    }

    private void getVRList() {
        ViewStyleReq req = new ViewStyleReq();
        req.setPage(page+"");
        req.setHuxing_id(hunxId);
        req.setStyle_id(styleId);
        req.setUserid(PreferencesHelper.getStringData("uid"));
        new HttpServer(getContext()).getVRList(req, new GsonCallBack<VRListResp>() {
            @Override
            public void onSuccess(VRListResp vrListResp) {
                communityScrollview.onRefreshComplete(true);
                httpOnSuccess(vrListResp);
                // Example: with current_page 3 and last_page 3, the check below disables pulling,
                // so no request for page 4 is ever made. A later filter change in onConfirm turns
                // pulling back on.
                page = vrListResp.getData().getCurrent_page();
                if (page >= vrListResp.getData().getLast_page()){
                    communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // The adapter is built on the first successful load around mData itself, so later
                // loads only append and notify.
                if (adapter == null) {
                    adapter = new CommonAdapter<VRListResp.DataBeanX.DataBean>(getContext(), R.layout.item_vr_list, mData) {
                        @Override
                        protected void convert(ViewHolder holder, final VRListResp.DataBeanX.DataBean dataBean, final int position) {
                            ImageView imageView = holder.getView(R.id.iv1);
                            // isokstatus 1 marks an entry this user has liked. It selects both the
                            // icon and whether a tap unlikes (type 1) or likes (type 0).
                            if (dataBean.getIsokstatus() == 1) {
                                imageView.setImageResource(R.mipmap.list_praise2);
                            } else {
                                imageView.setImageResource(R.mipmap.list_praise);
                            }
                            ImageView image = holder.getView(R.id.iv_logo);
                            // The cover path from the server is appended to the host to form the
                            // image URL.
                            PictureUtil.loadImage("http://app.example" + dataBean.getCover(), getContext(), image, R.mipmap.logo_default);
                            holder.setText(R.id.tv_release, dataBean.getCompanyname());
                            holder.setText(R.id.tv_share, dataBean.getShare() + "");
                            holder.setText(R.id.tv_isok, dataBean.getIsok() + "");
                            holder.setOnClickListener(R.id.iv1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (dataBean.getIsokstatus() == 1) {
                                        fabulous(dataBean.getId() + "", "http://app.example/api/Fabulous/del", 1, position);
                                    } else {
                                        fabulous(dataBean.getId() + "", "http://app.example/api/Fabulous/toFabulous", 0, position);
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.iv_logo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("tag", mData.get(position).getJumpurl());
                                    intent.putExtra("type", "VR看房");
                                    startActivity(intent);
                                }
                            });
                            // Type 2 makes the host route the later count update back to this
                            // fragment's refreshData. The cast requires the fragment to sit inside
                            // Item3HomeAct.
                            holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Item3HomeAct)getActivity()).share(mData.get(position).getId() , 2);
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
                mData.addAll(vrListResp.getData().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                // The failed page is asked for again by the next pull-up.
                page--;
                communityScrollview.onRefreshComplete(true);
            }
        });
    }

    /**
     * Adds one to the share count of every row whose id matches, then redraws; an id that is not
     * in mData changes nothing.
     */
    public void refreshData(int id){
        for (int i = 0; i < mData.size(); i++){
            if (id == mData.get(i).getId()) {
                int t = mData.get(i).getShare();
                mData.get(i).setShare(t+1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_space:
                tag = 0;
                mitoStyle();
                break;
            case R.id.ll_style:
                tag = 1;
                mitoStyle();
                break;
        }
    }

    /**
     * Fetches both option lists each time and keeps only the one that tag asks for, with tag read
     * when the reply arrives. The dialog opens only when the reply code is 0; otherwise the
     * reply's message is shown.
     */
    private void mitoStyle() {
        new HttpServer(getContext()).mitoStyle(new GsonCallBack<MitoStyleResp>() {
            @Override
            public void onSuccess(MitoStyleResp mitoStyleResp) {
                mList.clear();
                if (tag == 0){
                    for (int i = 0; i < mitoStyleResp.getData().getSpace().size(); i++){
                        bean = new SingleRowWheelViewBean();
                        bean.setId(mitoStyleResp.getData().getSpace().get(i).getId()+"");
                        bean.setTitle(mitoStyleResp.getData().getSpace().get(i).getName());
                        mList.add(bean);
                    }
                }else if (tag == 1){
                    for (int i = 0; i < mitoStyleResp.getData().getStely().size(); i++){
                        bean = new SingleRowWheelViewBean();
                        bean.setId(mitoStyleResp.getData().getStely().get(i).getId()+"");
                        bean.setTitle(mitoStyleResp.getData().getStely().get(i).getName());
                        mList.add(bean);
                    }
                }
                if (mitoStyleResp.getCode() == 0) {
                    showDesignStyleDialog(mList);
                } else {
                    showToast(mitoStyleResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }

    /**
     * The dialog is built once with mList. Later calls refill that same list object and show the
     * existing dialog again.
     */
    private void showDesignStyleDialog(List<SingleRowWheelViewBean> list) {
        if (mDesignStyleDialog == null) {
            mDesignStyleDialog = new SingleRowWheelViewDialog(getContext(),list
                    , this);
        }
        mDesignStyleDialog.show();
    }

    /**
     * tag decides whether the choice sets the space or the style filter, and the other filter
     * keeps its value. Paging is then reset and the list cleared, so the reload starts from page 1
     * with both filters.
     */
    @Override
    public void onConfirm(SingleRowWheelViewBean mSelectedVo) {
        if (tag == 0) {
            tvSpace.setText(mSelectedVo.getTitle());
            hunxId = mSelectedVo.getId();

        }else if (tag == 1){
            tvStyle.setText(mSelectedVo.getTitle());
            styleId = mSelectedVo.getId();

        }
        page = 1;
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mData.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getVRList();
    }

    /**
     * Likes or unlikes one entry at the given url; the request type is always 11. On reply code 0
     * the row is updated locally: for example, a count of 5 becomes 6 with status 1 after a like,
     * or 4 with status 0 after an unlike.
     */
    private void fabulous(String newsId , String url , final int type , final int position){
        showProgressDialog();
        FabulousReq req = new FabulousReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setNews_id(newsId);
        req.setType(11);
        new HttpServer(getContext()).fabulous(req, url , new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp notDataResp) {
                httpOnSuccess(notDataResp);
                if (notDataResp.getCode() == 0) {
                    VRListResp.DataBeanX.DataBean dataBean = mData.get(position);
                    if (type == 0) {
                        showToast("点赞成功");
                        dataBean.setIsok(mData.get(position).getIsok() + 1);
                        dataBean.setIsokstatus(1);
                    } else {
                        dataBean.setIsok(mData.get(position).getIsok() - 1);
                        dataBean.setIsokstatus(0);
                    }
                    mData.set(position, dataBean);
                    adapter.notifyDataSetChanged();
                }else {
                    showToast(notDataResp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo httpInfo) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Left empty, because the refresh mode set in this class only allows pulling from the end.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    /**
     * Example: after page 2 has loaded, a pull asks for page 3; if that fails, onFailure steps
     * page back to 2 so the next pull asks for 3 again.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        page++;
        getVRList();

    }
}
