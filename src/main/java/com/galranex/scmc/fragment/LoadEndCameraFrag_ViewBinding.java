/*
 * Connects LoadEndCameraFrag's three view fields to views found by id in the inflated layout, and
 * routes clicks on all three to onViewClicked. Each view is required, so a missing id or a wrong
 * view type throws with the quoted description. unbind clears the fields and the listeners once.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadEndCameraFrag_ViewBinding implements Unbinder {
  private LoadEndCameraFrag target;

  /**
   * Kept separately from the target's fields, so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View tvTuNumView;
  private View tvTipView;
  private View llLoadEndView;

  @UiThread
  public LoadEndCameraFrag_ViewBinding(final LoadEndCameraFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuNumView = view;
    // The debouncing listener suppresses rapid repeated clicks, so one tap leads to a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tip gets a listener too, even though onViewClicked only logs its id.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_load_end_camera, "field 'llLoadEnd' and method 'onViewClicked'");
    target.llLoadEnd = Utils.castView(view, R.id.ll_load_end_camera, "field 'llLoadEnd'", LinearLayout.class);
    llLoadEndView = view;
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
    LoadEndCameraFrag target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.tvTip = null;
    target.llLoadEnd = null;

    // Removing the listeners stops the views from calling back into the fragment after unbinding.
    tvTuNumView.setOnClickListener(null);
    tvTuNumView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    llLoadEndView.setOnClickListener(null);
    llLoadEndView = null;
  }
}
