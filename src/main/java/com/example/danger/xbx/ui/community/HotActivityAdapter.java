/*
 * Binds hot activity rows: an image from a fixed host plus img, and the title. hotactivity_layout
 * is registered as a child click view, so taps go to the owner's item-child click listener.
 */
package com.example.danger.xbx.ui.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.HotActivityResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

/**
 * 社区热门活动: 图片和标题
 */
public class HotActivityAdapter extends BaseQuickAdapter<HotActivityResp.DataBean, BaseViewHolder> {

    public HotActivityAdapter(int layoutResId, List<HotActivityResp.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotActivityResp.DataBean item) {
        // The row layout is chosen by the caller, so it must contain both ids used here.
        PictureUtil.loadImage("http://app.example" + item.getImg(), mContext, helper.getView(R.id.hotactivity_iv));
        helper.setText(R.id.hotactivity_title_tv, item.getTitle())
                .addOnClickListener(R.id.hotactivity_layout);
    }
}
