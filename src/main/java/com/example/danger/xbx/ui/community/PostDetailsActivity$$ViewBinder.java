/*
 * Binds and releases the post-details activity's comment RecyclerView for ButterKnife. bind looks
 * up the required view by id and stores it in the target's field, and unbind sets that field back
 * to null.
 */
package com.example.danger.xbx.ui.community;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class PostDetailsActivity$$ViewBinder<T extends PostDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.postDetailsCommentRecyclerview = finder.castView(finder.findRequiredView(source, R.id.post_details_comment_recyclerview, "field 'postDetailsCommentRecyclerview'"), R.id.post_details_comment_recyclerview, "field 'postDetailsCommentRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.postDetailsCommentRecyclerview = null;
  }
}
