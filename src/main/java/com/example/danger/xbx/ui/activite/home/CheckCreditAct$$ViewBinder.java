/*
 * Connects the fifteen view fields of CheckCreditAct to views in its layout through ButterKnife,
 * and clears them again. bind looks each id up in source with findRequiredView and casts typed
 * fields with castView. unbind sets the same fields back to null, so the target stops referring to
 * those views.
 */
package com.example.danger.xbx.ui.activite.home;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * T may be CheckCreditAct or a subclass; because the fields are assigned directly, they must stay
 * non-private in CheckCreditAct.
 */
public class CheckCreditAct$$ViewBinder<T extends CheckCreditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: if an id is missing, or a view is not of the field's type,
    // ButterKnife fails with the description string that names the field.
    target.etSearchCredit = finder.castView(finder.findRequiredView(source, R.id.et_search_credit, "field 'etSearchCredit'"), R.id.et_search_credit, "field 'etSearchCredit'");
    target.tv1 = finder.castView(finder.findRequiredView(source, R.id.tv_item1, "field 'tv1'"), R.id.tv_item1, "field 'tv1'");
    target.tv2 = finder.castView(finder.findRequiredView(source, R.id.tv_item2, "field 'tv2'"), R.id.tv_item2, "field 'tv2'");
    target.tv3 = finder.castView(finder.findRequiredView(source, R.id.tv_item3, "field 'tv3'"), R.id.tv_item3, "field 'tv3'");
    target.tv4 = finder.castView(finder.findRequiredView(source, R.id.tv_item4, "field 'tv4'"), R.id.tv_item4, "field 'tv4'");
    // The four indicator fields are plain View, so they are assigned without castView.
    target.v1 = finder.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v2 = finder.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v3 = finder.findRequiredView(source, R.id.view3, "field 'v3'");
    target.v4 = finder.findRequiredView(source, R.id.view4, "field 'v4'");
    target.iv = finder.castView(finder.findRequiredView(source, R.id.iv_back_f, "field 'iv'"), R.id.iv_back_f, "field 'iv'");
    target.tvBackF = finder.castView(finder.findRequiredView(source, R.id.tv_back_f, "field 'tvBackF'"), R.id.tv_back_f, "field 'tvBackF'");
    target.rvCredie = finder.castView(finder.findRequiredView(source, R.id.rv_credit, "field 'rvCredie'"), R.id.rv_credit, "field 'rvCredie'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_credit_list, "field 'recyclerView'"), R.id.rv_credit_list, "field 'recyclerView'");
    target.llNull = finder.castView(finder.findRequiredView(source, R.id.ll_null, "field 'llNull'"), R.id.ll_null, "field 'llNull'");
    target.llCreditList = finder.castView(finder.findRequiredView(source, R.id.ll_credit_list, "field 'llCreditList'"), R.id.ll_credit_list, "field 'llCreditList'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the set of fields that bind fills; a field added to one method needs a
    // matching entry in the other.
    target.etSearchCredit = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.iv = null;
    target.tvBackF = null;
    target.rvCredie = null;
    target.recyclerView = null;
    target.llNull = null;
    target.llCreditList = null;
  }
}
