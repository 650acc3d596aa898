package com.example.danger.xbx.ui.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class PostDetailsActivity$$ViewBinder<T extends PostDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.postDetailsCommentRecyclerview = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.post_details_comment_recyclerview, "field 'postDetailsCommentRecyclerview'"), R.id.post_details_comment_recyclerview, "field 'postDetailsCommentRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.postDetailsCommentRecyclerview = null;
  }
}
