/*
 * Finds the six views of the sign-in layout, stores them in the fragment's fields and attaches
 * click listeners to three of them. The TU code and the navigation row both go to onViewClicked,
 * and the bar code goes to onBarCodeClicked. unbind clears the fields, removes the listeners and
 * refuses a second call.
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

public class LoadSingFrag_ViewBinding implements Unbinder {
  private LoadSingFrag target;

  /**
   * One saved view per clickable view, kept so unbind can remove each listener after the
   * fragment's fields are nulled.
   */
  private View tvTuCodeView;

  private View ivBarCodeView;

  private View rNaviView;

  @UiThread
  public LoadSingFrag_ViewBinding(final LoadSingFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws on a type mismatch. Layout
    // edits that break the binding therefore fail as soon as the fragment binds.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    // DebouncingOnClickListener ignores any further debounced click until the main thread runs its
    // posted re-enable, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, and onViewClicked uses its id to tell the TU code apart
        // from the navigation row.
        target.onViewClicked(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_bar_code, "field 'ivBarCode' and method 'onBarCodeClicked'");
    target.ivBarCode = Utils.castView(view, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    ivBarCodeView = view;
    // The listener is attached even while the bar code is hidden; a GONE view receives no taps, so
    // it only fires once the fragment shows the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBarCodeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_navi, "field 'rNavi' and method 'onViewClicked'");
    target.rNavi = Utils.castView(view, R.id.r_navi, "field 'rNavi'", RelativeLayout.class);
    rNaviView = view;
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
    LoadSingFrag target = this.target;
    // The first unbind sets target to null, so any later call throws instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tvAddress = null;
    target.tvTip = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.rNavi = null;

    // The listeners are removed through the saved views because the matching fragment fields have
    // already been set to null above.
    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    rNaviView.setOnClickListener(null);
    rNaviView = null;
  }
}
