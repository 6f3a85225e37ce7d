/*
 * Butter Knife binder for DrivingActivity: it finds iv_navigation and tv_navi in the source view
 * (the decor view by default), stores them in the activity's fields, and routes both clicks to
 * onViewClicked. unbind reverses all of this.
 */
package com.galranex.scmc.activity.baidumap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class DrivingActivity_ViewBinding implements Unbinder {
  private DrivingActivity target;

  /**
   * The view references are kept so unbind can remove their listeners.
   */
  private View ivNavigationView;

  private View tvNaviView;

  @UiThread
  public DrivingActivity_ViewBinding(DrivingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrivingActivity_ViewBinding(final DrivingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the quoted description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_navi, "field 'tv_navi' and method 'onViewClicked'");
    target.tv_navi = Utils.castView(view, R.id.tv_navi, "field 'tv_navi'", TextView.class);
    tvNaviView = view;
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
    DrivingActivity target = this.target;
    // Binding can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tv_navi = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    tvNaviView.setOnClickListener(null);
    tvNaviView = null;
  }
}
