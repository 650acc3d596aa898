/*
 * A single-layout MultiItemTypeAdapter: every view type inflates the one layout given to the
 * constructor, so subclasses only write convert.
 */
package com.example.danger.xbx.util.recycleview;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的RecyclerView适配器，子类实现convert
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(datas);
        this.layoutId = layoutId;
    }

    @Override
    protected int layoutOf(int viewType) {
        return layoutId;
    }
}
