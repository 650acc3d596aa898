/*
 * Binds team rows for a BaseQuickAdapter list: the logo, loaded from a fixed host prefix plus the
 * item's path, and the team name. No child clicks are registered.
 */
package com.example.danger.xbx.ui.worker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.StarTeamResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

public class StarTeamAdapter extends BaseQuickAdapter<StarTeamResp.DataBean, BaseViewHolder> {

    /**
     * The layout id and list go to BaseQuickAdapter, which binds each item through convert.
     */
    public StarTeamAdapter(int layoutResId, List<StarTeamResp.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarTeamResp.DataBean item) {
        PictureUtil.loadImage("http://api.example" + item.getLogo(), mContext, helper.getView(R.id.starteam_item_logo_iv));
        helper.setText(R.id.starteam_item_name_tv, item.getName());
    }
}
