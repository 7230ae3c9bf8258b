/*
 * Checks the account page of the main screen both logged out and logged in. It covers the name,
 * uid and three balances, which entries lead to login, and whether signing in on the points screen
 * or logging out in settings updates the page. mine() builds a new MainActivity, switches to the
 * mine tab and keeps the controller in main, which opened() reads to find the activity a tap
 * started. logInAsTest stores the account values in SPModel, so it has to run before mine() builds
 * the page.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.activity.CustomerActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.EarnIntegralActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.SettingActivity;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineFragmentTest extends TestSupport {
    private ActivityController<MainActivity> main;

    public MineFragmentTest() {
        super(true);
    }

    private View mine() {
        // Built through a controller and not start(), so the log-out test can pause and resume
        // this same activity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.btn_mine));
        // Drops whatever was started while switching tabs, so opened() sees only the activity that
        // a later tap starts.
        shadowOf(main.get()).clearNextStartedActivities();
        return fragment(main.get(), MineFragment.class).getView();
    }

    private static String text(View page, int id) {
        return text(page.findViewById(id));
    }

    private String opened(View page, int id) {
        click(page.findViewById(id));
        return started(main.get());
    }

    private void logInAsTest() {
        logIn(app, "1");
        SPModel.setUserName(app, "test");
        SPModel.setUserMoney(app, "100.00");
        SPModel.setUserCredit(app, "500");
        SPModel.setUserExperience(app, "120");
    }

    @Test
    public void loggedOutShowsZerosAndGatesEntries() {
        View page = mine();
        assertEquals("未登录", text(page, R.id.tv_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_uid).getVisibility());
        assertEquals("0", text(page, R.id.tv_my_platform_coins));
        assertEquals("0", text(page, R.id.tv_my_points));
        assertEquals("0", text(page, R.id.tv_my_binding_coins));
        // Each of these entries needs a login, so every one of them must open LoginActivity while
        // logged out.
        for (int id : new int[]{R.id.tv_name, R.id.iv_avatar, R.id.imv_account, R.id.ll_wallet, R.id.ll_collection,
                R.id.ll_gifts, R.id.ll_played, R.id.integral_module, R.id.subsidiary_order, R.id.imv_subsidiary}) {
            assertEquals(LoginActivity.class.getName(), opened(page, id));
        }
        // Customer service and settings open without a login.
        assertEquals(CustomerActivity.class.getName(), opened(page, R.id.imv_customer));
        assertEquals(SettingActivity.class.getName(), opened(page, R.id.imv_setting));
    }

    @Test
    public void loggedInShowsAccountAndSignInRefreshesCredit() {
        logInAsTest();
        View page = mine();
        assertEquals("test", text(page, R.id.tv_name));
        assertEquals("UID:1", text(page, R.id.tv_uid));
        assertEquals("100.00", text(page, R.id.tv_my_platform_coins));
        assertEquals("500", text(page, R.id.tv_my_points));
        assertEquals("120", text(page, R.id.tv_my_binding_coins));

        click(page.findViewById(R.id.integral_module));
        Intent earn = shadowOf(main.get()).getNextStartedActivity();
        // Signing in happens on EarnIntegralActivity, but the check is on the mine page opened
        // earlier. Points going from 500 to 510 and the third balance from 120 to 125 show that
        // the page refreshed from the sign-in.
        start(EarnIntegralActivity.class, earn).findViewById(R.id.tv_sign).performClick();
        waitFor(() -> text(page, R.id.tv_my_points).equals("510"));
        assertEquals("125", text(page, R.id.tv_my_binding_coins));
    }

    @Test
    public void logOutInSettingsReturnsToLoggedOutState() {
        logInAsTest();
        View page = mine();
        click(page.findViewById(R.id.imv_setting));
        Intent setting = shadowOf(main.get()).getNextStartedActivity();
        // Log-out runs while main is paused, as it is when settings covers it. The asserts come
        // after resume, so the page must show the cleared login once it returns.
        main.pause();
        start(SettingActivity.class, setting).findViewById(R.id.tv_logout).performClick();
        main.resume();
        assertEquals("未登录", text(page, R.id.tv_name));
        assertEquals(View.GONE, page.findViewById(R.id.tv_uid).getVisibility());
        assertEquals("0", text(page, R.id.tv_my_points));
    }
}
