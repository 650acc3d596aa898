package com.example.danger.xbx.ui.activite.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class CheckCreditAct$$ViewBinder<T extends CheckCreditAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the id is absent from the layout.
    // castView then checks the found view against the field's type.
    target.etSearchCredit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search_credit, "field 'etSearchCredit'"), R.id.et_search_credit, "field 'etSearchCredit'");
    target.tv1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item1, "field 'tv1'"), R.id.tv_item1, "field 'tv1'");
    target.tv2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item2, "field 'tv2'"), R.id.tv_item2, "field 'tv2'");
    target.tv3 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item3, "field 'tv3'"), R.id.tv_item3, "field 'tv3'");
    target.tv4 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_item4, "field 'tv4'"), R.id.tv_item4, "field 'tv4'");
    target.v1 = (View) finder.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v2 = (View) finder.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v3 = (View) finder.findRequiredView(source, R.id.view3, "field 'v3'");
    target.v4 = (View) finder.findRequiredView(source, R.id.view4, "field 'v4'");
    target.iv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back_f, "field 'iv'"), R.id.iv_back_f, "field 'iv'");
    target.tvBackF = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_back_f, "field 'tvBackF'"), R.id.tv_back_f, "field 'tvBackF'");
    target.rvCredie = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_credit, "field 'rvCredie'"), R.id.rv_credit, "field 'rvCredie'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_credit_list, "field 'recyclerView'"), R.id.rv_credit_list, "field 'recyclerView'");
    target.llNull = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_null, "field 'llNull'"), R.id.ll_null, "field 'llNull'");
    target.llCreditList = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_credit_list, "field 'llCreditList'"), R.id.ll_credit_list, "field 'llCreditList'");
  }

  @Override
  public void unbind(T target) {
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
