/*
 * Opens OpenActivity in two modes chosen by the "open_sort" extra: the server list, and the
 * logged-in user's trade orders split into buy and sell tabs. Each test reads row views for names,
 * areas, statuses, prices and how visible the pay block is, then pages or taps to check navigation
 * and the end of data.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class OpenActivityTest extends TestSupport {

    /**
     * Shortens reading a text view with the given id in the row at that position.
     */
    private static String text(RecyclerView list, int position, int id) {
        return text(row(list, position).findViewById(id));
    }

    /**
     * The sort string alone decides which mode the screen opens in.
     */
    private OpenActivity open(String sort) {
        return start(OpenActivity.class, new Intent(app, OpenActivity.class).putExtra("open_sort", sort));
    }

    @Test
    public void serverListsOpenServersByStartTime() {
        OpenActivity activity = open("server");
        // The server list holds 4 entries, and the first and last rows are checked to show the
        // order by start time.
        RecyclerView list = loaded(activity.findViewById(R.id.recyclerView), 4);
        assertEquals("龙城霸业", text(list, 0, R.id.tv_name));
        assertEquals("双线1服", text(list, 0, R.id.tv_server_area));
        assertEquals("仙缘1区", text(list, 3, R.id.tv_server_area));

        row(list, 0).findViewById(R.id.btn_download).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's button opens the detail page for game "1", which is the first row's game.
        assertEquals("1", next.getStringExtra("game_id"));
    }

    @Test
    public void mySubsidiaryShowsBuyOrdersWithPayBlockAndPages() {
        logIn(app, "2");
        OpenActivity activity = open("mySubsidiary");
        // User 2 has two orders, and both are purchases.
        View buy = tab(activity, "购买");
        RecyclerView list = loaded(buy.findViewById(R.id.recyclerView), 2);
        // newest first: the unpaid order, then the paid one
        assertEquals("待付款", text(list, 0, R.id.pc_order_status));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.display_pay).getVisibility());
        assertEquals("88.00", text(list, 0, R.id.pc_payment_price));
        assertEquals("已付款", text(list, 1, R.id.pc_order_status));
        // Only the unpaid order shows the pay block; for the paid one it is GONE rather than just
        // empty.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.display_pay).getVisibility());

        Paging.pullUp(buy.findViewById(R.id.refreshLayout), list);
        waitForToast("没有更多数据了");
        // Pulling up past the last page only shows a toast, and the 2 rows are neither duplicated
        // nor cleared.
        assertEquals(2, list.getAdapter().getItemCount());

        View sell = tab(activity, "出售");
        // User 2 has sold nothing, so the sell tab ends on its no-data view.
        waitFor(() -> sell.findViewById(R.id.ll_empty_no_data).getVisibility() == View.VISIBLE);
    }
}
