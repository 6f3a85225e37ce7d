/*
 * Binds LoadErrorFrag's single layout_load_error LinearLayout and calls the fragment's no-argument
 * onViewClicked on each debounced click. unbind clears the field and the listener, and throws if
 * it is called a second time.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class LoadErrorFrag_ViewBinding implements Unbinder {
  private LoadErrorFrag target;

  private View layoutLoadErrorView;

  @UiThread
  public LoadErrorFrag_ViewBinding(final LoadErrorFrag target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no layout_load_error view, and casting throws if that view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_load_error, "field 'layoutLoadError' and method 'onViewClicked'");
    target.layoutLoadError = Utils.castView(view, R.id.layout_load_error, "field 'layoutLoadError'", LinearLayout.class);
    layoutLoadErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no View, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadErrorFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.layoutLoadError = null;

    layoutLoadErrorView.setOnClickListener(null);
    layoutLoadErrorView = null;
  }
}
