/*
 * Binds the TU code, queue and entry-time views into the fragment's fields and sends TU-code taps
 * to onViewClicked. unbind clears the fields and removes the listener.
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

public class LoadInto1Frag_ViewBinding implements Unbinder {
  private LoadInto1Frag target;

  /**
   * Saved so that unbind can remove the listener even after target.tvTuCode has been nulled.
   */
  private View tvTuCodeView;

  @UiThread
  public LoadInto1Frag_ViewBinding(final LoadInto1Frag target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here, at bind time, rather than when the fragment
    // later uses the field.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvLineUp = Utils.findRequiredViewAsType(source, R.id.tv_line_up, "field 'tvLineUp'", TextView.class);
    target.tvIntoTime = Utils.findRequiredViewAsType(source, R.id.tv_into_time, "field 'tvIntoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadInto1Frag target = this.target;
    // Guards against double unbinding, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tvLineUp = null;
    target.tvIntoTime = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
  }
}
