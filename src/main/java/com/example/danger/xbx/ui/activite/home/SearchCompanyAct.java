/*
 * Runs one search chosen by the int extra "tag", shows the results in the single recyclerView, and
 * opens a web detail page for a tapped row. init reads "tag" (default 1) and takes the search text
 * from the "type" extra. A tag of 1 calls searchCompany, which fills a two-column grid of company
 * logos; a tag of 2 calls searchJiancai, which fills a vertical list of shop companies with
 * discount, gift, service tags and credit. Each search builds its adapter inside the network
 * callback, and the click handlers read from the response captured there.
 */
package com.example.danger.xbx.ui.activite.home;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.CompanyListReq;
import com.cx.commonlib.network.request.SearchReq;
import com.cx.commonlib.network.respons.SearchCompanyResp;
import com.cx.commonlib.network.respons.ShopCompanyResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.recycleview.CommonAdapter;
import com.example.danger.xbx.util.recycleview.MultiItemTypeAdapter;
import com.example.danger.xbx.util.recycleview.ViewHolder;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

/**
 * 搜索公司
 */
public class SearchCompanyAct extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Grid adapter filled by searchCompany.
     */
    private CommonAdapter<SearchCompanyResp.DataBeanX.DataBean> adapter;
    /**
     * List adapter filled by searchJiancai.
     */
    private CommonAdapter<ShopCompanyResp.DataBeanX.DataBean> adapterCom;
    private String type;
    /**
     * Decides which search init runs. searchCompany's click handler also reads it to pick the
     * details path.
     */
    private int tag=1;
    @Override
    protected int getLayoutId() {
        return R.layout.act_company_search;
    }

    @Override
    protected void init() {
        setBackTv("搜索结果");
        tag=getIntent().getIntExtra("tag",1);
        type = getIntent().getStringExtra("type");

        // A tag other than 1 or 2 starts no request, so the list stays empty.
        switch (tag){
            case 1:
                searchCompany(type);
                break;
            case 2:
                searchJiancai(type);
                break;
        }


    }

    /**
     * Searches companies by searchText. The click handler below reads the int field tag through
     * SearchCompanyAct.this.tag.
     */
    private void searchCompany(String searchText) {
        SearchReq req = new SearchReq();
        req.setSearchtext(searchText);
        // The area filter comes from the stored "city_id" preference.
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(getApplicationContext()).SearchCompany(req, new GsonCallBack<SearchCompanyResp>() {
            @Override
            public void onSuccess(final SearchCompanyResp respons) {
                // The grid is set before the code check, so it is in place even when the code is
                // not 0 and no adapter is attached.
                recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
                if (respons.getCode() == 0) {
                    adapter = new CommonAdapter<SearchCompanyResp.DataBeanX.DataBean>(
                            getApplicationContext(), R.layout.item_search_iv_msg, respons.getData().getData()) {
                        @Override
                        protected void convert(ViewHolder holder,
                                               SearchCompanyResp.DataBeanX.DataBean item, int position) {
                            ImageView imageView = holder.getView(R.id.iv_logo_company);
                            Glide.with(getApplicationContext()).
                                    load("http://app.example" + item.getLogo())
                                    .into(imageView);
                            holder.setText(R.id.tv_title_company, item.getTitle());
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            // A tag of 1 picks the company/cdetails path, and any other value
                            // picks poor/bdetails. The row's company id and the stored uid follow,
                            // giving for example company_id=42&user_id=7. Only the "tag" extra is
                            // set on this intent.
                            String url = (SearchCompanyAct.this.tag == 1 ? "http://app.example/index/company/cdetails?" : "http://app.example/index/poor/bdetails?") + "company_id="
                                    + respons.getData().getData().get(position).getCompany_id() + "&user_id=" + PreferencesHelper.getStringData("uid");
                            Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                            intent.putExtra("tag", url);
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

    private void searchJiancai(String searchText){
        // Uses a CompanyListReq and the getShopCompany call instead of SearchReq, filling the same
        // search text and area fields.
        CompanyListReq req=new CompanyListReq();
        req.setSearchtext(searchText);
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        // The activity itself is passed as context here, where searchCompany passes the
        // application context.
        new HttpServer(this).getShopCompany(req, new GsonCallBack<ShopCompanyResp>() {
            @Override
            public void onSuccess(final ShopCompanyResp respons) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                adapterCom = new CommonAdapter<ShopCompanyResp.DataBeanX.DataBean>(
                        getApplicationContext(), R.layout.item_company_list, respons.getData().getData()) {
                    @Override
                    protected void convert(ViewHolder holder,
                                           ShopCompanyResp.DataBeanX.DataBean item, int position) {
                        // rl_info is hidden in every row of this list.
                        holder.setVisible(R.id.rl_info,false);
                        ImageView imageView = holder.getView(R.id.iv_company);
                        Glide.with(getApplicationContext()).load("http://app.example" + item.getLogo())
                                .into(imageView);
                        holder.setText(R.id.tv_company_name, item.getNickname());
                        try {
                            // The companyid, activity, coupon chain is read first, so a null at
                            // any step throws before ll_discount is made visible, and the catch
                            // hides it.
                            System.out.println("优惠= " + item.getCompanyid().getActivity().getCoupon().getAname());
                            holder.setVisible(R.id.ll_discount, true);
                            holder.setText(R.id.tv_discount, item.getCompanyid().getActivity().getCoupon().getAname());
                        } catch (NullPointerException e) {
                            holder.setVisible(R.id.ll_discount, false);
                        }
                        try {
                            // Here ll_gift is shown first, and the catch hides it again when any
                            // step from companyid to li is null.
                            holder.setVisible(R.id.ll_gift, true);
                            holder.setText(R.id.tv_gift, item.getCompanyid().getActivity().getLi().getAname());
                        } catch (NullPointerException e) {
                            holder.setVisible(R.id.ll_gift, false);
                        }
                        try {
                            // Tabs 1 to 3 show the first three service strings, and an empty
                            // string or a missing index hides the tab. With two services, tab1 and
                            // tab2 are shown, while get(2) throws and tab3 is hidden. Only
                            // IndexOutOfBoundsException is caught in these three blocks.
                            if (!TextUtils.isEmpty(item.getCompanyid().getService().get(0))) {
                                holder.setInVisible(R.id.tv_tab1, true);
                                holder.setText(R.id.tv_tab1, item.getCompanyid().getService().get(0));
                            } else {
                                holder.setInVisible(R.id.tv_tab1, false);
                            }

                        } catch (IndexOutOfBoundsException e) {
                            holder.setInVisible(R.id.tv_tab1, false);
                        }
                        try {
                            if (!TextUtils.isEmpty(item.getCompanyid().getService().get(1))) {
                                holder.setInVisible(R.id.tv_tab2, true);
                                holder.setText(R.id.tv_tab2, item.getCompanyid().getService().get(1));
                            } else {
                                holder.setInVisible(R.id.tv_tab2, false);
                            }

                        } catch (IndexOutOfBoundsException e) {
                            holder.setInVisible(R.id.tv_tab2, false);
                        }
                        try {
                            if (!TextUtils.isEmpty(item.getCompanyid().getService().get(2))) {
                                holder.setInVisible(R.id.tv_tab3, true);
                                holder.setText(R.id.tv_tab3, item.getCompanyid().getService().get(2));
                            } else {
                                holder.setInVisible(R.id.tv_tab3, false);
                            }
                        } catch (IndexOutOfBoundsException e) {
                            holder.setInVisible(R.id.tv_tab3, false);
                        }
                        // The credit value is appended to the 信用值 label, so 80 becomes 信用值80.
                        holder.setText(R.id.tv_credit, "信用值" + item.getCredit_value());
                    }
                };
                recyclerView.setAdapter(adapterCom);
                adapterCom.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        Intent intent=new Intent(getApplicationContext(), WebViewActivity.class);
                        // The id comes from the nested companyid object rather than from the row
                        // itself. Every row opens the poor/bdetails path.
                        intent.putExtra("tag","http://app.example/index/poor/bdetails?company_id="
                                + respons.getData().getData().get(position).getCompanyid().getCompanyid() + "&user_id=" + PreferencesHelper.getStringData("uid"));
                        startActivity(intent);
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }

            @Override
            public void onFailure(HttpInfo info) {

            }
        });
    }
}
