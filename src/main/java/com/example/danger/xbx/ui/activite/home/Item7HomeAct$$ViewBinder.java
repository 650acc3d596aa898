/*
 * ButterKnife binder for Item7HomeAct: bind looks up fourteen views by resource id in the given
 * source and stores each one in the matching field of the target, and unbind clears those same
 * fields. Every lookup is required, so a layout that lacks any of these ids makes bind fail at
 * once rather than leave a null field. The live image is the only view that also gets a click
 * listener, and that listener forwards to the target's no-argument onClick.
 */
package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cx.commonlib.view.pulltorefresh.PullToRefreshScrollView;
import com.example.danger.xbx.R;
import com.example.danger.xbx.view.XBanner;

public class Item7HomeAct$$ViewBinder<T extends Item7HomeAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is final so the anonymous listener below can call back into it; source is what the
   * finder searches for each id.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, and the quoted text only names the field in
    // that error message.
    view = finder.findRequiredView(source, R.id.refresh, "field 'communityScrollview'");
    // castView converts the found View to the field's declared type, so a refresh view of some
    // other class fails here with the same description.
    target.communityScrollview = finder.castView(view, R.id.refresh, "field 'communityScrollview'");
    view = finder.findRequiredView(source, R.id.et_search_company, "field 'etSearchCompany'");
    target.etSearchCompany = finder.castView(view, R.id.et_search_company, "field 'etSearchCompany'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'xBanner'");
    target.xBanner = finder.castView(view, R.id.xbanner, "field 'xBanner'");
    view = finder.findRequiredView(source, R.id.iv_back_f, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back_f, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.rl_free_design, "field 'rlFreeDesign'");
    target.rlFreeDesign = finder.castView(view, R.id.rl_free_design, "field 'rlFreeDesign'");
    view = finder.findRequiredView(source, R.id.rl_free_offer, "field 'rlFreeOffer'");
    target.rlFreeOffer = finder.castView(view, R.id.rl_free_offer, "field 'rlFreeOffer'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'rvStar'");
    target.rvStar = finder.castView(view, R.id.recyclerView, "field 'rvStar'");
    view = finder.findRequiredView(source, R.id.iv_must_buy, "field 'ivMustBuy'");
    target.ivMustBuy = finder.castView(view, R.id.iv_must_buy, "field 'ivMustBuy'");
    // This description names both the field and onClick because the same view is used twice: it is
    // stored in a field and also given a listener.
    view = finder.findRequiredView(source, R.id.item7_live_iv, "field 'item7LiveIv' and method 'onClick'");
    target.item7LiveIv = finder.castView(view, R.id.item7_live_iv, "field 'item7LiveIv'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // processed, so a quick double tap on the live image opens only one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.item7_live_tv, "field 'item7LiveTv'");
    target.item7LiveTv = finder.castView(view, R.id.item7_live_tv, "field 'item7LiveTv'");
    view = finder.findRequiredView(source, R.id.tvtag, "field 'tvtag'");
    target.tvtag = finder.castView(view, R.id.tvtag, "field 'tvtag'");
    view = finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'");
    target.rvHot = finder.castView(view, R.id.rv_hot, "field 'rvHot'");
    view = finder.findRequiredView(source, R.id.rv_company_rec, "field 'rvCompany'");
    target.rvCompany = finder.castView(view, R.id.rv_company_rec, "field 'rvCompany'");
    view = finder.findRequiredView(source, R.id.rv_shop_class, "field 'rvShopClass'");
    target.rvShopClass = finder.castView(view, R.id.rv_shop_class, "field 'rvShopClass'");
  }

  /**
   * Clears exactly the fields that bind filled, so the activity stops holding these views after
   * unbind; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.communityScrollview = null;
    target.etSearchCompany = null;
    target.xBanner = null;
    target.ivBack = null;
    target.rlFreeDesign = null;
    target.rlFreeOffer = null;
    target.rvStar = null;
    target.ivMustBuy = null;
    target.item7LiveIv = null;
    target.item7LiveTv = null;
    target.tvtag = null;
    target.rvHot = null;
    target.rvCompany = null;
    target.rvShopClass = null;
  }
}
