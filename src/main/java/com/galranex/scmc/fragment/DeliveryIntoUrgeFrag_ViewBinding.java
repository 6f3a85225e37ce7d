/*
 * Binds views from the fragment's layout root, given as source, into DeliveryIntoUrgeFrag's
 * fields, then attaches debounced click listeners to three of them. Taps on the TU code text and
 * on the route row both go to onViewClicked, and taps on the bar code image go to
 * onBarCodeClicked. The target field doubles as the bound-or-cleared flag that unbind checks.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

/**
 * Binds the views of DeliveryIntoUrgeFrag and routes their clicks. unbind() releases them and may run
 * only once.
 */
public class DeliveryIntoUrgeFrag_ViewBinding implements Unbinder {
  private DeliveryIntoUrgeFrag target;

  /**
   * These three views are kept apart from the target's fields because unbind nulls those fields
   * first and still needs the views to remove their listeners.
   */
  private View tvTuCodeView;

  private View ivBarCodeView;

  private View rRouteView;

  @UiThread
  public DeliveryIntoUrgeFrag_ViewBinding(final DeliveryIntoUrgeFrag target, View source) {
    this.target = target;

    View view;
    // The description string only fills ButterKnife's error message when the id is absent from the
    // layout, which makes construction throw.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_tu_code and r_route share onViewClicked, so the fragment must tell them apart by the
        // view passed in as p0.
        target.onViewClicked(p0);
      }
    });
    target.tvWharf = Utils.findRequiredViewAsType(source, R.id.tv_wharf, "field 'tvWharf'", TextView.class);
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
    target.tvIntoTime2 = Utils.findRequiredViewAsType(source, R.id.tv_into_time_2, "field 'tvIntoTime2'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'ivBarCode' and method 'onBarCodeClicked'");
    target.ivBarCode = Utils.castView(view, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    ivBarCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarCodeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_route, "field 'r_route' and method 'onViewClicked'");
    target.r_route = Utils.castView(view, R.id.r_route, "field 'r_route'", RelativeLayout.class);
    rRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryIntoUrgeFrag target = this.target;
    // Clearing target below means a second unbind throws here rather than touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tvWharf = null;
    target.tvIntoTime = null;
    target.tvIntoTime2 = null;
    target.tvTip = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.r_route = null;

    // Dropping the listeners releases the anonymous classes, each of which holds the fragment as
    // target.
    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    rRouteView.setOnClickListener(null);
    rRouteView = null;
  }
}
