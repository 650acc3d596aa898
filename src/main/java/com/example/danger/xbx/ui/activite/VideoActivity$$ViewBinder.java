/*
 * Binds the single video player field by id, requiring the view to exist, and sets it back to null
 * on unbind.
 */
package com.example.danger.xbx.ui.activite;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class VideoActivity$$ViewBinder<T extends VideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video, "field 'video'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
  }

  @Override
  public void unbind(T target) {
    target.video = null;
  }
}
