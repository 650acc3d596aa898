/*
 * Links the view fields of InfoGoodsAct to the views with matching ids, and clears those links
 * again. bind looks up each id with findRequiredView, then castView converts the view to the
 * field's type. The string passed to both names the field for the error raised when a view is
 * missing. unbind sets the same fourteen fields to null so the activity no longer holds its views.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * The type parameter lets one binder serve InfoGoodsAct or a subclass; fields are assigned
 * directly, so they cannot be private in the activity.
 */
public class InfoGoodsAct$$ViewBinder<T extends InfoGoodsAct>
    implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are looked up in, and finder decides how that lookup is done.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id throws here, so fields after the failing one are left unset.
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
    view = finder.findRequiredView(source, R.id.tv_goods_num, "field 'tvGoodsNum'");
    target.tvGoodsNum = finder.castView(view, R.id.tv_goods_num, "field 'tvGoodsNum'");
    view = finder.findRequiredView(source, R.id.tv_goods_time, "field 'tvGoodsTime'");
    target.tvGoodsTime = finder.castView(view, R.id.tv_goods_time, "field 'tvGoodsTime'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tvFreight'");
    target.tvFreight = finder.castView(view, R.id.tv_freight, "field 'tvFreight'");
    view = finder.findRequiredView(source, R.id.tv_goods_attribute, "field 'tvGoodsAttribute'");
    target.tvGoodsAttribute = finder.castView(view, R.id.tv_goods_attribute, "field 'tvGoodsAttribute'");
  }

  /**
   * Must list every field bound above; any field left out would keep a reference to its view.
   */
  @Override public void unbind(T target) {
    target.tvManName = null;
    target.tvAddress = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvGoodsSum = null;
    target.tvGoodsNum = null;
    target.tvGoodsTime = null;
    target.tvPayType = null;
    target.tvTotalPrice = null;
    target.tvFreight = null;
    target.tvGoodsAttribute = null;
  }
}
