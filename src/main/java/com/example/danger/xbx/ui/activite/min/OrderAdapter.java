/*
 * Fills a list with one row per order and shows only the first order_info entry of each order. A
 * row holds the shop logo and name, a nested goods list, the paid total and up to two action
 * buttons, all chosen by the entry's status. When a button is clicked, the status it holds at that
 * moment decides the action: open details, confirm receipt over HTTP, open the comment screen, go
 * to payment, view logistics or call deleOrder. The two HTTP calls show the hosting activity's
 * progress dialog. On code 0 they call cancelOrderCallBack, but only when the context is a
 * MinFragmentOrder.
 */
package com.example.danger.xbx.ui.activite.min;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.bean.GoodsBean;
import com.cx.commonlib.network.request.ConfirmOrderReq;
import com.cx.commonlib.network.request.OrderIdReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.OrderParamResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.AutoListView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.ui.mall.ConfirmOrderGoodsAdapter;
import com.example.danger.xbx.ui.mall.PayActivity;
import com.okhttplib.HttpInfo;

import java.util.List;

/**
 * Function: (订单)
 */

public class OrderAdapter extends BaseAdapter {


    /**
     * Hosting activity, used to inflate rows, load images, start screens, and show the dialog and
     * toasts for the network calls.
     */
    private BaseActivity mContext;
    /**
     * Kept as the reference passed in, so getCount reads the caller's current size each time the
     * list asks.
     */
    private List<OrderParamResp.DataBeanX.DataBean> mData;

    public OrderAdapter(BaseActivity mContext, List<OrderParamResp.DataBeanX.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated with no parent, so the root layout_ attributes of item_order_list are not
            // applied. Reused rows skip inflation and take their holder from the tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Only index 0 of order_info is used. An order with an empty order_info list throws
        // IndexOutOfBoundsException here.
        final OrderParamResp.DataBeanX.DataBean.OrderInfoBean orderInfoBean= mData.get(position).getOrder_info().get(0);
        PictureUtil.loadImage("http://img.example" + orderInfoBean.getShop_logo(), mContext, holder.ivCompanyImg);
        holder.tvShopName.setText(orderInfoBean.getShop_name());
        // A pay_state of 1 overwrites the status with 4 on the bean itself. This runs before the
        // goods loop, so the goods, the switch below and both click handlers all see 4.
        if (orderInfoBean.getPay_state()==1){
            orderInfoBean.setStatus(4);
        }
        // The goods get the order's status and order id in the loop below, before setAdapter
        // attaches this adapter.
        ConfirmOrderGoodsAdapter mAdapter = new ConfirmOrderGoodsAdapter(mContext, orderInfoBean.getOrdergoods());
        for(GoodsBean goodsBean: orderInfoBean.getOrdergoods()){
            goodsBean.setStatus(orderInfoBean.getStatus());
            goodsBean.setOrderId(orderInfoBean.getOrder_id());
        }
        holder.orderItemGoodsListview.setAdapter(mAdapter);
        holder.tvMoney.setText("实付" + CommonUtil.doubleToString(orderInfoBean.getTotal_price()));

        // recycled rows may have been hidden by status 3
        holder.modifyOrderLayout.setVisibility(View.VISIBLE);
        holder.tvMoney.setVisibility(View.VISIBLE);
        holder.layoutMoney.setVisibility(View.VISIBLE);

        // A status other than 1 to 5 leaves tvOrder1 and tvOrder2 as the recycled row last set
        // them. Status 5 shows the same actions as 4, as the click handlers treat it.
        switch (orderInfoBean.getStatus()) {

            case 1:
                holder.tvOrder1.setVisibility(View.GONE);
                holder.tvOrder2.setText("查看详情");
                break;

            case 2:
                holder.tvOrder1.setVisibility(View.VISIBLE);
                holder.tvOrder1.setText("查看物流");
                holder.tvOrder2.setText("确认收货");
                break;

            case 3:
                holder.modifyOrderLayout.setVisibility(View.GONE);
                holder.tvMoney.setVisibility(View.GONE);
                holder.layoutMoney.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
                holder.tvOrder1.setVisibility(View.VISIBLE);
                holder.tvOrder1.setText("取消订单");
                holder.tvOrder2.setText("去付款");
                break;

        }


        // A new listener replaces the old one on each bind, so a recycled row acts on its current
        // order. The status is read at click time.
        holder.tvOrder2.setOnClickListener(new View.OnClickListener() {
            @Override
    public void onClick(View v) {
                Intent intent = new Intent();
                switch (orderInfoBean.getStatus()) {

                    // Opens InfoGoodsAct with the order number and shop id through orderInfo.
                    case 1:
                        orderInfo(orderInfoBean.getOrder_mun(), orderInfoBean.getShop_id());

                        break;

                    case 2: //确认收货
                        confirmOrder(orderInfoBean.getShop_id(), orderInfoBean.getOrder_mun());

                        break;
                    case 3:
                        // Passes the whole order bean under intentkey_order_info. For status 3 the
                        // action layout is hidden in getView, so this button is not visible then.
                        intent.setClass(mContext, CommentGoodsAct.class);
                        intent.putExtra("intentkey_order_info", orderInfoBean);
                        mContext.startActivity(intent);
                        break;

                    case 4:
                    case 5:
                        // Statuses 4 and 5, including pay_state 1 rows forced to 4, send only the
                        // order number to PayActivity.
                        intent.setClass(mContext, PayActivity.class );
                        intent.putExtra("order_number", orderInfoBean.getOrder_mun());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });

        // The status decides what this does: nothing for 1, where tvOrder1 is hidden, and nothing
        // for 3. For 2 it opens logistics with the same orderNum and shopId extras that orderInfo
        // uses. For 4 and 5 it calls deleOrder.
        holder.tvOrder1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (orderInfoBean.getStatus()) {
                    case 2: //查看物流
                        Intent intent = new Intent(mContext, TraceActivity.class);
                        intent.putExtra("orderNum", orderInfoBean.getOrder_mun());
                        intent.putExtra("shopId", orderInfoBean.getShop_id());
                        mContext.startActivity(intent);
                        break;

                    case 4:
                    case 5:
                        deleOrder(orderInfoBean.getOrder_id());
                        break;
                }
            }
        });

