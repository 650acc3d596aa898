/*
 * Feeds a RecyclerView with news titles that repeat endlessly: the item count is reported as
 * Integer.MAX_VALUE, and each adapter position maps back onto the real list by remainder. Tapping
 * a row opens a web page for that item's id.
 */
package com.example.danger.xbx.view;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cx.commonlib.network.respons.TopNewsResp;
import com.example.danger.xbx.R;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    private final List<TopNewsResp.DataBean> mData;

    public AutoPollAdapter(Context context, List<TopNewsResp.DataBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topnews_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {


        // With no data nothing is bound, so a recycled row keeps whatever text and listener it had
        // before.
        if (mData==null || mData.size()<1){
            return;
        }
        // 列表无限循环，按数据条数取余
        String title = mData.get(position % mData.size()).getTitle();
        holder.content.setText(title);

        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same remainder is recomputed at click time; with 3 items, position 7 gives 7
                // % 3 = 1, the second item.
                int index = position % mData.size();
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // The page URL travels under the extra key tag, with the item's id appended as the
                // id query value.
                intent.putExtra("tag", "http://app.example/index/index/elephantfirst.html?id=" + mData.get(index).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Effectively unbounded, so scrolling never reaches an end.
        return Integer.MAX_VALUE;
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        public BaseViewHolder(View itemView) {
            super(itemView);
            content = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
