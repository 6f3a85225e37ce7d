/*
 * Connects DriverResActivity's fields to the views in its layout and forwards clicks, following
 * ButterKnife's Unbinder contract. The constructor looks up each view by id and assigns it to the
 * matching target field. For the back icon, the code link and the register button, it also
 * installs a debouncing listener that calls target.onViewClicked and keeps the view so unbind can
 * detach it. unbind clears every field and listener, and it may run only once.
 */
package com.galranex.scmc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.galranex.scmc.R;

public class DriverResActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private DriverResActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivNavigationView;

  private View tvGetcodeView;

  private View btnResView;

  @UiThread
  public DriverResActivity_ViewBinding(DriverResActivity target) {
    // Uses the window's decor view as the root for every lookup, so each bound id must exist in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverResActivity_ViewBinding(final DriverResActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, using this text to name the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_navigation, "field 'ivNavigation' and method 'onViewClicked'");
    target.ivNavigation = Utils.castView(view, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
    ivNavigationView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.r_code = Utils.findRequiredViewAsType(source, R.id.r_code, "field 'r_code'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tv_getcode' and method 'onViewClicked'");
    target.tv_getcode = Utils.castView(view, R.id.tv_getcode, "field 'tv_getcode'", TextView.class);
    tvGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_psw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'et_psw'", EditText.class);
    target.et_sure_psw = Utils.findRequiredViewAsType(source, R.id.et_sure_psw, "field 'et_sure_psw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_res, "field 'btn_res' and method 'onViewClicked'");
    target.btn_res = Utils.castView(view, R.id.btn_res, "field 'btn_res'", SuperButton.class);
    btnResView = view;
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
    DriverResActivity target = this.target;
    // A second unbind throws instead of clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigation = null;
    target.tvTitle = null;
    target.et_phone = null;
    target.et_code = null;
    target.r_code = null;
    target.tv_getcode = null;
    target.et_psw = null;
    target.et_sure_psw = null;
    target.btn_res = null;

    // Removing the listeners stops these views from holding references back to the activity
    // through target.
    ivNavigationView.setOnClickListener(null);
    ivNavigationView = null;
    tvGetcodeView.setOnClickListener(null);
    tvGetcodeView = null;
    btnResView.setOnClickListener(null);
    btnResView = null;
  }
}
