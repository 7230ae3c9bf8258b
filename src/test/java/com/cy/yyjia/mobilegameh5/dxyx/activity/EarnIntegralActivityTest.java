/*
 * Drives the credit screen: it waits for the task list and the credit log, checks one task's text
 * and how gain and spend rows differ, then signs in for the day twice and expects the second to be
 * refused. Because onCredit carries @Subscribe, TestSupport registers this test on the EventBus,
 * so a CreditEvent posted by the sign-in is kept.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.event.CreditEvent;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

public class EarnIntegralActivityTest extends TestSupport {
    /**
     * Last CreditEvent heard; it stays null if none was posted.
     */
    private CreditEvent event;

    @Subscribe
    public void onCredit(CreditEvent e) {
        event = e;
    }

    @Test
    public void signsOnceADayAndShowsTasksAndCreditLog() {
        logIn(app, "1");
        EarnIntegralActivity activity = start(EarnIntegralActivity.class);
        ViewGroup tasks = activity.findViewById(R.id.ll_tasks);
        RecyclerView log = activity.findViewById(R.id.recyclerView);
        // Both conditions are awaited together, since either the five task views or the three log
        // rows may arrive first.
        waitFor(() -> tasks.getChildCount() == 5 && log.getAdapter().getItemCount() == 3);
        assertEquals("每日签到  积分+10  经验+5  未完成", text(tasks.getChildAt(1)));
        View exchange = row(log, 2);
        // Row 2 is a spending entry: the minus mark shows, the plus mark is gone and the score
        // reads 100.
        assertEquals(View.VISIBLE, exchange.findViewById(R.id.detail_integral_minus).getVisibility());
        assertEquals(View.GONE, exchange.findViewById(R.id.detail_integral_add).getVisibility());
        assertEquals("100", text(exchange.findViewById(R.id.detail_integral_score)));
        assertEquals(View.VISIBLE, row(log, 0).findViewById(R.id.detail_integral_add).getVisibility());

        activity.findViewById(R.id.tv_sign).performClick();
        // After signing, the same task's text ends with the done marker and the credit line shows
        // the updated totals.
        waitFor(() -> text(tasks.getChildAt(1)).endsWith("已完成"));
        assertEquals("积分：510  经验：125", text(activity.findViewById(R.id.tv_credit)));
        assertNotNull(event);

        // A second sign-in on the same day is answered with the already-signed toast.
        activity.findViewById(R.id.tv_sign).performClick();
        waitForToast("今天已经签到过了");
    }
}
