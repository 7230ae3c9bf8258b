/*
 * Tests the login screen: a correct password, a user without ID card, refusals before and after a
 * request, and the QQ and WeChat buttons, each judged by what SPModel holds afterwards. As
 * onMessage carries @Subscribe, TestSupport registers the test on the EventBus, so events counts
 * the MessageEvents posted during one test: one after one login, two after both third-party
 * logins.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends TestSupport {
    /**
     * Starts at 0 in each test, as JUnit makes a new instance per test method.
     */
    private int events;

    @Subscribe
    public void onMessage(MessageEvent event) {
        events++;
    }

    private LoginActivity login(String name, String password) {
        LoginActivity activity = start(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.edt_username)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_password)).setText(password);
        // click opens ButterKnife's gate and idles the looper, so local validation has already run
        // when the caller checks.
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void rightPasswordStoresSessionAndCloses() {
        LoginActivity activity = login("test", "123456");
        waitFor(activity::isFinishing);
        assertTrue(SPModel.getLoginStatus(app));
        assertEquals("1", SPModel.getUserId(app));
        // The session cookie the server returned is stored, starting with PHPSESSID=.
        assertTrue(SPModel.getCookies(app).startsWith("PHPSESSID="));
        assertTrue(SPModel.getRealNameVerified(app));
        assertFalse(SPModel.isThirdLogin(app));
        assertEquals(1, events);
        // A verified user is sent nowhere; the screen only finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void userWithoutIdCardIsSentToRealName() {
        LoginActivity activity = login("player2", "abc123");
        waitFor(activity::isFinishing);
        assertFalse(SPModel.getRealNameVerified(app));
        // A user lacking an ID card is stored as unverified and sent on to RealNameActivity.
        assertEquals(RealNameActivity.class.getName(), started(activity));
    }

    @Test
    public void refusedLogins() {
        login("", "123456");
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        login("test", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Empty fields are refused locally: the toast shows at once and no loading dialog opens.
        assertNull(ShadowDialog.getLatestDialog()); // no loading dialog: nothing was sent

        LoginActivity activity = login("test", "wrong");
        // A wrong password does reach the server; the screen stays open and the login status stays
        // false.
        waitForToast("密码错误");
        assertFalse(activity.isFinishing());
        assertFalse(SPModel.getLoginStatus(app));
    }

    @Test
    public void qqAndWeChatLogInAsThirdParty() {
        int[] buttons = {R.id.ll_qq, R.id.ll_wx};
        String[] prefixes = {"qq_", "wx_"};
        // The third-party user name is the button's prefix plus ANDROID_ID, set here so the
        // expected name is known, e.g. "qq_" gives "qq_a1b2c3d4e5f60718".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        for (int i = 0; i < 2; i++) {
            LoginActivity activity = start(LoginActivity.class);
            click(activity.findViewById(buttons[i]));
            waitFor(activity::isFinishing);
            assertTrue(SPModel.getLoginStatus(app));
            assertTrue(SPModel.isThirdLogin(app));
            assertEquals(prefixes[i] + "a1b2c3d4e5f60718", SPModel.getUserName(app));
        }
        assertEquals(2, events);
    }
}
