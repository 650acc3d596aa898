/*
 * Binds the add-company button and the banner view of FitmentBaoAct by their ids, and nulls both
 * on unbind. A missing id makes findRequiredView fail instead of leaving a field null.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class FitmentBaoAct$$ViewBinder<T extends FitmentBaoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_add_company, "field 'btAddCompany'");
    target.btAddCompany = finder.castView(view, R.id.bt_add_company, "field 'btAddCompany'");
    view = finder.findRequiredView(source, R.id.xbanner, "field 'xBanner'");
    target.xBanner = finder.castView(view, R.id.xbanner, "field 'xBanner'");
  }

  @Override
  public void unbind(T target) {
    target.btAddCompany = null;
    target.xBanner = null;
  }
}
