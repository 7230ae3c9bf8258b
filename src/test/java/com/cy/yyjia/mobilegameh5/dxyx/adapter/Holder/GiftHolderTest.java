/*
 * Claims the first gift in the gift list as user 2. It checks that the code dialog appears and
 * that the row's button then reads copy. A second tap on that same button must copy the shown code
 * to the clipboard and show a success toast.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Button;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.activity.GiftActivity;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.GiftCodeDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GiftHolderTest extends TestSupport {

    @Test
    public void claimShowsCodeAndTurnsButtonToCopy() {
        logIn(app, "2");
        GiftActivity activity = start(GiftActivity.class);
        Button receive = row(activity.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_receive);

        receive.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof GiftCodeDialog);
        String code = text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gift_code));
        // The message argument puts the actual code into the failure output.
        assertTrue(code, code.startsWith("LB1"));
        assertEquals(app.getString(R.string.copy), text(receive));

        // The button is now in copy mode, so this tap makes no new claim and copies the code from
        // the dialog.
        receive.performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the code the dialog showed.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
