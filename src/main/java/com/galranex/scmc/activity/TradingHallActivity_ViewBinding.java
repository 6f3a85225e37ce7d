/*
 * Binds TradingHallActivity's navigation image, title and segment tab layout, and forwards
 * debounced navigation clicks to onViewClicked. Each view is found by id under the given root and
 * must exist with the expected type. unbind nulls the three fields, detaches the click listener
 * and rejects a second call.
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

import com.flyco.tablayout.SegmentTabLayout;
import com.galranex.scmc.R;

public class TradingHallActivity_ViewBinding implements Unbinder {
	private TradingHallActivity target;

	@UiThread
	public TradingHallActivity_ViewBinding(TradingHallActivity target) {
		// Uses the window's decor view as the root, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public TradingHallActivity_ViewBinding(TradingHallActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
		// Throws if the navigation view is not an ImageView.
		target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
		ivNavigationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SegmentTabLayout.class);
	}

	private View ivNavigationView;

	@Override
	@CallSuper
	public void unbind() {
		TradingHallActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind fail the check above.
		this.target = null;

		target.ivNavigation = null;
		target.tvTitle = null;
		target.tabLayout = null;

		ivNavigationView.setOnClickListener(null);
		ivNavigationView = null;
	}
}
