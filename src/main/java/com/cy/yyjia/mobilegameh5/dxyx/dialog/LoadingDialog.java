/*
 * Keeps at most one loading dialog alive through a static field, and each start replaces the
 * previous one.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.cy.yyjia.mobilegameh5.dxyx.R;

/**
 * One shared, non-cancelable loading spinner: startDialog shows it over an activity, stopDialog
 * closes it.
 */
public class LoadingDialog extends Dialog {
    /**
     * Because it is static, it holds on to the activity it was built with until stopDialog clears
     * it.
     */
    private static LoadingDialog sDialog;

    private LoadingDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void startDialog(Activity activity) {
        // Closes any earlier dialog first, so two starts in a row leave only one spinner showing.
        stopDialog();
        sDialog = new LoadingDialog(activity);
        sDialog.show();
    }

    public static void stopDialog() {
        if (sDialog != null) {
            if (sDialog.isShowing()) {
                sDialog.dismiss();
            }
            sDialog = null;
        }
    }
}
