/*
 * Confirms an order before payment. It is started through startConfirmOrderActivity with a type
 * and purchase data. Type 2 buys one product directly from the PurchaseBean; any other type checks
 * out the cart of the stored uid and ignores the bean. init loads the goods, freight and total.
 * onStart loads the default address until the user picks one in ReceivingAddressActivity, which
 * comes back through onActivityResult with request code 100. Submitting needs an address id from
 * either source; on success it opens PayActivity with the order number and closes this screen.
 */
package com.example.danger.xbx.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.cx.commonlib.network.request.PurchaseReq;
import com.cx.commonlib.network.request.SubmitOrderReq;
import com.cx.commonlib.network.respons.ConfirmOrderResp;
import com.cx.commonlib.network.respons.DefaultAddressResp;
import com.cx.commonlib.network.respons.SubmitOrderResp;
import com.cx.commonlib.utils.CommonUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.bean.PurchaseBean;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

/**
 * 确认订单: type 1 购物车结算, type 2 立即购买
 */
public class ConfirmOrderActivity extends BaseActivity {
    @Bind(R.id.confirmorder_name_tv)
    TextView confirmorderNameTv;
    @Bind(R.id.confirmorder_phone_tv)
    TextView confirmorderPhoneTv;
    @Bind(R.id.confirmorder_address_tv)
    TextView confirmorderAddressTv;
    @Bind(R.id.confirmorder_receivinggoodsinfo_layout)
    RelativeLayout confirmorderReceivinggoodsinfoLayout;
    @Bind(R.id.confirmorder_choice_address_tv)
    TextView confirmorderChoiceAddressTv;
    @Bind(R.id.confirmorder_goods_lv)
    ListView confirmorderGoodsLv;
    @Bind(R.id.confirmorder_freight_tv)
    TextView confirmorderFreightTv;
    @Bind(R.id.confirmorder_total_tv)
    TextView confirmorderTotalTv;

    /**
     * Read from the intent with default 1, so a missing extra falls back to cart checkout.
     */
    private int type;
    /**
     * Read only when type is 2; cart checkout passes null.
     */
    private PurchaseBean mPurchaseBean;
    /**
     * Set only by showReceivingAddress; submitOrder will not send while it is empty.
     */
    private String addressId;
    /**
     * Becomes true once an address comes back from the picker, so later onStart calls no longer
     * fetch the default over the user's choice.
     */
    private boolean isChoiceAddress;

    public static void startConfirmOrderActivity(Context context, int type, PurchaseBean purchaseBean) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("purchase_info", purchaseBean);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void init() {
        setBackTv("确认订单");
        type = getIntent().getIntExtra("type", 1);
        mPurchaseBean = (PurchaseBean) getIntent().getSerializableExtra("purchase_info");
        getGoods();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isChoiceAddress) { //如果没有选择收货地址，则获取默认收货地址
            getDefaultReceivingAddress();
        }
    }

    private void getGoods() {
        showProgressDialog();
        // One callback serves both requests because both answer with ConfirmOrderResp. On code 0
        // it fills the goods list, freight and total; otherwise it shows the server message.
        GsonCallBack<ConfirmOrderResp> callBack = new GsonCallBack<ConfirmOrderResp>() {
            @Override
            public void onSuccess(ConfirmOrderResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    confirmorderGoodsLv.setAdapter(new ConfirmOrderGoodsAdapter(mContext, resp.getData().getGoods()));
                    confirmorderFreightTv.setText("运费：¥" + CommonUtil.doubleToString(resp.getData().getFreight()));
                    confirmorderTotalTv.setText("合计：¥" + CommonUtil.doubleToString(resp.getData().getTotal()));
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        };
        // Direct purchase sends the product id, attribute, quantity and the bean's own user id.
        // Cart checkout sends only the stored uid, and the server works out the goods.
        if (type == 2) {
            PurchaseReq req = new PurchaseReq();
            req.setPid(mPurchaseBean.getPid());
            req.setAttr_name(mPurchaseBean.getAttr_name());
            req.setOrder_muns(mPurchaseBean.getOrder_muns());
            req.setUser_id(mPurchaseBean.getUser_id());
            new HttpServer(mContext).purchase(req, callBack);
        } else {
            new HttpServer(mContext).getConfirmOrderInfo(PreferencesHelper.getStringData("uid"), callBack);
        }
    }

    /**
     * 获取默认收货地址, 没有时保留"请选择收货地址"
     */
    private void getDefaultReceivingAddress() {
        showProgressDialog();
        new HttpServer(mContext).getDefaultReceivingAddress(PreferencesHelper.getStringData("uid"), new GsonCallBack<DefaultAddressResp>() {
            @Override
            public void onSuccess(DefaultAddressResp resp) {
                httpOnSuccess(resp);
                // A non-zero code leaves the choose-address prompt visible with no message, so the
                // user has to pick an address by hand.
                if (resp.getCode() == 0) {
                    showReceivingAddress(resp.getData());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Fills the receiver block from an address and swaps the choose-address prompt for it. The
     * default lookup and the picker result both come through here, so whichever arrives last is
     * what gets submitted. Address parts are joined with no separator.
     */
    private void showReceivingAddress(ReceivingAddressBean data) {
        addressId = data.getId();
        confirmorderNameTv.setText(data.getAname());
        confirmorderPhoneTv.setText(data.getAphone());
        confirmorderAddressTv.setText(data.getProvince() + data.getCity() + data.getCounty() + data.getAddress());
        confirmorderReceivinggoodsinfoLayout.setVisibility(View.VISIBLE);
        confirmorderChoiceAddressTv.setVisibility(View.GONE);
    }

    @OnClick({R.id.confirmorder_submit_tv, R.id.confirmorder_address_tv, R.id.confirmorder_choice_address_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmorder_submit_tv:
                submitOrder();
                break;
            // The prompt and an address already shown both open the picker; code 100 has to match
            // the check in onActivityResult.
            case R.id.confirmorder_choice_address_tv: //选择收货地址
            case R.id.confirmorder_address_tv:
                startActivityForResult(new Intent(mContext, ReceivingAddressActivity.class), 100);
                break;
        }
    }

    private void submitOrder() {
        if (TextUtils.isEmpty(addressId)) {
            showToast("请选择收货地址");
            return;
        }
        SubmitOrderReq req = new SubmitOrderReq();
        req.setUser_id(PreferencesHelper.getStringData("uid"));
        req.setAddr_id(addressId);
        // Defaults to the cart endpoint. Type 2 swaps in the direct-purchase endpoint and adds the
        // product fields: type 2 with quantity 2 sends uid, address id, pid, attribute and 2.
        String url = Urls.SUBMIT_ORDER_SHOPPINGCART;
        if (type == 2) {
            req.setPid(mPurchaseBean.getPid());
            req.setGoods_attr(mPurchaseBean.getAttr_name());
            req.setOrder_muns(mPurchaseBean.getOrder_muns());
            url = Urls.SUBMIE_ORDER_NOWPURCHASE;
        }
        showProgressDialog();
        new HttpServer(mContext).submitOrder(url, req, new GsonCallBack<SubmitOrderResp>() {
            @Override
            public void onSuccess(SubmitOrderResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // On code 0 the order number goes to PayActivity, and finish removes this
                    // screen so back does not return to the submitted order.
                    Intent intent = new Intent(mContext, PayActivity.class);
                    intent.putExtra("order_number", resp.getData().getOrdermun());
                    startActivity(intent);
                    finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current address as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            isChoiceAddress = true;
            showReceivingAddress((ReceivingAddressBean) data.getSerializableExtra("receivingaddress"));
        }
    }
}
