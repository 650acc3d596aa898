/*
 * Fills each row of the designer list from one DataBean: avatar and cover images, name, work
 * count, price and comment, plus a reservation button. BaseQuickAdapter calls convert once per row
 * being shown, passing its holder and item.
 */
package com.example.danger.xbx.ui.designer;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.DesignerResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.CircleImageView;
import com.example.danger.xbx.view.DesignerImageView;

import java.util.List;

public class DesignerAdapter extends BaseQuickAdapter<DesignerResp.DataBeanX.DataBean, BaseViewHolder> {

    public DesignerAdapter(int layoutResId, @Nullable List<DesignerResp.DataBeanX.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignerResp.DataBeanX.DataBean item) {
        DesignerImageView coverImg = helper.getView(R.id.designer_item_cove_iv);
        // The corner radius is set on every bind because the holder's views are reused across
        // rows.
        coverImg.setmBorderRadius(15);
        CircleImageView headImg = helper.getView(R.id.designer_item_head_iv);
        // Logo and cover are relative paths joined to a fixed host prefix before loading.
        PictureUtil.loadImage("http://images.example" + item.getLogo(), mContext, headImg);
        helper.setText(R.id.designer_item_nickname_tv, item.getUsername());
        helper.setText(R.id.designer_item_worksnumber_tv, "作品" + item.getTotal());
        // Price is shown in units of ten thousand, so the value is divided by 10000 before 万 is
        // appended.
        helper.setText(R.id.designer_item_price_tv, item.getPrice() / 10000 + "万");
        PictureUtil.loadImage("http://images.example" + item.getCovermap(), mContext, coverImg);
        helper.setText(R.id.designer_item_comment_tv, item.getComment());
        helper.getView(R.id.designer_item_yuyue_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passes the fixed value 1 and nothing from item, so every row opens
                // the same reservation screen.
                ReserveActivity.startReserveDesignerActivity(1, mContext);
            }
        });
    }
}
