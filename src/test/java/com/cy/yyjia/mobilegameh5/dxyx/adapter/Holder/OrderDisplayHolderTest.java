/*
 * Opens the order list as user 2 and taps its first purchase row. It checks the order id passed on
 * and the amount, status, game and role that the order detail screen loads for it.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;


import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.activity.OrderDetailActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.OrderDisplayActivity;

import org.junit.Test;

public class OrderDisplayHolderTest extends TestSupport {

    @Test
    public void orderRowOpensTheOrder() {
        logIn(app, "2");
        OrderDisplayActivity activity = start(OrderDisplayActivity.class);
        // the first tab (purchases) lists the user's orders, newest first
        row(tab(activity, "购买").findViewById(R.id.recyclerView), 0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The newest order of user 2 in the server data. Its detail fields are checked below
        // against that order.
        assertEquals("SO202406020002", intent.getStringExtra("orderId"));
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        TextView money = detail.findViewById(R.id.tv_money);
        // The fields fill only after the order request answers, so the amount is waited for before
        // any assert.
        waitFor(() -> money.getText().length() > 0);
        assertEquals("88.00", text(money));
        assertEquals("待付款", text(detail.findViewById(R.id.tv_status)));
        assertEquals("龙城霸业", text(detail.findViewById(R.id.tv_game_name)));
        assertEquals("战神无双", text(detail.findViewById(R.id.tv_role_name)));
    }
}
