/*
 * Wires a password-reset screen's widgets into fields of its activity and sends three buttons to
 * one click handler. The constructor finds each view under the given root, stores it on the
 * activity, and keeps the clickable views in its own fields. unbind later clears both sets, so
 * each binding is built once and unbound once.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View view2131230842;
    private View view2131231058;
    private View view2131230826;

    /**
     * With no root given, the activity's window decor view is searched, so the layout must already
     * be set when this runs.
     */
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.edtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_password_again, "field 'edtConfirmPwd'", ClearEditText.class);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_new_password, "field 'edtPassword'", ClearEditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", ClearEditText.class);
        // btn_regain_code is both a field and a click target, so it is found once as a plain View
        // and then cast, not looked up twice.
        view = Utils.findRequiredView(source, R.id.btn_regain_code, "field 'btnRegainCode' and method 'click'");
        target.btnRegainCode = Utils.castView(view, R.id.btn_regain_code, "field 'btnRegainCode'", Button.class);
        view2131230842 = view;
        // All three listeners forward to the same click(View), which tells the buttons apart by
        // the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "method 'click'");
        view2131230826 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second unbind throws instead of passing silently, because the fields below would
        // already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvUsername = null;
        target.edtConfirmPwd = null;
        target.edtPassword = null;
        target.edtCode = null;
        target.btnRegainCode = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous classes that point back to the activity.
        view2131230842.setOnClickListener(null);
        view2131230842 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
    }
}
