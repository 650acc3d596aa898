/*
 * Shows a paged list of orders for the stored company id in a RecyclerView inside a
 * pull-to-refresh scroll view. Three tabs choose the status sent to the server. init loads status
 * 3. Tab clicks reset the page and the adapter, then reload. Pulling up asks for the next page.
 * Each good response takes the page from the server's current_page, turns paging off at the last
 * page, and clears or appends mData, which an adapter built on first use renders. The
 * tv_jiedan_order button in a row posts jiedan and, on success, reloads the current status from
 * page 1.
 */
package com.example.danger.xbx.ui.activite.min;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.IdReq;
import com.cx.commonlib.network.request.MyReceipyReq;
import com.cx.commonlib.network.respons.MyReceipyResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: (我的接单)
 */
public class OrderMyAct extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener {
    @Bind(R.id.tv_item1)
    TextView tvItem1;
    @Bind(R.id.tv_item2)
    TextView tvItem2;
    @Bind(R.id.tv_item3)
    TextView tvItem3;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refresh)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.view1)
    View view1;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.view3)
    View view3;
    /**
     * Page to request next. Responses overwrite it with current_page, and failures step it back by
     * one.
     */
    private int page=1;
    /**
     * Status used for pull-up paging and for reloads after jiedan. Only onClick changes it;
     * myReceipy itself uses its own parameter.
     */
    private String status="3";
    /**
     * Null means the next good response builds a new adapter and attaches it to the RecyclerView.
     * Tab clicks set it to null for that reason.
     */
    CommonAdapter<MyReceipyResp.DataBeanX.DataBean> adapter;
    /**
     * One list shared by every adapter this screen builds. Page 1 responses clear it in place
     * rather than replacing it.
     */
    private List<MyReceipyResp.DataBeanX.DataBean> mData =new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activit_my_order;
    }

    @Override
    protected void init() {
        setBackTv("全部订单");
        tvItem1.setOnClickListener(this);
        tvItem2.setOnClickListener(this);
        tvItem3.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        communityScrollview.setOnRefreshListener(this);
        // Paging starts on at every fresh load. myReceipy switches it to DISABLED once the last
        // page is reached.
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        myReceipy("3");
    }
    /**
     * Resets all three tabs to grey and hides every indicator, so the caller only has to highlight
     * the chosen one.
     */
    private void setTextORColor() {
        tvItem1.setTextColor(Color.parseColor("#999999"));
        tvItem2.setTextColor(Color.parseColor("#999999"));
        tvItem3.setTextColor(Color.parseColor("#999999"));
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
    }
    @Override
    public void onClick(View view) {
        // A new tab starts over at page 1 with paging on, whatever the last tab reached.
        page=1;
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        switch (view.getId()) {
            case R.id.tv_item1:
                setTextORColor();
                tvItem1.setTextColor(Color.parseColor("#218CFE"));
                view1.setVisibility(View.VISIBLE);
                // The request is sent with the literal 3. The status field and the adapter reset
                // that follow only affect later paging and rebuilding.
                myReceipy("3");
                status="3";
                adapter=null;
                break;
            case R.id.tv_item2:
                // The second tab asks for the same status 3 as the first, so only the highlight
                // differs between them.
                status="3";
                setTextORColor();
                adapter=null;
                tvItem2.setTextColor(Color.parseColor("#218CFE"));
                view2.setVisibility(View.VISIBLE);
                myReceipy("3");
                break;
            case R.id.tv_item3:
                // The third tab is the only one that asks for status 4.
                status="4";
                adapter=null;
                setTextORColor();
                tvItem3.setTextColor(Color.parseColor("#218CFE"));
                view3.setVisibility(View.VISIBLE);
                myReceipy("4");
                break;
            default:
                break;
        }
    }
    /**
     * The parameter hides the field of the same name, so the request always carries the argument
     * given. The page comes from the field.
     */
    private void myReceipy(final String status) {
        MyReceipyReq req = new MyReceipyReq();
        // The stored company_id is sent in the user_id slot of the request.
        req.setUser_id(PreferencesHelper.getStringData("company_id"));
        req.setStatus(status);
        req.setPage(page + "");
        new HttpServer(getApplicationContext()).myReceipyList(req,
                new GsonCallBack<MyReceipyResp>() {
                    @Override
                    public void onSuccess(final MyReceipyResp respons) {
                        System.out.println("我的接单= "+respons.getData());
                        if (respons.getCode() == 0) {
                            communityScrollview.onRefreshComplete(true);
                            // Trusting the server's page keeps the counter in step. Example:
                            // pulling on page 2 sends 3, and if the server answers current_page 3
                            // with last_page 3, the check below disables pull.
                            page = respons.getData().getCurrent_page() ;
                            if (page >= respons.getData().getLast_page()) {
                                communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                            }
                            // A first page replaces the list; later pages are appended to it.
                            if (page == 1) {
                                mData.clear();
                            }
                            // The adapter is built once and then reused for every page until a tab
                            // click nulls it. Its row click looks up mData by position.
                            if(adapter==null){
                                adapter = new CommonAdapter<MyReceipyResp.DataBeanX.DataBean>(getApplicationContext(), R.layout.item_my_order_list,  mData) {
                                    @Override
                                    protected void convert(ViewHolder holder, final MyReceipyResp.DataBeanX.DataBean dataBean, int position) {

                                        ImageView userHeadView=holder.getView(R.id.user_head);
                                        PictureUtil.loadImage("http://img.example" + dataBean.getHeadimgurl(), getApplicationContext(),userHeadView);
                                        holder.setText(R.id.user_name,dataBean.getUsername());
                                        holder.setText(R.id.tv_content,dataBean.getTitle());
                                        TextView jiedanView=holder.getView(R.id.tv_jiedan_order);
                                        // Only status 3 rows show the button. Other rows use
                                        // INVISIBLE, which keeps its space, and still get a
                                        // listener.
                                        if(dataBean.getStatus()==3){
                                            jiedanView.setVisibility(View.VISIBLE);
                                        }else{
                                            jiedanView.setVisibility(View.INVISIBLE);

                                        }
                                        jiedanView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                jiedan(dataBean.getId());
                                            }
                                        });
                                    }
                                };
                                recyclerView.setAdapter(adapter);
                                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        Intent intent=new Intent(getApplicationContext(), InfoOrderAct.class);
                                        // The id is sent as a String extra built from the int id.
                                        intent.putExtra("id",mData.get(position).getId()+"");
                                        startActivity(intent);

                                    }

                                    @Override
                                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                        return false;
                                    }
                                });
                            }
                            // Appends after the optional clear, so a later page adds rows below
                            // the ones already shown.
                            mData.addAll(respons.getData().getData());
                            adapter.notifyDataSetChanged();

                        } else {
                            // The page asked for was not loaded, so the next pull asks for it again.
                            page--;
                            communityScrollview.onRefreshComplete(true);
                            showToast(respons.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(HttpInfo info) {
                        // A failed first load leaves page at 0, so the next pull-up asks for page
                        // 1 again.
                        page--;
                        communityScrollview.onRefreshComplete(true);
                        showToast(mContext.getString(R.string.network_error));
                    }
                });
    }
    /**
     * 接单
     */
    private void jiedan(int id) {
        // A good response goes to httpOnSuccess. On code 0 the list reloads the current tab from
        // page 1, which clears mData but keeps the existing adapter.
        showProgressDialog();
        new HttpServer(mContext).jiedan(new IdReq(id+""), new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp toClass) {
                httpOnSuccess(toClass);
                if(toClass.getCode()==0){
                    page=1;
                    communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    myReceipy(status);
                }else {
                    showToast(toClass.getMessage());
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
     * Left empty; loading more goes through onPullUpToRefresh.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves on one page before the request. myReceipy undoes this on any failure.
        page++;
        myReceipy(status);
    }
}
