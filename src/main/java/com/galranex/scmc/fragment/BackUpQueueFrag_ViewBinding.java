/*
 * ButterKnife binding for BackUpQueueFrag. The constructor finds the code text and the message
 * text, stores them in the fragment and routes clicks on the code text to onViewClicked with the
 * clicked view. unbind nulls those fields, removes the listener and throws if called a second
 * time.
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

public class BackUpQueueFrag_ViewBinding implements Unbinder {
  private BackUpQueueFrag target;

  private View tvTuCodeView;

  @UiThread
  public BackUpQueueFrag_ViewBinding(final BackUpQueueFrag target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuCode' and method 'onViewClicked'");
    target.tvTuCode = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuCode'", TextView.class);
    tvTuCodeView = view;
    // The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_meno = Utils.findRequiredViewAsType(source, R.id.tv_meno, "field 'tv_meno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackUpQueueFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuCode = null;
    target.tv_meno = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
  }
}
