/*
 * Assigns ShopActivity's shopRecyclerview field from the required view shop_recyclerview on bind,
 * and sets it back to null on unbind.
 */
package com.example.danger.xbx.ui.mall;

import android.view.View;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_recyclerview, "field 'shopRecyclerview'");
    target.shopRecyclerview = finder.castView(view, R.id.shop_recyclerview, "field 'shopRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.shopRecyclerview = null;
  }
}
