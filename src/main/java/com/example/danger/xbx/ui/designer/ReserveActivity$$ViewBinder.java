/*
 * Binds a ReserveActivity's views and click handlers, then releases the view fields. bind looks up
 * each view by id in the source, casts it into the matching field on the target, and gives the
 * city, worker-type, second project-type and submit views a debouncing listener that forwards to
 * target.onClick. unbind nulls the ten fields that bind assigned, but leaves the listeners on the
 * views. The quoted description names the field or method in the error ButterKnife raises when a
 * required view is not found.
 */
package com.example.danger.xbx.ui.designer;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class ReserveActivity$$ViewBinder<T extends com.example.danger.xbx.ui.designer.ReserveActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The view variable is reused as scratch for every lookup, so each setOnClickListener call
    // acts on the view found just before it.
    View view;
    view = finder.findRequiredView(source, R.id.reserve_name_edit, "field 'reserveNameEdit'");
    target.reserveNameEdit = finder.castView(view, R.id.reserve_name_edit, "field 'reserveNameEdit'");
    view = finder.findRequiredView(source, R.id.reserve_phone_edit, "field 'reservePhoneEdit'");
    target.reservePhoneEdit = finder.castView(view, R.id.reserve_phone_edit, "field 'reservePhoneEdit'");
    // The description names both the field and the method because this view is stored in a field
    // and also gets the click listener.
    view = finder.findRequiredView(source, R.id.reserve_city_tv, "field 'reserveCityTv' and method 'onClick'");
    target.reserveCityTv = finder.castView(view, R.id.reserve_city_tv, "field 'reserveCityTv'");
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches target.onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_village_edit, "field 'reserveVillageEdit'");
    target.reserveVillageEdit = finder.castView(view, R.id.reserve_village_edit, "field 'reserveVillageEdit'");
    view = finder.findRequiredView(source, R.id.reserve_workertype_tv, "field 'reserveWorkertypeTv' and method 'onClick'");
    target.reserveWorkertypeTv = finder.castView(view, R.id.reserve_workertype_tv, "field 'reserveWorkertypeTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_worker_layout, "field 'reserveWorkerLayout'");
    target.reserveWorkerLayout = finder.castView(view, R.id.reserve_worker_layout, "field 'reserveWorkerLayout'");
    view = finder.findRequiredView(source, R.id.reserve_project_type_tv, "field 'reserveProjectTypeTv'");
    target.reserveProjectTypeTv = finder.castView(view, R.id.reserve_project_type_tv, "field 'reserveProjectTypeTv'");
    view = finder.findRequiredView(source, R.id.reserve_project_type_tv2, "field 'reserveProjectTypeTv2' and method 'onClick'");
    target.reserveProjectTypeTv2 = finder.castView(view, R.id.reserve_project_type_tv2, "field 'reserveProjectTypeTv2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.reserve_project_type_layout, "field 'reserveProjectTypeLayout'");
    target.reserveProjectTypeLayout = finder.castView(view, R.id.reserve_project_type_layout, "field 'reserveProjectTypeLayout'");
    view = finder.findRequiredView(source, R.id.reserve_acreage_edit, "field 'reserveAcreageEdit'");
    target.reserveAcreageEdit = finder.castView(view, R.id.reserve_acreage_edit, "field 'reserveAcreageEdit'");
    // The submit button has no field on the activity, so it is only looked up to attach its
    // listener and is never cast or stored.
    view = finder.findRequiredView(source, R.id.reserve_submit_btn, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  /**
   * Only the field references are cleared here, and only fields set in bind are listed; click
   * listeners attached in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.reserveNameEdit = null;
    target.reservePhoneEdit = null;
    target.reserveCityTv = null;
    target.reserveVillageEdit = null;
    target.reserveWorkertypeTv = null;
    target.reserveWorkerLayout = null;
    target.reserveProjectTypeTv = null;
    target.reserveProjectTypeTv2 = null;
    target.reserveProjectTypeLayout = null;
    target.reserveAcreageEdit = null;
  }
}
