/*
 * Asks the server to send a lost-password code for a typed account name. On success it opens
 * ResetPasswordActivity with that name in its USERNAME extra. This activity then finishes, so
 * going back from the reset screen does not return here.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/** Asks a code for the account, then hands the name on to ResetPasswordActivity. */
public class ForgetPasswordActivity extends BaseActivity {
    private EditText mEdtUsername;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.forget_password));
        mEdtUsername = findViewById(R.id.edt_username);
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that surrounding spaces never reach the server; an empty name is
                // still sent.
                final String name = mEdtUsername.getText().toString().trim();
                // The phone slot is null and the name fills the name slot, the reverse of the
                // registration screen's code request.
                HttpModel.getCode(mActivity, Constants.CODE_LOSTPASSWD, null, name, new CodeMsgResult() {
                    @Override
                    public void onSuccess(String msg) {
                        ToastUtils.showShortToast(mActivity, msg);
                        Bundle bundle = new Bundle();
                        bundle.putString(ResetPasswordActivity.USERNAME, name);
                        JumpUtils.Jump2OtherActivity(mActivity, ResetPasswordActivity.class, bundle);
                        // Finished after the next screen starts, so it leaves the back stack.
                        JumpUtils.finish(mActivity);
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showShortToast(mActivity, msg);
                    }
                });
            }
        });
    }
}
