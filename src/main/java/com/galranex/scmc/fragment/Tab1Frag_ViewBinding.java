/*
 * Connects the home tab's layout to Tab1Frag. It stores fourteen views in the fragment's fields
 * and attaches click listeners to seven views. Two of those seven, the smart-warehouse bar-code
 * row and the trading-hall row, have no field and are looked up only to receive clicks. Every
 * listener calls the same onViewClicked with the tapped view, so the fragment tells the taps apart
 * by view id. unbind nulls all fourteen fields, removes all seven listeners and throws if it is
 * called again after the first time.
 */
package com.galranex.scmc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;
import com.galranex.scmc.view.UPMarqueeView;
import com.youth.banner.Banner;

public class Tab1Frag_ViewBinding implements Unbinder {
  private Tab1Frag target;

  /**
   * One saved view per clickable view, kept so unbind can remove each listener. The last two are
   * the only references to their views, since the fragment has no fields for them.
   */
  private View tvLocStatusView;

  private View rlToBeTransportedView;

  private View rlInTransitView;

  private View rlMsgView;

  private View cardviewView;

  private View rlSmartWarehouseBarcodeView;

  private View rlTradingHallView;

  @UiThread
  public Tab1Frag_ViewBinding(final Tab1Frag target, View source) {
    this.target = target;

    View view;
    // Views bound only as fields get no listener. Each must exist in the layout with the declared
    // type, or the lookup throws during binding.
    target.upview = Utils.findRequiredViewAsType(source, R.id.upview, "field 'upview'", UPMarqueeView.class);
    target.r_upview = Utils.findRequiredViewAsType(source, R.id.r_upview, "field 'r_upview'", RelativeLayout.class);
    target.r_help = Utils.findRequiredViewAsType(source, R.id.r_help, "field 'r_help'", RelativeLayout.class);
    target.tvToBeTransportedCount = Utils.findRequiredViewAsType(source, R.id.tv_to_be_transported_count, "field 'tvToBeTransportedCount'", TextView.class);
    target.tvInTransitCount = Utils.findRequiredViewAsType(source, R.id.tv_in_transit_count, "field 'tvInTransitCount'", TextView.class);
    // The message string names both the field and the method, so a failure here points at both.
    view = Utils.findRequiredView(source, R.id.tv_loc_status, "field 'tvLocStatus' and method 'onViewClicked'");
    target.tvLocStatus = Utils.castView(view, R.id.tv_loc_status, "field 'tvLocStatus'", TextView.class);
    tvLocStatusView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread runs its
    // posted re-enable, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls this same handler, so the fragment must tell them apart by
        // the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.rl_to_be_transported, "field 'rlToBeTransported' and method 'onViewClicked'");
    target.rlToBeTransported = Utils.castView(view, R.id.rl_to_be_transported, "field 'rlToBeTransported'", RelativeLayout.class);
    rlToBeTransportedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_in_transit, "field 'rlInTransit' and method 'onViewClicked'");
    target.rlInTransit = Utils.castView(view, R.id.rl_in_transit, "field 'rlInTransit'", RelativeLayout.class);
    rlInTransitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", RelativeLayout.class);
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id is spelled cardview while the field is cardView; this line is what ties the
    // two spellings together.
    view = Utils.findRequiredView(source, R.id.cardview, "field 'cardView' and method 'onViewClicked'");
    target.cardView = Utils.castView(view, R.id.cardview, "field 'cardView'", CardView.class);
    cardviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // refreshLayout is bound without a listener here, so any refresh handling has to be attached
    // by the fragment itself.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // No field is assigned for this row or for the trading-hall row below. They exist in the
    // binding only to forward clicks.
    view = Utils.findRequiredView(source, R.id.rl_smart_warehouse_barcode, "method 'onViewClicked'");
    rlSmartWarehouseBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trading_hall, "method 'onViewClicked'");
    rlTradingHallView = view;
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
    Tab1Frag target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout; code
    // that reads them after onDestroyView sees null.
    target.upview = null;
    target.r_upview = null;
    target.r_help = null;
    target.tvToBeTransportedCount = null;
    target.tvInTransitCount = null;
    target.tvLocStatus = null;
    target.ivDot = null;
    target.tvTitle = null;
    target.banner = null;
    target.rlToBeTransported = null;
    target.rlInTransit = null;
    target.rlMsg = null;
    target.cardView = null;
    target.refreshLayout = null;

    // Listeners are removed through the saved views, including the two rows without fields,
    // because the fragment holds no reference to them.
    tvLocStatusView.setOnClickListener(null);
    tvLocStatusView = null;
    rlToBeTransportedView.setOnClickListener(null);
    rlToBeTransportedView = null;
    rlInTransitView.setOnClickListener(null);
    rlInTransitView = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    cardviewView.setOnClickListener(null);
    cardviewView = null;
    rlSmartWarehouseBarcodeView.setOnClickListener(null);
    rlSmartWarehouseBarcodeView = null;
    rlTradingHallView.setOnClickListener(null);
    rlTradingHallView = null;
  }
}
