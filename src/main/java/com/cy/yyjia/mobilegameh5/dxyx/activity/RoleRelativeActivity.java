/*
 * Shows a screen with three entries, and each entry opens a different activity through JumpUtils.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;

public class RoleRelativeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_relative);
        // Binding here sets up the @OnClick routing below; without it no entry responds.
        ButterKnife.bind(this);
    }

    /**
     * One handler covers all three ids and picks the destination from the clicked view's id, so an
     * id added to the annotation also needs a case in the switch or its clicks do nothing.
     */
    @OnClick({R.id.role_transaction, R.id.order, R.id.integral_relative})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.integral_relative:
                JumpUtils.Jump2OtherActivity(this, WelfareShopActivity.class);
                break;
            case R.id.order:
                JumpUtils.Jump2OtherActivity(this, OrderDisplayActivity.class);
                break;
            case R.id.role_transaction:
                JumpUtils.Jump2OtherActivity(this,SubsidiaryTransactionActivity.class);
                break;
        }
    }
}
