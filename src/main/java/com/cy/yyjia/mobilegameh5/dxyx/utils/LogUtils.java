package com.cy.yyjia.mobilegameh5.dxyx.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "MobileGame";

    public static void E(String msg) {
        Log.e(TAG, msg);
    }
}
