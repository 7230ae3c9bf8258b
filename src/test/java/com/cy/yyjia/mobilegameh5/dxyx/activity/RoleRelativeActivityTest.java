/*
 * Taps each of the three entries on the role screen in turn and checks which activity it starts.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class RoleRelativeActivityTest extends TestSupport {

    @Test
    public void entriesOpenTheirScreens() {
        RoleRelativeActivity activity = start(RoleRelativeActivity.class);
        // The two arrays are paired by index: each id in turn must start the screen at the same
        // position.
        int[] ids = {R.id.role_transaction, R.id.order, R.id.integral_relative};
        Class<?>[] screens = {SubsidiaryTransactionActivity.class, OrderDisplayActivity.class, WelfareShopActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(activity.findViewById(ids[i]));
            assertEquals(screens[i].getName(), started(activity));
        }
    }
}
