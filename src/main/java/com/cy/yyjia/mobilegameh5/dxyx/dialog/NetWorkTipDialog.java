/*
 * A two-button confirm dialog in which only the message text varies. The public constructor
 * supplies the mobile data message, and the protected one lets subclasses pass their own.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;

/**
 * Asks before downloading on mobile data; the buttons call the listener and close the dialog.
 */
public class NetWorkTipDialog extends Dialog {

    /**
     * sure or cancel runs once, after the dialog is dismissed. Closing the dialog with back calls
     * neither of them.
     */
    public interface OnSelectClickListener {
        void sure();

        void cancel();
    }

    public NetWorkTipDialog(Activity activity, OnSelectClickListener listener) {
        this(activity, "当前使用的是移动网络，继续下载将消耗流量，是否继续？", listener);
    }

    /**
     * listener must not be null, because both buttons call it without a check.
     */
    protected NetWorkTipDialog(Activity activity, String message, final OnSelectClickListener listener) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tip);
        ((TextView) findViewById(R.id.tv_tip_message)).setText(message);
        findViewById(R.id.tv_tip_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.sure();
            }
        });
        findViewById(R.id.tv_tip_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.cancel();
            }
        });
    }
}
