/*
 * Follows one points-shop item from its list row to the detail screen while logged in as user 1.
 * It checks the row's name, remaining share, price and icon, the goods id passed on, and the gift
 * code shown in a dialog after claiming. It then clears the stored login flag and expects the same
 * claim button to open login instead.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class WelfareShopActivityTest extends TestSupport {

    @Test
    public void goodsRowOpensDetailWhoseClaimShowsTheCode() {
        logIn(app, "1");
        WelfareShopActivity shop = start(WelfareShopActivity.class);
        RecyclerView list = loaded(shop.findViewById(R.id.recyclerView), 2);
        View first = row(list, 0);
        assertEquals("龙城积分礼包", text(first.findViewById(R.id.shop_name)));
        assertEquals("83%", text(first.findViewById(R.id.shop_surplus)));
        assertEquals("100", text(first.findViewById(R.id.shop_integral)));
        // The icon image arrives after the texts, so it is polled for and not asserted once.
        waitFor(() -> ((ImageView) row(list, 0).findViewById(R.id.shop_icon)).getDrawable() != null);

        first.performClick();
        Intent intent = shadowOf(shop).getNextStartedActivity();
        assertEquals(MallgoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("mallGoods_id"));
        MallgoodsDetailActivity detail = start(MallgoodsDetailActivity.class, intent);
        click(detail.findViewById(R.id.gift_receiver));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_code)).startsWith("LB101"));

        // Only the stored flag changes and the detail screen stays open, so the button has to
        // check login at the moment it is clicked.
        SPModel.setLoginStatus(app, false);
        click(detail.findViewById(R.id.gift_receiver));
        assertEquals(LoginActivity.class.getName(), started(detail));
    }
}
