/*
 * Hosts the main screen, where four tab fragments share one container. The radio buttons switch
 * them through click and setIndexSelected, which hides the visible fragment and shows the chosen
 * one, adding it first if needed; mIndex records which tab is visible. onCreate sets the status
 * bar, registers a receiver for package install, removal and replacement, and builds the
 * fragments. It then reads intent extras to show an update dialog, and may send a logged-in but
 * unverified user to real-name verification. The download service stays connected while the
 * activity lives, and exiting takes a second back press within 1.5 seconds.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.cy.yyjia.mobilegameh5.dxyx.fragment.MobileGameFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.NewsFragment;
import com.cy.yyjia.mobilegameh5.dxyx.fragment.SortFragment;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.liulishuo.filedownloader.FileDownloadConnectListener;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.btn_mine)
    RadioButton btnMine;
    /**
     * Indexed the way click maps the buttons: btn_home 0, btn_game 1, btn_news 2, btn_mine 3. Each
     * fragment is tagged with its index as a string when added, and that tag is how initFragment
     * finds it again.
     */
    private Fragment[] mFragments;
    /**
     * Starts at 0 because initFragment adds only fragment 0 (after a recreation it takes the
     * restored current tab), and setIndexSelected relies on this to hide the right fragment.
     */
    private int mIndex = 0;

    //双击退出时间间隔
    private long lastTime = 0;
    /**
     * Set from the intent's isUpdate extra in initData, and false when the extra is missing.
     */
    private boolean isUpdate;
    /**
     * Created in onCreate before registerReceivers uses it; onDestroy unregisters this same
     * instance.
     */
    private PackageBroadCastReceiver packageBroadCastReceiver;

    /**
     * Maps each tab button to its fragment index. iv_red switches no tab but opens
     * WelfareShopActivity, and any other id does nothing.
     */
    @OnClick({R.id.btn_home, R.id.btn_game, R.id.btn_mine, R.id.btn_news, R.id.iv_red})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                setIndexSelected(0);
                break;
            case R.id.btn_game:
                setIndexSelected(1);
                break;
            case R.id.btn_news:
                setIndexSelected(2);
                break;
            case R.id.btn_mine:
                setIndexSelected(3);
                break;
            case R.id.iv_red:
                JumpUtils.Jump2OtherActivity(mActivity, WelfareShopActivity.class);
                break;
        }
    }

    /**
     * setChecked only updates the radio group and fires no click listener, so the tab switch is
     * made here directly. If the mine tab is already current, setIndexSelected returns early.
     */
    public void toMine() {
        btnMine.setChecked(true);
        setIndexSelected(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColor(R.color.white);
        setAndroidNativeLightStatusBar(mActivity,true);

        packageBroadCastReceiver = new PackageBroadCastReceiver();
        registerReceivers();

        initFragment();
        initData();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });

        //连接下载服务，连接状态变化时通知刷新
        TasksManager.getInstance().onCreate(new FileDownloadConnectListener() {

            // Connecting and disconnecting both post a fresh DownloadEvent, so EventBus
            // subscribers refresh their download state on either change.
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
        // Undoes the TasksManager onCreate and the receiver registration made in onCreate.
        TasksManager.getInstance().onDestroy();
        unregisterReceiver(packageBroadCastReceiver);
    }

    private void initData() {
        if (getIntent() != null) {
            // The URL, version and description extras are read only when isUpdate is true, and the
            // dialog gets whatever they hold, null if absent.
            isUpdate = getIntent().getBooleanExtra("isUpdate", false);  //是否有更新
            if (isUpdate) {
                String updateUrl = getIntent().getStringExtra("updateUrl");
                String updateVersion = getIntent().getStringExtra("updateVersion");
                String updateDesc = getIntent().getStringExtra("updateDesc");
                new UpdateDialog(mActivity, updateUrl, updateVersion, updateDesc).show();
            }
        }

        // RealNameActivity opens only when IS_AUTHEN is on, the user is logged in and the user is
        // not yet real-name verified; in any other case the user stays here.
        if(Globals.IS_AUTHEN){
            if(SPModel.getLoginStatus(mActivity)){
                if(!SPModel.getRealNameVerified(mActivity)){
                    JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                }

            }
        }
    }

    /**
     * 初始化Fragment
     */
    public void initFragment() {
        mFragments = new Fragment[4];
        for (int i = 0; i < mFragments.length; i++) {
            // After a recreation each tab keeps its restored fragment, and the one not hidden is
            // the current tab, so no second copy is added over them.
            mFragments[i] = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (mFragments[i] != null) {
                if (!mFragments[i].isHidden()) mIndex = i;
                continue;
            }
            switch (i) {
                case 0:
                    mFragments[0] = new MobileGameFragment();
                    break;
                case 1:
                    mFragments[1] = new SortFragment();
                    break;
                case 2:
                    mFragments[2] = new NewsFragment();
                    break;
                case 3:
                    mFragments[3] = new MineFragment();
                    break;
            }
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // On a fresh start only fragment 0 is added, and the others wait until setIndexSelected
        // first shows them. After a recreation the restored fragment 0 is already added, so this
        // commit may carry no operation.
        if (!mFragments[0].isAdded()) {
            transaction.add(R.id.main_content, mFragments[0], "0");
        }
        transaction.commit();
    }


    //切换页面
    private void setIndexSelected(int index) {
        // Reselecting the current tab changes nothing. Since mIndex starts at 0, tapping home on
        // first open is a no-op.
        if (mIndex == index) {
            return;
        }
        // Tab 3 gets the mine_theme bar with the false flag. Every other tab returns to the white
        // bar with true, as onCreate sets for tab 0.
        if(index == 3){
            setStatusBarColor(R.color.mine_theme);
            setAndroidNativeLightStatusBar(mActivity,false);
        }else{
            setStatusBarColor(R.color.white);
            setAndroidNativeLightStatusBar(mActivity,true);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        //隐藏
        transaction.hide(mFragments[mIndex]);
        //判断是否添加
        if (!mFragments[index].isAdded()) {
            // The tag String.valueOf(index), for example "3", is what initFragment looks up later.
            // Going from 0 to 3 the first time hides fragment 0 and adds MineFragment. Going back
            // to 0 hides 3 and only shows 0, because it is already added.
            transaction.add(R.id.main_content, mFragments[index], String.valueOf(index)).show(mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }

        transaction.commit();

        // Updated after the commit so that the next switch hides this fragment.
        mIndex = index;
    }

    //监听应用安装、卸载、替换
    private void registerReceivers() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter matches
        // none of the three actions.
        intentFilter.addDataScheme("package");
        registerReceiver(packageBroadCastReceiver, intentFilter);
    }

    @Override
    public void keyBack() {
        // lastTime starts at 0, so the first press always shows the toast. For example, a press at
        // 10000 ms stores that time. A second press at 11200 ms is 1200 ms later, under 1500, so
        // it calls super.keyBack and then ends the process. A second press at 12000 ms would
        // instead reset the timer and show the toast again.
        if ((System.currentTimeMillis() - lastTime) < 1500) {
            super.keyBack();
            System.exit(0);
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtils.showShortToast(this, "再次点击退出应用");
        }
    }
}
