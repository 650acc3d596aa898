/*
 * Lists the goods of one shop category, with the title and type taken from intent extras, in a
 * RecyclerView driven by BaseQuickAdapter. init wires load-more and item clicks, then fetches the
 * first page. Each load-more request raises page and fetches again; getShopList appends the
 * results and turns load-more off once the server's current page reaches last_page. Tapping a row
 * opens the goods H5 page in WebViewActivity with the goods id and the current user id.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.request.TypePageReq;
import com.cx.commonlib.network.respons.ShopListResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.example.danger.xbx.view.WebViewActivity;
import com.okhttplib.HttpInfo;

/**
 * 商城分类商品列表, 上拉加载下一页, 点击进入商品H5详情
 */
public class MerchandiseListAct extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.list_rv)
    RecyclerView listRv;
    private BaseQuickAdapter<ShopListResp.DataBeanX.DataBean, BaseViewHolder> mAdapter;
    /**
     * Category type from the "type" extra, sent to the server as a string.
     */
    private String type;
    /**
     * Page to fetch next; each response replaces it with the server's current_page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_list;
    }

    @Override
    protected void init() {
        setBackTv(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        mAdapter = new BaseQuickAdapter<ShopListResp.DataBeanX.DataBean, BaseViewHolder>(R.layout.item_merchandise) {
            @Override
            protected void convert(BaseViewHolder helper, ShopListResp.DataBeanX.DataBean item) {
                // The image URL is a fixed host plus goods_img. The price is formatted by
                // CommonUtil.doubleToString and prefixed with "¥".
                PictureUtil.loadImage("http://img.example" + item.getGoods_img(), mContext, helper.getView(R.id.merchandise_item_iv));
                helper.setText(R.id.merchandise_item_name_tv, item.getGoods_name())
                        .setText(R.id.merchandise_item_price_tv, "¥" + CommonUtil.doubleToString(item.getPrice()));
            }
        };
        // Load-more is tied to listRv before the adapter is attached to it.
        mAdapter.setOnLoadMoreListener(this, listRv);
        mAdapter.setOnItemClickListener(this);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setAdapter(mAdapter);
        getShopList();
    }

    private void getShopList() {
        showProgressDialog();
        TypePageReq req = new TypePageReq();
        req.setType(type);
        req.setPage(page);
        // The stored city_id limits the goods to the selected area.
        req.setArea_id(PreferencesHelper.getStringData("city_id"));
        new HttpServer(mContext).getShopList(req, new GsonCallBack<ShopListResp>() {
            @Override
            public void onSuccess(ShopListResp resp) {
                httpOnSuccess(resp);
                // loadMoreComplete runs on every response, including a rejected one, so the footer
                // resets and a later load-more can fire.
                mAdapter.loadMoreComplete();
                if (resp.getCode() == 0) {
                    page = resp.getData().getCurrent_page();
                    // Example: with current_page 2 and last_page 2, load-more is switched off and
                    // onLoadMoreRequested is not called again.
                    if (page >= resp.getData().getLast_page()) {
                        mAdapter.setEnableLoadMore(false);
                    }
                    // addData appends, so earlier pages stay in the list.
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
        getShopList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is taken from the adapter's own data at the tapped position. The URL takes the
        // form SHOP_DETA_H5 + "goodsid=<id>&userid=<uid>".
        String id = mAdapter.getData().get(position).getId();
        WebViewActivity.startWebViewAvtivity(Urls.SHOP_DETA_H5 + "goodsid=" + id + "&userid=" + PreferencesHelper.getStringData("uid"), mContext);
    }
}
