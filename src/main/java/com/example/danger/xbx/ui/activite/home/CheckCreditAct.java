/*
 * Shows a searchable, paged vertical list of credit entries and a horizontal ranking strip, both
 * filtered by a type code chosen from four tabs and by the stored city id. Tab clicks and edits of
 * the search box reset paging and start a fresh query, and BaseQuickAdapter's load-more calls step
 * the page forward and append. The vertical list's adapter is built on the first successful page
 * after start-up or a tab change, and it wraps the shared mData list, so later pages only add to
 * mData and notify it. Item clicks in either list open a WebViewActivity whose address depends on
 * the selected tab held in tag.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.CheckCreditReq;
import com.cx.commonlib.network.respons.CheckCreditListResp;
import com.cx.commonlib.network.respons.CreditLISTResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

import java.util.ArrayList;
import java.util.List;

public class CheckCreditAct extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * The fields are package-visible so that CheckCreditAct$$ViewBinder can assign and clear them.
     */
    @Bind(R.id.et_search_credit) EditText etSearchCredit;
    @Bind(R.id.tv_item1) TextView tv1;
    @Bind(R.id.tv_item2) TextView tv2;
    @Bind(R.id.tv_item3) TextView tv3;
    @Bind(R.id.tv_item4) TextView tv4;
    @Bind(R.id.view1) View v1;
    @Bind(R.id.view2) View v2;
    @Bind(R.id.view3) View v3;
    @Bind(R.id.view4) View v4;
    @Bind(R.id.iv_back_f) ImageView iv;
    @Bind(R.id.tv_back_f) TextView tvBackF;
    @Bind(R.id.rv_credit)  RecyclerView rvCredie;
    @Bind(R.id.rv_credit_list) RecyclerView recyclerView;
    @Bind(R.id.ll_null) LinearLayout llNull;
    @Bind(R.id.ll_credit_list) LinearLayout llCreditList;
    /**
     * Holds the last requested page of the vertical list; onLoadMoreRequested increments it before
     * a request, and each successful response overwrites it with the server's current_page.
     */
    private  int page=1;
    /**
     * Holds the rows of the vertical list; the BaseQuickAdapter is built over this same list
     * object, so the list is only cleared and refilled, never replaced.
     */
    private List<CheckCreditListResp.DataBeanX.DataBean> mData=new ArrayList<>();
    /**
     * Adapter of the vertical list; while it is null, the next successful page builds a new one,
     * and onClick sets it to null on every tab change.
     */
    private  BaseQuickAdapter adapter;
    private CommonAdapter<CreditLISTResp.DataBean> adapter1;
    /**
     * Set to true only by onLoadMoreRequested; getCheckCreditList copies it at request time to
     * choose between appending and replacing rows.
     */
    private   boolean isLoadMore;
    /**
     * Type code of the selected tab, reused by the search box and by load-more so they query the
     * same category.
     */
    private String type;


    @Override
    protected int getLayoutId() {
        // Keeps the soft keyboard hidden when the screen opens, even if the search box takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.activit_credit_check;
    }


    @Override
    protected void init() {
        setToolBarVisible(false);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        tv4.setOnClickListener(this);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBackF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Start-up requests the same type code as the tv1 handler, which matches tag's initial
        // value of 1.
        isLoadMore=false;
        getCheckCreditList("3");
        getCreditLIST("3");
        type="3";
        etSearchCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including each typed character, issues a fresh query for the current
                // tab; the adapter is kept, so the results replace the rows in the existing list.
                isLoadMore=false;
                // a new search starts again from the first page
                page=1;
                getCheckCreditList(type);
            }
        });


    }
    /**
     * Resets all four tabs to the unselected look; the clicked tab's case in onClick then shows
     * its own indicator and highlight color.
     */
    private  void hintView(){
        v1.setVisibility(View.GONE);
        v2.setVisibility(View.GONE);
        v3.setVisibility(View.GONE);
        v4.setVisibility(View.GONE);
        tv1.setTextColor(Color.parseColor("#999999"));
        tv2.setTextColor(Color.parseColor("#999999"));
        tv3.setTextColor(Color.parseColor("#999999"));
        tv4.setTextColor(Color.parseColor("#999999"));
    }
    private void hideInput(Context context, View v) {
        ( (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    /**
     * Selected tab index, 1 to 4 as set in onClick; the item click handlers of both lists read it
     * at click time to pick the detail address.
     */
    private int tag=1;

    @Override
    public void onClick(View v) {
        // Each case runs the same steps in order: reset paging and rows, drop the adapter so a new
        // one is built, record tag, reset the tab looks, fetch both lists, then highlight the
        // chosen tab. Tab to type code: tv1 3, tv2 2, tv3 5, tv4 1.
        switch (v.getId()){
            case R.id.tv_item1:
                page=1;
                mData.clear();
                adapter=null;
                tag=1;
                hintView();
                isLoadMore=false;
                getCheckCreditList("3");
                getCreditLIST("3");
                type="3";
                v1.setVisibility(View.VISIBLE);
                tv1.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item2:
                page=1;
                mData.clear();
                adapter=null;
                tag=2;
                hintView();
                isLoadMore=false;
                getCheckCreditList("2");
                getCreditLIST("2");
                type="2";
                v2.setVisibility(View.VISIBLE);
                tv2.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item3:
                page=1;
                mData.clear();
                adapter=null;
                tag=3;
                hintView();
                isLoadMore=false;
                getCheckCreditList("5");
                getCreditLIST("5");
                type="5";
                v3.setVisibility(View.VISIBLE);
                tv3.setTextColor(Color.parseColor("#218CFE"));
                break;
            case R.id.tv_item4:
                page=1;
                mData.clear();
                adapter=null;
                tag=4;
                hintView();
                isLoadMore=false;
                getCheckCreditList("1");
                getCreditLIST("1");
                type="1";
                v4.setVisibility(View.VISIBLE);
                tv4.setTextColor(Color.parseColor("#218CFE"));
                break;
            default:
                break;
        }
    }

    private  void getCheckCreditList(String type){
        CheckCreditReq req=new CheckCreditReq();
        req.setType(type);//类型
        req.setPage(page+"");
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        // The search text is sent only when it is not empty; otherwise textname stays unset and
        // the query covers the whole type.
        if(TextUtils.isEmpty(etSearchCredit.getText().toString())){
        }else {
            req.setTextname(etSearchCredit.getText().toString());
        }
        // A fresh query (tab or search text) drops the old rows before requesting, and again when
        // its page arrives, since earlier queries may answer in between. A load-more keeps them so
        // the new page is appended. The list's current adapter, also one that onClick has just
        // dropped, is told of the cleared rows.
        final boolean more=isLoadMore;
        if(!isLoadMore){
            mData.clear();
            if(rvCredie.getAdapter()!=null) rvCredie.getAdapter().notifyDataSetChanged();
        }

        // The callbacks read more, fixed when this request was built, rather than isLoadMore,
        // which a later search, tab click or load-more may have changed by the time the answer
        // arrives.
        new HttpServer(this).getCheckCreditList(req, new GsonCallBack<CheckCreditListResp>() {
            @Override
            public void onFailure(HttpInfo info) {
                // The failed page is asked for again by the next load-more.
                if(more) page--;
                // Ends the load-more spinner so the adapter can ask for a page again.
                if(adapter!=null) adapter.loadMoreComplete();
            }

            @Override
            public void onSuccess(CheckCreditListResp respons) {
                httpOnSuccess(respons);
                // The server's current_page replaces the local counter. Once it reaches last_page
                // (e.g. 3 of 3), load-more is switched off for this adapter, and any earlier page
                // of a new search switches it on again.
                page=respons.getData().getCurrent_page();
                if(adapter!=null){
                    adapter.loadMoreComplete();
                    adapter.setEnableLoadMore(page<respons.getData().getLast_page());
                }
                if(!more){
                    mData.clear();
                }
                // The list is set up only when no adapter exists, at start-up or after a tab
                // change; an existing adapter keeps its layout manager and listeners.
                if(adapter==null){
                    LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvCredie.setLayoutManager(layoutManager);
                    // Turns off nested scrolling so this list takes no part in nested scroll
                    // handling with an enclosing scrolling parent.
                    rvCredie.setNestedScrollingEnabled(false);
                    // Wraps mData itself, so the mData.addAll below shows after
                    // notifyDataSetChanged without passing in a new list.
                    adapter=new BaseQuickAdapter<CheckCreditListResp.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_check_credit,mData) {
                        @Override
                        protected void convert(BaseViewHolder helper, CheckCreditListResp.DataBeanX.DataBean item) {
                            ImageView iv= helper.getView(R.id.iv_pic);
                            // Logo paths are relative and are joined to a fixed host; the ranking
                            // strip uses the same prefix.
                            PictureUtil.loadImage("http://credit.example" + item.getLogo(), getApplicationContext(),iv);
                            // An empty company name leaves the text view as it is.
                            if(!TextUtils.isEmpty(item.getCompanyName())){
                                helper.setText(R.id.tv_company_name,item.getCompanyName());
                            }
                            helper.setText(R.id.tv_credit_num,item.getCredit_value()+"");
                            // Joins the complaint count, the irregularities count and the praise
                            // rate into one line.
                            helper.setText(R.id.tv_num,"投诉"+item.getComplaint()+"次  违规记录"+item.getIrregularities()+"次  好评率"+item.getPraise_rate()+"%");
                        }

                    };
                    rvCredie.setAdapter(adapter);
                    // Registers this activity's onLoadMoreRequested for the new adapter, triggered
                    // while rvCredie scrolls.
                    adapter.setOnLoadMoreListener(CheckCreditAct.this,rvCredie);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(), WebViewActivity.class);
                            // position indexes mData, which the adapter shows in the same order.
                            // tag is read at click time to pick one of four addresses, and any
                            // other value starts nothing.
                            int company_id=mData.get(position).getCompany_id();
                            switch (tag){
                                case 1:
                                    intent.putExtra("tag","http://credit.example/index/Credit/businessredit?user_id="+company_id);
                                    startActivity(intent);
                                    break;
                                case 2:
                                    intent.putExtra("tag", "http://credit.example/index/Credit/designercredit?user_id="+company_id);
                                    startActivity(intent);
                                    break;
                                case 3:
                                    intent.putExtra("tag", "http://credit.example/index/Credit/bookbuildredit?user_id="+company_id);
                                    startActivity(intent);
                                    break;
                                case 4:
                                    intent.putExtra("tag","http://credit.example/index/Credit/workercredit?user_id="+company_id);
                                    startActivity(intent);
                                    break;
                            }
                        }
                    });

                }
                // Appends this page; when more is false, the list was cleared just above, so the
                // page replaces the old rows. Example: a second page of 10 rows after a first page
                // of 10 gives 20 rows.
                mData.addAll(respons.getData().getData());
                adapter.notifyDataSetChanged();
                // An empty result shows the llNull placeholder instead of the list.
                if(mData==null||mData.size()==0){
                    llNull.setVisibility(View.VISIBLE);
                    rvCredie.setVisibility(View.GONE);
                }else {
                    llNull.setVisibility(View.GONE);
                    rvCredie.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Loads the horizontal ranking strip for a type; the request sends no page or search text, so
     * only start-up and tab changes refresh it.
     */
    private  void getCreditLIST(String type ){
        CheckCreditReq req=new CheckCreditReq();
        req.setType(type);//类型
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(this).getCreditLIST(req, new GsonCallBack<CreditLISTResp>() {
            @Override
            public void onFailure(HttpInfo info) {

            }

            @Override
            public void onSuccess(final CreditLISTResp respons) {
                // Hides the whole strip section when the response has no rows.
                if(respons.getData()==null||respons.getData().size()==0){
                    llCreditList.setVisibility(View.GONE);
                }else {
                    llCreditList.setVisibility(View.VISIBLE);
                }
                // Each success builds a new layout manager and adapter, which replace the previous
                // ones on recyclerView.
                LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                // The adapter holds respons.getData() directly, and the click handler below reads
                // the same list, so positions match the rows shown.
                adapter1 = new CommonAdapter<CreditLISTResp.DataBean>(getApplicationContext(), R.layout.item_credit_ranking,respons.getData()) {
                    @Override
                    protected void convert(ViewHolder holder, CreditLISTResp.DataBean s, int position) {
                        ImageView iv=holder.getView(R.id.iv_logo);
                        PictureUtil.loadImage("http://credit.example" + s.getLogo(), getApplicationContext(),iv);
                        if(!TextUtils.isEmpty(s.getCompanyName())){
                            holder.setText(R.id.tv_company_name,s.getCompanyName());
                        }
                        holder.setText(R.id.tv_credit_sum,"信用值"+s.getCredit_value());
                    }
                };

                adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        int company_id=respons.getData().get(position).getCompany_id();
                        String url = null ;
                        switch (tag){
                            case 1:
                                url="http://credit.example/index/Credit/businessredit?user_id="+company_id;
                                break;
                            case 2:
                                url= "http://credit.example/index/Credit/designercredit?user_id="+company_id;
                                break;
                            case 3:
                                url= "http://credit.example/index/Credit/bookbuildredit?user_id="+company_id;
                                break;
                            case 4:
                                url="http://credit.example/index/Credit/workercredit?user_id="+company_id;
                                break;
                        }
                        // A tag outside 1 to 4 leaves url null, and the click does nothing.
                        if(TextUtils.isEmpty(url)) return;
                        WebViewActivity.startWebViewAvtivity(url,mContext);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Returning false leaves long clicks unconsumed.
                        return false;
                    }
                });
                recyclerView.setAdapter(adapter1);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        isLoadMore=true;
        page++;
        getCheckCreditList(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Bind field through CheckCreditAct$$ViewBinder; each lookup is required, so
        // the layout must contain all fifteen ids.
        ButterKnife.bind(this);
    }
}
