/*
 * Shows group-buy items in a ListView. Each row takes one DataBean from the list passed to the
 * constructor and shows its cover image, name, price and member count. The list is kept by
 * reference, so rows only follow changes to it after the caller changes it and calls
 * notifyDataSetChanged.
 */
package com.example.danger.xbx.ui.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cx.commonlib.network.respons.AssembleResp;
import com.cx.commonlib.utils.CommonUtil;
import com.cx.commonlib.utils.PictureUtil;
import com.example.danger.xbx.R;

import java.util.List;

/**
 * 拼团列表: 图片、商品名、价格、成团人数
 */
public class AssembleAdapter extends BaseAdapter {
    private Context mContext;
    private List<AssembleResp.DataBeanX.DataBean> mData;

    public AssembleAdapter(Context mContext, List<AssembleResp.DataBeanX.DataBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getCount() {
        // Read live from the shared list, so an empty list gives zero rows and a null list throws
        // here.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is passed in. A reused row has every field
        // overwritten below, so no text from the previous item is left.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_assemble, parent, false);
        }
        AssembleResp.DataBeanX.DataBean item = mData.get(position);
        // The item's image path is appended to a fixed host prefix. The price goes through
        // CommonUtil.doubleToString, and the count gets a group suffix: member 3 shows "3人团".
        PictureUtil.loadImage("http://app.example" + item.getGoods_img(), mContext, (ImageView) convertView.findViewById(R.id.assemble_item_cover_iv));
        ((TextView) convertView.findViewById(R.id.assemble_item_name_tv)).setText(item.getGoods_name());
        ((TextView) convertView.findViewById(R.id.assemble_item_price_tv)).setText("¥" + CommonUtil.doubleToString(item.getPrice()));
        ((TextView) convertView.findViewById(R.id.assemble_item_member_tv)).setText(item.getMember() + "人团");
        return convertView;
    }
}
