/*
 * Connects MobileGameFragment to its inflated root: six views are stored in the fragment's fields,
 * and only the search button also gets a debounced listener that calls target.click. unbind nulls
 * the six fields and then removes that listener through the view kept in view7f0824e5; it may run
 * only once.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

/**
 * Binds MobileGameFragment's search bar and list views and routes the search button to click().
 */
public class MobileGameFragment_ViewBinding implements Unbinder {
  private MobileGameFragment target;

  private View view7f0824e5;

  public MobileGameFragment_ViewBinding(final MobileGameFragment target, View source) {
    this.target = target;

    View view;
    // iv_left is stored in the field named ivAvatar; the id and the field name differ, so search
    // by id when changing the layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivAvatar'", ImageView.class);
    // The keyword box is bound as ClearEditText, so the layout must use that widget; it gets no
    // listener here.
    target.edtKeyword = Utils.findRequiredViewAsType(source, R.id.edt_keyword, "field 'edtKeyword'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.search_game, "field 'searchGame' and method 'click'");
    target.searchGame = Utils.castView(view, R.id.search_game, "field 'searchGame'", ImageView.class);
    view7f0824e5 = view;
    // Debounced, so a quick double tap on the search button calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MobileGameFragment target = this.target;
    // Guards against a second call, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.edtKeyword = null;
    target.searchGame = null;
    target.recyclerView = null;
    target.emptyLayout = null;
    target.swipeRefreshLayout = null;

    view7f0824e5.setOnClickListener(null);
    view7f0824e5 = null;
  }
}
