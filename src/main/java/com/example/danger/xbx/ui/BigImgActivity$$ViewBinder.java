/*
 * Looks up the view with the pager's id and stores it in the activity's field when bound, and sets
 * the field back to null on unbind so it keeps no view from a torn-down layout.
 */
package com.example.danger.xbx.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class BigImgActivity$$ViewBinder<T extends BigImgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the given field, when no view has this id.
    view = finder.findRequiredView(source, R.id.bigimg_act_viewpager, "field 'bigimgActViewpager'");
    target.bigimgActViewpager = finder.castView(view, R.id.bigimg_act_viewpager, "field 'bigimgActViewpager'");
  }

  @Override
  public void unbind(T target) {
    target.bigimgActViewpager = null;
  }
}
