/*
 * Wires CustomizedActivity's layout views to its fields and its click handling for ButterKnife.
 * bind looks up each view by id in source through the finder, casts it into the matching field on
 * target, and gives seven of them a listener that forwards the click to target.onClick, where a
 * switch on the view id picks the action. Three clicked views (reserve_project_type_tv,
 * customized_cancel_tv, customized_submit_tv) get only a listener and no field. unbind clears the
 * thirteen fields that bind filled, for the same target.
 */
package com.example.danger.xbx.ui.designer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

/**
 * The type bound lets one binder serve CustomizedActivity or a subclass, since every access goes
 * through target's package-visible fields.
 */
public class CustomizedActivity$$ViewBinder<T extends CustomizedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each id that needs both a field and a listener, so the listener attaches
    // to the same instance that was stored in the field.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, so a layout missing any of these ids stops binding at that id and leaves the
    // later fields unset.
    view = finder.findRequiredView(source, R.id.customized_back_iv, "field 'customizedBackIv' and method 'onClick'");
    target.customizedBackIv = finder.castView(view, R.id.customized_back_iv, "field 'customizedBackIv'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, so a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick; the view passed in is what lets its switch
        // tell the sources apart.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customized_back_tv, "field 'customizedBackTv' and method 'onClick'");
    target.customizedBackTv = finder.castView(view, R.id.customized_back_tv, "field 'customizedBackTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression, since nothing else needs
    // the looked-up view.
    target.customizedHintTv = finder.castView(finder.findRequiredView(source, R.id.customized_hint_tv, "field 'customizedHintTv'"), R.id.customized_hint_tv, "field 'customizedHintTv'");
    target.customizedNumberTv = finder.castView(finder.findRequiredView(source, R.id.customized_number_tv, "field 'customizedNumberTv'"), R.id.customized_number_tv, "field 'customizedNumberTv'");
    target.customizedTv = finder.castView(finder.findRequiredView(source, R.id.customized_tv, "field 'customizedTv'"), R.id.customized_tv, "field 'customizedTv'");
    target.reserveNameEdit = finder.castView(finder.findRequiredView(source, R.id.reserve_name_edit, "field 'reserveNameEdit'"), R.id.reserve_name_edit, "field 'reserveNameEdit'");
    target.reservePhoneEdit = finder.castView(finder.findRequiredView(source, R.id.reserve_phone_edit, "field 'reservePhoneEdit'"), R.id.reserve_phone_edit, "field 'reservePhoneEdit'");
    view = finder.findRequiredView(source, R.id.reserve_city_tv, "field 'reserveCityTv' and method 'onClick'");
    target.reserveCityTv = finder.castView(view, R.id.reserve_city_tv, "field 'reserveCityTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reserveVillageEdit = finder.castView(finder.findRequiredView(source, R.id.reserve_village_edit, "field 'reserveVillageEdit'"), R.id.reserve_village_edit, "field 'reserveVillageEdit'");
    target.reserveProjectTypeLayout = finder.castView(finder.findRequiredView(source, R.id.reserve_project_type_layout, "field 'reserveProjectTypeLayout'"), R.id.reserve_project_type_layout, "field 'reserveProjectTypeLayout'");
    view = finder.findRequiredView(source, R.id.reserve_project_type_tv2, "field 'reserveProjectTypeTv2' and method 'onClick'");
    target.reserveProjectTypeTv2 = finder.castView(view, R.id.reserve_project_type_tv2, "field 'reserveProjectTypeTv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reserveAcreageEdit = finder.castView(finder.findRequiredView(source, R.id.reserve_acreage_edit, "field 'reserveAcreageEdit'"), R.id.reserve_acreage_edit, "field 'reserveAcreageEdit'");
    target.reserveSubmitBtn = finder.castView(finder.findRequiredView(source, R.id.reserve_submit_btn, "field 'reserveSubmitBtn'"), R.id.reserve_submit_btn, "field 'reserveSubmitBtn'");
    // These three ids have no field on the target, so the view is looked up only to receive the
    // listener.
    view = finder.findRequiredView(source, R.id.reserve_project_type_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customized_cancel_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customized_submit_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the fields set in bind; the three listener-only views have nothing to clear.
   */
  @Override
  public void unbind(T target) {
    target.customizedBackIv = null;
    target.customizedBackTv = null;
    target.customizedHintTv = null;
    target.customizedNumberTv = null;
    target.customizedTv = null;
    target.reserveNameEdit = null;
    target.reservePhoneEdit = null;
    target.reserveCityTv = null;
    target.reserveVillageEdit = null;
    target.reserveProjectTypeLayout = null;
    target.reserveProjectTypeTv2 = null;
    target.reserveAcreageEdit = null;
    target.reserveSubmitBtn = null;
  }
}
