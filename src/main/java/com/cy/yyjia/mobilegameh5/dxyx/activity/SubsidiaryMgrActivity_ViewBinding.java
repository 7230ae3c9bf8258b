/*
 * Binds SubsidiaryMgrActivity's annotated view fields by resource id from a source view. It sends
 * taps on iv_left to the activity's click method through a debouncing listener. The
 * single-argument constructor uses the activity window's decor view as the source. unbind nulls
 * the fields and detaches the listener, and it can run only once: a second call throws
 * IllegalStateException.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;

public class SubsidiaryMgrActivity_ViewBinding implements Unbinder {
  private SubsidiaryMgrActivity target;

  /**
   * Keeps the iv_left view so unbind can remove its click listener later.
   */
  private View view7f080152;

  @UiThread
  public SubsidiaryMgrActivity_ViewBinding(SubsidiaryMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubsidiaryMgrActivity_ViewBinding(final SubsidiaryMgrActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
    view7f080152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubsidiaryMgrActivity target = this.target;
    // The target is cleared first, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.tvTitle = null;
    target.listView = null;
    target.swipeRefreshLayout = null;

    view7f080152.setOnClickListener(null);
    view7f080152 = null;
  }
}
