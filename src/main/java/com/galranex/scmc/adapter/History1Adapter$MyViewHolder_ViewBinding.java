/*
 * Wires the twelve views of a History1Adapter.MyViewHolder, eleven TextViews and one ImageView,
 * from a row view into the holder's fields, and undoes this in unbind. Field names and ids do not
 * match one to one: tv_look_track comes from tv__look_track and tv_reviews from tv_review.
 * Renaming either side therefore needs the layout, the holder's annotations and this class changed
 * together. Unbind is allowed once, after which every field is null.
 */
package com.galranex.scmc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class History1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null once unbind has run.
   */
  private History1Adapter.MyViewHolder target;

  @UiThread
  public History1Adapter$MyViewHolder_ViewBinding(History1Adapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvDeliveryCode = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tvDeliveryCode'", TextView.class);
    target.tvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'tvStatusName'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.tvLoadFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_load_factory_name, "field 'tvLoadFactoryName'", TextView.class);
    target.tvLoadFactoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_factory_address, "field 'tvLoadFactoryAddress'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvUnloadFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_unload_factory_name, "field 'tvUnloadFactoryName'", TextView.class);
    target.tvUnloadFactoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_factory_address, "field 'tvUnloadFactoryAddress'", TextView.class);
    // The only lookup that is not a TextView; if the view with this id is not an ImageView, the
    // type check inside findRequiredViewAsType fails.
    target.iv_loc_navi = Utils.findRequiredViewAsType(source, R.id.iv_loc_navi, "field 'iv_loc_navi'", ImageView.class);
    target.tv_look_track = Utils.findRequiredViewAsType(source, R.id.tv__look_track, "field 'tv_look_track'", TextView.class);
    target.tv_rceipt = Utils.findRequiredViewAsType(source, R.id.tv_rceipt, "field 'tv_rceipt'", TextView.class);
    target.tv_reviews = Utils.findRequiredViewAsType(source, R.id.tv_review, "field 'tv_reviews'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    History1Adapter.MyViewHolder target = this.target;
    // A second unbind throws rather than nulling fields of a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryCode = null;
    target.tvStatusName = null;
    target.tvDeliveryDate = null;
    target.tvLoadFactoryName = null;
    target.tvLoadFactoryAddress = null;
    target.textView = null;
    target.tvUnloadFactoryName = null;
    target.tvUnloadFactoryAddress = null;
    target.iv_loc_navi = null;
    target.tv_look_track = null;
    target.tv_rceipt = null;
    target.tv_reviews =null;
  }
}
