/*
 * Runs the category tab of MainActivity against a server where category 2 holds 27 games. The tab
 * opens on a three-column grid of 20 featured games. Picking a category swaps in a list adapter,
 * and pulling up loads the second page. The second test checks that a next page requested for one
 * category is dropped once another category has been picked.
 */
package com.cy.yyjia.mobilegameh5.dxyx.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.activity.MainActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.RecommendAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.bean.SortInfo;

import org.junit.Test;

import stubserver.ApiServer;

public class SortFragmentTest extends TestSupport {
    public SortFragmentTest() {
        super(true);
    }

    @Override
    protected ApiServer serve() throws Exception {
        // Adds 25 games to category 2, which with its own two makes 27. So the first page shows 20
        // and the next page adds 7.
        return Paging.startServer("分类游戏", "2", 25); // category 2 then holds 27 games
    }

    private View open() {
        MainActivity activity = start(MainActivity.class);
        click(activity.findViewById(R.id.btn_game));
        // The fragment's view exists only after the tab switch takes effect, so it is waited for.
        waitFor(() -> fragment(activity, SortFragment.class).getView() != null);
        return fragment(activity, SortFragment.class).getView();
    }

    @Test
    public void featuredGridThenCategoryListThenNextPage() {
        View view = open();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() instanceof RecommendAdapter && list.getAdapter().getItemCount() == 20);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());

        ListView sorts = view.findViewById(R.id.listView);
        assertEquals("休闲益智", ((SortInfo) sorts.getAdapter().getItem(2)).getName());
        // Position 2 is 休闲益智, the category that got the extra games. performItemClick with a null
        // view still fires the list's item listener for that position and id.
        sorts.performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter() instanceof GameAdapter && list.getAdapter().getItemCount() == 20);
        // the list's one spacing, none of the grid's
        assertEquals(1, list.getItemDecorationCount());

        Paging.pullUp(view.findViewById(R.id.refreshLayout), list);
        // The second page appends the remaining 7 rows, giving 27.
        waitFor(() -> list.getAdapter().getItemCount() == 27);
    }

    @Test
    public void nextPageOfTheCategoryLeftIsDropped() throws Exception {
        View view = open();
        RecyclerView list = view.findViewById(R.id.recyclerView);
        ListView sorts = view.findViewById(R.id.listView);
        waitFor(() -> sorts.getAdapter() != null);
        sorts.performItemClick(null, 2, 2);
        waitFor(() -> list.getAdapter() instanceof GameAdapter && list.getAdapter().getItemCount() == 20);
        // The next-page request for 休闲益智 is left in flight while 角色扮演 is picked below.
        Paging.pullUp(view.findViewById(R.id.refreshLayout), list);
        // 角色扮演 holds two games
        sorts.performItemClick(null, 1, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Gives the late page time to arrive and then runs the main looper. The count must still
        // be 2, meaning the old category's page was not appended.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
