/*
 * Fills each row of the receiving-address list from one address bean and registers three child
 * views, so a tap on any of them reaches the adapter's item-child-click listener.
 */
package com.example.danger.xbx.ui.mall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.bean.ReceivingAddressBean;
import com.example.danger.xbx.R;

import java.util.List;

/**
 * 收货地址列表: 选择、编辑
 */
public class ReceivingAddressAdapter extends BaseQuickAdapter<ReceivingAddressBean, BaseViewHolder> {

    public ReceivingAddressAdapter(int layoutResId, List<ReceivingAddressBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivingAddressBean item) {
        // The address line joins province, city, county and street with no separator, so the parts
        // "A", "B", "C" and "D" show as "ABCD", and a null part would show as the text null.
        helper.setText(R.id.receiving_name_tv, item.getAname())
                .setText(R.id.receiving_phone_tv, item.getAphone())
                .setText(R.id.receiving_address_tv, item.getProvince() + item.getCity() + item.getCounty() + item.getAddress())
                .addOnClickListener(R.id.receiving_address)
                .addOnClickListener(R.id.receiving_edit_iv)
                .addOnClickListener(R.id.receiving_edit_tv);
    }
}
