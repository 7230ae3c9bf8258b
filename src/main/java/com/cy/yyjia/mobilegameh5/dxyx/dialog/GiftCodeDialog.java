/*
 * All the work is done in the constructor. The code text is set once, and the copy handler closes
 * over both the activity and the code, so the dialog needs no fields.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/**
 * Shows a claimed gift code; the copy button puts it on the clipboard.
 */
public class GiftCodeDialog extends Dialog {

    public GiftCodeDialog(final Activity activity, final String code) {
        super(activity);
        // Must come before setContentView, because Android rejects a window feature requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gift_code);
        ((TextView) findViewById(R.id.tv_gift_code)).setText(code);
        findViewById(R.id.tv_gift_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // "gift_code" only labels the clip; the text that gets pasted is the code itself.
                clipboard.setPrimaryClip(ClipData.newPlainText("gift_code", code));
                ToastUtils.showShortToast(activity, "复制成功");
                dismiss();
            }
        });
    }
}
