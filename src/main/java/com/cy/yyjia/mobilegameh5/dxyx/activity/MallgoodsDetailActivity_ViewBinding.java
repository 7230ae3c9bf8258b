/*
 * Binds a MallgoodsDetailActivity to its layout. Each of its seventeen view fields is looked up
 * from the source view and cast to its declared type. Clicks on gift_receiver and iv_left go to
 * the activity's click method. Those two clickable views are also kept here, so that unbind can
 * detach their listeners after clearing every bound field; a second unbind throws.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cy.yyjia.mobilegameh5.dxyx.R;

public class MallgoodsDetailActivity_ViewBinding implements Unbinder {
    private MallgoodsDetailActivity target;

    private View view7f0800fb;
    private View view7f080152;

    /**
     * Uses the decor view as the root, so the content view must already be set. Every lookup below
     * must then succeed, or the constructor throws.
     */
    @UiThread
    public MallgoodsDetailActivity_ViewBinding(MallgoodsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MallgoodsDetailActivity_ViewBinding(final MallgoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws if the id is missing or the view is not of the requested type, and the
        // quoted text names the field in that error.
        target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        target.tvInstr = Utils.findRequiredViewAsType(source, R.id.tv_gift_instr, "field 'tvInstr'", TextView.class);
        target.tvGiftUseage = Utils.findRequiredViewAsType(source, R.id.tv_gift_useage, "field 'tvGiftUseage'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_gift_start_date, "field 'tvStartDate'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_catagory_name, "field 'tvContent'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        // Filled by a required lookup, so initToolBar finds the toolbar non-null once binding has
        // succeeded.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relateGift = Utils.findRequiredViewAsType(source, R.id.relate_gift, "field 'relateGift'", RelativeLayout.class);
        target.showIntegral = Utils.findRequiredViewAsType(source, R.id.show_integral, "field 'showIntegral'", LinearLayout.class);
        target.userMethod = Utils.findRequiredViewAsType(source, R.id.use_method, "field 'userMethod'", TextView.class);
        target.contentType = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentType'", TextView.class);
        // The single gift_receiver lookup serves twice: it becomes the controlGift field and it
        // also gets the click listener.
        view = Utils.findRequiredView(source, R.id.gift_receiver, "field 'controlGift' and method 'click'");
        target.controlGift = Utils.castView(view, R.id.gift_receiver, "field 'controlGift'", RelativeLayout.class);
        view7f0800fb = view;
        // Debounced: a click that arrives before the posted re-enable runs is ignored, so a double
        // tap does not send two claim requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.giftCredit = Utils.findRequiredViewAsType(source, R.id.tv_need_integral, "field 'giftCredit'", TextView.class);
        // iv_left only gets a listener; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'click'");
        view7f080152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    /**
     * target is cleared before anything else, so a repeated call throws. All seventeen fields are
     * then nulled and both listeners removed, so the views no longer reference the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MallgoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvReceive = null;
        target.tvInstr = null;
        target.tvGiftUseage = null;
        target.tvStartDate = null;
        target.tvName = null;
        target.tvContent = null;
        target.ivIcon = null;
        target.progressBar = null;
        target.tvPercent = null;
        target.ivBg = null;
        target.toolbar = null;
        target.relateGift = null;
        target.showIntegral = null;
        target.userMethod = null;
        target.contentType = null;
        target.controlGift = null;
        target.giftCredit = null;

        view7f0800fb.setOnClickListener(null);
        view7f0800fb = null;
        view7f080152.setOnClickListener(null);
        view7f080152 = null;
    }
}
