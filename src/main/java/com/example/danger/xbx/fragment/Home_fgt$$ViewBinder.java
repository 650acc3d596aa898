/*
 * Copies six views from the inflated layout into Home_fgt's @Bind fields, and clears them again
 * later. bind looks up each id with findRequiredView and casts the result to the field's type.
 * unbind sets the same six fields back to null, so the fragment drops its references to those
 * views.
 */
package com.example.danger.xbx.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class Home_fgt$$ViewBinder<T extends com.example.danger.xbx.fragment.Home_fgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so every one of these six ids must
    // exist in the fragment's layout; the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecommendRecyclerView'");
    target.mRecommendRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecommendRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.address_sele, "field 'addressSele'");
    target.addressSele = finder.castView(view, R.id.address_sele, "field 'addressSele'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    view = finder.findRequiredView(source, R.id.home_swiperefreshlayout, "field 'homeSwiperefreshlayout'");
    target.homeSwiperefreshlayout = finder.castView(view, R.id.home_swiperefreshlayout, "field 'homeSwiperefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    // Each field cleared here matches one assignment in bind, so adding a bound view means editing
    // both methods.
    target.mRecommendRecyclerView = null;
    target.tvCity = null;
    target.addressSele = null;
    target.etSearch = null;
    target.tvMsg = null;
    target.homeSwiperefreshlayout = null;
  }
}
