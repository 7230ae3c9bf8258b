/*
 * Connects MobileGameFragment5144 to its inflated root. Twelve views are found and stored in the
 * fragment's fields, and two of them, the keyword view and the played picture, also get a
 * debounced listener that forwards to target.click. The two clickable views are kept in private
 * fields, so unbind can detach their listeners after nulling all twelve fields.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.widget.EmptyLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds MobileGameFragment5144's home views and routes the played picture and search box to click().
 */
public class MobileGameFragment5144_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private MobileGameFragment5144 target;

  private View view7f08f26a;
  private View view7f08033b;

  public MobileGameFragment5144_ViewBinding(final MobileGameFragment5144 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException with the quoted description if the id is missing or
    // the view has another type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_keyword, "field 'edtKeyword' and method 'click'");
    // edt_keyword is bound as a plain TextView with a click listener, so taps on it reach the
    // fragment through click.
    target.edtKeyword = Utils.castView(view, R.id.edt_keyword, "field 'edtKeyword'", TextView.class);
    view7f08f26a = view;
    // Debounced, so a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Library views such as ConvenientBanner, SlidingTabLayout and AppBarLayout are cast like
    // platform ones; the layout must use those classes or subclasses of them.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.playedTitile = Utils.findRequiredViewAsType(source, R.id.mainsencond_titile, "field 'playedTitile'", TextView.class);
    // The played picture is both a field and a click target; click must tell it apart from the
    // keyword view by id.
    view = Utils.findRequiredView(source, R.id.mainsencond_iamge, "field 'playedIamge' and method 'click'");
    target.playedIamge = Utils.castView(view, R.id.mainsencond_iamge, "field 'playedIamge'", ImageView.class);
    view7f08033b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gameGradeDisplay = Utils.findRequiredViewAsType(source, R.id.game_grade_display, "field 'gameGradeDisplay'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.slidtab = Utils.findRequiredViewAsType(source, R.id.slidtab, "field 'slidtab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    MobileGameFragment5144 target = this.target;
    // Guards against a second call, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.edtKeyword = null;
    target.banner = null;
    target.emptyView = null;
    target.playedTitile = null;
    target.playedIamge = null;
    target.gameGradeDisplay = null;
    target.recyclerView = null;
    target.llScreen = null;
    target.slidtab = null;
    target.vp = null;
    target.appBarLayout = null;

    // Listeners are removed last, through the kept views, because the fragment's fields are
    // already null.
    view7f08f26a.setOnClickListener(null);
    view7f08f26a = null;
    view7f08033b.setOnClickListener(null);
    view7f08033b = null;
  }
}
