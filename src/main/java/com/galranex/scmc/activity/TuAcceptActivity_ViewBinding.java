/*
 * Fills TuAcceptActivity's navigation image, title, list and progress bar fields from a root view,
 * and routes navigation taps to onViewClicked(View). Only the navigation view gets a listener, so
 * it is the only view kept for unbind(). The other three are plain lookups that throw if their id
 * is missing or the view has another type. unbind() nulls all four fields once and throws on a
 * repeat.
 */
package com.galranex.scmc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class TuAcceptActivity_ViewBinding implements Unbinder {
  private TuAcceptActivity target;

  private View ivNavigationView;

  @UiThread
  public TuAcceptActivity_ViewBinding(TuAcceptActivity target) {
    // The decor view contains the content view, so this works only after the activity has set its
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuAcceptActivity_ViewBinding(final TuAcceptActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, and it appears only in the exception
    // for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the tapped view itself.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredViewAsType combines the lookup and the cast. A view of another class fails with
    // an exception that names the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuAcceptActivity target = this.target;
    // Clearing this.target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.listView = null;
    target.pb = null;

    // The listener captures the activity, so it is removed before the stored view reference is
    // dropped.
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
