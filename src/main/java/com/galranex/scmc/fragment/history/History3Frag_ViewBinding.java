/*
 * Connects a History3Frag to the views inside its root view. The constructor looks up the refresh
 * layout and the recycler view by id and stores them in the fragment's fields. unbind clears those
 * fields once; a second call throws IllegalStateException because target is already null.
 */
package com.galranex.scmc.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galranex.scmc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class History3Frag_ViewBinding implements Unbinder {
  private History3Frag target;

  @UiThread
  public History3Frag_ViewBinding(final History3Frag target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    History3Frag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the null check instead of
    // touching the fragment again.
    this.target = null;

    target.mRefreshLayout = null;
    target.recyclerView = null;
  }
}
