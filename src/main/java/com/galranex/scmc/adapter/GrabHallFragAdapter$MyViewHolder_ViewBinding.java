/*
 * Looks up each annotated TextView of a GrabHallFragAdapter.MyViewHolder in its row view and
 * writes it into the holder's fields, then clears them again on unbind. The constructor fills all
 * nine fields in one pass over the source view. Unbind nulls the same nine fields and drops the
 * target, so each instance can be unbound only once.
 */
package com.galranex.scmc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class GrabHallFragAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private GrabHallFragAdapter.MyViewHolder target;

  @UiThread
  public GrabHallFragAdapter$MyViewHolder_ViewBinding(GrabHallFragAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the found view is not a
    // TextView, and the quoted field name goes into that failure's message, so a layout that drops
    // any of these ids breaks holder creation.
    target.tvWaybillNum = Utils.findRequiredViewAsType(source, R.id.tv_waybill_num, "field 'tvWaybillNum'", TextView.class);
    target.tvWaybillWeight = Utils.findRequiredViewAsType(source, R.id.tv_waybill_weight, "field 'tvWaybillWeight'", TextView.class);
    target.tvWaybillShipmentTime = Utils.findRequiredViewAsType(source, R.id.tv_waybill_shipment_time, "field 'tvWaybillShipmentTime'", TextView.class);
    target.tvWaybillFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_waybill_finish_time, "field 'tvWaybillFinishTime'", TextView.class);
    target.tvLoadFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_load_factory_name, "field 'tvLoadFactoryName'", TextView.class);
    target.tvLoadFactoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_load_factory_address, "field 'tvLoadFactoryAddress'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvUnloadFactoryName = Utils.findRequiredViewAsType(source, R.id.tv_unload_factory_name, "field 'tvUnloadFactoryName'", TextView.class);
    target.tvUnloadFactoryAddress = Utils.findRequiredViewAsType(source, R.id.tv_unload_factory_address, "field 'tvUnloadFactoryAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrabHallFragAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws here instead of quietly nulling a holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWaybillNum = null;
    target.tvWaybillWeight = null;
    target.tvWaybillShipmentTime = null;
    target.tvWaybillFinishTime = null;
    target.tvLoadFactoryName = null;
    target.tvLoadFactoryAddress = null;
    target.textView = null;
    target.tvUnloadFactoryName = null;
    target.tvUnloadFactoryAddress = null;
  }
}
