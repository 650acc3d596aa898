/*
 * Fills a two-column list with GirlItemData entries. Each picture is sized to half the screen
 * width less 30 dp, with a height that keeps the item's own aspect ratio. The list also shows the
 * item's logo, title, user name and view count.
 */
package com.example.danger.xbx.fragment;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.utils.PictureUtil;
import com.cx.commonlib.utils.ScreenUtil;
import com.cx.commonlib.view.waterfallview.GirlItemData;
import com.example.danger.xbx.R;

public class RecommendAdapter extends BaseQuickAdapter<GirlItemData, BaseViewHolder> {

    public RecommendAdapter() {
        super(R.layout.item_goods_recomm);
    }

    /**
     * Width is (screen width − 30 dp) / 2, and height scales by the item's height/width ratio. On
     * a 1080 px screen where 30 dp is 90 px, the width is 495, so an item 800 wide and 600 high
     * gets a height of 495 × 0.75 = 371.
     */
    @Override
    protected void convert(BaseViewHolder helper, GirlItemData item) {
        Log.d("RecommendAdapter", item.getId() + "");
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // mContext is cast to Activity, so the adapter has to run with an Activity context.
        int width = (ScreenUtil.getScreenWidth((Activity) mContext) - ScreenUtil
                .dipToPx(mContext, 30)) / 2;
        int height = (int) (((float) item.getHeight() / (float) item.getWidth()) * width);
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(width, height);
        iv_logo.setLayoutParams(para);
        Glide.with(mContext).load(item.getUrl()).placeholder(R.mipmap.img_default)
                .diskCacheStrategy(DiskCacheStrategy.RESULT).into(iv_logo);
        ImageView iv_img = helper.getView(R.id.iv_img);
        PictureUtil.loadImage(item.getLogo(), mContext, iv_img);
        // 此处设置我们需要显示的数据
        helper.setText(R.id.tv_title, item.getTitle() + "");
        helper.setText(R.id.tv_name, item.getUserName() + "");
        helper.setText(R.id.tv_tosee_munber, "浏览量" + item.getTosee_munber() + "次");
    }

    /**
     * Removes the row at position, then refreshes the whole list.
     */
    public void deleteItem(int position) {
        remove(position);
        notifyDataSetChanged();
    }
}
