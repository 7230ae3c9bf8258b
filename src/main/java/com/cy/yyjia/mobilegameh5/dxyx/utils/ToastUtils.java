package com.cy.yyjia.mobilegameh5.dxyx.utils;

import android.content.Context;
import android.widget.Toast;

import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;

public class ToastUtils {

    public static void showShortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    // An answer shown only as a toast of its message, success or not.
    public static CodeMsgResult msgResult(final Context context) {
        return new CodeMsgResult() {
            @Override
            public void onSuccess(String msg) {
                showShortToast(context, msg);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                showShortToast(context, msg);
            }
        };
    }
}
