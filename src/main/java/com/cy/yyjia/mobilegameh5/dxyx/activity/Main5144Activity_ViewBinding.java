/*
 * Wires a Main5144Activity to its views: looks up the radio group and the mine button and stores
 * them in the activity's fields. It also sends clicks on the mine, home and game buttons to the
 * activity's click method. Each clicked view is kept in a field so that unbind can later detach
 * its listener, and a second unbind throws.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;

public class Main5144Activity_ViewBinding implements Unbinder {
    private Main5144Activity target;

    private View view7f080073;
    private View view7f080071;
    private View view7f080070;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set,
     * or the required lookups below fail.
     */
    @UiThread
    public Main5144Activity_ViewBinding(Main5144Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Main5144Activity_ViewBinding(final Main5144Activity target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        // The single btn_mine lookup serves twice: it is cast into the btnMine field and it also
        // gets the click listener.
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'click'");
        target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", RadioButton.class);
        view7f080073 = view;
        // The debouncing wrapper ignores a further click until its posted re-enable runs, so a
        // fast double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'click'");
        view7f080071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_game, "method 'click'");
        view7f080070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears target before anything else so that a repeated call hits the exception. It then nulls
     * the two bound fields and removes each listener, so the views no longer reference the
     * activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        Main5144Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioGroup = null;
        target.btnMine = null;

        view7f080073.setOnClickListener(null);
        view7f080073 = null;
        view7f080071.setOnClickListener(null);
        view7f080071 = null;
        view7f080070.setOnClickListener(null);
        view7f080070 = null;
    }
}
