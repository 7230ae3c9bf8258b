/*
 * Toggles the download switches on the settings screen and checks the stored flags each one
 * writes. With no user logged in, the logout entry stays hidden.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.junit.Test;

public class SettingActivityTest extends TestSupport {

    @Test
    public void switchesChangeTheDownloadFlags() {
        SettingActivity activity = start(SettingActivity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_logout).getVisibility());

        activity.findViewById(R.id.sw_delete_apk).performClick();
        activity.findViewById(R.id.sw_mobile_network).performClick();
        // Both flags start false, so one tap on each switch turns it on.
        assertTrue(SPModel.isDeleteApk(app));
        assertTrue(SPModel.isCanUseMobileNetWork(app));

        activity.findViewById(R.id.sw_mobile_network).performClick();
        // A second tap writes the flag back to false, so each tap toggles it.
        assertFalse(SPModel.isCanUseMobileNetWork(app));
    }
}
