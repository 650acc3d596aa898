/*
 * Shows one reservation order as a block of text. init requests its details using the "id" extra;
 * on code 0 it joins the title, contact, phone, full address, area in square metres, formatted add
 * time and a status label into orderInfoTv.
 */
package com.example.danger.xbx.ui.activite.min;

import android.widget.TextView;

import butterknife.Bind;

import com.cx.commonlib.network.GsonCallBack;
import com.cx.commonlib.network.HttpServer;
import com.cx.commonlib.network.request.ReceipyInfoReq;
import com.cx.commonlib.network.respons.ReceipyInfoResp;
import com.cx.commonlib.utils.DateUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.base.BaseActivity;
import com.okhttplib.HttpInfo;

/**
 * 接单详情(预约订单)
 */
public class InfoOrderAct extends BaseActivity {
    @Bind(R.id.order_info_tv)
    TextView orderInfoTv;

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_info;
    }

    @Override
    protected void init() {
        setBackTv("订单详情");
        showProgressDialog();
        ReceipyInfoReq req = new ReceipyInfoReq();
        // The "id" extra is passed as the order id without any check.
        req.setId(getIntent().getStringExtra("id"));
        new HttpServer(mContext).receipyInfo(req, new GsonCallBack<ReceipyInfoResp>() {
            @Override
            public void onSuccess(ReceipyInfoResp resp) {
                httpOnSuccess(resp);
                if (resp.getCode() == 0) {
                    // The address parts, from province down to community, are joined with no
                    // separators. Only status 3 shows 待接单; every other value, not only 4, shows
                    // 已接单.
                    ReceipyInfoResp.DataBean d = resp.getData();
                    // 状态3待接单, 4已接单
                    orderInfoTv.setText(d.getTitle()
                            + "\n联系人：" + d.getUsername()
                            + "\n联系电话：" + d.getPhone()
                            + "\n地址：" + d.getProvince_name() + d.getCity_name() + d.getCounty_name() + d.getXiaoqu_name()
                            + "\n面积：" + d.getSize() + "㎡"
                            + "\n预约时间：" + DateUtil.formatTimeStamp2Date2(d.getAddtime())
                            + "\n状态：" + (d.getStatus() == 3 ? "待接单" : "已接单"));
                } else {
                    showToast(resp.getMessage());
                }
            }

            @Override
            public void onFailure(HttpInfo info) {
                // On a network failure the dialog is dismissed here and the generic network error
                // is shown; the text view keeps its layout content.
                dismissProgressDialog();
                showToast(mContext.getString(R.string.network_error));
            }
        });
    }
}
