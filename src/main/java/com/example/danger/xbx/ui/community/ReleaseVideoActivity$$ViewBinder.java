/*
 * Butter Knife binder for ReleaseVideoActivity. bind looks up each required view in source, stores
 * it in the matching field and sends clicks on the four image views and the toolbar's right view
 * to target.onClick through debouncing listeners. The description strings passed to
 * findRequiredView name the field or method in the error raised when a view is missing. unbind
 * clears the five view fields.
 */
package com.example.danger.xbx.ui.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

public class ReleaseVideoActivity$$ViewBinder<T extends ReleaseVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The title field gets no click listener; it is only stored.
    target.releasevideoTitleEdit = finder.castView(finder.findRequiredView(source, R.id.releasevideo_title_edit, "field 'releasevideoTitleEdit'"), R.id.releasevideo_title_edit, "field 'releasevideoTitleEdit'");
    View view;
    view = finder.findRequiredView(source, R.id.releasevideo_addcover_iv, "field 'releasevideoAddcoverIv' and method 'onClick'");
    target.releasevideoAddcoverIv = finder.castView(view, R.id.releasevideo_addcover_iv, "field 'releasevideoAddcoverIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.releasevideo_deletecover_iv, "field 'releasevideoDeletecoverIv' and method 'onClick'");
    target.releasevideoDeletecoverIv = finder.castView(view, R.id.releasevideo_deletecover_iv, "field 'releasevideoDeletecoverIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.releasevideo_addvideo_iv, "field 'releasevideoAddvideoIv' and method 'onClick'");
    target.releasevideoAddvideoIv = finder.castView(view, R.id.releasevideo_addvideo_iv, "field 'releasevideoAddvideoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.releasevideo_deletevideo_iv, "field 'releasevideoDeletevideoIv' and method 'onClick'");
    target.releasevideoDeletevideoIv = finder.castView(view, R.id.releasevideo_deletevideo_iv, "field 'releasevideoDeletevideoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // The toolbar's right view has no field; only its click listener is set, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay attached to the views.
    target.releasevideoTitleEdit = null;
    target.releasevideoAddcoverIv = null;
    target.releasevideoDeletecoverIv = null;
    target.releasevideoAddvideoIv = null;
    target.releasevideoDeletevideoIv = null;
  }
}
