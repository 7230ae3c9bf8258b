/*
 * Drives the home screen end to end against the stub server: bottom tabs swap fragments and
 * status-bar colours, the home list, banner, played row and search box fill from server answers,
 * and launch extras, back presses and failed loads change what the screen does. Each test starts
 * its own activity, and most of them read results from the intents it records or from its views
 * once the asynchronous loads land. Login is set through logIn before start, because the played
 * row and the real-name redirect depend on the user id present at launch.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MobileGameFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.NewsFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.SortFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends TestSupport {
    public MainActivityTest() {
        super(true);
    }

    @Test
    public void tabsSwitchNewsRowOpensItsPageAndMineGetsItsColours() {
        MainActivity activity = start(MainActivity.class);
        // A plain launch shows no dialog and starts nothing, which sets it apart from the
        // update-extras launch further down that does both.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shown(activity, MobileGameFragment.class));

        click(activity.findViewById(R.id.btn_game));
        assertTrue(shown(activity, SortFragment.class));
        assertFalse(shown(activity, MobileGameFragment.class));

        click(activity.findViewById(R.id.btn_news));
        assertTrue(shown(activity, NewsFragment.class));
        // The news tab loads its own list from the server, so the test waits for its rows before
        // laying them out and reading the first title.
        RecyclerView list = loaded(fragment(activity, NewsFragment.class).getView().findViewById(R.id.recyclerView), 4);
        layOut(list);
        assertEquals("仙剑H5开服福利", text(list.getChildAt(0).findViewById(R.id.tv_name)));
        list.getChildAt(0).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        // The article URL is rooted at the stub server's base URL, so the detail page would read
        // from the same server the list came from.
        assertEquals(server.getBaseUrl() + "news/4.html", article.getStringExtra("news_url"));
        // The news tab keeps the white bar with the flag set to true, and the mine tab is the one
        // that switches to its theme colour with false.
        assertStatusBar(activity, R.color.white, true);

        click(activity.findViewById(R.id.btn_mine));
        assertTrue(shown(activity, MineFragment.class));
        assertStatusBar(activity, R.color.mine_theme, false);
        click(activity.findViewById(R.id.btn_home));
        assertTrue(shown(activity, MobileGameFragment.class));
        assertStatusBar(activity, R.color.white, true);
    }

    @Test
    public void recreatedHomeKeepsItsTabsAndAddsNoSecondCopies() {
        // The helper is given the tab to select before recreation, the fragment that must then be
        // shown and the home fragment that must stay hidden.
        assertTabSurvivesRecreation(MainActivity.class, R.id.btn_game, SortFragment.class, MobileGameFragment.class);
    }

    @Test
    public void closingWhileTheListsLoadDropsTheirAnswers() throws Exception {
        closeWhileLoading(MainActivity.class, R.id.btn_game);
    }

    @Test
    public void failedBannerShowsTheErrorViewWhoseTapReloads() throws Exception {
        // Stopping the server before launch makes the banner request fail, so the error view
        // appears instead of the list.
        server.stop();
        View error = start(MainActivity.class).findViewById(R.id.ll_empty_error);
        waitFor(error::isShown);
        // `server` is reassigned so that later helpers and teardown see the running instance, not
        // the stopped one.
        server = serve();
        click(error);
        // The error view hides again only after the reload triggered by the tap succeeds against
        // the new server.
        waitFor(() -> !error.isShown());
    }

    @Test
    public void oneBackPressToastsTwoWithinOneAndAHalfSecondsEndTheApp() {
        MainActivity activity = start(MainActivity.class);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // System.exit becomes an exception here
        SecurityManager old = System.getSecurityManager();
        // Installing any manager makes every permission check go through it, so the empty override
        // lets all other checks pass, including the one for restoring the old manager in the
        // finally block.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The message carries the exit status, so the catch below can prove the app asked
                // for status 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.dispatchKeyEvent(back);
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring in finally keeps this manager from outliving the test even when an
            // assertion fails.
            System.setSecurityManager(old);
        }
        // finish() has already run before the exit call was stopped, so the activity is marked
        // finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updateExtrasShowUpdateDialogAndUserWithoutRealNameGoesToRealName() {
        // User 2 has no verified real name, so this one launch must produce both the update dialog
        // and the redirect.
        logIn(app, "2");
        MainActivity activity = start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("isUpdate", true).putExtra("updateUrl", server.getBaseUrl() + "download/app.apk"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UpdateDialog && dialog.isShowing());
        assertEquals(RealNameActivity.class.getName(), started(activity));
    }

    /**
     * Collects the names of ranked game rows only, so banner and played rows never shift the
     * result; the list is laid out first so its children exist.
     */
    private static List<String> gameNames(RecyclerView list) {
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.ranking_order) != null) {
                out.add(text(row.findViewById(R.id.tv_name)));
            }
        }
        return out;
    }

    @Test
    public void homeListShowsBannerRecommendedGamesAndPlayedRowOnlyWhenLoggedIn() {
        // When logged out the list holds 4 rows; after login it holds 5, and the extra row is the
        // played row, while the ranked names stay the same.
        RecyclerView list = loaded(start(MainActivity.class).findViewById(R.id.recyclerView), 4);
        assertEquals("[龙城霸业, 开心消消乐园, 仙剑H5]", gameNames(list).toString());

        logIn(app, "1");
        list = loaded(start(MainActivity.class).findViewById(R.id.recyclerView), 5);
        assertEquals("[龙城霸业, 开心消消乐园, 仙剑H5]", gameNames(list).toString());
        // Row 0 is the banner, and its first child is the ViewPager, which pages through 2 images.
        ConvenientBanner<?> banner = (ConvenientBanner<?>) list.getChildAt(0);
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        // Row 1 is the played row, which holds 3 games for user 1.
        RecyclerView played = list.getChildAt(1).findViewById(R.id.single_recycleview);
        assertEquals(3, played.getAdapter().getItemCount());
        // a rebound played row keeps its two spacings
        list.getAdapter().notifyDataSetChanged();
        layOut(list);
        // Rebinding must not stack decorations, so the count stays at 2 instead of growing to 4.
        assertEquals(2, played.getItemDecorationCount());
    }

    @Test
    public void typedTextAndHotKeywordHintOpenSearchOnTheTerm() {
        MainActivity activity = start(MainActivity.class);
        EditText box = activity.findViewById(R.id.edt_keyword);
        // The hint fills in only after the hot-keyword request answers, so the test polls until it
        // ends with the keyword.
        waitFor(() -> box.getHint().toString().endsWith(":龙城"));

        box.setText("三国");
        click(activity.findViewById(R.id.search_game));
        assertEquals("三国", searchedTerm(activity));

        box.setText("");
        click(activity.findViewById(R.id.search_game));
        // With the box empty, the search falls back to the keyword taken from the hint.
        assertEquals("龙城", searchedTerm(activity));
    }

    /**
     * The term is read from SearchActivity's own box after starting it with the recorded intent,
     * so the check covers how that screen parses the extras, not just what the raw extra holds.
     */
    private static String searchedTerm(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        return text(start(SearchActivity.class, intent).findViewById(R.id.edt_keyword));
    }
}
