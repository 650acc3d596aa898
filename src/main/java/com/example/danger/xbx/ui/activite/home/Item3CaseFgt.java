/*
 * Shows a paged list of cases in a RecyclerView inside a pull-to-refresh scroll view, loading one
 * page per request and appending it to mData. A pull-up raises page and calls getCaseList, and a
 * failed load steps page back again. The space and style rows fetch option lists through
 * mitoStyle, with tag recording which row was tapped; onConfirm stores the chosen id, resets
 * paging, clears the rows and reloads. Row buttons call collection or fabulous, which on a zero
 * result code patch the counter and status of the mData entry at that row position, while
 * CommentEvent messages and refreshData adjust comment and share counts by case id.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.SingleRowWheelViewBean;
import com.cx.commonlib.network.request.CollectionReq;
import com.cx.commonlib.network.request.FabulousReq;
import com.cx.commonlib.network.request.ViewStyleReq;
import com.cx.commonlib.network.respons.CaseListResp;
import com.cx.commonlib.network.respons.MitoStyleResp;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshBase;
import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseFragment;
import com.example.danger.xbx.event.CommentEvent;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.SingleRowWheelViewDialog;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Item3CaseFgt extends BaseFragment implements View.OnClickListener,
        SingleRowWheelViewDialog.OnCallBack, PullToRefreshBase.OnRefreshListener{
    /**
     * The scroll view's mode switches between PULL_FROM_END and DISABLED, which decides whether
     * another page can still be requested.
     */
    @Bind(R.id.refresh)
    PullToRefreshScrollView communityScrollview;
    @Bind(R.id.rv_item3_case)
    RecyclerView recyclerView;
    @Bind(R.id.tv_style)
    TextView tvStyle;
    @Bind(R.id.ll_style)
    LinearLayout llStyle;
    @Bind(R.id.tv_space)
    TextView tvSpace;
    @Bind(R.id.ll_space)
    LinearLayout llSpace;

    /**
     * Created lazily on the first successful load and bound to mData, so later changes to mData
     * appear after notifyDataSetChanged.
     */
    private CommonAdapter<CaseListResp.DataBeanX.DataBean> adapter;
    /**
     * 0 means the space filter and 1 the style filter; it is set in onClick before mitoStyle runs
     * and is read again in that callback and in onConfirm.
     */
    private int tag = 0;
    /**
     * Scratch reference, replaced for each option built in mitoStyle.
     */
    private SingleRowWheelViewBean bean;
    /**
     * Options handed to the wheel dialog, cleared and refilled on each successful mitoStyle
     * response.
     */
    private List<SingleRowWheelViewBean> mList = new ArrayList<>();
    /**
     * All loaded rows in display order; an index here is an adapter position, which the collection
     * and fabulous callbacks use to find their row.
     */
    private List<CaseListResp.DataBeanX.DataBean> mData = new ArrayList<>();
    /**
     * One-based page number sent with each request and overwritten by the server's current_page on
     * success.
     */
    private int page = 1;
    private SingleRowWheelViewDialog mDesignStyleDialog;
    /**
     * Id from the space dialog, sent as huxing_id; it stays null until a choice is confirmed.
     */
    private String hunxId;
    /**
     * Id from the style dialog, sent as style_id; it stays null until a choice is confirmed.
     */
    private String styleId;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_case_item3;
    }

    @Override
    protected void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the outer scroll view does the scrolling while the
        // list sits inside it.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);

        llSpace.setOnClickListener(this);
        llStyle.setOnClickListener(this);
        communityScrollview.setOnRefreshListener(this);
        // Only a pull from the bottom loads more, and onPullDownToRefresh does nothing.
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 上拉

        // The first load uses page 1 with no filters.
        getCaseList();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so onEventMainThread gets
        // CommentEvent messages only while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
    /**
     * 获取案例列表
     */
    private void getCaseList() {
        // Built from the current page and both filter ids; a filter that was never chosen is sent
        // as null.
        ViewStyleReq req = new ViewStyleReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setPage(page+"");
        req.setHuxing_id(hunxId);
        req.setStyle_id(styleId);
        new HttpServer(getContext()).getCaseList(req, new GsonCallBack<CaseListResp>() {
            @Override
            public void onSuccess(CaseListResp resp) {
                // The loading indicator is stopped before the response is handled.
                communityScrollview.onRefreshComplete(true);
                httpOnSuccess(resp);

                // Page is synced to the server's value; for example, if page 2 is fetched and
                // last_page is 2, pulling is disabled and page 3 is never asked for.
                page = resp.getData().getCurrent_page();
                if (page >= resp.getData().getLast_page()){
                    communityScrollview.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // The adapter is built once, and later pages reuse it.
                if (adapter == null){
                    adapter = new CommonAdapter<CaseListResp.DataBeanX.DataBean>
                            (getContext(), R.layout.item_case_list,mData ) {
                        @Override
                        protected void convert(ViewHolder holder, final CaseListResp.DataBeanX.DataBean dataBean, final int position) {
                            holder.setText(R.id.tv_add, dataBean.getAddr1());
                            holder.setText(R.id.tv_add1, dataBean.getAddr2());
                            // A blank title leaves tv_title as it is.
                            if (!TextUtils.isEmpty(dataBean.getTitle())){
                                holder.setText(R.id.tv_title, dataBean.getTitle());
                            }
                            ImageView iv_head = holder.getView(R.id.iv_head);
                            ImageView iv_logo = holder.getView(R.id.iv_logo);
                            ImageView iv_isok = holder.getView(R.id.iv_isok);
                            // A status of 1 shows the filled like icon; any other value shows the
                            // plain one.
                            if (dataBean.getIsokstatus() == 1){
                                iv_isok.setImageResource(R.mipmap.list_praise2);
                            } else {
                                iv_isok.setImageResource(R.mipmap.list_praise);
                            }
                            ImageView iv_iscollection = holder.getView(R.id.iv_iscollection);
                            if (dataBean.getCollectionstatus() == 1){
                                iv_iscollection.setImageResource(R.mipmap.list_collection2);
                            }else {
                                iv_iscollection.setImageResource(R.mipmap.list_collection);
                            }
                            // The cover path is appended to the fixed host prefix and loaded with
                            // logo_default as placeholder.
                            if (!TextUtils.isEmpty(dataBean.getCover_img()+"")){
                                PictureUtil.loadImage("http://app.example"+dataBean.getCover_img(),
                                        getContext(),iv_logo,R.mipmap.logo_default);
                            }
                            if (!TextUtils.isEmpty(dataBean.getLogo())){
                                Glide.with(getContext()).load("http://app.example"+dataBean.getLogo()).into(iv_head);
                            }

                            // Share, collection, comment and like counts are shown as text.
                            holder.setText(R.id.tv_share, dataBean.getShare_munber()+"");
                            holder.setText(R.id.tv_collection, dataBean.getCollection()+"");
                            holder.setText(R.id.tv_content, dataBean.getDiscuss()+"");
                            holder.setText(R.id.tv_isok, dataBean.getIsok()+"");

                            // Passes the case id and 3 to the host activity's share method; the
                            // fragment must sit in Item3HomeAct, or the cast throws
                            // ClassCastException.
                            holder.setOnClickListener(R.id.ll_share, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((Item3HomeAct)(getActivity())).share(mData.get(position).getId()
                                            ,3);
                                }
                            });
                            holder.setOnClickListener(R.id.ll_kepp, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The current status picks the endpoint and the type: status 1
                                    // removes the collection with type 1, and anything else adds
                                    // it with type 0.
                                    if (dataBean.getCollectionstatus() == 1){
                                        collection(dataBean.getId()+"","http://app.example/api/Collection/todel",1,position);
                                    }else {
                                        collection(dataBean.getId()+"","http://app.example/api/Collection/add",0,position);
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.ll_dianzan, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Same pattern for likes: status 1 calls the delete endpoint
                                    // with type 1, and otherwise the add endpoint with type 0.
                                    if (dataBean.getIsokstatus() == 1){
                                        fabulous(dataBean.getId()+"","http://app.example/api/Fabulous/del",1,position);
                                    }else {
                                        fabulous(dataBean.getId()+"","http://app.example/api/Fabulous/toFabulous",0,position);
                                    }
                                }
                            });
                            // Tapping the cover opens WebViewActivity with the details page for
                            // this user and case, passed in the "tag" extra.
                            holder.setOnClickListener(R.id.iv_logo, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), WebViewActivity.class);
                                    intent.putExtra("tag", "http://app.example/index/casea/casedetails?user_id="+
                                            PreferencesHelper.getStringData("uid")+"&caseid="+mData.get(position).getId());
                                    startActivity(intent);
                                }
                            });
                            holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the comment page with type=3, the same type that
                                    // onEventMainThread filters CommentEvent on.
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    String url = "http://app.example/index/comment/getcomment?userid="
                                            +PreferencesHelper.getStringData("uid")
                                            +"&type=3"+"&news_id="+dataBean.getId();
                                    System.out.println("url= "+ url);
                                    intent.putExtra("tag", url);
                                    startActivity(intent);
                                }
                            });
                        }
                    };
                    recyclerView.setAdapter(adapter);
                }
                // Rows are appended after the adapter exists, so pages pile up in the order they
                // load.
                mData.addAll(resp.getData().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpInfo info) {
                // The failed page is asked for again by the next pull-up.
                page--;
                communityScrollview.onRefreshComplete(true);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_space:
                // Tag must be set before the request, because the response callback reads it to
                // choose which list to build.
                tag = 0;
                mitoStyle();
                break;
            case R.id.ll_style:
                tag = 1;
                mitoStyle();
                break;

        }

    }
    private void mitoStyle() {
        new HttpServer(getContext()).mitoStyle(new GsonCallBack<MitoStyleResp>() {
            @Override
            public void onSuccess(MitoStyleResp resp) {
                // Cleared first so options from the other filter are not mixed in.
                mList.clear();
                // Tag 0 copies the space entries and tag 1 copies the stely entries, each turned
                // into an id string and a title.
                if (tag == 0){
                    for (int i = 0 ; i < resp.getData().getSpace().size() ; i++){
                        bean = new SingleRowWheelViewBean();
                        bean.setId(resp.getData().getSpace().get(i).getId() +"");
                        bean.setTitle(resp.getData().getSpace().get(i).getName());

                        mList.add(bean);
                    }

                }else if (tag == 1){
                    for (int i = 0 ; i < resp.getData().getStely().size() ; i++){
                        bean = new SingleRowWheelViewBean();
                        bean.setId(resp.getData().getStely().get(i).getId()+"");
                        bean.setTitle(resp.getData().getStely().get(i).getName());

                        mList.add(bean);
                    }
                }

                // The code is checked after the list is built; only code 0 opens the dialog, and
                // any other code shows the server message.
                if (resp.getCode() == 0 ){
                    showDesignStyleDialog(mList);
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    /*
* 收藏
* type 0收藏 1 取消收藏
*/
    private void collection(String id, String url , final int type, final int position) {
        // The object type is fixed at 2, the uid comes from preferences and oid is the case id.
        CollectionReq req = new CollectionReq();
        req.setType(2);
        req.setUid(PreferencesHelper.getStringData("uid"));
        req.setOid(id);

        new HttpServer(getContext()).collection(req, url, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {

                // On code 0 the row is patched locally instead of reloaded: a collection count of
                // 5 becomes 6 with status 1 for type 0, or 4 with status 0 for type 1.
                if (resp.getCode() == 0){
                    CaseListResp.DataBeanX.DataBean dataBean = mData.get(position);
                    if (type == 0){
                        showToast("收藏成功");
                        dataBean.setCollection(mData.get(position).getCollection()+1);
                        dataBean.setCollectionstatus(1);
                    }else {
                        dataBean.setCollection(mData.get(position).getCollection()-1);
                        dataBean.setCollectionstatus(0);
                    }
                    // The same object is stored back, and notifyDataSetChanged redraws the row
                    // with its new icon and count.
                    mData.set(position,dataBean);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

    private void showDesignStyleDialog(List<SingleRowWheelViewBean> list) {
        // The dialog is created once, from the mList reference; later calls only show the existing
        // dialog.
        if (mDesignStyleDialog == null) {
            mDesignStyleDialog = new SingleRowWheelViewDialog(getContext(), list,this);
        }
        mDesignStyleDialog.show();
    }

    @Override
    public void onConfirm(SingleRowWheelViewBean singleRowWheelViewBean) {
        // The pick goes to the space or style label and id according to the tag set in onClick.
        if (tag == 0){
            tvSpace.setText(singleRowWheelViewBean.getTitle());
            hunxId = singleRowWheelViewBean.getId();

        }else if (tag == 1){
            tvStyle.setText(singleRowWheelViewBean.getTitle());
            styleId = singleRowWheelViewBean.getId();
        }
        // Paging restarts at 1, pulling is turned back on and the old rows are cleared, so results
        // for the new filter replace the previous ones.
        page = 1;
        communityScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mData.clear();
        // The adapter is still null if no page has loaded successfully yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        getCaseList();


    }
    /*
 * 点赞
 * type 1 取消点赞 0添加点赞
 */
    private void fabulous(String id, String url, final int type, final int position) {
        // A progress dialog opens here; the success path passes the response to httpOnSuccess, and
        // the failure path dismisses the dialog.
        showProgressDialog();

        FabulousReq req = new FabulousReq();
        req.setUserid(PreferencesHelper.getStringData("uid"));
        req.setNews_id(id);
        // Like requests always send type 5, with the case id as news_id.
        req.setType(5);

        new HttpServer(getContext()).fabulous(req, url, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);

                // Code 0 patches the row: a like count of 10 becomes 11 with status 1 for type 0,
                // or 9 with status 0 for type 1.
                if (resp.getCode() == 0){
                    CaseListResp.DataBeanX.DataBean dataBean = mData.get(position);
                    if (type == 0){
                        showToast("点赞成功");
                        dataBean.setIsok(mData.get(position).getIsok()+1);
                        dataBean.setIsokstatus(1);
                    }else {
                        dataBean.setIsok(mData.get(position).getIsok()-1);
                        dataBean.setIsokstatus(0);
                    }
                    mData.set(position,dataBean);
                    adapter.notifyDataSetChanged();
                } else {
                    showToast(resp.getMessage());
                }

            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
            }
        });
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Page is raised before the request and lowered again in onFailure; for example, 3 becomes
        // 4, and a failed load puts it back to 3 so the next pull asks for 4 again.
        page++;
        getCaseList();
    }

    /**
     * 更新分享数量
     * @param tag 案例id
     */
    public void refreshData(int tag){
        // Every row whose id matches gets its share count raised by one, and the list is redrawn
        // after each match.
        for (int i =0; i< mData.size(); i++){
            if (tag==mData.get(i).getId()){
                int c = mData.get(i).getShare_munber();
                mData.get(i).setShare_munber(c+1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 更新评论数量
     * @param id 案例id
     * @param tag 1添加 0删除
     */
    private void commentCallBack(int id, int tag){
        // Each matching row's comment count goes up by one when tag is 1 and down by one
        // otherwise; for example, 4 with tag 0 becomes 3.
        for (int i =0; i< mData.size(); i++){
            if (id==mData.get(i).getId()){
                int c = mData.get(i).getDiscuss();
                if (tag == 1){
                    c +=1;
                }else{
                    c -=1;
                }
                mData.get(i).setDiscuss(c);
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * EventBus delivers this on the main thread; only events of type 3, meaning cases, change the
     * counts, using the event's id and status.
     */
    public void onEventMainThread(CommentEvent event) {
        if (event.getType() == 3){
            commentCallBack(event.getId(),event.getStatus());
        }

    }
}
