/*
 * Copies the four message TextViews of a MsgListAdapter.MyViewHolder out of its row view into the
 * holder, and nulls them again in unbind, which may run only once.
 */
package com.galranex.scmc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class MsgListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MsgListAdapter.MyViewHolder target;

  @UiThread
  public MsgListAdapter$MyViewHolder_ViewBinding(MsgListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, with the quoted field name in its message, if the id is missing from the
    // row or is not a TextView.
    target.tvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msg_type, "field 'tvMsgType'", TextView.class);
    target.tvMsgTypeInfo = Utils.findRequiredViewAsType(source, R.id.tv_msg_type_info, "field 'tvMsgTypeInfo'", TextView.class);
    target.tvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'tvMsgTime'", TextView.class);
    target.tvMsgInfo = Utils.findRequiredViewAsType(source, R.id.tv_msg_info, "field 'tvMsgInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of nulling an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsgType = null;
    target.tvMsgTypeInfo = null;
    target.tvMsgTime = null;
    target.tvMsgInfo = null;
  }
}
