/*
 * ButterKnife binding for DeliveryCompleteFrag. The constructor finds three views, stores them in
 * the fragment and sends clicks on the code text and the completion text to the same
 * onViewClicked. unbind nulls the fields, detaches both listeners and throws if the bindings were
 * already cleared.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class DeliveryCompleteFrag_ViewBinding implements Unbinder {
  private DeliveryCompleteFrag target;

  private View tvTuCodeView;
  private View tvCompletedDeliveryView;

  @UiThread
  public DeliveryCompleteFrag_ViewBinding(final DeliveryCompleteFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address text is stored but gets no listener, so unbind has no view reference to clear
    // for it.
    target.tvTAddrss = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvTAddrss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_delivery, "field 'tvCompletedDelivery' and method 'onViewClicked'");
    target.tvCompletedDelivery = Utils.castView(view, R.id.tv_completed_delivery, "field 'tvCompletedDelivery'", TextView.class);
    tvCompletedDeliveryView = view;
    // Passing p0 lets onViewClicked tell this view from the code text by id.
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
    DeliveryCompleteFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvTuNum = null;
    target.tvTAddrss = null;
    target.tvCompletedDelivery = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
    tvCompletedDeliveryView.setOnClickListener(null);
    tvCompletedDeliveryView = null;
  }
}
