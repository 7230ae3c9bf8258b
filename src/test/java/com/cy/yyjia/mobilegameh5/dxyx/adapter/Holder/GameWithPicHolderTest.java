/*
 * Exercises the download button of the hot-ranking rows. The H5 row at position 0 either plays in
 * a web view or asks for login. The app row at position 1 downloads through FileDownloader, and
 * its label moves through progress, pause and install. open waits through DownloadHost until the
 * second row is bound, because the button helpers return null before that. Each pause check
 * compares FileDownloader's status for the game's download URL and target path.
 */
package com.cy.yyjia.mobilegameh5.dxyx.adapter.Holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.dxyx.DownloadHost;
import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.TestSupport;
import com.cy.yyjia.mobilegameh5.dxyx.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.PlayActivity;
import com.cy.yyjia.mobilegameh5.dxyx.activity.RankActivity;
import com.cy.yyjia.mobilegameh5.dxyx.adapter.GameWithPicAdapter;
import com.cy.yyjia.mobilegameh5.dxyx.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.NetWorkTipDialog;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Rows of the hot ranking: game 4 (H5) then game 3 (an app). */
public class GameWithPicHolderTest extends TestSupport {
    private RankActivity activity;

    public GameWithPicHolderTest() {
        super(true);
    }

    @Before
    public void open() throws Exception {
        activity = start(RankActivity.class);
        DownloadHost.waitFor(() -> button(1) != null);
    }

    private Button button(int row) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(R.id.recyclerView))
                .findViewHolderForAdapterPosition(row);
        // Null until the RecyclerView has laid out and bound that position, which is why callers
        // wait on button(1) != null.
        return holder == null ? null : holder.itemView.findViewById(R.id.btn_download);
    }

    private String label() {
        return text(button(1));
    }

    @Test
    public void appRowAsksOnMobileDataThenDownloadsPausesResumesAndInstalls() throws Exception {
        // This test does not set the mobile-data permission (the next test does), so the first tap
        // shows NetWorkTipDialog. Confirming it starts the download, and the label turns into a
        // percentage.
        button(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetWorkTipDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_sure).performClick();
        DownloadHost.waitFor(() -> label().contains("%"));

        // A tap while downloading pauses. The label changes to the pause string at once, while the
        // downloader's own paused status is waited for.
        button(1).performClick();
        assertEquals(app.getString(R.string.status_pause), label());
        String url = server.getBaseUrl() + "download/game3.apk";
        String path = TasksManager.getInstance().createPath("三国战略");
        // getStatus identifies the task by both its URL and its target path, so both are built the
        // same way for game 3.
        DownloadHost.waitFor(() -> FileDownloader.getImpl().getStatus(url, path) == FileDownloadStatus.paused);

        // The third tap resumes, and when the file is complete the label becomes the install
        // string.
        button(1).performClick();
        DownloadHost.waitFor(() -> label().equals(app.getString(R.string.status_install)));
    }

    @Test
    public void progressLabelOfADownloadStartedBeforeTheListReloadedPausesIt() throws Exception {
        SPModel.setCanUseMobileNetWork(app, true);
        button(1).performClick();
        DownloadHost.waitFor(() -> label().contains("%"));
        // a new list: its games hold no task id, the stored record does
        activity = start(RankActivity.class);
        DownloadHost.waitFor(() -> button(1) != null && label().contains("%"));
        // This tap comes from the row of the new list, so the pause must reach the download the
        // old activity started.
        button(1).performClick();
        String url = server.getBaseUrl() + "download/game3.apk";
        String path = TasksManager.getInstance().createPath("三国战略");
        DownloadHost.waitFor(() -> FileDownloader.getImpl().getStatus(url, path) == FileDownloadStatus.paused);
    }

    @Test
    public void wideScreenshotGetsTheWideLayout() throws Exception {
        GameInfo game = new GameInfo();
        game.setName("宽图游戏");
        // Built locally so the row holds one wide screenshot. The adapter is then put on the
        // ranking list so that the row gets laid out.
        game.setGamePic(Collections.singletonList(widePicture()));
        GameWithPicAdapter adapter = new GameWithPicAdapter("");
        adapter.refreshItem(Collections.singletonList(game));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.setAdapter(adapter);
        ViewGroup screens = row(list, 0).findViewById(R.id.ll_screen);
        // The first screenshot's layout width must end up larger than its height once the image
        // has been measured.
        waitFor(() -> screens.getChildAt(0).getLayoutParams().width > screens.getChildAt(0).getLayoutParams().height);
    }

    @Test
    public void h5RowPlaysWhenLoggedInElseOpensLogin() {
        // Not logged in yet, so the H5 button opens login.
        button(0).performClick();
        assertEquals(LoginActivity.class.getName(), started(activity));

        logIn(app, "1");
        button(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The play URL must be the server's page for game 4, and PlayActivity must load exactly
        // that URL in its WebView.
        assertEquals(server.getBaseUrl() + "play/4.html", intent.getStringExtra("play_url"));
        PlayActivity play = start(PlayActivity.class, intent);
        assertEquals(intent.getStringExtra("play_url"),
                shadowOf((WebView) play.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
