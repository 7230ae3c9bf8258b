/*
 * A tap on update starts one FileDownloader task that saves to a path from TasksManager. The
 * listener then drives the same button's text through 0%, running percentages and 100%, and turns
 * the button back on with a retry label if the download pauses or fails. When the download
 * completes, the dialog closes and the file at that path goes to Utils.installApk. Back and
 * outside taps do nothing, so the dialog closes only through cancel or a completed download.
 */
package com.cy.yyjia.mobilegameh5.dxyx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * New-version notice: "update" downloads the APK into TasksManager's path, shows the progress on
 * the button and installs it when done; cancel closes the dialog.
 */
public class UpdateDialog extends Dialog {
    private Activity mActivity;
    private String mUrl;
    private TextView mTvUpdate;

    public UpdateDialog(Activity activity, String url, String version, String desc) {
        super(activity);
        mActivity = activity;
        mUrl = url;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_update_version)).setText("发现新版本 " + version);
        ((TextView) findViewById(R.id.tv_update_desc)).setText(desc);
        mTvUpdate = findViewById(R.id.tv_update_sure);
        mTvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled so that repeated taps cannot start a second download; paused and error
                // turn it back on.
                mTvUpdate.setEnabled(false);
                download();
            }
        });
        findViewById(R.id.tv_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void download() {
        // Final so the completed callback can pass the same path to installApk.
        final String path = TasksManager.getInstance().createPath("update");
        FileDownloader.getImpl().create(mUrl).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                mTvUpdate.setText("0%");
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (totalBytes > 0) {
                    // Multiplies in long so soFarBytes times 100 cannot overflow int: 30,000,000
                    // of 60,000,000 bytes gives 3,000,000,000 / 60,000,000 = 50%. A totalBytes of
                    // 0 or less is skipped, which also avoids dividing by zero.
                    mTvUpdate.setText((int) (soFarBytes * 100L / totalBytes) + "%");
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                mTvUpdate.setText("100%");
                dismiss();
                Utils.installApk(mActivity, path);
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                mTvUpdate.setEnabled(true);
                mTvUpdate.setText("继续更新");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                mTvUpdate.setEnabled(true);
                mTvUpdate.setText("下载失败，重试");
            }

            // FileDownloadListener requires warn; it is left empty, so that case changes nothing
            // on screen.
            @Override
            protected void warn(BaseDownloadTask task) {
            }
        }).start();
    }
}
