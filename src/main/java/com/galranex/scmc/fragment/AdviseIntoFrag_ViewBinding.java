/*
 * ButterKnife binding for AdviseIntoFrag. The constructor looks up four views in the inflated
 * layout, stores them in the fragment's fields and attaches click listeners to the code text and
 * the bar code image. unbind reverses that work by nulling the fields and detaching the listeners,
 * and it may run only once.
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

public class AdviseIntoFrag_ViewBinding implements Unbinder {
  private AdviseIntoFrag target;

  private View tvTuCodeView;
  private View ivBarCodeView;

  @UiThread
  public AdviseIntoFrag_ViewBinding(final AdviseIntoFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuCodeView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    AdviseIntoFrag target = this.target;
    // A second unbind finds target already null and throws instead of detaching the listeners
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.ivQrCode = null;
    target.ivBarCode = null;
    target.tvTip = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;

    ivBarCodeView.setOnClickListener(null);
    ivBarCodeView = null;
  }
}
