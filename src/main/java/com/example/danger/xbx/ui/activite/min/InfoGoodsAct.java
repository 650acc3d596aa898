/*
 * Shows the details of one goods order: receiver, shop, the first ordered item, order time,
 * payment state and prices. init reads the "orderNum" and "shopId" extras and passes them to
 * goodInfo. goodInfo sends them with the stored user id and fills the bound views when the
 * response code is zero. Only the first entry of the order's goods list is displayed. onCreate
 * binds the views with ButterKnife after super.onCreate.
 */
package com.example.danger.xbx.ui.activite.min;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.GoodsInfoReq;
import com.cx.commonlib.network.respons.GoodsInfoResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.SdfTime;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

import java.util.List;

/**
 * 商品订单详情
 */
public class InfoGoodsAct extends BaseActivity {

    @Bind(R.id.tv_man_name)
    TextView tvManName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_user_logo)
    ImageView ivUserLogo;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.tv_goods_name)
    TextView tvGoodsName;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @Bind(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @Bind(R.id.tv_goods_time)
    TextView tvGoodsTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_goods_attribute)
    TextView tvGoodsAttribute;
    /**
     * Both come from the Intent, are sent unchanged, and are null if the extras are missing.
     */
    private String orderNum;
    private String shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_goods_info;
    }

    @Override
    protected void init() {
        setBackTv("订单详情");
        orderNum =
                getIntent().getStringExtra("orderNum");
        shopId = getIntent().getStringExtra("shopId");
        goodInfo(orderNum, shopId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 订单详情接口
     */
    private void goodInfo(String orderNum, String shopId) {
        GoodsInfoReq req = new GoodsInfoReq();
        req.setOrder_mun(orderNum);
        req.setShop_id(shopId);
        req.setUser_id(PreferencesHelper.getStringData("uid"));
        System.out.println("orderNum= " + orderNum + "==shopId=" + shopId);
        HttpServer server = new HttpServer(getApplicationContext());
        server.goodsInfo(req, new GsonCallBack<GoodsInfoResp>() {
            @Override
            public void onSuccess(GoodsInfoResp goodsInfoResp) {
                // A non-zero code leaves every view untouched and shows no message.
                if (goodsInfoResp.getCode() == 0) {
                    // Reads the first goods entry, so an order with an empty goods list throws
                    // here before any view is filled.
                    System.out.println("订单详情= " + goodsInfoResp.getData().getOrdergoods().get(0).toString());
                    // Name and phone are shown on one line, joined by three spaces.
                    tvManName.setText(goodsInfoResp.getData().getAddr_name() + "   " + goodsInfoResp.getData().getAddr_phone());
                    tvAddress.setText(goodsInfoResp.getData().getAddr());
                    PictureUtil.loadImage("http://shop.example" + goodsInfoResp.getData().getLogo(), getApplicationContext(), ivUserLogo);
                    tvUserName.setText(goodsInfoResp.getData().getCompany_name());
                    List<GoodsInfoResp.DataBeanX.OrdergoodsBean> ordergoods = goodsInfoResp.getData().getOrdergoods();
                    PictureUtil.loadImage("http://shop.example" + ordergoods.get(0).getGoods_img(), getApplicationContext(), ivGoods);
                    tvGoodsName.setText(ordergoods.get(0).getGoods_name());
                    // Prices are formatted with CommonUtil.doubleToString rather than shown as raw
                    // doubles.
                    tvPrice.setText
                            (CommonUtil.doubleToString(ordergoods.get(0).getOrder_price()));
                    tvGoodsNum.setText(ordergoods.get(0).getOrder_mun());
                    // addtime is in seconds; appending "000" turns it into a millisecond string
                    // for stampToDate, e.g. 1500000000 becomes 1500000000000.
                    tvGoodsTime.setText(SdfTime.stampToDate(goodsInfoResp.getData().getAddtime() + "000"));
                    // Only pay_state 2 counts as paid; every other value, including unknown ones,
                    // shows as unpaid.
                    if (goodsInfoResp.getData().getPay_state() == 2) {
                        tvPayType.setText("已支付");
                    } else {
                        tvPayType.setText("待支付");
                    }
                    tvFreight.setText
                            (goodsInfoResp.getData().getFreight_fee());
                    tvGoodsAttribute.setText
                            (ordergoods.get(0).getGoods_attr());
                    tvTotalPrice.setText
                            (CommonUtil.doubleToString(goodsInfoResp.getData().getTotal_price()));
                    // tvGoodsSum gets getOrder_muns, while tvGoodsNum above gets getOrder_mun.
                    tvGoodsSum.setText
                            (ordergoods.get(0).getOrder_muns());
                }
            }

            // Failures are ignored, so the views keep their layout defaults.
            @Override
            public void onFailure(HttpInfo httpInfo) {

            }
        });
    }
}
