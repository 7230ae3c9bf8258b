/*
 * Checks that a password change with a wrong old password ends in a toast carrying the ApiServer's
 * refusal text, with user 1 logged in through SPModel first.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class AccountSecurityActivityTest extends TestSupport {

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        logIn(app, "1");
        AccountSecurityActivity activity = start(AccountSecurityActivity.class);
        ((EditText) activity.findViewById(R.id.edt_old_password)).setText("wrong");
        ((EditText) activity.findViewById(R.id.edt_new_password)).setText("654321");
        // waitForToast idles the main looper until the server's answer has been turned into the
        // toast.
        activity.findViewById(R.id.tv_modify).performClick();
        waitForToast("原密码错误");
    }
}
