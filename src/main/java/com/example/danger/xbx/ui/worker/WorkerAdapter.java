/*
 * Binds each worker entry to an item_worker row: an avatar loaded from a fixed host plus the
 * entry's path, the nickname, city, years worked, completed order count, and a star rating that
 * cannot be changed. The rows come from the list passed to the constructor, which
 * SeekWorkerActivity fills and clears in place.
 */
package com.example.danger.xbx.ui.worker;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.network.respons.WorkerListResp;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.view.RoundImageView;
import com.cx.commonlib.view.StarBar;
import com.example.danger.xbx.R;

import java.util.List;

public class WorkerAdapter extends BaseQuickAdapter<WorkerListResp.DataBeanX.DataBean, BaseViewHolder> {

    public WorkerAdapter (@Nullable List<WorkerListResp.DataBeanX.DataBean> data) {
        super(R.layout.item_worker, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkerListResp.DataBeanX.DataBean item) {
        RoundImageView userIcon = helper.getView(R.id.item_worker_cove_iv);
        StarBar starBar = helper.getView(R.id.worker_item_ordernumber_starbar);
        PictureUtil.loadImage("http://api.example"+item.getHeadimgurl(), mContext, userIcon);
        helper.setText(R.id.worker_item_name_tv, item.getNickname());
        helper.setText(R.id.worker_item_address_tv, item.getCity_name());
        helper.setText(R.id.worker_item_workyears_tv, "从业" + item.getEmentyear() + "年");
        helper.setText(R.id.worker_item_ordernumber_tv, "已完成" + item.getCount() + "单");
        // The rating is shown as whole stars from the recommend value, and setNotChanged stops the
        // user from altering it.
        starBar.setIntegerMark(true);
        starBar.setStarMark(item.getRecommend());
        starBar.setNotChanged(true);//不可改变
    }
}
