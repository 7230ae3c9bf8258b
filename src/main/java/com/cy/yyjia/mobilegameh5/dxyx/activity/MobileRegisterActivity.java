/*
 * Registers with a phone number, a code and a password. The code button asks the server to send a
 * registration code for the typed phone. The register button shows a loading dialog and sends the
 * three fields. On success it writes cookies and user info into SPModel, posts a MessageEvent and
 * closes. A JSON failure shows a login-failure toast and keeps the screen open.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.CookiesInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/** Phone, code and password make an account; the answer's session is stored as a login's is. */
public class MobileRegisterActivity extends BaseActivity {
    private EditText mEdtPhone;
    private EditText mEdtCode;
    private EditText mEdtPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle(getText(R.string.register));
        mEdtPhone = findViewById(R.id.edt_phone);
        mEdtCode = findViewById(R.id.edt_code);
        mEdtPassword = findViewById(R.id.edt_password);
        findViewById(R.id.btn_get_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed phone fills the phone slot with no user name; an empty phone is
                // still sent.
                HttpModel.getCode(mActivity, Constants.CODE_REG, mEdtPhone.getText().toString().trim(), null, ToastUtils.msgResult(mActivity));
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        final String phone = mEdtPhone.getText().toString().trim();
        // Not trimmed, unlike the phone and code, so spaces count as part of the password.
        final String password = mEdtPassword.getText().toString();
        // Both callbacks stop the dialog first, so it closes whether the call succeeds or fails.
        LoadingDialog.startDialog(mActivity);
        HttpModel.register(mActivity, phone, mEdtCode.getText().toString().trim(), password, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.stopDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The raw cookie JSON is stored as well as the flattened string built below.
                    String cookiesStr = jsonObject.getString("cookies");
                    SPModel.setCookiesStr(mActivity, cookiesStr);
                    String cookies = "";
                    for (CookiesInfo info : JsonUtils.jsonToList(cookiesStr, CookiesInfo.class)) {
                        // Each cookie appends name=value followed by ";&", so a=1 and b=2 give
                        // "a=1;&b=2;&", and no cookies give an empty string.
                        cookies += info.getName() + "=" + info.getValue() + ";&";
                    }
                    SPModel.setCookies(mActivity, cookies);
                    // A missing "userInfo" key throws here, after the cookies have already been
                    // saved.
                    UserInfo userInfo = JsonUtils.GsonToBean(jsonObject.getString("userInfo"), UserInfo.class);
                    SPModel.setUserId(mActivity, userInfo.getUid());
                    // The stored user name is the phone that was typed, not a name from the
                    // answer.
                    SPModel.setUserName(mActivity, phone);
                    SPModel.setPassword(mActivity, password);
                    SPModel.setNickName(mActivity, userInfo.getNickName());
                    SPModel.setEmail(mActivity, userInfo.getEmail());
                    SPModel.setTelephone(mActivity, userInfo.getTelphone());
                    SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                    SPModel.setUserMoney(mActivity, userInfo.getMoney());
                    SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                    SPModel.setUserExperience(mActivity, userInfo.getAllExperience());
                    SPModel.setLoginStatus(mActivity, true);
                    SPModel.setThirdLogin(mActivity, false);
                    // The account counts as verified only when the answer carries a non-empty id
                    // card.
                    SPModel.setRealNameVerified(mActivity, !TextUtils.isEmpty(userInfo.getIdCard()));
                } catch (JSONException e) {
                    // Values written before the failure stay in SPModel, but the screen stays open
                    // and no event is posted.
                    ToastUtils.showShortToast(mActivity, R.string.login_failure);
                    return;
                }
                ToastUtils.showShortToast(mActivity, R.string.register_successful);
                // Posted only after everything is stored, so a subscriber reading SPModel sees the
                // new account.
                EventBus.getDefault().post(new MessageEvent());
                JumpUtils.finish(mActivity);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                LoadingDialog.stopDialog();
                ToastUtils.showShortToast(mActivity, msg);
            }
        });
    }
}
