/*
 * Looks up GameDetailActivity's views by id and assigns them to its fields. Taps on five views
 * (download, collection, back, weiduan download and share) go to the activity's click method. The
 * constructor does all the binding at once. unbind undoes all of it by nulling the fields and
 * detaching the listeners, and it may run only once. The five clickable views are also kept in the
 * view fields here so unbind can reach them, since share has no field on the activity.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds GameDetailActivity's header, tab and download views and routes five views to click().
 */
public class GameDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as already undone.
     */
    private GameDetailActivity target;

    /**
     * Held only so unbind can remove the listener from the tv_download view.
     */
    private View view7f08b6fc;
    private View view7f089686;
    private View view7f087ea5;
    private View view7f086391;
    private View view7f08518d;

    /**
     * Binds against the whole window through the decor view, so the activity's content view must
     * already be set when this runs.
     */
    public GameDetailActivity_ViewBinding(GameDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameDetailActivity_ViewBinding(final GameDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the
        // id is missing or the view has another type, so a layout mismatch fails here at once.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.gameDiscount = Utils.findRequiredViewAsType(source, R.id.game_discount, "field 'gameDiscount'", TextView.class);
        target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'ivGameIcon'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
        // The view is fetched once, then cast into the field and given the listener, so the field
        // and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDownload' and method 'click'");
        target.tvDownload = Utils.castView(view, R.id.tv_download, "field 'tvDownload'", TextView.class);
        view7f08b6fc = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread has run, so a fast double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        // No type is given, so this field receives a plain View.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvDownloadCount = Utils.findRequiredViewAsType(source, R.id.tv_download_count, "field 'tvDownloadCount'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'click'");
        target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
        view7f089686 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'click'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f087ea5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.weiduan_download, "field 'weiduan' and method 'click'");
        target.weiduan = Utils.castView(view, R.id.weiduan_download, "field 'weiduan'", TextView.class);
        view7f086391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The share view gets only the click route; no activity field points to it.
        view = Utils.findRequiredView(source, R.id.iv_share, "method 'click'");
        view7f08518d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GameDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.appBarLayout = null;
        target.gameDiscount = null;
        target.ivGameIcon = null;
        target.tvGameName = null;
        target.tvDownload = null;
        target.tvScore = null;
        target.separateLine = null;
        target.tvSize = null;
        target.tvDownloadCount = null;
        target.ivBg = null;
        target.ivCollection = null;
        target.tvTitle = null;
        target.ivBack = null;
        target.weiduan = null;

        // The listeners are removed as well as the references, so the views stop calling into the
        // activity after unbind.
        view7f08b6fc.setOnClickListener(null);
        view7f08b6fc = null;
        view7f089686.setOnClickListener(null);
        view7f089686 = null;
        view7f087ea5.setOnClickListener(null);
        view7f087ea5 = null;
        view7f086391.setOnClickListener(null);
        view7f086391 = null;
        view7f08518d.setOnClickListener(null);
        view7f08518d = null;
    }
}
