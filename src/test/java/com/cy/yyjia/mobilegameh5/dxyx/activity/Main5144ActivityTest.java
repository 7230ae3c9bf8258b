/*
 * Tests the main home: banner, topic shortcuts, the played-games row, the four game-list tabs with
 * their new-dot, the Mine tab, recreation, and closing or failing during loads. The constructor
 * also has TestSupport connect the download service. module finds the MainPageModuleFragment5144
 * whose "title" argument matches, and games returns its list's row count, or -1 while page, list
 * or adapter is missing, so waitFor keeps polling. Several tests stop the ApiServer or swap in
 * Paging's server to reach the error view, the no-data view and retrying.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.dxyx.Paging;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MainPageModuleFragment5144;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MobileGameFragment5144;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.DateUtils;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


public class Main5144ActivityTest extends TestSupport {
    public Main5144ActivityTest() {
        // Passing true makes TestSupport connect DownloadHost around each test.
        super(true);
    }

    @Test
    public void bannerTopicsOpenTheirScreensAndPlayedRowWhenLoggedIn() {
        logIn(app, "1");
        Main5144Activity activity = start(Main5144Activity.class);
        // The banner's first child is taken as its ViewPager; banner pages and the played row are
        // awaited together as either may fill first.
        ViewPager pages = (ViewPager) ((ConvenientBanner<?>) activity.findViewById(R.id.banner)).getChildAt(0);
        View playedRow = activity.findViewById(R.id.game_grade_display);
        RecyclerView played = playedRow.findViewById(R.id.recyclerView);
        waitFor(() -> pages.getAdapter() != null && played.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getCount());
        // The played row shows only when logged in; the logged-out test below finds it gone.
        assertEquals(View.VISIBLE, playedRow.getVisibility());
        assertEquals(3, played.getAdapter().getItemCount());

        ViewGroup topics = activity.findViewById(R.id.ll_screen);
        Class<?>[] screens = {GiftActivity.class, SubsidiaryTransactionActivity.class, RankActivity.class,
                CustomerActivity.class, OpenActivity.class, SubjectActivity.class};
        assertEquals(6, topics.getChildCount());
        // Each of the six shortcuts starts its own screen; the fifth, index 4, also passes
        // open_sort "server".
        for (int i = 0; i < 6; i++) {
            topics.getChildAt(i).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 4) assertEquals("server", next.getStringExtra("open_sort"));
        }
    }

    @Test
    public void fourTabsListGamesNewDotHidesOnceSeenTodayMineGetsItsColours() {
        Main5144Activity activity = start(Main5144Activity.class);
        assertEquals(View.GONE, activity.findViewById(R.id.game_grade_display).getVisibility());
        SlidingTabLayout tabs = activity.findViewById(R.id.slidtab);
        ViewPager pager = activity.findViewById(R.id.vp);
        // The new-dot on tab 1 shows before that tab has been seen.
        assertEquals(View.VISIBLE, tabs.getMsgView(1).getVisibility());

        int[] counts = {3, 5, 3, 2};
        for (int i = 0; i < 4; i++) {
            // Selecting each page builds its fragment; idling lets the pager attach it before
            // waiting for its list to hold 3, 5, 3 and 2 games.
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            String title = (String) pager.getAdapter().getPageTitle(i);
            int expected = counts[i];
            waitFor(() -> games(activity, title) == expected);
        }
        // Seeing tab 1 hides its dot and stores today's date as the browse date, so a second home
        // opened the same day keeps the dot hidden.
        assertEquals(View.GONE, tabs.getMsgView(1).getVisibility());
        String today = DateUtils.formatDates(System.currentTimeMillis());
        assertEquals(today, SPModel.getBrowseDate(activity));
        SlidingTabLayout again = start(Main5144Activity.class).findViewById(R.id.slidtab);
        assertEquals(View.GONE, again.getMsgView(1).getVisibility());

        // Mine is shown with the mine_theme status bar and without the light-status-bar flag.
        click(activity.findViewById(R.id.btn_mine));
        assertTrue(shown(activity, MineFragment.class));
        assertStatusBar(activity, R.color.mine_theme, false);
    }

    @Test
    public void recreatedHomeKeepsItsTabsAndAddsNoSecondCopies() {
        // Opens Mine, recreates the screen, and expects one fragment each, Mine still shown, and
        // btn_home bringing the game list back.
        assertTabSurvivesRecreation(Main5144Activity.class, R.id.btn_mine, MineFragment.class, MobileGameFragment5144.class);
    }

    @Test
    public void playedRowKeepsTwoSpacingsOverResumes() {
        logIn(app, "1");
        ActivityController<Main5144Activity> home = Robolectric.buildActivity(Main5144Activity.class).setup();
        RecyclerView played = home.get().findViewById(R.id.game_grade_display).findViewById(R.id.recyclerView);
        // Each pause and resume rebinds the played row with a new adapter; two decorations after
        // three rounds show resumes add no more spacing.
        for (int i = 0; i < 3; i++) {
            RecyclerView.Adapter<?> old = played.getAdapter();
            home.pause().resume();
            waitFor(() -> played.getAdapter() != old);
        }
        assertEquals(2, played.getItemDecorationCount());
    }

    @Test
    public void closingWhileTheListsLoadDropsTheirAnswers() throws Exception {
        // Locks the server while the screen opens the game tab and closes, so the answers arrive
        // only after the screen is gone.
        closeWhileLoading(Main5144Activity.class, R.id.btn_game);
    }

    @Test
    public void failedBannerShowsTheErrorView() {
        // With the server stopped before start, the banner request fails; the error view is the
        // second child of the pager's grandparent.
        server.stop();
        Main5144Activity activity = start(Main5144Activity.class);
        View empty = ((ViewGroup) activity.findViewById(R.id.vp).getParent().getParent()).getChildAt(1);
        waitFor(() -> empty.findViewById(R.id.ll_empty_error).isShown());
    }

    @Test
    public void failedNextPageRetriedListsTheFirstPageOnce() throws Exception {
        server.stop();
        // Paging's server holds 25 games, so the first page lists 20 and one more page remains.
        server = Paging.startServer("测试游戏", "2", 25);
        Main5144Activity activity = start(Main5144Activity.class);
        waitFor(() -> games(activity, "热推榜") == 20);
        View page = module(activity, "热推榜");
        // Stopping the server before pulling up makes the next-page request fail, which shows the
        // no-data view.
        server.stop();
        Paging.pullUp(page.findViewById(R.id.refreshLayout), page.findViewById(R.id.recyclerView));
        View noData = page.findViewById(R.id.ll_empty_no_data);
        waitFor(noData::isShown);
        server = Paging.startServer("测试游戏", "2", 25);
        // With the server back, tapping the no-data view retries; 20 rows once the empty view
        // hides means the first page was listed once, not added twice.
        click(noData);
        waitFor(() -> !page.findViewById(R.id.empty_view).isShown());
        assertEquals(20, games(activity, "热推榜"));
    }

    private static View module(Main5144Activity activity, String title) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are told apart only by their "title" argument.
            if (f instanceof MainPageModuleFragment5144 && title.equals(f.getArguments().getString("title"))) {
                return f.getView();
            }
        }
        return null;
    }

    private static int games(Main5144Activity activity, String title) {
        View page = module(activity, title);
        RecyclerView list = page == null ? null : page.findViewById(R.id.recyclerView);
        // -1 keeps "not there yet" apart from a list holding 0 rows.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
