/*
 * Checks the order screen's buy and sell tabs from the seller's side and how the buy list recovers
 * when it is retried. The login is switched between users while the screen stays open, so a retry
 * reloads with whichever user id is current.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

public class OrderDisplayActivityTest extends TestSupport {

    @Test
    public void sellTabListsSoldOrdersWithoutPayBlock() {
        // uid 1 sold both orders (one still unpaid) and bought none
        logIn(app, "1");
        OrderDisplayActivity activity = start(OrderDisplayActivity.class);
        View buy = tab(activity, "购买");
        // User 1 bought nothing, so the buy tab shows its no-data view.
        waitFor(() -> buy.findViewById(R.id.ll_empty_no_data).getVisibility() == View.VISIBLE);

        RecyclerView list = tab(activity, "出售").findViewById(R.id.recyclerView);
        row(list, 1);
        View unpaid = row(list, 0);
        // On the seller's side an unpaid order hides the pay block but still shows the role price.
        assertEquals(View.GONE, unpaid.findViewById(R.id.display_pay).getVisibility());
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pc_role_price).getVisibility());
    }

    @Test
    public void retriedListPagesAgainAndAFailedPageRetriedListsNoRowTwice() throws Exception {
        logIn(app, "1");
        View buy = tab(start(OrderDisplayActivity.class), "购买");
        View noData = buy.findViewById(R.id.ll_empty_no_data);
        waitFor(noData::isShown);
        // uid 2 bought two orders
        logIn(app, "2");
        // Tapping the no-data view retries, and it now loads user 2's two orders.
        click(noData);
        RecyclerView list = loaded(buy.findViewById(R.id.recyclerView), 2);
        Paging.pullUp(buy.findViewById(R.id.refreshLayout), list);
        waitForToast("没有更多数据了");

        server.stop();
        // With the server down, loading the next page fails and brings the no-data view back.
        Paging.pullUp(buy.findViewById(R.id.refreshLayout), list);
        waitFor(noData::isShown);
        server = serve();
        click(noData);
        waitFor(() -> !noData.isShown());
        // After a retry once the page failed, the list still has 2 rows, so no order is added
        // twice.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
