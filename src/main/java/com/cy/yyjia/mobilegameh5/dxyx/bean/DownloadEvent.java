package com.cy.yyjia.mobilegameh5.dxyx.bean;

/**
 * Download state posted on EventBus: status is a FileDownloadStatus value (or 1001 installed,
 * 1002 removed), progress is 0..1, taskId the FileDownloader task id.
 */
public class DownloadEvent {

    private int status;
    private float progress;
    private int taskId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}
