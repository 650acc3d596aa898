/*
 * Copies the activity's layout views into its four view fields and routes clicks on the add-image
 * view and the submit view to the activity's one onClick, which tells them apart by view id.
 * Unbind clears those fields.
 */
package com.example.danger.xbx.ui.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

public class CommentActivity$$ViewBinder<T extends CommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not in the source; the quoted text names the field or
    // method in that error.
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.comment_addimg_iv, "field 'commentAddimgIv' and method 'onClick'");
    target.commentAddimgIv = finder.castView(view, R.id.comment_addimg_iv, "field 'commentAddimgIv'");
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_img_iv, "field 'commentImgIv'");
    target.commentImgIv = finder.castView(view, R.id.comment_img_iv, "field 'commentImgIv'");
    view = finder.findRequiredView(source, R.id.comment_img_layout, "field 'commentImgLayout'");
    target.commentImgLayout = finder.castView(view, R.id.comment_img_layout, "field 'commentImgLayout'");
    // The submit view is bound only for its click and no field holds it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.comment_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views.
    target.commentEdit = null;
    target.commentAddimgIv = null;
    target.commentImgIv = null;
    target.commentImgLayout = null;
  }
}
