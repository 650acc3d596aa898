/*
 * Looks up the views that OrderMyAct needs by resource id and assigns them to its fields. The
 * three tab labels and the RecyclerView are cast to their field types. view1 to view3 are stored
 * as plain Views, and the refresh layout is stored under communityScrollview. unbind clears all
 * eight fields.
 */
package com.example.danger.xbx.ui.activite.min;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;

public class OrderMyAct$$ViewBinder<T extends OrderMyAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Any id missing from the activity layout makes findRequiredView fail with the quoted field
   * text.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item1, "field 'tvItem1'");
    target.tvItem1 = finder.castView(view, R.id.tv_item1, "field 'tvItem1'");
    view = finder.findRequiredView(source, R.id.tv_item2, "field 'tvItem2'");
    target.tvItem2 = finder.castView(view, R.id.tv_item2, "field 'tvItem2'");
    view = finder.findRequiredView(source, R.id.tv_item3, "field 'tvItem3'");
    target.tvItem3 = finder.castView(view, R.id.tv_item3, "field 'tvItem3'");
    view = finder.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view2 = view;
    view = finder.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view3 = view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The id refresh is bound to the field communityScrollview, so the names differ on purpose.
    // castView fails unless the view is a PullToRefreshScrollView.
    view = finder.findRequiredView(source, R.id.refresh, "field 'communityScrollview'");
    target.communityScrollview = finder.castView(view, R.id.refresh, "field 'communityScrollview'");
  }

  /**
   * Sets every field assigned in bind back to null. The activity must not touch these views after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.tvItem1 = null;
    target.tvItem2 = null;
    target.tvItem3 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.recyclerView = null;
    target.communityScrollview = null;
  }
}
