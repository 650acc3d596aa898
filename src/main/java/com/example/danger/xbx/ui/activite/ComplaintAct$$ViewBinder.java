/*
 * Binds the eight annotated view fields of the complaint screen to views looked up by id, and
 * clears them again on unbind. For each field, bind asks the finder for a required view in source
 * and then casts it to the field's type. The quoted label names the field in the finder's error if
 * the view is missing or has the wrong type. unbind sets the same eight fields to null, so the
 * activity no longer holds references to its views.
 */
package com.example.danger.xbx.ui.activite;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * The type bound T must be ComplaintAct or a subclass, because the fields are assigned directly on
 * target.
 */
public class ComplaintAct$$ViewBinder<T extends ComplaintAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_submint, "field 'btSub'");
    target.btSub = finder.castView(view, R.id.bt_submint, "field 'btSub'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.ll_sele_city, "field 'llCity'");
    target.llCity = finder.castView(view, R.id.ll_sele_city, "field 'llCity'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.rl_tous, "field 'rlTous'");
    target.rlTous = finder.castView(view, R.id.rl_tous, "field 'rlTous'");
    view = finder.findRequiredView(source, R.id.bt_exit, "field 'btExit'");
    target.btExit = finder.castView(view, R.id.bt_exit, "field 'btExit'");
    // The two RecyclerViews hold the two image rows that ComplaintAct fills from its upload lists.
    view = finder.findRequiredView(source, R.id.release_post_recyclerview, "field 'releasePostRecyclerview'");
    target.releasePostRecyclerview = finder.castView(view, R.id.release_post_recyclerview, "field 'releasePostRecyclerview'");
    view = finder.findRequiredView(source, R.id.release_post_recyclerview1, "field 'releasePostRecyclerview1'");
    target.releasePostRecyclerview1 = finder.castView(view, R.id.release_post_recyclerview1, "field 'releasePostRecyclerview1'");
  }

  /**
   * Clears exactly the fields bind set; any view the activity looked up with findViewById is not
   * touched here.
   */
  @Override
  public void unbind(T target) {
    target.btSub = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvType = null;
    target.rlTous = null;
    target.btExit = null;
    target.releasePostRecyclerview = null;
    target.releasePostRecyclerview1 = null;
  }
}
