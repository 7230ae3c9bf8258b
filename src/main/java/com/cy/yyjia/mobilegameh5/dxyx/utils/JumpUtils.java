package com.cy.yyjia.mobilegameh5.dxyx.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts and finishes screens.
 */
public class JumpUtils {

    public static void Jump2OtherActivity(Activity activity, Class<?> cls) {
        Jump2OtherActivity(activity, cls, null);
    }

    /**
     * The bundle, when given, becomes the intent's extras.
     */
    public static void Jump2OtherActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void finish(Activity activity) {
        activity.finish();
    }
}
