/*
 * Walks the lost-password flow over two screens: asking for a code for player2 finishes the first
 * screen, the intent it started opens the reset screen, and the code the ApiServer recorded as
 * sent for "lostPasswd" is typed in. A mismatched repeat password is refused first, then matching
 * ones finish the screen with the success toast.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends TestSupport {

    @Test
    public void codeThenResetPassword() {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.edt_username)).setText("player2");
        forget.findViewById(R.id.btn_get_code).performClick();
        waitFor(forget::isFinishing);

        // Building the reset screen from the first screen's intent is what carries the user name
        // over.
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, shadowOf(forget).getNextStartedActivity());
        assertEquals("player2", text(reset.findViewById(R.id.tv_username)));
        ((EditText) reset.findViewById(R.id.edt_code)).setText(server.sentCode("lostPasswd", "player2"));
        ((EditText) reset.findViewById(R.id.edt_new_password)).setText("newpass");
        ((EditText) reset.findViewById(R.id.edt_new_password_again)).setText("newpas");
        // click opens ButterKnife's gate and idles the looper, so the mismatch toast can be read
        // at once without waiting.
        click(reset.findViewById(R.id.btn_done));
        // Refused at once, so the code is still unused for the next try.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());

        ((EditText) reset.findViewById(R.id.edt_new_password_again)).setText("newpass");
        click(reset.findViewById(R.id.btn_done));
        // The screen finishing marks the reset as accepted.
        waitFor(reset::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
    }
}
