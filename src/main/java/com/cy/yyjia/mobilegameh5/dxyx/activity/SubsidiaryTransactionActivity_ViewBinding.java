/*
 * Implements Unbinder for SubsidiaryTransactionActivity. It finds the required views under a
 * source view, casts them and assigns them to the activity's fields. Five of the views get
 * debounced click listeners that all call onViewClicked, so that method must tell them apart by
 * view id. unbind() reverses all of this exactly once.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SubsidiaryTransactionActivity's list, sort and filter views and routes five views to onViewClicked().
 */
public class SubsidiaryTransactionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private SubsidiaryTransactionActivity target;

    /**
     * The five clickable views are kept only so unbind can remove their listeners.
     */
    private View view7f08a479;
    private View view7f0800f3;
    private View view7f08e6e1;
    private View view7f0858fa;
    private View view7f085ef0;

    /**
     * Uses the activity's decor view as the source, so the ids may be anywhere in its window.
     */
    public SubsidiaryTransactionActivity_ViewBinding(SubsidiaryTransactionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, quoting the given field or method text, if a view is missing or has the
     * wrong type, so a layout lacking any of these ids fails here.
     */
    public SubsidiaryTransactionActivity_ViewBinding(final SubsidiaryTransactionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_sort, "field 'rlSort' and method 'onViewClicked'");
        target.rlSort = Utils.castView(view, R.id.rl_sort, "field 'rlSort'", LinearLayout.class);
        view7f08a479 = view;
        // DebouncingOnClickListener drops repeated taps that come too fast, and then passes the
        // view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
        target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", LinearLayout.class);
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound with findRequiredViewAsType get a field but no listener.
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
        target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
        view7f08e6e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // EmptyLayout, RecyclerView and the two refresh layouts are app or library widgets, and
        // the cast checks them against those exact classes.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
        target.timeSort = Utils.findRequiredViewAsType(source, R.id.timeSort, "field 'timeSort'", TextView.class);
        target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // The back view and the principle view get listeners but are assigned to no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        view7f0858fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last click binding; its stored view gets its listener removed in unbind.
        view = Utils.findRequiredView(source, R.id.role_transaction_principle, "method 'onViewClicked'");
        view7f085ef0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls every view field on the activity and removes the five listeners, so the views stop
     * referring to the activity.
     */
    @Override
    public void unbind() {
        SubsidiaryTransactionActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a call that fails part-way still counts as unbound.
        this.target = null;

        // These fields are null after unbind, so the activity must not use them afterwards.
        target.rlSort = null;
        target.rlPrice = null;
        target.select = null;
        target.llType = null;
        target.emptyView = null;
        target.recyclerView = null;
        target.price = null;
        target.ivPrice = null;
        target.timeSort = null;
        target.ivSort = null;
        target.tvTitle = null;
        target.refreshLayout = null;
        target.swipeRefreshLayout = null;

        // Each listener is removed before its reference is dropped, so a late click cannot reach
        // the activity.
        view7f08a479.setOnClickListener(null);
        view7f08a479 = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
        view7f08e6e1.setOnClickListener(null);
        view7f08e6e1 = null;
        view7f0858fa.setOnClickListener(null);
        view7f0858fa = null;
        view7f085ef0.setOnClickListener(null);
        view7f085ef0 = null;
    }
}
