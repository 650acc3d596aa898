/*
 * Presents a finite notice list as an endless one: getItemCount reports Integer.MAX_VALUE, and
 * each position maps to the item at position modulo the list size. Tapping a row opens
 * WebViewActivity with Urls.H5_HEADLINES followed by the item id.
 */
package com.example.danger.xbx.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cx.commonlib.network.Urls;
import com.cx.commonlib.network.respons.TopNewsResp;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.WebViewActivity;

import java.util.List;

/**
 * 滚动公告(曝光台)列表，数据无限循环
 */
public class NoticeRecyclerViewAdapter extends RecyclerView.Adapter<NoticeRecyclerViewAdapter.Holder> {

    private final int mLayoutResId;
    private final List<TopNewsResp.DataBean> mData;

    public NoticeRecyclerViewAdapter(int layoutResId, int type, List<TopNewsResp.DataBean> data) {
        mLayoutResId = layoutResId;
        // The list is kept by reference, so changes the caller makes to it show up after a notify
        // call.
        mData = data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // With 3 items, position 7 shows item 7 % 3 = 1; the size is non-zero here because
        // getItemCount returns 0 for an empty list.
        final TopNewsResp.DataBean bean = mData.get(position % mData.size());
        holder.title.setText(bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured for this bind only; when a recycled holder is bound again, a
                // new listener replaces this one.
                WebViewActivity.startWebViewAvtivity(Urls.H5_HEADLINES + bean.getId(), v.getContext());
            }
        });
    }

    @Override
    public int getItemCount() {
        // null or empty gives 0, so onBindViewHolder never divides by zero.
        return mData == null || mData.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView title;

        Holder(View itemView) {
            super(itemView);
            // The layout passed to the constructor must contain a TextView with id tv_news_title.
            title = (TextView) itemView.findViewById(R.id.tv_news_title);
        }
    }
}
