/*
 * Connects TraceActivity's nine view fields to views found by id in its layout, and clears them
 * again. ButterKnife calls bind when the activity binds its views and unbind to release them. Each
 * field is looked up as a required view and cast to the field's declared type.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class TraceActivity$$ViewBinder<T extends TraceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if an id is missing from the source. The string names the field for
   * that error. castView checks the found view against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lvTrace, "field 'lvTrace'");
    target.lvTrace = finder.castView(view, R.id.lvTrace, "field 'lvTrace'");
    view = finder.findRequiredView(source, R.id.tv_man_name, "field 'tvManName'");
    target.tvManName = finder.castView(view, R.id.tv_man_name, "field 'tvManName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo'");
    target.ivUserLogo = finder.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_goods_sum, "field 'tvGoodsSum'");
    target.tvGoodsSum = finder.castView(view, R.id.tv_goods_sum, "field 'tvGoodsSum'");
  }

  /**
   * Nulls every bound field so the target keeps no references to views after unbinding.
   */
  @Override public void unbind(T target) {
    target.lvTrace = null;
    target.tvManName = null;
    target.tvAddress = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvGoodsSum = null;
  }
}
