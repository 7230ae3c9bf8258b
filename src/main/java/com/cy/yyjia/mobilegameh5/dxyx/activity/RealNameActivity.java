/*
 * Sends the entered real name and ID card number for the logged-in user. Only when the server
 * accepts them does it set the local real-name flag, show the reply and close.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

/** Real name and ID card of the logged-in user; on success the real-name flag is set. */
public class RealNameActivity extends BaseActivity {
    /**
     * Both fields are read only when submit is tapped.
     */
    private EditText mEdtRealName;
    private EditText mEdtIdCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.real_name));
        mEdtRealName = findViewById(R.id.edt_real_name);
        mEdtIdCard = findViewById(R.id.edt_id_card);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are trimmed but not checked here, and empty input is still sent, so
                // the server's reply decides the outcome.
                HttpModel.setRealName(mActivity, SPModel.getUserId(mActivity),
                        mEdtRealName.getText().toString().trim(), mEdtIdCard.getText().toString().trim(),
                        new CodeMsgResult() {
                            @Override
                            public void onSuccess(String msg) {
                                // The flag is set before the screen closes; the server's success
                                // is the only place it becomes true here.
                                SPModel.setRealNameVerified(mActivity, true);
                                ToastUtils.showShortToast(mActivity, msg);
                                JumpUtils.finish(mActivity);
                            }

                            @Override
                            public void onError(int code, String msg, Exception e) {
                                // On rejection the screen stays open with the input kept so the
                                // user can correct it.
                                ToastUtils.showShortToast(mActivity, msg);
                            }
                        });
            }
        });
    }
}
