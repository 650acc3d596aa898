/*
 * Lists the user's cart in a RecyclerView and keeps it in step with the server. Every start
 * reloads the cart for the stored uid, replaces the adapter data and sums the selected lines. A
 * tap on a row's checkbox, minus, plus or delete sends one change request. Once a reply arrives,
 * whatever its code, the whole cart is reloaded, so the list and total shown come from the server
 * rather than from local edits. Settlement opens ConfirmOrderActivity in cart mode with no
 * purchase data.
 */
package com.example.danger.xbx.ui.mall;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.request.ModifyShoppingCartInfoReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.ShoppingCartResq;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

/**
 * 购物车: 选择(isfag 1为选中)、修改数量、删除, 合计选中商品后去结算
 */
public class ShoppingCartActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @Bind(R.id.shoppingcart_rv)
    RecyclerView shoppingcartRv;
    @Bind(R.id.shoppingcart_total_tv)
    TextView shoppingcartTotalTv;
    /**
     * Built in init as an anonymous subclass. Each reload replaces its data whole, and child-click
     * positions index into that data.
     */
    private BaseQuickAdapter<ShoppingCartResq.DataBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void init() {
        setBackTv("购物车");
        mAdapter = new BaseQuickAdapter<ShoppingCartResq.DataBean, BaseViewHolder>(R.layout.item_shopping_cart) {
            @Override
            protected void convert(BaseViewHolder helper, ShoppingCartResq.DataBean item) {
                // The checkbox is set from the server flag on every bind, so a recycled row never
                // keeps the previous item's tick. Clicks on the four registered child views reach
                // onItemChildClick.
                PictureUtil.loadImage("http://img.example" + item.getGoods_img(), mContext, helper.getView(R.id.shoppingcart_item_cover_iv));
                ((CheckBox) helper.getView(R.id.shoppingcart_item_select_cb)).setChecked(item.getIsfag() == 1);
                helper.setText(R.id.shoppingcart_item_title_tv, item.getGoods_name())
                        .setText(R.id.shoppingcart_item_attr_tv, item.getGoods_attr())
                        .setText(R.id.shoppingcart_item_price_tv, "¥" + CommonUtil.doubleToString(item.getPrice()))
                        .setText(R.id.shoppingcart_item_number_tv, String.valueOf(item.getOrder_muns()))
                        .addOnClickListener(R.id.shoppingcart_item_select_cb)
                        .addOnClickListener(R.id.shoppingcart_item_minus_tv)
                        .addOnClickListener(R.id.shoppingcart_item_plus_tv)
                        .addOnClickListener(R.id.shoppingcart_item_delete_tv);
            }
        };
        mAdapter.setOnItemChildClickListener(this);
        shoppingcartRv.setLayoutManager(new LinearLayoutManager(this));
        shoppingcartRv.setAdapter(mAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getShoppingCart();
    }

    private void getShoppingCart() {
        showProgressDialog();
        new HttpServer(mContext).getShoppingCartList(PreferencesHelper.getStringData("uid"), new GsonCallBack<ShoppingCartResq>() {
            @Override
            public void onSuccess(ShoppingCartResq resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    mAdapter.setNewData(resp.getData());
                    // 合计选中商品
                    double total = 0;
                    // Only lines with flag 1 count, as price times quantity: 12.5 × 2 plus 3 × 1
                    // gives 28, while an unselected 100 × 1 adds nothing.
                    for (ShoppingCartResq.DataBean bean : mAdapter.getData()) {
                        if (bean.getIsfag() == 1) {
                            total += bean.getPrice() * bean.getOrder_muns();
                        }
                    }
                    shoppingcartTotalTv.setText("合计：¥" + CommonUtil.doubleToString(total));
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up before any request, so its current flag and quantity decide the
        // change to send.
        ShoppingCartResq.DataBean item = mAdapter.getData().get(position);
        ModifyShoppingCartInfoReq req = new ModifyShoppingCartInfoReq();
        req.setId(item.getId());
        String url;
        switch (view.getId()) {
            case R.id.shoppingcart_item_select_cb:
                // Sends the flipped flag: 1 becomes 0, and any other value becomes 1.
                req.setIsfag(item.getIsfag() == 1 ? 0 : 1);
                url = Urls.MODIFRY_GOODS_SELECTION_TYPE;
                break;
            case R.id.shoppingcart_item_minus_tv:
                // At quantity 1 it stops with no request and no progress dialog, so minus never
                // sends a count below 1; plus has no upper bound here.
                if (item.getOrder_muns() <= 1) {
                    return;
                }
                req.setOrder_muns(item.getOrder_muns() - 1);
                url = Urls.MODIFY_GOODS_NUMBER;
                break;
            case R.id.shoppingcart_item_plus_tv:
                req.setOrder_muns(item.getOrder_muns() + 1);
                url = Urls.MODIFY_GOODS_NUMBER;
                break;
            // Any other registered child, which is only the delete button, removes the line by id.
            default:
                url = Urls.DELETE_SHOPPING_GOODS;
                break;
        }
        showProgressDialog();
        new HttpServer(mContext).modifyShoppingCartInfo(url, req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                // A non-zero code only shows the message; the reload below still runs, so a
                // checkbox the user toggled but the server refused is reset on screen.
                if (resp.getCode() != 0) {
                    showToast(resp.getMessage());
                }
                // 重新加载, 列表和合计以服务器为准
                getShoppingCart();
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On failure the list stays as last loaded, including a checkbox the user has just
                // toggled.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    @OnClick(R.id.shoppingcart_settlement_tv)
    public void onClick(View view) {
        // Type 1 makes ConfirmOrderActivity load the cart by uid, so no purchase data is passed.
        ConfirmOrderActivity.startConfirmOrderActivity(mContext, 1, null);
    }
}
