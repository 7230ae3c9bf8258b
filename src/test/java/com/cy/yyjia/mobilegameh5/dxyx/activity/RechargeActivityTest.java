/*
 * Loads the recharge amounts and the balance for user 1, moves the selected amount by tapping it,
 * and pays. The selection is read from the resource id each item's background was created from.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class RechargeActivityTest extends TestSupport {

    /**
     * Builds a fresh item view for the position, so the result shows what the adapter would draw
     * now, not a stale on-screen view.
     */
    private static int background(GridView grid, int position) {
        return shadowOf(grid.getAdapter().getView(position, null, grid).findViewById(R.id.item_view)
                .getBackground()).getCreatedFromResId();
    }

    @Test
    public void selectsAnAmountAndPayingAnswersUnpaid() {
        logIn(app, "1");
        RechargeActivity activity = start(RechargeActivity.class);
        GridView grid = activity.findViewById(R.id.grid_view);
        waitFor(() -> grid.getAdapter().getCount() == 6);
        assertEquals("余额：100.00元", text(activity.findViewById(R.id.tv_balance)));
        // Before any tap, amount 0 is drawn with the selected background.
        assertEquals(R.drawable.shape_stroke_base_solid_gray, background(grid, 0));

        grid.performItemClick(null, 2, 2);
        // Tapping amount 2 moves the selected background there and returns amount 0 to the plain
        // one.
        assertEquals(R.drawable.shape_stroke_gray_solid_white, background(grid, 0));
        assertEquals(R.drawable.shape_stroke_base_solid_gray, background(grid, 2));

        activity.findViewById(R.id.btn_pay).performClick();
        // Paying creates an order that is left unpaid, and the toast says so.
        waitForToast("订单已创建，请支付");
    }
}
