/*
 * Connects BidFailActivity's three view fields and its back-icon click to the views of its layout,
 * and releases them in unbind. The two-argument constructor looks each view up by id in the given
 * root and fails if one is missing or of the wrong type; the one-argument form uses the window's
 * decor view. Clicks on the navigation icon go through a debouncing listener to onViewClicked.
 */
package com.galranex.scmc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class BidFailActivity_ViewBinding implements Unbinder {
  private BidFailActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivNavigationView;

  @UiThread
  public BidFailActivity_ViewBinding(BidFailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidFailActivity_ViewBinding(final BidFailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBidInfo = Utils.findRequiredViewAsType(source, R.id.tv_bid_info, "field 'tvBidInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidFailActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.tvBidInfo = null;

    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
  }
}
