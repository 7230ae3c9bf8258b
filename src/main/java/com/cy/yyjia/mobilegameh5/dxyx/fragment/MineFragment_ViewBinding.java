/*
 * Connects MineFragment to its inflated root with Butter Knife. The constructor looks up each
 * view, stores seven of them in the fragment's fields, and attaches a debounced listener to
 * twelve, each of which forwards to target.click. Every clickable view is also kept in a private
 * field, because unbind needs it to detach the listener after the fragment's own fields are
 * cleared. unbind may run only once; afterwards the bound fields are null and the fragment must
 * not use them.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;

/**
 * Binds MineFragment's account views and routes twelve entries to click(), which tells them apart by id.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * One field per clickable view, kept only so that unbind can remove its listener.
   */
  private View view7f08f194;
  private View view7f083c9a;
  private View view7f08447e;
  private View view7f087908;
  private View view7f082008;
  private View view7f08ce1c;
  private View view7f082423;
  private View view7f086e10;
  private View view7f08a79b;
  private View view7f0861d1;
  private View view7f082f64;
  private View view7f08aa42;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent from the layout, so a
    // renamed id fails at bind time rather than later.
    target.tvPlatformCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_platform_coins, "field 'tvPlatformCoins'", TextView.class);
    target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", TextView.class);
    target.tvMyBindingCoins = Utils.findRequiredViewAsType(source, R.id.tv_my_binding_coins, "field 'tvMyBindingCoins'", TextView.class);
    // The avatar is both a field and a click target: the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'click'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    view7f08f194 = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been handled on the main thread, so a double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // click receives the tapped view, and the fragment tells the entries apart by its id.
        target.click(p0);
      }
    });
    // Display only, so it is looked up without a listener.
    target.bgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar_bg, "field 'bgAvatar'", ImageView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    // tv_name, like the avatar, is both a field and clickable.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvUsername' and method 'click'");
    target.tvUsername = Utils.castView(view, R.id.tv_name, "field 'tvUsername'", TextView.class);
    view7f083c9a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // This view and the nine after it only feed click; none of them has a field in the fragment.
    view = Utils.findRequiredView(source, R.id.imv_account, "method 'click'");
    view7f08447e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'click'");
    view7f087908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'click'");
    view7f082008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gifts, "method 'click'");
    view7f08ce1c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_played, "method 'click'");
    view7f082423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_module, "method 'click'");
    view7f086e10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subsidiary_order, "method 'click'");
    view7f08a79b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_customer, "method 'click'");
    view7f0861d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_subsidiary, "method 'click'");
    view7f082f64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imv_setting, "method 'click'");
    view7f08aa42 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second call, which finds target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are cleared first, so it drops its references to the views.
    target.tvPlatformCoins = null;
    target.tvMyPoints = null;
    target.tvMyBindingCoins = null;
    target.ivAvatar = null;
    target.bgAvatar = null;
    target.tvUid = null;
    target.tvUsername = null;

    // Listeners are removed through the kept views; each anonymous listener holds target, so a
    // view that outlives the binding would otherwise keep the fragment reachable.
    view7f08f194.setOnClickListener(null);
    view7f08f194 = null;
    view7f083c9a.setOnClickListener(null);
    view7f083c9a = null;
    view7f08447e.setOnClickListener(null);
    view7f08447e = null;
    view7f087908.setOnClickListener(null);
    view7f087908 = null;
    view7f082008.setOnClickListener(null);
    view7f082008 = null;
    view7f08ce1c.setOnClickListener(null);
    view7f08ce1c = null;
    view7f082423.setOnClickListener(null);
    view7f082423 = null;
    view7f086e10.setOnClickListener(null);
    view7f086e10 = null;
    view7f08a79b.setOnClickListener(null);
    view7f08a79b = null;
    view7f0861d1.setOnClickListener(null);
    view7f0861d1 = null;
    view7f082f64.setOnClickListener(null);
    view7f082f64 = null;
    view7f08aa42.setOnClickListener(null);
    view7f08aa42 = null;
  }
}
