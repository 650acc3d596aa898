/*
 * Copies eighteen views from the inflated layout into the matching fields of Item5HomeAct, and
 * later clears them. bind looks up each id with findRequiredView, which fails with an error naming
 * the field when the id is missing from source. castView then converts the view to the field's
 * declared type. unbind sets the same eighteen fields back to null, so the activity stops holding
 * the views after it is unbound.
 */
package com.example.danger.xbx.ui.activite.home;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class Item5HomeAct$$ViewBinder<T extends Item5HomeAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The field names in quotes only appear in error messages. They do not have to match the
   * resource id, as with iv_back_f going to ivBack.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) { 
    // If a layout view's class does not fit the field's type, castView fails here rather than at
    // first use.
    target.communityScrollview = finder.castView(finder.findRequiredView(source, R.id.community_scrollview, "field 'communityScrollview'"), R.id.community_scrollview, "field 'communityScrollview'");
    target.etSearch = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.xBanner = finder.castView(finder.findRequiredView(source, R.id.xbanner, "field 'xBanner'"), R.id.xbanner, "field 'xBanner'");
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back_f, "field 'ivBack'"), R.id.iv_back_f, "field 'ivBack'");
    target.seekworkerSeekworkerinfoUpview = finder.castView(finder.findRequiredView(source, R.id.seekworker_seekworkerinfo_upview, "field 'seekworkerSeekworkerinfoUpview'"), R.id.seekworker_seekworkerinfo_upview, "field 'seekworkerSeekworkerinfoUpview'");
    target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    target.tvSyn = finder.castView(finder.findRequiredView(source, R.id.tv_syn, "field 'tvSyn'"), R.id.tv_syn, "field 'tvSyn'");
    // The id tv_credit is bound to the field spelled tvCreit. Renaming either side means changing
    // this line and the @Bind in the activity together.
    target.tvCreit = finder.castView(finder.findRequiredView(source, R.id.tv_credit, "field 'tvCreit'"), R.id.tv_credit, "field 'tvCreit'");
    target.ivrelese = finder.castView(finder.findRequiredView(source, R.id.iv_release, "field 'ivrelese'"), R.id.iv_release, "field 'ivrelese'");
    target.formol = finder.castView(finder.findRequiredView(source, R.id.ll_formol, "field 'formol'"), R.id.ll_formol, "field 'formol'");
    target.count = finder.castView(finder.findRequiredView(source, R.id.ll_count, "field 'count'"), R.id.ll_count, "field 'count'");
    target.design = finder.castView(finder.findRequiredView(source, R.id.ll_design, "field 'design'"), R.id.ll_design, "field 'design'");
    target.tvCity = finder.castView(finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    target.addressSele = finder.castView(finder.findRequiredView(source, R.id.address_sele, "field 'addressSele'"), R.id.address_sele, "field 'addressSele'");
    target.llFitment = finder.castView(finder.findRequiredView(source, R.id.ll_fitment, "field 'llFitment'"), R.id.ll_fitment, "field 'llFitment'");
    target.item5LiveIv = finder.castView(finder.findRequiredView(source, R.id.item5_live_iv, "field 'item5LiveIv'"), R.id.item5_live_iv, "field 'item5LiveIv'");
    target.item5LiveTv = finder.castView(finder.findRequiredView(source, R.id.item5_live_tv, "field 'item5LiveTv'"), R.id.item5_live_tv, "field 'item5LiveTv'");
    target.tvTag = finder.castView(finder.findRequiredView(source, R.id.tvtag, "field 'tvTag'"), R.id.tvtag, "field 'tvTag'");
  }

  /**
   * This nulls exactly the fields that bind set, in the same order. A field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.communityScrollview = null;
    target.etSearch = null;
    target.xBanner = null;
    target.ivBack = null;
    target.seekworkerSeekworkerinfoUpview = null;
    target.rvList = null;
    target.tvSyn = null;
    target.tvCreit = null;
    target.ivrelese = null;
    target.formol = null;
    target.count = null;
    target.design = null;
    target.tvCity = null;
    target.addressSele = null;
    target.llFitment = null;
    target.item5LiveIv = null;
    target.item5LiveTv = null;
    target.tvTag = null;
  }
}
