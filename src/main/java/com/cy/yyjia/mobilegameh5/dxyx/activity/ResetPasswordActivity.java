/*
 * Resets the password of the account named by the "username" extra. It asks for a code sent to
 * that account, then sends the code and a new password that has been typed twice. Views come from
 * @BindView fields, and taps on back, regain code and done all go to click().
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;

/** New password for the account named by the "username" extra, with the code sent to it. */
public class ResetPasswordActivity extends BaseActivity {
    /**
     * Extra key that callers use for the account name; it is package-visible so starters in this
     * package can share it.
     */
    static final String USERNAME = "username";

    /**
     * tvTitle and tvUsername are used right after super.onCreate, so these bindings must already
     * be in place at that point.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.edt_new_password_again)
    ClearEditText edtConfirmPwd;
    @BindView(R.id.edt_new_password)
    ClearEditText edtPassword;
    @BindView(R.id.edt_code)
    ClearEditText edtCode;
    @BindView(R.id.btn_regain_code)
    Button btnRegainCode;

    /**
     * Read once from the intent and used by both the code request and the reset.
     */
    private String mUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(R.string.reset_password);
        mUserName = getIntent().getStringExtra(USERNAME);
        // Shows the account so the user can see which one is being reset.
        tvUsername.setText(mUserName);
    }

    @OnClick({R.id.btn_regain_code, R.id.iv_left, R.id.btn_done})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.btn_regain_code:
                // Asks for a lost-password code for mUserName; the null argument is passed through
                // unchanged, and the reply is shown as a toast.
                HttpModel.getCode(mActivity, Constants.CODE_LOSTPASSWD, null, mUserName, ToastUtils.msgResult(mActivity));
                break;
            case R.id.btn_done:
                // The password is not trimmed, unlike the code.
                String password = edtPassword.getText().toString();
                // Compares the two inputs exactly. "abc" and "abc " do not match, so a toast is
                // shown and no request is made.
                if (!password.equals(edtConfirmPwd.getText().toString())) {
                    ToastUtils.showShortToast(mActivity, R.string.password_not_same);
                    return;
                }
                // Only on success does the screen close; on error it stays open for another try.
                HttpModel.resetPassword(mActivity, mUserName, edtCode.getText().toString().trim(), password,
                        new CodeMsgResult() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtils.showShortToast(mActivity, msg);
                                JumpUtils.finish(mActivity);
                            }

                            @Override
                            public void onError(int code, String msg, Exception e) {
                                ToastUtils.showShortToast(mActivity, msg);
                            }
                        });
                break;
            default:
                break;
        }
    }
}
