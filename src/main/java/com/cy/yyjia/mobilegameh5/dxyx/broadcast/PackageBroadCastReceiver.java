/*
 * Listens for package broadcasts and turns two of them into DownloadEvent posts on the default
 * EventBus: status 1001 when a package is added and 1002 when one is removed. Replaced, changed
 * and fully-removed actions are matched but do nothing. Each branch compares the exact action
 * string, so the order of the checks does not change which branch runs.
 */
package com.cy.yyjia.mobilegameh5.dxyx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;

import org.greenrobot.eventbus.EventBus;

public class PackageBroadCastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        //包名
        String packageName = intent.getData().getSchemeSpecificPart();

        //安装
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            DownloadEvent event = new DownloadEvent();
            event.setStatus(1001);
            EventBus.getDefault().post(event);

            //替换
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            //改变
        } else if (Intent.ACTION_PACKAGE_CHANGED.equals(action)) {
            //卸载
        } else if (Intent.ACTION_PACKAGE_FULLY_REMOVED.equals(action)) {

        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            DownloadEvent event = new DownloadEvent();
            event.setStatus(1002);
            EventBus.getDefault().post(event);
        }
    }
}
