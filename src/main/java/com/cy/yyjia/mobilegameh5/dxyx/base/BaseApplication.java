package com.cy.yyjia.mobilegameh5.dxyx.base;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

import org.litepal.LitePal;

/**
 * The Application: sets up the LitePal database and FileDownloader.
 */
public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        FileDownloader.setup(this);
    }
}
