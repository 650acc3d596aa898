/*
 * Binds the contact name and phone fields, the photo view, the submit button and the address text
 * of FitmentBaoAddAct by their layout ids, and clears all five on unbind. Each lookup goes through
 * findRequiredView, which fails at once with the quoted field name if the id is missing. castView
 * then converts each view to the declared type of its field.
 */
package com.example.danger.xbx.ui.activite.home;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class FitmentBaoAddAct$$ViewBinder<T extends FitmentBaoAddAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_contacts_name, "field 'etContactsName'");
    target.etContactsName = finder.castView(view, R.id.et_contacts_name, "field 'etContactsName'");
    view = finder.findRequiredView(source, R.id.et_contacts_phone, "field 'etContactsPhone'");
    target.etContactsPhone = finder.castView(view, R.id.et_contacts_phone, "field 'etContactsPhone'");
    view = finder.findRequiredView(source, R.id.img1, "field 'img1'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit'");
    target.btSubmit = finder.castView(view, R.id.bt_submit, "field 'btSubmit'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
  }

  @Override
  public void unbind(T target) {
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.img1 = null;
    target.btSubmit = null;
    target.tvAddress = null;
  }
}
