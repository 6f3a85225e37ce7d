/*
 * Butter Knife binder for PathOfParticleActivity. It finds iv_navigation in the source view (the
 * decor view by default), stores it, and routes its clicks through a debouncing listener to
 * onViewClicked. It also assigns the three header text views, which get no listeners. unbind nulls
 * every field and detaches the one click listener.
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

public class PathOfParticleActivity_ViewBinding implements Unbinder {
  private PathOfParticleActivity target;

  /**
   * Only the clickable view is remembered, since it alone has a listener to remove.
   */
  private View ivNavigationView;

  @UiThread
  public PathOfParticleActivity_ViewBinding(PathOfParticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PathOfParticleActivity_ViewBinding(final PathOfParticleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws, using the quoted description, if the id is missing or the
    // view is not a TextView.
    target.tvTuNum = Utils.findRequiredViewAsType(source, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PathOfParticleActivity target = this.target;
    // Binding can be cleared once only; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTuNum = null;
    target.tvStatus = null;
    target.tvTitle = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
