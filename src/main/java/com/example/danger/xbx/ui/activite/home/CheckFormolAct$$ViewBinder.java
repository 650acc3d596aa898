/*
 * Binds the six views of the check-request form to the fields of CheckFormolAct and clears them
 * again. bind looks up each view by its layout id through the finder and casts it to the type of
 * the field; unbind sets every field back to null so the activity stops holding those views.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class CheckFormolAct$$ViewBinder<T extends CheckFormolAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, so a field is never left null after bind.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // The field named etTime is bound to the tv_time id, and castView makes it whatever type the
    // field declares.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'etTime'");
    target.etTime = finder.castView(view, R.id.tv_time, "field 'etTime'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply'");
    target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
    view = finder.findRequiredView(source, R.id.iv_back_f, "field 'ivBackF'");
    target.ivBackF = finder.castView(view, R.id.iv_back_f, "field 'ivBackF'");
  }

  @Override
  public void unbind(T target) {
    target.etName = null;
    target.etPhone = null;
    target.etTime = null;
    target.etAddress = null;
    target.btApply = null;
    target.ivBackF = null;
  }
}
