/*
 * Binds LoadPoitFrag to its layout. The list view and prompt text are found by id and stored in
 * the fragment's fields. The TU code text is also stored and given a debounced listener that calls
 * onViewClicked. unbind nulls all three fields, drops the listener and the target, and throws if
 * run twice.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadPoitFrag_ViewBinding implements Unbinder {
  private LoadPoitFrag target;

  /**
   * Only the TU code view has a click listener, so it is the only view kept for unbind to detach.
   */
  private View tvTuNumView;

  @UiThread
  public LoadPoitFrag_ViewBinding(final LoadPoitFrag target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listview'", ListView.class);
    target.tv_meno = Utils.findRequiredViewAsType(source, R.id.tv_meno, "field 'tv_meno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuNumView = view;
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
    LoadPoitFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.tv_meno = null;
    target.tvTuNum = null;

    tvTuNumView.setOnClickListener(null);
    tvTuNumView = null;
  }
}
