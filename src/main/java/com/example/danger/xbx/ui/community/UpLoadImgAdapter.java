/*
 * Binds each upload entity to a grid cell. It loads the entity's local path into the image, shows
 * a status label chosen by state, and passes delete taps to the registered listener. State 0 shows
 * "上传中", 1 hides the label and 2 shows "上传失败". Any other state leaves the label as it was,
 * including on recycled views.
 */
package com.example.danger.xbx.ui.community;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.bean.UpLoadImgEntity;

import java.util.List;

public class UpLoadImgAdapter extends BaseQuickAdapter<UpLoadImgEntity, BaseViewHolder> {

    private OnDeleteCilckListener onDeleteCilckListener;

    public UpLoadImgAdapter(int layoutResId, @Nullable List<UpLoadImgEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UpLoadImgEntity item) {
        ImageView imageView = helper.getView(R.id.upload_item_iv);
        PictureUtil.loadImage(item.getPath(), mContext, imageView);
        TextView textView = helper.getView(R.id.upload_item_tv);
        ImageView deleteIv = helper.getView(R.id.upload_delete_iv);
        // A new click listener is set on each bind, replacing the one left by the cell's previous
        // entity.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onDeleteCilckListener) {
                    // The position is read at tap time, so it matches the entity's current index
                    // after earlier removals; with no listener set, the tap does nothing.
                    onDeleteCilckListener.onDeleteCilck(helper.getLayoutPosition(), UpLoadImgAdapter.this);
                }
            }
        });
        switch (item.getState()) {
            case 0://上传中
                textView.setText("上传中");
                textView.setVisibility(View.VISIBLE);
                break;
            case 1://上传成功
                textView.setVisibility(View.GONE);
                break;
            case 2://上传失败
                textView.setText("上传失败");
                textView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setOnDeleteCilckListener(OnDeleteCilckListener onDeleteCilckListener) {
        this.onDeleteCilckListener = onDeleteCilckListener;
    }

    /**
     * Implemented by the screen that owns the list, which removes the entry at the position and
     * redraws.
     */
    public interface OnDeleteCilckListener {
        void onDeleteCilck(int position, BaseQuickAdapter adapter);
    }
}
