/*
 * Binds rows of the community contribution ranking: an avatar from a fixed host plus headimgurl,
 * the nickname, and "贡献值" followed by the contribution value. devote_layout is registered as a
 * child click view, so taps reach the item-child click listener set by the owner.
 */
package com.example.danger.xbx.ui.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.ContributionResp;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

/**
 * 社区贡献榜: 头像、昵称、贡献值
 */
public class ContributionAdapter extends BaseQuickAdapter<ContributionResp.DataBean, BaseViewHolder> {

    /**
     * Passes the caller's row layout and starting list to BaseQuickAdapter unchanged.
     */
    public ContributionAdapter(int layoutResId, List<ContributionResp.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContributionResp.DataBean item) {
        PictureUtil.loadImage("http://api.example" + item.getHeadimgurl(), mContext, helper.getView(R.id.devote_head_iv));
        helper.setText(R.id.devote_nickname_tv, item.getNickname())
                .setText(R.id.devote_contribution_tv, "贡献值" + item.getContribution())
                .addOnClickListener(R.id.devote_layout);
    }
}
