/*
 * Connects a MainActivity to its layout. It fills the radioGroup and btnMine fields, and it sends
 * clicks on the mine, home, game and news buttons and on iv_red to the activity's click method,
 * which covers every id that click's switch handles. Each clicked view is kept in a field so that
 * unbind can remove its listener, and a second unbind throws.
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

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View view7f080073;
    private View view7f080071;
    private View view7f080070;
    private View view7f080074;
    private View view7f08015a;

    /**
     * Searches from the decor view, so the content view must already be set. A required id missing
     * from the layout makes the lookup throw.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_mine, "field 'btnMine' and method 'click'");
        target.btnMine = Utils.castView(view, R.id.btn_mine, "field 'btnMine'", RadioButton.class);
        view7f080073 = view;
        // Debouncing ignores a further click until a posted re-enable runs, so a quick double tap
        // switches tabs once.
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
        view = Utils.findRequiredView(source, R.id.btn_news, "method 'click'");
        view7f080074 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // iv_red only gets a listener and has no field on the activity, so unbind detaches it but
        // nulls nothing for it.
        view = Utils.findRequiredView(source, R.id.iv_red, "method 'click'");
        view7f08015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * Clears target first so that a repeated call throws. It then nulls the two bound fields and
     * detaches all five listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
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
        view7f080074.setOnClickListener(null);
        view7f080074 = null;
        view7f08015a.setOnClickListener(null);
        view7f08015a = null;
    }
}
