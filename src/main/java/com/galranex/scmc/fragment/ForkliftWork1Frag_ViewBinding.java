/*
 * Looks up the fragment's views in the inflated layout, stores them in its package-visible fields
 * and routes taps on the TU code to onViewClicked. unbind undoes all of this.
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

public class ForkliftWork1Frag_ViewBinding implements Unbinder {
  private ForkliftWork1Frag target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's own field has been
   * cleared.
   */
  private View tvTuCodeView;

  @UiThread
  public ForkliftWork1Frag_ViewBinding(final ForkliftWork1Frag target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, and castView throws on a type mismatch. A layout change
    // that breaks the binding therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvWharf = Utils.findRequiredViewAsType(source, R.id.tv_wharf, "field 'tvWharf'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForkliftWork1Frag target = this.target;
    // A second unbind throws, so onDestroyView must call it exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tvWharf = null;
    target.tvTip = null;
    target.ivQrCode = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
  }
}
