/*
 * Base RecyclerView adapter. Subclasses map a view type to a layout and bind items in convert.
 * This class inflates the rows, wraps them in ViewHolder, and sends row clicks and long clicks to
 * one optional listener.
 */
package com.example.danger.xbx.util.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView通用适配器：按viewType取布局，处理条目点击/长按
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Kept by reference, and getItemCount reads its size live, so callers change it and then call
     * a notify method.
     */
    private final List<T> datas;
    private OnItemClickListener onItemClickListener;

    public MultiItemTypeAdapter(List<T> datas) {
        this.datas = datas;
    }

    protected abstract int layoutOf(int viewType);

    protected abstract void convert(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutOf(viewType), parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // Listeners are set once, when the holder is made, and read the listener and the adapter
        // position at tap time. A listener set later still works, and the position follows
        // rebinding; it can be NO_POSITION for a row that is being removed.
        itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
            }
        });
        // With no listener the long click returns false, so the event is not consumed.
        itemView.setOnLongClickListener(v -> onItemClickListener != null
                && onItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is passed on with the item, so convert can use it.
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
