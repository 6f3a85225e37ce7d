/*
 * Binds LoadLeaveFactoryFrag to its layout. Four required views are found by id and written into
 * the fragment's fields. The TU code text and the bar code image get debounced listeners that call
 * onViewClicked and onBarCodeClicked. unbind nulls those fields and drops both listeners and the
 * held target, and it throws if called a second time.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadLeaveFactoryFrag_ViewBinding implements Unbinder {
  private LoadLeaveFactoryFrag target;

  /**
   * Held so unbind can detach the listener even after the fragment's own field has been nulled.
   */
  private View tvTuNumView;

  private View ivBarCodeView;

  @UiThread
  public LoadLeaveFactoryFrag_ViewBinding(final LoadLeaveFactoryFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuNumView = view;
    // The debounced listener ignores extra clicks until the main thread has handled the current
    // one, so a double tap opens one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadLeaveFactoryFrag target = this.target;
    // A null target means unbind ran before, and the exception stops a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.tvTip = null;

    tvTuNumView.setOnClickListener(null);
    tvTuNumView = null;
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
  }
}
