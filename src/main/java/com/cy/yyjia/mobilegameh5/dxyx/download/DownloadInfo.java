package com.cy.yyjia.mobilegameh5.dxyx.download;

import org.litepal.crud.LitePalSupport;

/**
 * A started download, stored with LitePal so a list row can find its task by appId. path
 * holds the game name; TasksManager.createPath(path) gives the file.
 */
public class DownloadInfo extends LitePalSupport {

    private int taskId;
    private String appId;
    private String name;
    private String url;
    private String path;
    private String pkgname;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPkgname() {
        return pkgname;
    }

    public void setPkgname(String pkgname) {
        this.pkgname = pkgname;
    }
}
