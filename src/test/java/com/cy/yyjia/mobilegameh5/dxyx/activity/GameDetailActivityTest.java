/*
 * Covers the game detail screen against the ApiServer and, because the constructor passes true,
 * the download service TestSupport connects. open starts the screen for a game id and returns once
 * the name field has left its initial text, meaning the details were bound. The tests then check
 * the fields, the favourite toggle through its icon, sharing, the download button through its
 * states, screenshots and news rows, and how the screen copes with events of another task, a
 * rebound game or a game that never loads.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.dxyx.DownloadHost;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.GameDetailNewsFragment;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.google.android.material.tabs.TabLayout;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class GameDetailActivityTest extends TestSupport {
    /**
     * Passing true makes TestSupport connect DownloadHost before each test and disconnect it
     * after.
     */
    public GameDetailActivityTest() {
        super(true);
    }

    private GameDetailActivity open(String gameId) {
        GameDetailActivity activity = start(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_id", gameId));
        // Any text other than this initial value means the details answer has been bound.
        waitFor(() -> !text(activity, R.id.tv_game_name).equals("游戏名称"));
        return activity;
    }

    private static String text(GameDetailActivity a, int id) {
        return text(a.findViewById(id));
    }

    /**
     * The favourite state is read from the resource the drawable was created from, as Robolectric
     * records it: icon_collection when off, icon_collection_press when on.
     */
    private static int iconOf(GameDetailActivity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void showsGameTogglesFavouriteAndShares() {
        logIn(app, "2");
        GameDetailActivity activity = open("1");
        assertEquals("龙城霸业", text(activity, R.id.tv_game_name));
        assertEquals("9.2", text(activity, R.id.tv_score));
        assertEquals("300.00MB", text(activity, R.id.tv_size));
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // User 2 starts without game 1 as a favourite, so the plain icon shows.
        assertEquals(R.drawable.icon_collection, iconOf(activity));

        click(activity.findViewById(R.id.iv_collection));
        // Each tap waits for the server's answer before the icon turns, hence waitFor rather than
        // an immediate check.
        waitFor(() -> iconOf(activity) == R.drawable.icon_collection_press);
        click(activity.findViewById(R.id.iv_collection));
        waitFor(() -> iconOf(activity) == R.drawable.icon_collection);

        click(activity.findViewById(R.id.iv_share));
        // Sharing goes through a dialog; choosing QQ must end in the share-success toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        waitForToast("分享成功了");
    }

    @Test
    public void favouriteBeforeDetailsHaveLoadedAdds() {
        logIn(app, "2");
        // no such game: the details never load
        GameDetailActivity activity = start(GameDetailActivity.class,
                new Intent(app, GameDetailActivity.class).putExtra("game_id", "99"));
        // With no details bound, the tap still takes the add path, and its failure shows the
        // add_favorite_failure text.
        click(activity.findViewById(R.id.iv_collection));
        waitForToast(app.getString(R.string.add_favorite_failure));
    }

    @Test
    public void anotherTasksDownloadLeavesTheButton() {
        TextView button = open("3").findViewById(R.id.tv_download);
        DownloadEvent event = new DownloadEvent();
        // Task 12345 is not this screen's download, so a half-done progress event for it must
        // leave the button on its download label.
        event.setTaskId(12345);
        event.setStatus(FileDownloadStatus.progress);
        event.setProgress(0.5f);
        EventBus.getDefault().post(event);
        assertEquals(app.getString(R.string.status_download), text(button));
    }

    @Test
    public void reboundGameLaysAWideScreenshotOutWideAndStacksNoSpacings() throws Exception {
        GameDetailActivity activity = open("1");
        RecyclerView recommend = activity.findViewById(R.id.tv_game_recommend);
        waitFor(() -> recommend.getAdapter() != null);
        // The first adapter is kept so the wait can tell when setGameInfo has built a new one.
        RecyclerView.Adapter<?> first = recommend.getAdapter();
        GameInfo wide = new GameInfo();
        wide.setGamePic(Collections.singletonList(widePicture()));
        // Rebinding the fragment with one 200 x 100 picture exercises the wide layout, since the
        // server's pictures are square.
        fragment(activity, GameDetailFragment.class).setGameInfo(wide);
        ViewGroup screens = activity.findViewById(R.id.ll_screen);
        // Waits for a new recommend adapter, a single screenshot view, and that view sized wider
        // than tall.
        waitFor(() -> recommend.getAdapter() != first && screens.getChildCount() == 1
                && screens.getChildAt(0).getLayoutParams().width > screens.getChildAt(0).getLayoutParams().height);
        // Two decorations after the second binding show that rebinding added no further spacing.
        assertEquals(2, recommend.getItemDecorationCount());
    }

    @Test
    public void favouriteLoggedOutOpensLogin() {
        // No logIn call here, so a favourite tap must start LoginActivity instead of sending a
        // request.
        GameDetailActivity activity = open("1");
        click(activity.findViewById(R.id.iv_collection));
        assertEquals(LoginActivity.class.getName(), started(activity));
    }

    @Test
    public void downloadsShowsProgressPausesResumesAndInstalls() throws Exception {
        SPModel.setCanUseMobileNetWork(app, true);
        GameDetailActivity activity = open("3");
        TextView button = activity.findViewById(R.id.tv_download);
        assertEquals(app.getString(R.string.status_download), text(button));

        click(button);
        // The first tap starts the download and the label gains a percent sign once progress
        // shows; the second tap pauses it.
        DownloadHost.waitFor(() -> text(button).contains("%"));
        click(button);
        assertEquals(app.getString(R.string.status_pause), text(button));
        String url = server.getBaseUrl() + "download/game3.apk";
        // url and path name the task as FileDownloader knows it: the server's apk for game 3 and
        // the path TasksManager builds from the game's name; the wait ends when that task reports
        // paused.
        String path = TasksManager.getInstance().createPath("三国战略");
        DownloadHost.waitFor(() -> FileDownloader.getImpl().getStatus(url, path) == FileDownloadStatus.paused);

        click(button);
        // A third tap resumes, and the label reaching the install text means the file has
        // finished.
        DownloadHost.waitFor(() -> text(button).equals(app.getString(R.string.status_install)));
    }

    @Test
    public void installedPackageShowsOpen() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.sanguo";
        // Registering this package with Robolectric's package manager makes game 3 count as
        // installed, so its button reads the open label.
        shadowOf(app.getPackageManager()).installPackage(info);
        assertEquals(app.getString(R.string.status_open), text(open("3"), R.id.tv_download));
    }

    @Test
    public void screenshotTapOpensThatPicture() {
        GameDetailActivity activity = open("1");
        ViewGroup screens = activity.findViewById(R.id.ll_screen);
        waitFor(() -> screens.getChildCount() == 2);
        // Game 1 has two screenshots; tapping the second must open the picture viewer at index 1.
        screens.getChildAt(1).performClick();
        AppScreenActivity screen = start(AppScreenActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void newsRowOpensItsPage() {
        GameDetailActivity activity = open("1");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        waitFor(() -> news(activity) != null);
        row(loaded(news(activity), 2), 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first news row passes a URL built from the server's base URL, and NewsDetailActivity
        // loads it unchanged into its WebView.
        assertEquals(server.getBaseUrl() + "news/2.html", intent.getStringExtra("news_url"));
        NewsDetailActivity page = start(NewsDetailActivity.class, intent);
        assertEquals(intent.getStringExtra("news_url"),
                shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static RecyclerView news(GameDetailActivity activity) {
        GameDetailNewsFragment f = fragment(activity, GameDetailNewsFragment.class);
        // Null while the fragment is not added or has no view yet, which keeps waitFor polling.
        return f == null || f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
    }
}
