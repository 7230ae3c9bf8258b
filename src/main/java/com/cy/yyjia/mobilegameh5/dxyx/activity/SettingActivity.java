/*
 * Lets the user toggle two download preferences stored in SPModel and log out. Logging out clears
 * the stored login state and cookies, notifies EventBus subscribers and closes.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The download settings (SPModel flags the download code reads) and, when logged in, log out.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.setting));
        Switch swDeleteApk = findViewById(R.id.sw_delete_apk);
        // The switch state is set before its listener is attached, so showing the saved value does
        // not write it back.
        swDeleteApk.setChecked(SPModel.isDeleteApk(mActivity));
        swDeleteApk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                SPModel.setDeleteApk(mActivity, isChecked);
            }
        });
        Switch swMobileNetwork = findViewById(R.id.sw_mobile_network);
        swMobileNetwork.setChecked(SPModel.isCanUseMobileNetWork(mActivity));
        swMobileNetwork.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPModel.setCanUseMobileNetWork(mActivity, isChecked);
            }
        });
        View tvLogout = findViewById(R.id.tv_logout);
        // Logout is offered only when the stored login status is true.
        tvLogout.setVisibility(SPModel.getLoginStatus(mActivity) ? View.VISIBLE : View.GONE);
        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the login flag, user id, cookies and cookie string, so later requests
                // carry no session.
                SPModel.setLoginStatus(mActivity, false);
                SPModel.setUserId(mActivity, "");
                SPModel.setCookies(mActivity, "");
                SPModel.setCookiesStr(mActivity, "");
                // A MessageEvent is posted after the data is cleared, so subscribers that reread
                // SPModel see the logged-out state.
                EventBus.getDefault().post(new MessageEvent());
                JumpUtils.finish(mActivity);
            }
        });
    }
}
