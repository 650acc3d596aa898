/*
 * Adapts a list of `GoodsBean` into rows for an `AdapterView`. Each row shows the cover image,
 * name, attributes, price and either the quantity or an evaluate link. `getView` reuses recycled
 * rows through a `ViewHolder` stored as the row's tag, then rebinds every field from the item at
 * that position. Goods whose status is 3 swap the quantity for a link that opens
 * `CommentGoodsAct`, passing the whole goods object along.
 */
package com.example.danger.xbx.ui.mall;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cx.commonlib.network.bean.GoodsBean;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;
import com.example.danger.xbx.ui.activite.min.CommentGoodsAct;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept as passed in; `getCount` and `getView` read this same list, so a null list makes
     * `getCount` throw.
     */
    private List<GoodsBean> mData;

    public ConfirmOrderGoodsAdapter(Context mContext, List<GoodsBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        return this.mData.size();
    }

    @Override
    public Object getItem(int position) {
        // Every position returns null here; `getView` reads items straight from `mData` instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflation and view lookup happen only when no recycled row is offered. The holder
            // goes into the tag so reused rows skip both steps.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_confirmorder_goods, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final GoodsBean goods = this.mData.get(position);
        // The image address is a fixed host prefix joined to the stored path. A `goods_img` of
        // "/a.jpg" is simply appended after the prefix.
        PictureUtil.loadImage("http://img.example" + goods.getGoods_img(), this.mContext, viewHolder.confirmorderItemCoverIv);
        viewHolder.confirmorderItemTitleTv.setText(goods.getGoods_name());
        viewHolder.confirmorderItemDescribeTv.setText(goods.getGoods_attr());
        // A price is formatted by `CommonUtil` and prefixed with "¥". A quantity of 2 shows as
        // "x2".
        viewHolder.confirmorderItemPriceTv.setText("¥" + CommonUtil.doubleToString(goods.getOrder_price()));
        viewHolder.confirmorderItemNumberTv.setText("x" + goods.getOrder_muns());
        // Both branches set both visibilities because rows are recycled. A row reused from a
        // status-3 item would otherwise keep its evaluate link.
        if (goods.getStatus() == 3) {
            // Status 3 hides the quantity and shows the evaluate link in its place.
            viewHolder.confirmorderItemEvaluateTv.setVisibility(View.VISIBLE);
            viewHolder.confirmorderItemNumberTv.setVisibility(View.GONE);
            // The listener captures this bind's final `goods`. Rebinding a reused row replaces it,
            // so a tap always opens the row's current item.
            viewHolder.confirmorderItemEvaluateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmOrderGoodsAdapter.this.mContext, CommentGoodsAct.class);
                    // `putExtra` only accepts such an object when `GoodsBean` is `Serializable` or
                    // `Parcelable`. `CommentGoodsAct` reads it under "intentkey_order_info".
                    intent.putExtra("intentkey_order_info", goods);
                    ConfirmOrderGoodsAdapter.this.mContext.startActivity(intent);
                }
            });
        } else {
            viewHolder.confirmorderItemEvaluateTv.setVisibility(View.GONE);
            viewHolder.confirmorderItemNumberTv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Fields are filled by `ButterKnife.bind` through the generated `ViewBinder` for this class.
     */
    static class ViewHolder {
        @Bind(R.id.confirmorder_item_cover_iv)
        ImageView confirmorderItemCoverIv;
        @Bind(R.id.confirmorder_item_describe_tv)
        TextView confirmorderItemDescribeTv;
        @Bind(R.id.confirmorder_item_evaluate_tv)
        TextView confirmorderItemEvaluateTv;
        @Bind(R.id.confirmorder_item_number_tv)
        TextView confirmorderItemNumberTv;
        @Bind(R.id.confirmorder_item_price_tv)
        TextView confirmorderItemPriceTv;
        @Bind(R.id.confirmorder_item_title_tv)
        TextView confirmorderItemTitleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
