/*
 * Binds renovation album rows, each showing only an image loaded from a fixed host joined with the
 * item's url path. This adapter sets no text or click views, and the caller supplies the layout
 * and list.
 */
package com.example.danger.xbx.ui.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.RenovationResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

/**
 * 我家装修图册
 */
public class RenovationAdapter extends BaseQuickAdapter<RenovationResp.DataBean, BaseViewHolder> {

    public RenovationAdapter(int layoutResId, List<RenovationResp.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RenovationResp.DataBean item) {
        // The layout passed in must contain renovation_iv.
        PictureUtil.loadImage("http://api.example" + item.getUrl(), mContext, helper.getView(R.id.renovation_iv));
    }
}
