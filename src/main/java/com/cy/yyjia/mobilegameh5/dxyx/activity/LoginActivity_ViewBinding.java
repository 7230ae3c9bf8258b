/*
 * Wires LoginActivity's annotated fields and its click handler to views in the layout, and undoes
 * that on unbind. The constructor finds each view by id and stores it either in the activity's
 * field or in a field here. It gives six views a debounced click listener that calls
 * LoginActivity.click. unbind clears everything and can run only once.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View llWxView;
  private View llQqView;
  private View ivLeftView;
  private View tvForgetPasswordView;
  private View tvRegisterNowView;
  private View btnLoginView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw IllegalStateException naming the field or method when the id is
    // absent, and the typed forms also throw when the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.edtUsername = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'edtUsername'", ClearEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", ClearEditText.class);
    // ll_wx and ll_qq serve as both fields and click targets, so one lookup feeds the field and
    // the listener.
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'llWX' and method 'click'");
    target.llWX = Utils.castView(view, R.id.ll_wx, "field 'llWX'", LinearLayout.class);
    llWxView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQQ' and method 'click'");
    target.llQQ = Utils.castView(view, R.id.ll_qq, "field 'llQQ'", LinearLayout.class);
    llQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The remaining four views have no field on the activity; they are kept here only so unbind
    // can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'click'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_now, "method 'click'");
    tvRegisterNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'click'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * target is nulled first, so a second call throws IllegalStateException. Removing the listeners
   * stops the views from holding references to the activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.edtUsername = null;
    target.edtPassword = null;
    target.llWX = null;
    target.llQQ = null;

    llWxView.setOnClickListener(null);
    llWxView = null;
    llQqView.setOnClickListener(null);
    llQqView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvRegisterNowView.setOnClickListener(null);
    tvRegisterNowView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
