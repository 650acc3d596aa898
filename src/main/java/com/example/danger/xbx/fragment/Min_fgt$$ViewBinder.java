/*
 * Copies each view from Min_fgt's layout into the matching field of a Min_fgt instance, then
 * clears those same fields again on unbind. bind pairs a required lookup with a cast for every id,
 * so the declared type of each field in Min_fgt decides what its view is cast to. unbind must null
 * exactly the set of fields that bind filled. Min_fgt reaches this class through ButterKnife.bind
 * in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.example.danger.xbx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.danger.xbx.R;

/**
 * The type parameter is bounded by Min_fgt, so any subclass of Min_fgt gets the same field
 * assignments.
 */
public class Min_fgt$$ViewBinder<T extends Min_fgt> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source instead of handing back null, and the
   * quoted field name goes into that failure's message. castView then converts the view to the
   * target field's declared type, so re_all_order, for example, must stay a RelativeLayout in the
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.re_all_order, "field 'orderAll'");
    target.orderAll = finder.castView(view, R.id.re_all_order, "field 'orderAll'");
    view = finder.findRequiredView(source, R.id.ll_my_shop, "field 'shop'");
    target.shop = finder.castView(view, R.id.ll_my_shop, "field 'shop'");
    view = finder.findRequiredView(source, R.id.ll_my_money, "field 'moneyMy'");
    target.moneyMy = finder.castView(view, R.id.ll_my_money, "field 'moneyMy'");
    view = finder.findRequiredView(source, R.id.ll_my_ressrve, "field 'reserve'");
    target.reserve = finder.castView(view, R.id.ll_my_ressrve, "field 'reserve'");
    view = finder.findRequiredView(source, R.id.ll_my_order, "field 'order'");
    target.order = finder.castView(view, R.id.ll_my_order, "field 'order'");
    view = finder.findRequiredView(source, R.id.ll_my_vill, "field 'vill'");
    target.vill = finder.castView(view, R.id.ll_my_vill, "field 'vill'");
    view = finder.findRequiredView(source, R.id.ll_re_friend, "field 'friend'");
    target.friend = finder.castView(view, R.id.ll_re_friend, "field 'friend'");
    view = finder.findRequiredView(source, R.id.ll_about_us, "field 'aboutUs'");
    target.aboutUs = finder.castView(view, R.id.ll_about_us, "field 'aboutUs'");
    view = finder.findRequiredView(source, R.id.ll_add_us, "field 'addUs'");
    target.addUs = finder.castView(view, R.id.ll_add_us, "field 'addUs'");
    view = finder.findRequiredView(source, R.id.ll_set, "field 'setting'");
    target.setting = finder.castView(view, R.id.ll_set, "field 'setting'");
    view = finder.findRequiredView(source, R.id.item1_min, "field 'item1Min'");
    target.item1Min = finder.castView(view, R.id.item1_min, "field 'item1Min'");
    view = finder.findRequiredView(source, R.id.item2_min, "field 'item2Min'");
    target.item2Min = finder.castView(view, R.id.item2_min, "field 'item2Min'");
    view = finder.findRequiredView(source, R.id.item3_min, "field 'item3Min'");
    target.item3Min = finder.castView(view, R.id.item3_min, "field 'item3Min'");
    view = finder.findRequiredView(source, R.id.item4_min, "field 'item4Min'");
    target.item4Min = finder.castView(view, R.id.item4_min, "field 'item4Min'");
    view = finder.findRequiredView(source, R.id.iv_sys, "field 'ivSys'");
    target.ivSys = finder.castView(view, R.id.iv_sys, "field 'ivSys'");
    view = finder.findRequiredView(source, R.id.ll_exit, "field 'exit'");
    target.exit = finder.castView(view, R.id.ll_exit, "field 'exit'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_user_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShopCart'");
    target.ivShopCart = finder.castView(view, R.id.iv_shop_cart, "field 'ivShopCart'");
    // Ids such as ll_updateviode and ll_my_ressrve must match the layout resource spelling
    // exactly, so renaming one on only one side breaks the lookup.
    view = finder.findRequiredView(source, R.id.ll_updateviode, "field 'llUpdateviode'");
    target.llUpdateviode = finder.castView(view, R.id.ll_updateviode, "field 'llUpdateviode'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
  }

  /**
   * Nulls all twenty-one fields that bind set, so the fragment holds no views once its view is
   * gone. A field added to bind needs its own line here too.
   */
  @Override public void unbind(T target) {
    target.orderAll = null;
    target.shop = null;
    target.moneyMy = null;
    target.reserve = null;
    target.order = null;
    target.vill = null;
    target.friend = null;
    target.aboutUs = null;
    target.addUs = null;
    target.setting = null;
    target.item1Min = null;
    target.item2Min = null;
    target.item3Min = null;
    target.item4Min = null;
    target.ivSys = null;
    target.exit = null;
    target.tvName = null;
    target.ivHead = null;
    target.ivShopCart = null;
    target.llUpdateviode = null;
    target.tvIntroduce = null;
  }
}
