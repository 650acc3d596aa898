/*
 * Caches the views looked up inside one RecyclerView item, so each id is searched with
 * findViewById once per holder. Every setter goes through getView and shares that cache.
 */
package com.example.danger.xbx.util.recycleview;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id walks the item's view tree. Later calls for the same id return
        // the stored view.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is not checked here. A wrong target type fails with ClassCastException at the
        // caller's assignment; setText, for example, needs the id to be a TextView.
        return (T) view;
    }

    public void setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
    }

    public void setVisible(int viewId, boolean visible) {
        // GONE frees the view's space in the layout, while setInVisible below uses INVISIBLE and
        // keeps it.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setInVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
