/*
 * Hosts three bottom tabs as fragments in main_content and switches between them by hiding one and
 * showing another rather than replacing. onCreate registers a package-change receiver, builds or
 * restores the fragments, shows an update dialog or the real-name screen when needed, and starts
 * the download TasksManager. onDestroy undoes the receiver and the manager. mIndex holds the
 * visible tab, and setIndexSelected reads it to know which fragment to hide. A back press exits
 * the process only when it is repeated within 1.5 seconds.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.DownloadEvent;
import com.cy.yyjia.mobilegameh5.dxyx.broadcast.PackageBroadCastReceiver;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Globals;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.UpdateDialog;
import com.cy.yyjia.mobilegameh5.dxyx.download.TasksManager;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MineFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MobileGameFragment5144;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.SortFragment;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.liulishuo.filedownloader.FileDownloadConnectListener;

import org.greenrobot.eventbus.EventBus;

public class Main5144Activity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_mine)
    RadioButton btnMine;

    private PackageBroadCastReceiver packageBroadCastReceiver;
    /**
     * Indexed by tab: 0 for btn_home, 1 for btn_game, 2 for btn_mine. These match the string tags
     * "0" to "2" used with the fragment manager.
     */
    private Fragment[] mFragments;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private long lastTime = 0l;

    /**
     * Index of the tab currently shown. It starts at 0 because initFragment attaches only fragment
     * 0 on a fresh start.
     */
    private int mIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main5144;
    }

    /**
     * Each radio button maps to a tab index. Tapping the tab already shown does nothing, because
     * setIndexSelected returns early.
     */
    @OnClick({R.id.btn_game, R.id.btn_home, R.id.btn_mine})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                setIndexSelected(0);
                break;
            case R.id.btn_game:
                setIndexSelected(1);
                break;
            case R.id.btn_mine:
                setIndexSelected(2);
                break;
            default:
        }
    }

    private boolean isUpdate;

    /**
     * Checks the mine button first so the radio group matches, then switches to tab 2.
     */
    public void toMine() {
        btnMine.setChecked(true);
        setIndexSelected(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        setAndroidNativeLightStatusBar(mActivity, true);
        // The instance is kept so onDestroy can unregister this same receiver.
        packageBroadCastReceiver = new PackageBroadCastReceiver();
        registerReceivers();
        initFragment();
        initData();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        // The same DownloadEvent is posted on both connect and disconnect, so listeners learn only
        // that the download service state changed.
        TasksManager.getInstance().onCreate(new FileDownloadConnectListener() {
            @Override
            public void connected() {
                EventBus.getDefault().post(new DownloadEvent());
            }

            @Override
            public void disconnected() {
                EventBus.getDefault().post(new DownloadEvent());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with TasksManager.onCreate and registerReceivers in onCreate.
        TasksManager.getInstance().onDestroy();
        unregisterReceiver(packageBroadCastReceiver);
    }

    private void initData() {
        if (getIntent() != null) {
            // The update dialog appears only when the starting intent sets isUpdate to true. The
            // three strings are passed as read and are null if absent.
            if (getIntent().getBooleanExtra("isUpdate", false)) {
                String updateUrl = getIntent().getStringExtra("updateUrl");
                String updateVersion = getIntent().getStringExtra("updateVersion");
                String updateDesc = getIntent().getStringExtra("updateDesc");
                UpdateDialog updateDialog = new UpdateDialog(mActivity, updateUrl, updateVersion, updateDesc);
                updateDialog.show();
            }
        }
        // A saved login without real-name verification sends the user to RealNameActivity at
        // start, but only while Globals.IS_AUTHEN is on.
        if (Globals.IS_AUTHEN) {
            if (SPModel.getLoginStatus(mActivity)) {
                if (!SPModel.getRealNameVerified(mActivity)) {
                    JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                }
            }
        }
    }

    public void initFragment() {
        mFragments = new Fragment[3];
        for (int i = 0; i < mFragments.length; i++) {
            // A recreated activity keeps the restored fragments and their current tab.
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (mFragments[i] != null) {
                if (!mFragments[i].isHidden()) mIndex = i;
                continue;
            }
            switch (i) {
                case 0:
                    mFragments[0] = new MobileGameFragment5144();
                    break;
                case 1:
                    mFragments[1] = new SortFragment();
                    break;
                case 2:
                    mFragments[2] = new MineFragment();
                    break;
            }
        }
        // Only tab 0 is attached up front; tabs 1 and 2 are added the first time setIndexSelected
        // shows them. After a restore, tab 0 is already added, so no duplicate is committed.
        if (!mFragments[0].isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_content, mFragments[0], "0")
                    .commit();
        }
    }

    private void setIndexSelected(int index) {
        if (mIndex == index) {
            return;
        }
        // Tab 2 uses the mine_theme status bar color with the light-status-bar flag off; the other
        // tabs use white with it on.
        if (index == 2) {
            setStatusBarColor(R.color.mine_theme);
            setAndroidNativeLightStatusBar(mActivity, false);
        } else {
            setStatusBarColor(R.color.white);
            setAndroidNativeLightStatusBar(mActivity, true);
        }

        // Hides the current fragment and shows the target in one transaction, adding the target
        // with its index as tag on first use so initFragment can find it after recreation. For
        // example, going from 0 to 2 the first time hides fragment 0 and adds fragment 2 with tag
        // "2".
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.main_content, mFragments[index], String.valueOf(index)).show(mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mIndex = index;
    }

    private void registerReceivers() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        mIntentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // The package data scheme is needed for these broadcasts to match, since their intents
        // carry a package: URI.
        mIntentFilter.addDataScheme("package");
        registerReceiver(packageBroadCastReceiver, mIntentFilter);
    }

    @Override
    public void keyBack() {
        // Exits only if the previous press was under 1500 ms ago. Presses at 10000 and then 11200
        // exit, while 10000 and then 11600 reset lastTime to 11600 and show the toast again.
        // super.keyBack runs before System.exit ends the process.
        if (System.currentTimeMillis() - lastTime < 1500) {
            super.keyBack();
            System.exit(0);
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtils.showShortToast(this, "再次点击退出应用");
        }
    }
}
