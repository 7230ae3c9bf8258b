/*
 * Runs the search screen against a stub server seeded with 25 matching games, to check paging, a
 * new search resetting the pages, stale answers, empty input, hot keywords and a label passed in
 * as an extra. The activity field is set by open and read by type and results, so open must run
 * first in every test.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.base.adapter.BaseListAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

public class SearchActivityTest extends TestSupport {
    /**
     * Set by open and shared by the helpers below.
     */
    private SearchActivity activity;

    /**
     * Replaces the default server with one holding 25 matching games, so the results fill one page
     * of 20 and a second page of 5.
     */
    @Override
    protected ApiServer serve() throws Exception {
        return Paging.startServer("测试游戏", "2", 25);
    }

    private void open(Intent intent) {
        activity = start(SearchActivity.class, intent);
    }

    private void type(String keyword) {
        ((EditText) activity.findViewById(R.id.edt_keyword)).setText(keyword);
        // Tapping the right-hand button submits whatever the box holds.
        click(activity.findViewById(R.id.tv_right));
    }

    @SuppressWarnings("unchecked")
    private BaseListAdapter<GameInfo> results() {
        return (BaseListAdapter<GameInfo>) ((RecyclerView) activity.findViewById(R.id.rv_search_result)).getAdapter();
    }

    @Test
    public void keywordListsPagedResults() {
        open(null);
        type("测试");
        // The first page holds 20 results and the second adds the last 5, for 25; a third pull
        // finds nothing more.
        waitFor(() -> results().getItemCount() == 20);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_result).getVisibility());
        View refresh = activity.findViewById(R.id.refreshLayout);
        View list = activity.findViewById(R.id.rv_search_result);
        Paging.pullUp(refresh, list);
        waitFor(() -> results().getItemCount() == 25);
        Paging.pullUp(refresh, list);
        waitForToast("没有更多数据了");

        // a new search pages again
        type("测试");
        // Searching the same term again starts over at 20, so paging begins from page one rather
        // than from where the last search stopped.
        waitFor(() -> results().getItemCount() == 20);
        Paging.pullUp(refresh, list);
        waitFor(() -> results().getItemCount() == 25);
    }

    @Test
    public void aSearchStartedBeforeTheLastAnsweredListsOnlyItsOwnResults() throws Exception {
        open(null);
        EditText box = activity.findViewById(R.id.edt_keyword);
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
        box.setText("测试");
        // Two searches are sent with the Enter key one after the other, so the first may answer
        // after the second has been sent.
        box.dispatchKeyEvent(enter);
        box.setText("三国");
        box.dispatchKeyEvent(enter);
        waitFor(() -> results().getItemCount() > 0);
        // The pause gives the earlier request time to answer, and idling the main looper delivers
        // any answer that is still queued.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the later search's single match remains, so the answer to the earlier search was
        // dropped.
        assertEquals(1, results().getItemCount());
        assertEquals("三国战略", results().getItem(0).getName());
    }

    @Test
    public void emptyKeywordOnlyToastsAndNoMatchShowsNoData() {
        open(null);
        // A keyword made only of spaces counts as empty: it shows a toast and the screen stays on
        // its pre-search view.
        type("  ");
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.scrollView).getVisibility());
        type("没有这个游戏");
        View noData = activity.findViewById(R.id.ll_empty_no_data);
        waitFor(noData::isShown);
        // A search with no match shows the no-data view and hides the result section.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_result).getVisibility());
    }

    @Test
    public void hotKeywordTapSearchesIt() {
        open(null);
        ViewGroup hot = activity.findViewById(R.id.fl_hot_keyword);
        // The hot keywords arrive from the server as 3 tags, and the third one is tapped.
        waitFor(() -> hot.getChildCount() == 3);
        hot.getChildAt(2).performClick();
        waitFor(() -> results().getItemCount() == 1);
        assertEquals("三国战略", results().getItem(0).getName());
        // Tapping the tag both runs the search and fills the box with its term.
        assertEquals("三国", text(activity.findViewById(R.id.edt_keyword)));
    }

    @Test
    public void labelExtraSearchesTheTerm() {
        // The extra is the formatted hot-game label rather than a bare term, so the screen has to
        // pull the term out of it before searching.
        String label = app.getString(R.string.search_hot_game, "龙城");
        open(new Intent(app, SearchActivity.class).putExtra("keyword", label));
        waitFor(() -> results().getItemCount() == 1);
        assertEquals("龙城霸业", results().getItem(0).getName());
    }
}
