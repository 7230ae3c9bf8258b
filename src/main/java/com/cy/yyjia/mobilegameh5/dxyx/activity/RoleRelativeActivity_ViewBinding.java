/*
 * Connects the three clickable entries of the role screen to the activity's onViewClicked. The
 * constructor finds each view, attaches a listener and keeps the view so unbind can remove it. The
 * activity itself gets no view fields.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;

public class RoleRelativeActivity_ViewBinding implements Unbinder {
    private RoleRelativeActivity target;

    private View view2131231272;
    private View view2131231200;
    private View view2131231033;

    /**
     * Uses the window's decor view as the root, so setContentView must have run first.
     */
    public RoleRelativeActivity_ViewBinding(RoleRelativeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RoleRelativeActivity_ViewBinding(final RoleRelativeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup names the method in its message, so an id missing from the layout is
        // reported against onViewClicked.
        view = Utils.findRequiredView(source, R.id.role_transaction, "method 'onViewClicked'");
        view2131231272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order, "method 'onViewClicked'");
        view2131231200 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.integral_relative, "method 'onViewClicked'");
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // This binding has no activity fields to null, so after the guard it only detaches the
        // listeners; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view2131231272.setOnClickListener(null);
        view2131231272 = null;
        view2131231200.setOnClickListener(null);
        view2131231200 = null;
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
    }
}
