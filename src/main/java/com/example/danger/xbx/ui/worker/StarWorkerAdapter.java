/*
 * Binds worker rows for a BaseQuickAdapter list: the head image, loaded from a fixed host prefix
 * plus the item's path, and the nickname.
 */
package com.example.danger.xbx.ui.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.StarWorkerListResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

public class StarWorkerAdapter extends BaseQuickAdapter<StarWorkerListResp.DataBean, BaseViewHolder> {

    public StarWorkerAdapter(int layoutResId, List<StarWorkerListResp.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarWorkerListResp.DataBean item) {
        PictureUtil.loadImage("http://api.example" + item.getHeadimgurl(), mContext, helper.getView(R.id.starworker_item_head_iv));
        helper.setText(R.id.starworker_item_name_tv, item.getNickname());
        // Registers the whole row layout as a child click target, so taps reach the host through
        // its item-child click listener rather than item click.
        helper.addOnClickListener(R.id.starworker_item_layout);
    }
}
