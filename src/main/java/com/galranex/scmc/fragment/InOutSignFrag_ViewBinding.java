/*
 * Connects InOutSignFrag's six view fields to views found by id in the inflated layout. Clicks on
 * the TU label and the camera area are routed to onViewClicked, and clicks on the barcode image to
 * onBarCodeClicked. unbind undoes all of this once and throws if it is called again.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class InOutSignFrag_ViewBinding implements Unbinder {
  private InOutSignFrag target;

  /**
   * The clickable views are also kept here, so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View tvTuCodeView;
  private View ivBarCodeView;
  private View llOutLoadStartCameraView;

  @UiThread
  public InOutSignFrag_ViewBinding(final InOutSignFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the quoted
    // description in the error message.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap
    // does not, for example, launch TuAcceptActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so they are looked up and cast in a single step.
    target.tvInDesc = Utils.findRequiredViewAsType(source, R.id.tv_in_desc, "field 'tvInDesc'", TextView.class);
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
    target.tvOutDesc = Utils.findRequiredViewAsType(source, R.id.tv_out_desc, "field 'tvOutDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_out_load_start_camera, "field 'llOutLoadStartCamera' and method 'onViewClicked'");
    target.llOutLoadStartCamera = Utils.castView(view, R.id.ll_out_load_start_camera, "field 'llOutLoadStartCamera'", LinearLayout.class);
    llOutLoadStartCameraView = view;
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
    InOutSignFrag target = this.target;
    // target doubles as the "still bound" flag. Clearing it first makes a second unbind fail
    // instead of touching views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tvInDesc = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.tvOutDesc = null;
    target.llOutLoadStartCamera = null;

    // Listeners are removed from the views because the views can outlive this binding and would
    // otherwise keep calling into the fragment.
    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
    llOutLoadStartCameraView.setOnClickListener(null);
    llOutLoadStartCameraView = null;
  }
}
