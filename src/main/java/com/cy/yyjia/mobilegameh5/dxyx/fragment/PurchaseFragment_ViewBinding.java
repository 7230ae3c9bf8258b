/*
 * Connects a PurchaseFragment to its inflated layout. The constructor looks up each annotated view
 * by id, casts it into the fragment's field, and puts debounced click listeners on the sort and
 * type rows that forward to the fragment's click method. unbind reverses this by nulling the
 * fields and removing the listeners. It may be called only once per binding.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PurchaseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private PurchaseFragment target;

  private View llSortClickView;

  private View llTypeClickView;

  public PurchaseFragment_ViewBinding(final PurchaseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // layout must therefore contain every id bound here, and the quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    View view;
    // The sort row is both a field and a click source, so it is looked up once, cast into llSort,
    // and kept for unbind. The type row below is only a click source and is not stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'click'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortClickView = view;
    // The debouncing listener drops rapid repeat taps, so one tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_type, "method 'click'");
    llTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.llSort = null;
    target.llHead = null;

    // The listeners capture the fragment, so removing them keeps the views from holding it after
    // unbind.
    llSortClickView.setOnClickListener(null);
    llSortClickView = null;
    llTypeClickView.setOnClickListener(null);
    llTypeClickView = null;
  }
}
