/*
 * Connects a ReviewOfflineFrag to its inflated layout: the TU code view is only assigned, while
 * the review and skip views are assigned and send clicks to the fragment's onViewClicked. The
 * constructor keeps those two clickable views so unbind can detach their listeners, and unbind
 * clears every bound field once, throwing if called again.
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

public class ReviewOfflineFrag_ViewBinding implements Unbinder {
  private ReviewOfflineFrag target;

  private View tvReviewOfflineView;
  private View tvSkipReviewView;

  @UiThread
  public ReviewOfflineFrag_ViewBinding(final ReviewOfflineFrag target, View source) {
    this.target = target;

    View view;
    // The TU code view takes no clicks, so it is found and cast in one call and not kept for
    // unbind.
    target.tvTuNum = Utils.findRequiredViewAsType(source, R.id.tv_tu_code, "field 'tvTuNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_offline, "field 'tvReviewOffline' and method 'onViewClicked'");
    target.tvReviewOffline = Utils.castView(view, R.id.tv_review_offline, "field 'tvReviewOffline'", TextView.class);
    tvReviewOfflineView = view;
    // DebouncingOnClickListener hands each accepted click to doClick and drops rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skip_review, "field 'tvSkipReview' and method 'onViewClicked'");
    target.tvSkipReview = Utils.castView(view, R.id.tv_skip_review, "field 'tvSkipReview'", TextView.class);
    tvSkipReviewView = view;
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
    ReviewOfflineFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so a repeated unbind stops at the check above.
    this.target = null;

    target.tvTuNum = null;
    target.tvReviewOffline = null;
    target.tvSkipReview = null;

    tvReviewOfflineView.setOnClickListener(null);
    tvReviewOfflineView = null;
    tvSkipReviewView.setOnClickListener(null);
    tvSkipReviewView = null;
  }
}