        holder.orderItemGoodsListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the clicked goods item's own order number and shop id, not the order
                // bean's, to open the details screen.
                String order_mun=orderInfoBean.getOrdergoods().get(position).getOrder_mun();
                String shop_id=orderInfoBean.getOrdergoods().get(position).getShop_id();
                orderInfo(order_mun,shop_id);

            }
        });

        return view;
    }

    /**
     * A response is handed to httpOnSuccess first. Only code 0 counts as success; any other code
     * shows the server message. A network failure dismisses the dialog itself and shows the
     * network_error string.
     */
    private void confirmOrder(String shop_id, String order_mun) {
        mContext.showProgressDialog();
        ConfirmOrderReq req = new ConfirmOrderReq();
        req.setOrder_mun(order_mun);
        req.setShopid(shop_id);
        new HttpServer(mContext).confirmOrder(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp toClass) {
                mContext.httpOnSuccess(toClass);
                if (toClass.getCode() == 0) {
                    mContext.showToast("收货成功");
                    // The refresh callback runs only when the context passed in is a
                    // MinFragmentOrder. For any other host a successful call changes nothing on
                    // screen except the toast.
                    if(mContext instanceof MinFragmentOrder){
                        ((MinFragmentOrder)mContext).cancelOrderCallBack();
                    }
                } else {
                    mContext.showToast(toClass.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                mContext.dismissProgressDialog();
                mContext.showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * Same flow as confirmOrder but sends only the order id, and shows no toast when code is 0.
     */
    private void deleOrder(String order_id) {
        mContext.showProgressDialog();
        OrderIdReq req = new OrderIdReq();
        req.setOrder_id(order_id);
        new HttpServer(mContext).deleOrder(req, new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp toClass) {
                mContext.httpOnSuccess(toClass);
                if (toClass.getCode() == 0) {
                    if(mContext instanceof MinFragmentOrder){
                        ((MinFragmentOrder)mContext).cancelOrderCallBack();
                    }
                } else {
                    mContext.showToast(toClass.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                mContext.dismissProgressDialog();
                mContext.showToast(mContext.getString(R.string.network_error));
            }
        });
    }

    /**
     * The fields are package-private so the ViewBinder can assign them. ButterKnife.bind in the
     * constructor fills them from the row view once per inflated row.
     */
    class ViewHolder {
        @Bind(R.id.iv_company_img)
        ImageView ivCompanyImg;
        @Bind(R.id.tv_shop_name)
        TextView tvShopName;
        @Bind(R.id.order_item_goods_listview)
        AutoListView orderItemGoodsListview;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_order2)
        TextView tvOrder2;
        @Bind(R.id.tv_order1)
        TextView tvOrder1;
        @Bind(R.id.modify_order_layout)
        RelativeLayout modifyOrderLayout;
        @Bind(R.id.layout_money)
        RelativeLayout layoutMoney;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens InfoGoodsAct with orderNum and shopId. The tvOrder2 handler for status 1 and the goods
     * item clicks both call this.
     */
    private void orderInfo(String order_mun,String shop_id){
        Intent intent =new Intent(mContext, InfoGoodsAct.class);
        intent.putExtra("orderNum",order_mun);
        intent.putExtra("shopId",shop_id);
        mContext.startActivity(intent);
    }
}
