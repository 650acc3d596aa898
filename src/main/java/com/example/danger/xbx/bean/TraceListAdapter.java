/*
 * Feeds a ListView with logistics trace rows taken straight from the list passed to the
 * constructor: count, item and id all index into that list. Each row shows the trace's context
 * text and its time, and rows are reused through convertView.
 */
package com.example.danger.xbx.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.danger.xbx.R;

import java.util.List;

/**
 * 物流轨迹列表
 */
public class TraceListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The list is stored as given, and getCount and getItem read it on every call.
     */
    private final List<Trace> traceList;

    public TraceListAdapter(Context context, List<Trace> traceList) {
        this.context = context;
        this.traceList = traceList;
    }

    @Override
    public int getCount() {
        return traceList.size();
    }

    @Override
    public Trace getItem(int position) {
        return traceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows its position rather than the trace.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated from item_trace only when no recycled view is offered. Both TextViews
        // are looked up again on every call, whether the row is new or reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trace, parent, false);
        }
        Trace trace = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_trace_context)).setText(trace.getContext());
        ((TextView) convertView.findViewById(R.id.tv_trace_time)).setText(trace.getTime());
        return convertView;
    }
}
