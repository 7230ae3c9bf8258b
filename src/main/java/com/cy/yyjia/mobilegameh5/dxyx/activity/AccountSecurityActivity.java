/*
 * Shows the stored account name, a real-name label and a password form, reading from and writing
 * back to SPModel. Tapping the real-name label opens RealNameActivity only while SPModel says the
 * account is unverified. The label's text is set in onResume rather than onCreate, so it picks up
 * any change made on that screen. A password change goes to the server through HttpModel, and only
 * on success is the new password saved locally and the screen closed.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/**
 * Account name, real-name state (unverified: tap → RealNameActivity) and password change.
 */
public class AccountSecurityActivity extends BaseActivity {
    /**
     * Kept as a field so onResume can rewrite its text each time the screen comes back.
     */
    private TextView mTvRealName;
    private EditText mEdtOld, mEdtNew;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.account_security));
        ((TextView) findViewById(R.id.tv_account)).setText("账号：" + SPModel.getUserName(mActivity));
        mTvRealName = findViewById(R.id.tv_real_name);
        mTvRealName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A verified account ignores the tap, so the label gives no way back into
                // verification.
                if (!SPModel.getRealNameVerified(mActivity)) {
                    JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                }
            }
        });
        mEdtOld = findViewById(R.id.edt_old_password);
        mEdtNew = findViewById(R.id.edt_new_password);
        findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPassword();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shown again after a return from RealNameActivity.
        mTvRealName.setText(SPModel.getRealNameVerified(mActivity) ? "实名认证：已认证" : "实名认证：未认证");
    }

    private void modifyPassword() {
        // Read once before the request, so the password saved on success is exactly the one sent
        // even if the field changes meanwhile; neither field is trimmed or checked, so empty input
        // goes to the server as it is.
        final String newPassword = mEdtNew.getText().toString();
        HttpModel.modifyPassword(mActivity, SPModel.getUserId(mActivity), mEdtOld.getText().toString(), newPassword, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                // The local copy changes only after the server accepts, keeping it in step with
                // the account.
                SPModel.setPassword(mActivity, newPassword);
                ToastUtils.showShortToast(mActivity, "密码修改成功");
                JumpUtils.finish(mActivity);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
