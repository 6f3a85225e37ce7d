/*
 * Connects LoadStartCameraFrag's fields to views in its layout and routes taps on the TU code, the
 * camera area and the navigation button to its onViewClicked through debounced listeners. unbind
 * detaches those listeners and nulls the fragment's view fields and the target. The binding is
 * single use, and a second unbind throws IllegalStateException.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadStartCameraFrag_ViewBinding implements Unbinder {
  private LoadStartCameraFrag target;

  /**
   * Held only so unbind can clear the click listeners set in the constructor.
   */
  private View tvTuNumView;
  private View llLoadStartView;
  private View rNaviView;

  @UiThread
  public LoadStartCameraFrag_ViewBinding(final LoadStartCameraFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming the quoted field and method, if the id is absent from the
    // inflated layout. The layout must therefore contain every id bound here.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvWharf and tvTip are looked up and cast without listeners, since they are not clickable
    // targets.
    target.tvWharf = Utils.findRequiredViewAsType(source, R.id.tv_wharf, "field 'tvWharf'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_load_start_camera, "field 'llLoadStart' and method 'onViewClicked'");
    target.llLoadStart = Utils.castView(view, R.id.ll_load_start_camera, "field 'llLoadStart'", LinearLayout.class);
    llLoadStartView = view;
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
    LoadStartCameraFrag target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.tvWharf = null;
    target.tvTip = null;
    target.llLoadStart = null;
    target.r_navi = null;

    tvTuNumView.setOnClickListener(null);
    tvTuNumView = null;
    llLoadStartView.setOnClickListener(null);
    llLoadStartView = null;
    rNaviView.setOnClickListener(null);
    rNaviView = null;
  }
}
