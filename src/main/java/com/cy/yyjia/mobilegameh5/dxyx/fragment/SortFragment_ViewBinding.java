/*
 * Connects SortFragment to its inflated root. Eleven views, including a RecyclerView, a ListView,
 * a GridView, two EmptyLayouts and two refresh layouts, are stored in the fragment's fields, and
 * only the right icon also gets a debounced listener that calls target.click. unbind clears all
 * eleven fields and then detaches that listener through the view kept for it; a second unbind
 * throws.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Binds SortFragment's sort list, game list and title views and routes the search icon to click().
 */
public class SortFragment_ViewBinding implements Unbinder {
  private SortFragment target;

  private View view7f08b9c3;

  public SortFragment_ViewBinding(final SortFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout is typed as SmartRefresh's RefreshLayout interface, so any view that
    // implements it passes the cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // empty_view and empty_view_game are separate views, each with its own field.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.emptyGameLayout = Utils.findRequiredViewAsType(source, R.id.empty_view_game, "field 'emptyGameLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivBack'", ImageView.class);
    // iv_right is stored as ivSearch and is this binding's only click target.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivSearch' and method 'click'");
    target.ivSearch = Utils.castView(view, R.id.iv_right, "field 'ivSearch'", ImageView.class);
    view7f08b9c3 = view;
    // Debounced, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SortFragment target = this.target;
    // Guards against a second call, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.swipeRefreshLayout = null;
    target.emptyLayout = null;
    target.emptyGameLayout = null;
    target.tvTitle = null;
    target.listView = null;
    target.gridView = null;
    target.ivBack = null;
    target.ivSearch = null;
    target.llRecommend = null;

    // The listener is removed through the kept view, because ivSearch was already nulled above.
    view7f08b9c3.setOnClickListener(null);
    view7f08b9c3 = null;
  }
}
