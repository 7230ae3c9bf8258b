/*
 * Submits real-name details for user 2, first with a malformed ID number and then with a valid
 * one. The stored verified flag must change only after the valid submission, and only then does
 * the screen close.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.junit.Test;

public class RealNameActivityTest extends TestSupport {

    @Test
    public void badIdCardIsRefusedThenGoodOneVerifies() {
        logIn(app, "2");
        RealNameActivity activity = start(RealNameActivity.class);
        EditText idCard = activity.findViewById(R.id.edt_id_card);
        ((EditText) activity.findViewById(R.id.edt_real_name)).setText("李四");
        idCard.setText("12345");
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast("身份证号码格式不正确");
        // A rejected ID leaves the flag false and the screen open.
        assertFalse(SPModel.getRealNameVerified(app));

        // An 18-character number ending in X passes the format check.
        idCard.setText("11010119920202123X");
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        assertTrue(SPModel.getRealNameVerified(app));
    }
}
