/*
 * Shows one posted job by id and lets the worker take it. init reads the id from the intent, binds
 * four text views and the order button, then fetches the details. The button sends the same id
 * with the stored uid, and a success closes the screen.
 */
package com.example.danger.xbx.ui.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.IdReq;
import com.cx.commonlib.network.request.OrderTakingReq;
import com.cx.commonlib.network.respons.NotDataResp;
import com.cx.commonlib.network.respons.OrderDetailsResp;
import com.cx.commonlib.utils.DateUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.example.danger.xbx.util.shares.PreferencesHelper;
import com.okhttplib.HttpInfo;

/**
 * 招标/招工信息详情与接单
 */
public class OrderDetailsActivity2 extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by findViewById in init, so they are null until init has run.
     */
    private TextView tvName, tvAddress, tvHouse, tvTime;
    private String id;

    // type: 1 招标/招工信息(两处调用都传 1)
    public static void startOrderDetailsActivity2(int type, String id, Context context) {
        // Only the id goes into the intent; init reads it back under the same key.
        Intent intent = new Intent(context, OrderDetailsActivity2.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details2;
    }

    @Override
    protected void init() {
        setBackTv("订单详情");
        id = getIntent().getStringExtra("id");
        tvName = (TextView) findViewById(R.id.tv_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvHouse = (TextView) findViewById(R.id.tv_house);
        tvTime = (TextView) findViewById(R.id.tv_time);
        findViewById(R.id.bt_order).setOnClickListener(this);
        getDetails();
    }

    private void getDetails() {
        showProgressDialog();
        // The request carries only the id. The reply fills the owner, address, area and layout,
        // and publish time.
        new HttpServer(mContext).getSeekWorkerInfoDetails(new IdReq(id), new GsonCallBack<OrderDetailsResp>() {
            @Override
            public void onSuccess(OrderDetailsResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    OrderDetailsResp.DataBean bean = resp.getData();
                    tvName.setText("业主：" + bean.getUsername());
                    // Address parts are joined with no separator, so province, city, county and
                    // estate name run together.
                    tvAddress.setText("地址：" + bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getXiaoqu_name());
                    tvHouse.setText("面积：" + bean.getSize() + "㎡  户型：" + bean.getHuxing());
                    // addtime has to be a numeric string; Long.valueOf throws
                    // NumberFormatException on anything else, inside this callback.
                    tvTime.setText("发布时间：" + DateUtil.formatTimeStamp2Date(Long.valueOf(bean.getAddtime())));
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
    public void onClick(View v) {
        // 立即接单
        showProgressDialog();
        // Only the order button has this listener, so every click takes the job, and repeated taps
        // send repeated requests.
        new HttpServer(mContext).orderTaking(new OrderTakingReq(id, PreferencesHelper.getStringData("uid")), new GsonCallBack<NotDataResp>() {
            @Override
            public void onSuccess(NotDataResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    showToast("接单成功");
                    // Success leaves the screen; an error shows the message and keeps the screen
                    // open for another try.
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
}
