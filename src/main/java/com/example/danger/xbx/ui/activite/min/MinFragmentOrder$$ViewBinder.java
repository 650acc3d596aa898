/*
 * Copies the order screen's views into the matching fields of a MinFragmentOrder and clears them
 * again. bind looks up each id in the source through the finder and casts it where the field is
 * narrower than View. unbind sets the same twelve fields back to null, so the target holds no view
 * after unbinding.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshListView;
import com.example.danger.xbx.R;

public class MinFragmentOrder$$ViewBinder<T extends MinFragmentOrder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * field null. The quoted field name is only the text used in that failure. v1 to v5 are plain
   * Views and need no cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item1, "field 'item1'");
    target.item1 = finder.castView(view, R.id.tv_item1, "field 'item1'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'item2'");
    target.item2 = finder.castView(view, R.id.tv_item2, "field 'item2'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'item3'");
    target.item3 = finder.castView(view, R.id.tv_item3, "field 'item3'");
    view = finder.findRequiredView(source, R.id.tv_item4, "field 'item4'");
    target.item4 = finder.castView(view, R.id.tv_item4, "field 'item4'");
    view = finder.findRequiredView(source, R.id.tv_item5, "field 'item5'");
    target.item5 = finder.castView(view, R.id.tv_item5, "field 'item5'");
    view = finder.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.view4, "field 'v4'");
    target.v4 = view;
    view = finder.findRequiredView(source, R.id.view5, "field 'v5'");
    target.v5 = view;
    view = finder.findRequiredView(source, R.id.min_order_listview, "field 'minOrderListview'");
    target.minOrderListview = finder.castView(view, R.id.min_order_listview, "field 'minOrderListview'");
    view = finder.findRequiredView(source, R.id.ll_null, "field 'llNull'");
    target.llNull = finder.castView(view, R.id.ll_null, "field 'llNull'");
  }

  /**
   * Must mirror bind: a field added there but not cleared here keeps its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.item1 = null;
    target.item2 = null;
    target.item3 = null;
    target.item4 = null;
    target.item5 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.v5 = null;
    target.minOrderListview = null;
    target.llNull = null;
  }
}
