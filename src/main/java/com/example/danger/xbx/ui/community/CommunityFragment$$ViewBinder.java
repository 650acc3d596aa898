/*
 * Connects CommunityFragment's layout to its fields. It looks up each required view in source,
 * casts it into the matching field, and sends clicks on the address text, message icon and release
 * button to the target's onClick through debouncing listeners. The release button is wired only
 * for clicks and has no field. unbind nulls the four fields again.
 */
package com.example.danger.xbx.ui.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

public class CommunityFragment$$ViewBinder<T extends CommunityFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method involved, for the error raised when a
    // required view is absent.
    view = finder.findRequiredView(source, R.id.community_address_tv, "field 'communityAddressTv' and method 'onClick'");
    target.communityAddressTv = finder.castView(view, R.id.community_address_tv, "field 'communityAddressTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.communitySearchEdit = finder.castView(finder.findRequiredView(source, R.id.community_search_edit, "field 'communitySearchEdit'"), R.id.community_search_edit, "field 'communitySearchEdit'");
    view = finder.findRequiredView(source, R.id.community_message_iv, "field 'communityMessageIv' and method 'onClick'");
    target.communityMessageIv = finder.castView(view, R.id.community_message_iv, "field 'communityMessageIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.communityPostRecyclerview = finder.castView(finder.findRequiredView(source, R.id.community_post_recyclerview, "field 'communityPostRecyclerview'"), R.id.community_post_recyclerview, "field 'communityPostRecyclerview'");
    view = finder.findRequiredView(source, R.id.community_release_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on their
    // views.
    target.communityAddressTv = null;
    target.communitySearchEdit = null;
    target.communityMessageIv = null;
    target.communityPostRecyclerview = null;
  }
}
