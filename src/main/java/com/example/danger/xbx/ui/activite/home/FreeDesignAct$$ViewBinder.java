/*
 * Binds the back control, apply button, name and phone fields, city text, city row and tv2 link of
 * FreeDesignAct by their ids, and nulls all seven on unbind. Each view comes from
 * findRequiredView, which fails with the quoted field description when the id is absent. castView
 * converts each view to its field type, so iv_back_f is taken as a LinearLayout here.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class FreeDesignAct$$ViewBinder<T extends FreeDesignAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_f, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_back_f, "field 'iv'");
    view = finder.findRequiredView(source, R.id.bt_apply, "field 'btApply'");
    target.btApply = finder.castView(view, R.id.bt_apply, "field 'btApply'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.rl_city_sele, "field 'rlCitySele'");
    target.rlCitySele = finder.castView(view, R.id.rl_city_sele, "field 'rlCitySele'");
    view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
  }

  @Override
  public void unbind(T target) {
    target.iv = null;
    target.btApply = null;
    target.etName = null;
    target.etPhone = null;
    target.tvCity = null;
    target.rlCitySele = null;
    target.tv2 = null;
  }
}
