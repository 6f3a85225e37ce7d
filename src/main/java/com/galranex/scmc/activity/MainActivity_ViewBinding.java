/*
 * Binds MainActivity's two tab labels from a root view and routes taps on either one to the same
 * onViewClicked(View). The tapped view is passed along so the handler can branch on its id. The
 * one-argument constructor takes the decor view as the root, so the layout must be set first.
 * unbind() clears both fields and both listeners, and throws on a second call.
 */
package com.galranex.scmc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Both label views are kept here so that their listeners can be removed after the target's
   * fields are nulled.
   */
  private View tvTabHomeView;

  private View tvTabHistoryView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onViewClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tvTabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, and onViewClicked switches on its id to choose the
        // tab.
        target.onViewClicked(p0);
      }
    });
    // The local variable is reused for the second lookup, because the first view is already saved
    // in tvTabHomeView.
    view = Utils.findRequiredView(source, R.id.tv_tab_history, "field 'tvTabHistory' and method 'onViewClicked'");
    target.tvTabHistory = Utils.castView(view, R.id.tv_tab_history, "field 'tvTabHistory'", TextView.class);
    tvTabHistoryView = view;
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
    MainActivity target = this.target;
    // A repeated unbind throws here, before anything is cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabHistory = null;

    // The listeners capture the activity, so they are detached to stop the views from keeping it
    // reachable.
    tvTabHomeView.setOnClickListener(null);
    tvTabHomeView = null;
    tvTabHistoryView.setOnClickListener(null);
    tvTabHistoryView = null;
  }
}
