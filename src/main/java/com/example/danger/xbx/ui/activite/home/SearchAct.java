/*
 * Shows the results of one search as two two-column grids, companies in recyclerView and goods in
 * recyclerView1, and opens a web detail page when a row is tapped. init reads the search text from
 * the "type" extra, sets up the company list and calls search. search sets up the goods list,
 * sends the request and, when the response code is 0, builds both adapters inside the callback.
 * Each click handler reads the response its adapter was built from, so a tap always uses the data
 * that filled that list.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.SearchReq;
import com.cx.commonlib.network.respons.SearchResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

public class SearchAct extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.recyclerView1)
    RecyclerView recyclerView1;

    /**
     * Adapter over the response's company list, bound to recyclerView. A new one is created on
     * every successful response.
     */
    private CommonAdapter<SearchResp.DataBean.CompanyBean> adapter;
    /**
     * Adapter over the response's goods list, bound to recyclerView1. It is created the same way
     * as the company adapter.
     */
    private CommonAdapter<SearchResp.DataBean.GoodsBean> adapter1;

    /**
     * Holds the "type" intent extra, which is used as the search text and not as a category.
     */
    private String type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void init() {
        setBackTv("搜索结果");
        // Is null when the extra is absent, and is passed to setSearchtext unchanged.
        type= getIntent().getStringExtra("type");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        // This grid manager replaces the vertical linear manager set just above, so the company
        // results end up in two columns. The nested scrolling setting made above stays in effect.
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));

        search(type);
    }

    /**
     * Sends one search for searchText, limited to the city stored under "city_id", and fills both lists.
     * Nothing is shown unless the response code is 0, and onFailure leaves both lists empty.
     */
    private void search(String searchText){
        // These are the same steps as for the company list: the grid set last replaces the linear
        // manager, giving two columns of goods.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView1.setLayoutManager(mLayoutManager);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new GridLayoutManager(getApplicationContext(),2));
        SearchReq req=new SearchReq();
        req.setSearchtext(searchText);
        // The area filter is the stored "city_id" preference as read at the moment of the call.
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(getApplicationContext()).Search(req, new GsonCallBack<SearchResp>() {
            @Override
            public void onSuccess(final SearchResp respons) {
                if (respons.getCode() == 0) {
                    // Both lists use the item_search_iv_msg row layout, so company and goods rows
                    // look alike.
                    adapter = new CommonAdapter<SearchResp.DataBean.CompanyBean>(
                            getApplicationContext(), R.layout.item_search_iv_msg, respons.getData().getCompany()) {
                        @Override
                        protected void convert(ViewHolder holder,
                                               SearchResp.DataBean.CompanyBean item, int position) {
                            ImageView imageView = holder.getView(R.id.iv_logo_company);
                            // Logo paths in the response are relative and are joined to the fixed
                            // site root before Glide loads them.
                            Glide.with(getApplicationContext()).
                                    load("http://app.example" + item.getLogo())
                                    .into(imageView);
                            holder.setText(R.id.tv_title_company,item.getTitle());
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            String url = "";
                            // user_type picks the details page: 1 is worker, 2 is designer, 3 is
                            // company/cdetails and 5 is poor/bdetails. For any other value url
                            // stays empty, and only the id and user part below is built. Example:
                            // user_type 3, company_id 42 and stored uid "7" give the cdetails path
                            // followed by 42&user_id=7.
                            switch (respons.getData().getCompany().get(position).getUser_type()){
                                case 1:
                                    url = "http://app.example/index/worker/details?company_id=";
                                    break;
                                case 2:
                                    url = "http://app.example/index/designer/details.html?uid=";
                                    break;
                                case 3:
                                    url = "http://app.example/index/company/cdetails?company_id=";
                                    break;
                                case 5:
                                    url = "http://app.example/index/poor/bdetails?company_id=";
                                    break;
                            }
                            // position indexes the same company list the adapter was built from,
                            // so the tapped row and the entry match. The designer path ends in
                            // "uid=", so for that type the company id fills that parameter.
                            url += respons.getData().getCompany().get(position).getCompany_id() + "&user_id=" + PreferencesHelper.getStringData("uid");
                            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                            // The page address goes in the "tag" extra and a title string in
                            // "type".
                            intent.putExtra("tag", url);
                            intent.putExtra("type", "详情");
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });
                    adapter1=new CommonAdapter<SearchResp.DataBean.GoodsBean>(getApplicationContext(),
                            R.layout.item_search_iv_msg,respons.getData().getGoods()) {
                        @Override
                        protected void convert(ViewHolder holder, SearchResp.DataBean.GoodsBean item, int position) {
                            ImageView imageView = holder.getView(R.id.iv_logo_company);
                            Glide.with(getApplicationContext()).
                                    load("http://app.example" + item.getLogo())
                                    .into(imageView);
                            holder.setText(R.id.tv_title_company,item.getTitle());
                        }
                    };
                    recyclerView1.setAdapter(adapter1);
                    adapter1.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                            // The goods details address joins the item's id and the stored uid,
                            // using the parameter names goodsid and userid. For id 15 and uid "7"
                            // the query is goodsid=15&userid=7.
                            intent.putExtra("tag","http://app.example/index/Product/details?goodsid="+respons.getData().getGoods().get(position).getId()+"&userid="+PreferencesHelper.getStringData("uid"));
                            intent.putExtra("type","商品详情");
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    });


                }
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }

}
