/*
 * Looks up each of the eight row views of an OrderAdapter.ViewHolder by resource id and stores it
 * in the matching holder field, cast to that field's type. unbind sets the same fields back to
 * null.
 */
package com.example.danger.xbx.ui.activite.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cx.commonlib.view.AutoListView;
import com.example.danger.xbx.R;

public class OrderAdapter$ViewHolder$$ViewBinder<T extends OrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the ViewHolder constructor runs this, with source being the inflated row.
   * Each findRequiredView fails with the quoted field text if the row layout lacks that id, so
   * item_order_list must contain all eight ids. castView then fails if the view found is not the
   * field's widget type, for example anything other than an AutoListView for
   * orderItemGoodsListview.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_company_img, "field 'ivCompanyImg'");
    target.ivCompanyImg = finder.castView(view, R.id.iv_company_img, "field 'ivCompanyImg'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.order_item_goods_listview, "field 'orderItemGoodsListview'");
    target.orderItemGoodsListview = finder.castView(view, R.id.order_item_goods_listview, "field 'orderItemGoodsListview'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_order2, "field 'tvOrder2'");
    target.tvOrder2 = finder.castView(view, R.id.tv_order2, "field 'tvOrder2'");
    view = finder.findRequiredView(source, R.id.tv_order1, "field 'tvOrder1'");
    target.tvOrder1 = finder.castView(view, R.id.tv_order1, "field 'tvOrder1'");
    view = finder.findRequiredView(source, R.id.modify_order_layout, "field 'modifyOrderLayout'");
    target.modifyOrderLayout = finder.castView(view, R.id.modify_order_layout, "field 'modifyOrderLayout'");
    view = finder.findRequiredView(source, R.id.layout_money, "field 'layoutMoney'");
    target.layoutMoney = finder.castView(view, R.id.layout_money, "field 'layoutMoney'");
  }

  /**
   * Nulls the same eight fields in the same order as bind. No listeners are set here, so there is
   * nothing else to clear.
   */
  @Override public void unbind(T target) {
    target.ivCompanyImg = null;
    target.tvShopName = null;
    target.orderItemGoodsListview = null;
    target.tvMoney = null;
    target.tvOrder2 = null;
    target.tvOrder1 = null;
    target.modifyOrderLayout = null;
    target.layoutMoney = null;
  }
}
