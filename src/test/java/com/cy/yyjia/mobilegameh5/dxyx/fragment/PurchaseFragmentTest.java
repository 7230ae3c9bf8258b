/*
 * Hosts PurchaseFragment by itself in a plain FragmentActivity and checks that tapping its sort
 * header shows a SortPopupWindow.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.widget.SortPopupWindow;

import org.junit.Test;

public class PurchaseFragmentTest extends TestSupport {
    @Test
    public void sortHeaderTapShowsSortPopup() {
        FragmentActivity activity = start(FragmentActivity.class);
        PurchaseFragment fragment = new PurchaseFragment();
        // commitNow attaches the fragment synchronously, so getView() is not null on the next
        // line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        click(fragment.getView().findViewById(R.id.ll_sort));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof SortPopupWindow);
        assertTrue(popup.isShowing());
    }
}
