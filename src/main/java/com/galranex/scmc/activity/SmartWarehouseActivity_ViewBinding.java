/*
 * Binds SmartWarehouseActivity's four view fields and routes debounced clicks on the navigation
 * image to onViewClicked, then undoes both in unbind. The navigation view is looked up once and
 * serves both as the activity's field and as the click target. unbind may be called only once.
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

public class SmartWarehouseActivity_ViewBinding implements Unbinder {
	private SmartWarehouseActivity target;

	@UiThread
	public SmartWarehouseActivity_ViewBinding(SmartWarehouseActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public SmartWarehouseActivity_ViewBinding(SmartWarehouseActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
		// castView throws if the found view is not an ImageView, naming the field in the error.
		target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
		// Kept separately so that unbind can still detach the listener after the activity's field
		// has been nulled.
		ivNavigationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked();
			}
		});
		target.tvLoadSign = Utils.findRequiredViewAsType(source, R.id.tv_load_sign, "field 'tvLoadSign'", TextView.class);
		target.tvTruckNumber = Utils.findRequiredViewAsType(source, R.id.tv_truck_number, "field 'tvTruckNumber'", TextView.class);
		target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
	}

	private View ivNavigationView;

	@Override
	@CallSuper
	public void unbind() {
		SmartWarehouseActivity target = this.target;
		// Rejects a second unbind once target has been cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivNavigation = null;
		target.tvLoadSign = null;
		target.tvTruckNumber = null;
		target.ivQrCode = null;

		ivNavigationView.setOnClickListener(null);
		ivNavigationView = null;
	}
}
