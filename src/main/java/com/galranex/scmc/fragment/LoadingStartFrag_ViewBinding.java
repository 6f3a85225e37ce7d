/*
 * Connects LoadingStartFrag's fields to views in its layout and routes taps on the TU code, the
 * start button and the navigation button to onViewClicked through debounced listeners. unbind
 * clears those listeners and nulls the fragment's view fields and the target. Calling unbind twice
 * throws IllegalStateException.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadingStartFrag_ViewBinding implements Unbinder {
  private LoadingStartFrag target;

  /**
   * Kept only so unbind can detach the click listeners set in the constructor.
   */
  private View tvTuNumView;
  private View tvStartLoadingView;
  private View rNaviView;

  @UiThread
  public LoadingStartFrag_ViewBinding(final LoadingStartFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the layout lacks this id.
    // Every id used here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address view is only looked up and cast, with no click listener.
    target.tvTAddrss = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvTAddrss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_loading, "field 'tvStartLoading' and method 'onViewClicked'");
    target.tvStartLoading = Utils.castView(view, R.id.tv_start_loading, "field 'tvStartLoading'", TextView.class);
    tvStartLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.r_navi, "field 'r_navi' and method 'onViewClicked'");
    target.r_navi = Utils.castView(view, R.id.r_navi, "field 'r_navi'", RelativeLayout.class);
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
    LoadingStartFrag target = this.target;
    // A null target shows the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.tvTAddrss = null;
    target.tvStartLoading = null;
    target.r_navi = null;

    tvTuNumView.setOnClickListener(null);
    tvTuNumView = null;
    tvStartLoadingView.setOnClickListener(null);
    tvStartLoadingView = null;
    rNaviView.setOnClickListener(null);
    rNaviView = null;
  }
}
