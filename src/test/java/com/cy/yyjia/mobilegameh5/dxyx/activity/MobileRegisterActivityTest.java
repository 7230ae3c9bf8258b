/*
 * Registers a phone number with the code the stub server sends, then checks that the new account
 * is stored as logged in. The code is read back from the server's record for the "reg" purpose, so
 * the request for a code must finish before the form is submitted.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.junit.Test;

public class MobileRegisterActivityTest extends TestSupport {

    @Test
    public void codeThenRegisterLogsTheNewAccountIn() {
        MobileRegisterActivity activity = start(MobileRegisterActivity.class);
        ((EditText) activity.findViewById(R.id.edt_phone)).setText("13900000009");
        activity.findViewById(R.id.btn_get_code).performClick();
        // The code exists only once the asynchronous code request reaches the server, so the test
        // polls for it before typing it in.
        waitFor(() -> server.sentCode("reg", "13900000009") != null);
        ((EditText) activity.findViewById(R.id.edt_code)).setText(server.sentCode("reg", "13900000009"));
        ((EditText) activity.findViewById(R.id.edt_password)).setText("pass99");
        activity.findViewById(R.id.btn_register).performClick();
        waitFor(activity::isFinishing);
        assertTrue(SPModel.getLoginStatus(app));
        // The stub server gives the new account id 3, and the phone typed in becomes the stored
        // telephone.
        assertEquals("3", SPModel.getUserId(app));
        assertEquals("13900000009", SPModel.getTelephone(app));
    }
}
