/*
 * Checks the screens opened from the second home's shortcuts by the texts their rows show and by
 * the intent the first row starts. rows waits until the adapter holds the expected count, lays the
 * list out by hand because no frames are drawn, then reads one text view from each child.
 * tapFirstRow clicks the first child and returns the activity's next started intent, so it relies
 * on a list already laid out by rows.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The topic screens of the second home: gifts, ranking, subjects. */
public class ListScreensTest extends TestSupport {

    private static List<String> rows(Activity activity, int listId, int rows, int id) {
        RecyclerView list = loaded(activity.findViewById(listId), rows);
        layOut(list);
        List<String> out = new ArrayList<>();
        // Children exist only after layout; the 20000-pixel height TestSupport uses is enough for
        // every row of these short lists to be a child.
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(text(list.getChildAt(i).findViewById(id)));
        }
        return out;
    }

    private static Intent tapFirstRow(Activity activity) {
        ((RecyclerView) activity.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void giftListShowsGiftsAndOpensOne() {
        Activity activity = start(GiftActivity.class);
        assertEquals("[龙城新手礼包, 龙城VIP礼包, 消消乐体力礼包, 仙剑H5见面礼]",
                rows(activity, R.id.recyclerView, 4, R.id.tv_name).toString());
        Intent gift = tapFirstRow(activity);
        assertEquals(GiftDetailActivity.class.getName(), gift.getComponent().getClassName());
        // The gift intent names GiftDetailActivity and passes the first gift's id "1".
        assertEquals("1", gift.getStringExtra("gift_id"));
    }

    @Test
    public void rankShowsTopThreeApartAndNumbersTheRestFromFour() {
        Activity activity = start(RankActivity.class);
        assertEquals("[跳跳方块, 龙城霸业, 开心消消乐园]", rows(activity, R.id.rv_top, 3, R.id.tv_name).toString());
        assertEquals("[仙剑H5, 三国战略]", rows(activity, R.id.recyclerView, 2, R.id.tv_name).toString());
        // The top three ranks go to rv_top, so the main list starts at rank 4: its two rows are
        // numbered 4 and 5.
        assertEquals("[4, 5]", rows(activity, R.id.recyclerView, 2, R.id.ranking_order).toString());
    }

    @Test
    public void subjectsListAndTheirDetailShowsHeadAndGames() {
        Activity activity = start(SubjectActivity.class);
        assertEquals("[热血传奇合集, 休闲时光]", rows(activity, R.id.recyclerView, 2, R.id.tv_title).toString());
        Intent subject = tapFirstRow(activity);
        assertEquals(SubjectDetailActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("1", subject.getStringExtra("sub_id"));

        Activity detail = start(SubjectDetailActivity.class, subject);
        // The subject detail shows the chosen subject's title in its head list and its two games
        // in the main list.
        assertEquals("[热血传奇合集]", rows(detail, R.id.rv_head, 1, R.id.tv_title).toString());
        assertEquals(2, loaded(detail.findViewById(R.id.recyclerView), 2).getAdapter().getItemCount());
    }
}
