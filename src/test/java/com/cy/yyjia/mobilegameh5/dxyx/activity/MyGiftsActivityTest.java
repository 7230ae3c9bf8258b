/*
 * Opens user 1's claimed gifts and checks that the first row offers a copy button. Tapping that
 * button must put the gift code on the system clipboard.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class MyGiftsActivityTest extends TestSupport {

    @Test
    public void claimedGiftShowsAndCopiesItsCode() {
        logIn(app, "1");
        MyGiftsActivity activity = start(MyGiftsActivity.class);
        View first = row(loaded(activity.findViewById(R.id.recyclerView), 1), 0);
        assertEquals("龙城新手礼包", text(first.findViewById(R.id.tv_name)));
        TextView copy = first.findViewById(R.id.btn_receive);
        // A gift that is already claimed shows the copy label on the button that would otherwise
        // be used to claim it.
        assertEquals("复制", text(copy));

        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard item holds the bare code, with no label text around it.
        assertEquals("LB1000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
