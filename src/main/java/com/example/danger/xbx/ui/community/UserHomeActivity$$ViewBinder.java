/*
 * Looks up the post-list RecyclerView in the source view hierarchy and assigns it to the
 * activity's field, failing when it is absent, and clears that field again on unbind.
 */
package com.example.danger.xbx.ui.community;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class UserHomeActivity$$ViewBinder<T extends UserHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_home_post_recyclerview, "field 'userHomePostRecyclerview'");
    target.userHomePostRecyclerview = finder.castView(view, R.id.user_home_post_recyclerview, "field 'userHomePostRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.userHomePostRecyclerview = null;
  }
}
