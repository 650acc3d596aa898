/*
 * Wires WebViewAct's annotated fields and click handlers to views found in the given source: bind
 * looks up each required view, stores it in the target's field and attaches a debounced listener
 * that forwards to the target's onClick, while unbind clears the stored fields.
 */
package com.example.danger.xbx.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.danger.xbx.R;

public class WebViewAct$$ViewBinder<T extends WebViewAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field if the id is absent, so the layout
    // must contain every id bound here.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view = finder.findRequiredView(source, R.id.shear_weixinhaoyou, "field 'shearWeixinhaoyou' and method 'onClick'");
    target.shearWeixinhaoyou = finder.castView(view, R.id.shear_weixinhaoyou, "field 'shearWeixinhaoyou'");
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shear_weixinpengyou, "field 'shearWeixinpengyou' and method 'onClick'");
    target.shearWeixinpengyou = finder.castView(view, R.id.shear_weixinpengyou, "field 'shearWeixinpengyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.share_cancel, "field 'shareCancel' and method 'onClick'");
    target.shareCancel = finder.castView(view, R.id.share_cancel, "field 'shareCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v1 = view;
    // The toolbar back button is looked up only to attach a listener, with no field, and it calls
    // the no-argument onClick instead of onClick(View).
    view = finder.findRequiredView(source, R.id.toolbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; listeners already set on the views stay attached.
    target.llShare = null;
    target.shearWeixinhaoyou = null;
    target.shearWeixinpengyou = null;
    target.shareCancel = null;
    target.v1 = null;
  }
}
