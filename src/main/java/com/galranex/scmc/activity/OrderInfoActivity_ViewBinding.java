/*
 * Binds OrderInfoActivity's annotated view fields and its navigation click handler, and undoes
 * both on unbind. The one-argument constructor uses the activity's decor view as the lookup root.
 * The two-argument constructor finds each view by id and throws if a view is missing or has the
 * wrong type. Clicks on the navigation view are debounced and forwarded to onViewClicked. unbind
 * clears the target's fields and that listener, and may run only once.
 */
package com.galranex.scmc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galranex.scmc.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind; setting it to null marks the bindings as cleared.
	 */
	private OrderInfoActivity target;

	@UiThread
	public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
		// The content view must already be set, or the id lookups below fail.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
		this.target = target;

		// Each required lookup throws if the id is absent, and the quoted description names the
		// field in that error.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.listView = Utils.findRequiredViewAsType(source, R.id.detailListView, "field 'listView'", ListView.class);
		target.tvSourceName = Utils.findRequiredViewAsType(source, R.id.source_name, "field 'tvSourceName'", TextView.class);
		target.tvDcName = Utils.findRequiredViewAsType(source, R.id.dc_name, "field 'tvDcName'", TextView.class);
		target.tvLineName = Utils.findRequiredViewAsType(source, R.id.line_name, "field 'tvLineName'", TextView.class);
		target.tvLoadTypeName = Utils.findRequiredViewAsType(source, R.id.load_type_name, "field 'tvLoadTypeName'", TextView.class);
		target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.delivery_date, "field 'tvDeliveryDate'", TextView.class);
		target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'tvTotalWeight'", TextView.class);
		target.tvUnloadingDate = Utils.findRequiredViewAsType(source, R.id.unloading_date, "field 'tvUnloadingDate'", TextView.class);
		target.rWeight = Utils.findRequiredViewAsType(source, R.id.r_weight, "field 'rWeight'", RelativeLayout.class);

		View view;
		// The navigation view is only a click target with no field on the activity, so it is kept
		// here so that unbind can detach its listener.
		view = Utils.findRequiredView(source, R.id.iv_navigation, "method 'onViewClicked'");
		ivNavigationView = view;
		// The debouncing listener suppresses repeated clicks that arrive in quick succession
		// before forwarding one to the activity.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	private View ivNavigationView;

	@Override
	@CallSuper
	public void unbind() {
		OrderInfoActivity target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.listView = null;
		target.tvSourceName = null;
		target.tvDcName = null;
		target.tvLineName = null;
		target.tvLoadTypeName = null;
		target.tvDeliveryDate = null;
		target.tvTotalWeight = null;
		target.tvUnloadingDate = null;
		target.rWeight = null;

		// Removing the listener drops the anonymous class's reference to the activity.
		ivNavigationView.setOnClickListener(null);
		ivNavigationView = null;
	}
}
