/*
 * Fills each item_shop row with a shop's logo, name and credit value, and registers three views
 * for child clicks so that ShopActivity's onItemChildClick receives their taps.
 */
package com.example.danger.xbx.ui.mall;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.ShopCompanyResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<ShopCompanyResp.DataBeanX.DataBean, BaseViewHolder> {


    public ShopAdapter(int layoutResId, @Nullable List<ShopCompanyResp.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCompanyResp.DataBeanX.DataBean item) {
        ImageView logo=helper.getView(R.id.shop_item_logo_iv);
        // The logo path is relative and is appended to the mall host.
        PictureUtil.loadImage("http://mall.example"+item.getLogo(),mContext,logo);
       helper.setText(R.id.shop_item_name_tv,item.getNickname());
       // The credit label prefixes the value with "信用值" (credit value).
       helper.setText(R.id.shop_item_credit_tv,"信用值"+item.getCredit_value());
       // Without these registrations the host's child-click listener would receive no taps from
       // these views.
       helper.addOnClickListener(R.id.shop_item_discount_tv);
       helper.addOnClickListener(R.id.shop_item_gotoshop_tv);
       helper.addOnClickListener(R.id.shop_item_layout);
    }

}
