/*
 * Binds ten views of the search screen into the activity's fields and sends three clicks to its
 * click(View). The constructor finds everything under one root and keeps the three clickable views
 * locally. unbind nulls the activity fields, detaches those listeners, and may run only once per
 * binding.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.cy.yyjia.mobilegameh5.dxyx.widget.FlowLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View view2131231485;
    private View view2131231058;
    private View view2131231542;

    /**
     * The window's decor view is the root, so the activity's layout must already be in place.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup also casts to the field's type, so an id bound to a different
        // widget class fails here rather than on first use.
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
        target.flHorKeyword = Utils.findRequiredViewAsType(source, R.id.fl_hot_keyword, "field 'flHorKeyword'", FlowLayout.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_hot_recommend, "field 'rvRecommend'", RecyclerView.class);
        // tv_clear_history is both a field and a click target, so it is found once, then cast, and
        // its view is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'click'");
        target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
        view2131231485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.edt_keyword, "field 'edtKeyword'", ClearEditText.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
        // The back arrow and the right-hand text have no field on the activity; only their views
        // are kept here for unbind.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'click'");
        view2131231542 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so a second unbind throws
        // while this first one still has the activity to clear.
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these ten fields drops the activity's references to its views; SearchActivity
        // code that runs after this sees null.
        target.rvSearchResult = null;
        target.flHorKeyword = null;
        target.rvRecommend = null;
        target.tvClearHistory = null;
        target.scrollView = null;
        target.edtKeyword = null;
        target.llRecommend = null;
        target.llSearchResult = null;
        target.refreshLayout = null;
        target.emptyLayout = null;

        // Each listener is removed, so the three views no longer reference the activity through
        // their anonymous listeners.
        view2131231485.setOnClickListener(null);
        view2131231485 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131231542.setOnClickListener(null);
        view2131231542 = null;
    }
}
