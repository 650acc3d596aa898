/*
 * Connects the discount activity's layout views to its fields and click handler, one view at a
 * time. bind() looks up each view by resource id in the given source, casts it to the field's type
 * and stores it on the target. Five of those views also get a click listener that forwards to the
 * target's single onClick(View). bind() has to run before the activity touches any of these
 * fields, and unbind() clears the stored references again.
 */
package com.example.danger.xbx.ui.discount;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The order of the lookups does not matter for the result: the one local view variable is reused
   * for each lookup, and each lookup either fills one field or attaches one listener, or both.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes this description when the id is not in the
    // inflated layout, so a layout that drops one of these ids breaks binding at once rather than
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.discount_xbanner, "field 'discountXbanner'");
    target.discountXbanner = finder.castView(view, R.id.discount_xbanner, "field 'discountXbanner'");
    // This description names both the field and the method, because this one view is stored on the
    // target and also wired to onClick.
    view = finder.findRequiredView(source, R.id.discount_activity_cove_iv, "field 'discountActivityCoveIv' and method 'onClick'");
    target.discountActivityCoveIv = finder.castView(view, R.id.discount_activity_cove_iv, "field 'discountActivityCoveIv'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on the cover image
    // starts only one navigation; every wired view reaches the same target.onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discount_activity_name_tv, "field 'discountActivityNameTv'");
    target.discountActivityNameTv = finder.castView(view, R.id.discount_activity_name_tv, "field 'discountActivityNameTv'");
    view = finder.findRequiredView(source, R.id.discount_activity_time_tv, "field 'discountActivityTimeTv'");
    target.discountActivityTimeTv = finder.castView(view, R.id.discount_activity_time_tv, "field 'discountActivityTimeTv'");
    view = finder.findRequiredView(source, R.id.discount_couponname_tv, "field 'discountCouponnameTv'");
    target.discountCouponnameTv = finder.castView(view, R.id.discount_couponname_tv, "field 'discountCouponnameTv'");
    view = finder.findRequiredView(source, R.id.discount_coupon_layout, "field 'discountCouponLayout'");
    target.discountCouponLayout = finder.castView(view, R.id.discount_coupon_layout, "field 'discountCouponLayout'");
    view = finder.findRequiredView(source, R.id.discount_couponname_tv2, "field 'discountCouponnameTv2'");
    target.discountCouponnameTv2 = finder.castView(view, R.id.discount_couponname_tv2, "field 'discountCouponnameTv2'");
    view = finder.findRequiredView(source, R.id.discount_coupon_layout2, "field 'discountCouponLayout2'");
    target.discountCouponLayout2 = finder.castView(view, R.id.discount_coupon_layout2, "field 'discountCouponLayout2'");
    view = finder.findRequiredView(source, R.id.discount_assemble_listview, "field 'discountAssembleListview'");
    target.discountAssembleListview = finder.castView(view, R.id.discount_assemble_listview, "field 'discountAssembleListview'");
    view = finder.findRequiredView(source, R.id.discount_activity_scrollview, "field 'discountActivityScrollview'");
    target.discountActivityScrollview = finder.castView(view, R.id.discount_activity_scrollview, "field 'discountActivityScrollview'");
    view = finder.findRequiredView(source, R.id.discount_live_iv, "field 'discountLiveIv' and method 'onClick'");
    target.discountLiveIv = finder.castView(view, R.id.discount_live_iv, "field 'discountLiveIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_activite_business, "field 'llActiviteBusiness'");
    target.llActiviteBusiness = finder.castView(view, R.id.ll_activite_business, "field 'llActiviteBusiness'");
    view = finder.findRequiredView(source, R.id.discount_live_tv, "field 'discountLiveTv'");
    target.discountLiveTv = finder.castView(view, R.id.discount_live_tv, "field 'discountLiveTv'");
    // The view-more-coupons text and both coupon receive buttons are looked up only to attach the
    // click listener, so the activity holds no field for them and unbind has nothing to clear.
    view = finder.findRequiredView(source, R.id.discount_morecoupon_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discount_couponreceive_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.discount_couponreceive_tv2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls all 13 bound fields so the activity stops holding its views; the click listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.discountXbanner = null;
    target.discountActivityCoveIv = null;
    target.discountActivityNameTv = null;
    target.discountActivityTimeTv = null;
    target.discountCouponnameTv = null;
    target.discountCouponLayout = null;
    target.discountCouponnameTv2 = null;
    target.discountCouponLayout2 = null;
    target.discountAssembleListview = null;
    target.discountActivityScrollview = null;
    target.discountLiveIv = null;
    target.llActiviteBusiness = null;
    target.discountLiveTv = null;
  }
}
