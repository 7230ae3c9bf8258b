/*
 * Holds the app's one download manager. onCreate binds FileDownloader's service and onDestroy
 * releases it; tasks are kept by id for updateTask; and getTaskDownloadListener builds the
 * listener that turns every callback into a DownloadEvent on EventBus. A caller attaches such a
 * listener to a task, registers the task with addTask, and can later call updateTask to post its
 * state again. A game's file is always createPath(name), and getStatus uses the same path. Only
 * the completed callback reaches the install listener, which is read when a download finishes, not
 * when the listener is built.
 */
package com.cy.yyjia.mobilegameh5.dxyx.download;

import android.util.SparseArray;

import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Globals;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the app's download tasks. Every FileDownloader callback of a task posts a DownloadEvent
 * (status, progress 0..1, task id); on completion the install listener runs.
 */
public class TasksManager {

    /**
     * Created when the class loads; getInstance hands out this same object every time.
     */
    private static final TasksManager INSTANCE = new TasksManager();

    /**
     * Tasks by their FileDownloader id; put replaces an earlier task with the same id, and nothing
     * in this class removes entries.
     */
    private final SparseArray<BaseDownloadTask> mTasks = new SparseArray<>();
    /**
     * Kept so onDestroy can remove exactly the listener that onCreate added.
     */
    private FileDownloadConnectListener mConnectListener;
    /**
     * Read when a download completes, so a listener set after a download began still gets the
     * call; while it is null, completion only posts the event.
     */
    private onInstallListener mInstallListener;

    public static TasksManager getInstance() {
        return INSTANCE;
    }

    /**
     * Call before downloading: it binds FileDownloader's service and registers the listener that
     * hears when the service connects or drops.
     */
    public void onCreate(FileDownloadConnectListener listener) {
        mConnectListener = listener;
        FileDownloader.getImpl().bindService();
        FileDownloader.getImpl().addServiceConnectListener(listener);
    }

    /**
     * Pairs with onCreate: it removes the stored listener and clears the reference, then unbinds
     * the service.
     */
    public void onDestroy() {
        FileDownloader.getImpl().removeServiceConnectListener(mConnectListener);
        mConnectListener = null;
        FileDownloader.getImpl().unBindService();
    }

    // The APK file of a game, by its name.
    public String createPath(String name) {
        // Example: name "Snake" gives Globals.ROOT_DIR + "Snake.apk", so two games with the same
        // name share one file.
        return Globals.ROOT_DIR + name + ".apk";
    }

    // The FileDownloadStatus of the task whose file is createPath(name).
    public int getStatus(int taskId, String name) {
        // The path must match the file the task writes to, so pass the same name that was used
        // with createPath when the task was made.
        return FileDownloader.getImpl().getStatus(taskId, createPath(name));
    }

    public void addTask(BaseDownloadTask task) {
        mTasks.put(task.getId(), task);
    }

    // Posts the task's current state, so the screens show it.
    public void updateTask(int taskId) {
        // An id never given to addTask finds nothing, and then no event is posted.
        BaseDownloadTask task = mTasks.get(taskId);
        if (task != null) {
            // Uses the task's current status and byte counts, so a screen rebuilt mid-download can
            // catch up without waiting for the next callback.
            post(task, task.getStatus(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
        }
    }

    public void setDownloadInfo(DownloadInfo info) {
        // Stores the record through LitePal's save on the object itself.
        info.save();
    }

    public void setInstallListener(onInstallListener listener) {
        mInstallListener = listener;
    }

    /**
     * Each call returns a new listener; all of them post through post() and share the same
     * mInstallListener, so any number of tasks can use listeners made here.
     */
    public FileDownloadListener getTaskDownloadListener() {
        return new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                post(task, FileDownloadStatus.pending, soFarBytes, totalBytes);
            }

            @Override
            protected void started(BaseDownloadTask task) {
                // Started carries no byte counts, so 0 and 0 are passed and post reports progress
                // 0.
                post(task, FileDownloadStatus.started, 0, 0);
            }

            @Override
            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                post(task, FileDownloadStatus.connected, soFarBytes, totalBytes);
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                post(task, FileDownloadStatus.progress, soFarBytes, totalBytes);
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                // Passing 1 of 1 makes the event's progress exactly 1.0, whatever the file size
                // was.
                post(task, FileDownloadStatus.completed, 1, 1);
                // The install listener gets no task id, so it cannot tell which download finished.
                if (mInstallListener != null) {
                    mInstallListener.installListener();
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                post(task, FileDownloadStatus.paused, soFarBytes, totalBytes);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // Error and warn callbacks carry no byte counts, so the task's own counters are
                // read to keep the last progress.
                post(task, FileDownloadStatus.error, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                post(task, FileDownloadStatus.warn, task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
            }
        };
    }

    /**
     * Builds one event per callback. Progress is soFar divided by total as a float, e.g. 512 of
     * 2048 bytes gives 0.25; a total of 0 or less gives 0 instead of dividing by zero.
     */
    private void post(BaseDownloadTask task, int status, long soFar, long total) {
        DownloadEvent event = new DownloadEvent();
        event.setStatus(status);
        event.setProgress(total > 0 ? (float) soFar / total : 0);
        event.setTaskId(task.getId());
        EventBus.getDefault().post(event);
    }

    /**
     * Called on completion with no arguments; set through setInstallListener.
     */
    public interface onInstallListener {
        void installListener();
    }
}
