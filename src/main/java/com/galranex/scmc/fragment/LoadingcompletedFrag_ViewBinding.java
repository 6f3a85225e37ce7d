/*
 * Connects a LoadingcompletedFrag to the views of its inflated layout and sends clicks on the TU
 * code and completed-loading views to the fragment's onViewClicked. The constructor looks each
 * view up by id, assigns it to the fragment's field and keeps the two clickable views so unbind
 * can later detach their listeners. unbind clears the fragment's fields and those listeners and
 * can run only once per binding.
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

public class LoadingcompletedFrag_ViewBinding implements Unbinder {
  private LoadingcompletedFrag target;

  private View tvTuCodeView;
  private View tvCompletedLoadingView;

  @UiThread
  public LoadingcompletedFrag_ViewBinding(final LoadingcompletedFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text only names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_tu_code, "field 'tvTuNum' and method 'onViewClicked'");
    target.tvTuNum = Utils.castView(view, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    tvTuCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The address view takes no clicks, so it is found and cast in one call and no reference is
    // kept for unbind.
    target.tvTAddrss = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvTAddrss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_completed_loading, "field 'tvCompletedLoading' and method 'onViewClicked'");
    target.tvCompletedLoading = Utils.castView(view, R.id.tv_completed_loading, "field 'tvCompletedLoading'", TextView.class);
    tvCompletedLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LoadingcompletedFrag target = this.target;
    // Clearing target right after this check makes a second unbind call stop here before touching
    // any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTuNum = null;
    target.tvTAddrss = null;
    target.tvCompletedLoading = null;

    tvTuCodeView.setOnClickListener(null);
    tvTuCodeView = null;
    tvCompletedLoadingView.setOnClickListener(null);
    tvCompletedLoadingView = null;
  }
}
