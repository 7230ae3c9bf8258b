/*
 * Signs a user in either with a typed username and password or through a QQ or WEIXIN
 * authorization. Both ways send the credentials to HttpModel.login and cache the returned session.
 * click routes each tapped view to navigation, to login(), or to thirdLogin(SHARE_MEDIA). The
 * social path runs through UMShareAPI, whose result comes back via onActivityResult into
 * umAuthListener, which then calls the seven-argument thirdLogin. Both success handlers parse the
 * same reply, a JSON object with a cookies array and a userInfo object, save cookies and profile
 * fields through SPModel, post a MessageEvent, may open RealNameActivity, and then finish this
 * screen.
 */
package com.cy.yyjia.mobilegameh5.dxyx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cy.yyjia.mobilegameh5.dxyx.R;
import com.cy.yyjia.mobilegameh5.dxyx.base.BaseActivity;
import com.cy.yyjia.mobilegameh5.dxyx.bean.CookiesInfo;
import com.cy.yyjia.mobilegameh5.dxyx.bean.MessageEvent;
import com.cy.yyjia.mobilegameh5.dxyx.bean.UserInfo;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Globals;
import com.cy.yyjia.mobilegameh5.dxyx.dialog.LoadingDialog;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.model.HttpModel;
import com.cy.yyjia.mobilegameh5.dxyx.model.SPModel;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JsonUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.ToastUtils;
import com.cy.yyjia.mobilegameh5.dxyx.utils.Utils;
import com.cy.yyjia.mobilegameh5.dxyx.widget.ClearEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_username)
    ClearEditText edtUsername;
    @BindView(R.id.edt_password)
    ClearEditText edtPassword;
    @BindView(R.id.ll_wx)
    LinearLayout llWX;
    @BindView(R.id.ll_qq)
    LinearLayout llQQ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One handler serves all six clickable views and picks an action by view id: iv_left closes
     * the screen, the two text links open other screens, and the rest start a login. Ids not
     * listed fall to default and do nothing.
     */
    @OnClick({R.id.iv_left, R.id.tv_forget_password, R.id.tv_register_now, R.id.btn_login, R.id.ll_wx, R.id.ll_qq})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                JumpUtils.finish(mActivity);
                break;
            case R.id.tv_forget_password:
                JumpUtils.Jump2OtherActivity(mActivity, ForgetPasswordActivity.class);
                break;
            case R.id.tv_register_now:
                JumpUtils.Jump2OtherActivity(mActivity, MobileRegisterActivity.class);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.ll_qq:
                thirdLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.ll_wx:
                thirdLogin(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText(getResources().getString(R.string.login));
    }

    /**
     * Both fields are checked before any network work. An empty username shows a toast and returns
     * before the password is checked, so only one message shows at a time. Inside the callback the
     * text is read again from the fields, so the values saved are whatever the fields hold when
     * the reply arrives.
     */
    private void login() {
        if (TextUtils.isEmpty(edtUsername.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.username_can_not_empty);
            return;
        }
        if (TextUtils.isEmpty(edtPassword.getText().toString())) {
            ToastUtils.showShortToast(mActivity, R.string.password_can_not_empty);
            return;
        }
        // Each callback branch dismisses this dialog, whether the login succeeds or fails.
        LoadingDialog.startDialog(mActivity);
        // cmd "account" marks a plain password login, and the four third-party values (openid,
        // unionid, nickname, avatar) are sent empty.
        HttpModel.login(mActivity, edtUsername.getText().toString(), edtPassword.getText().toString()
                , "account", "", ""
                , "", "", new CodeDataResult() {
                    @Override
                    public void onSuccess(String result) {
                        LoadingDialog.stopDialog();
                        try {
                            // getString throws JSONException when cookies or userInfo is missing,
                            // which lands in the catch below and leaves the screen open. Anything
                            // already written to SPModel before that point stays written.
                            JSONObject jsonObject = new JSONObject(result);
                            String cookiesStr = jsonObject.getString("cookies");
                            SPModel.setCookiesStr(mActivity, cookiesStr);
                            // Each cookie is joined as name=value followed by ";&": cookies a=1
                            // and b=2 give "a=1;&b=2;&", and an empty list leaves the string
                            // empty. The raw JSON and this joined form are both stored.
                            List<CookiesInfo> cookiesInfos = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                            String cookies = "";
                            for (CookiesInfo info : cookiesInfos) {
                                cookies += info.getName() + "=" + info.getValue() + ";&";
                            }
                            SPModel.setCookies(mActivity, cookies);

                            UserInfo userInfo = JsonUtils.GsonToBean(jsonObject.getString("userInfo"), UserInfo.class);
                            String uid = userInfo.getUid();
                            SPModel.setUserId(mActivity, uid);
                            SPModel.setUserName(mActivity, edtUsername.getText().toString());
                            SPModel.setPassword(mActivity, edtPassword.getText().toString());
                            SPModel.setNickName(mActivity, userInfo.getNickName());
                            SPModel.setEmail(mActivity, userInfo.getEmail());
                            SPModel.setTelephone(mActivity, userInfo.getTelphone());
                            SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                            SPModel.setUserMoney(mActivity, userInfo.getMoney());
                            SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                            SPModel.setUserExperience(mActivity, userInfo.getAllExperience());
                            SPModel.setLoginStatus(mActivity, true);
                            // false marks this as an account login; the social flow writes true
                            // instead.
                            SPModel.setThirdLogin(mActivity, false);

                            // An empty or missing ID card number in userInfo is taken as not
                            // real-name verified.
                            if (TextUtils.isEmpty(userInfo.getIdCard())) {
                                SPModel.setRealNameVerified(mActivity, false);
                            } else {
                                SPModel.setRealNameVerified(mActivity, true);
                            }
                            ToastUtils.showLongToast(mActivity, R.string.login_successful);
                            // The event is posted with no payload only after every value is saved,
                            // so a subscriber that reads SPModel sees the new session.
                            EventBus.getDefault().post(new MessageEvent());
                            // RealNameActivity opens only when verification is missing and
                            // Globals.IS_AUTHEN is on. This screen finishes either way.
                            if (!SPModel.getRealNameVerified(mActivity)) {
                                if (Globals.IS_AUTHEN) {
                                    JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                                }
                            }
                            LoginActivity.this.finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(mActivity, R.string.login_failure);
                            LoadingDialog.stopDialog();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showLongToast(mActivity, msg);
                        LoadingDialog.stopDialog();
                    }
                });
    }

    /**
     * Starts the social authorization. The dialog started here is closed by umAuthListener on
     * complete, error or cancel. The config is set on the shared UMShareAPI instance before
     * getPlatformInfo so that fetching user info also asks for authorization.
     */
    private void thirdLogin(SHARE_MEDIA shareMedia) {
        UMShareAPI.get(mActivity).isAuthorize(mActivity, shareMedia);
        LoadingDialog.startDialog(mActivity);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, shareMedia, umAuthListener);
    }

    /**
     * Forwards the result to UMShareAPI, which is how the authorization returning from the QQ or
     * WEIXIN app reaches umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the platform user info. Only WEIXIN or QQ with a non-null map lead to a server
     * login; any other platform, or a null map, just closes the dialog.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            LoadingDialog.stopDialog();
            if ("WEIXIN".equals(share_media.name()) && map != null) {
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String profile_image_url = map.get("iconurl");
                String accessToken = map.get("accessToken");
                String screen_name = map.get("name");
                try {
                    URLEncoder.encode(Utils.checkEmpty(screen_name), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The account name is the platform uid with a prefix: uid 12345 gives "wx_12345".
                // The raw uid is passed as the password argument, and cmd tells the server which
                // platform sent it.
                thirdLogin("weixin", "wx_" + uid, uid, openid, unionid, screen_name, profile_image_url);
            } else if ("QQ".equals(share_media.name()) && map != null) {
                String uid = map.get("uid");
                String openid = map.get("openid");
                String unionid = map.get("unionid");
                String profile_image_url = map.get("iconurl");
                String screen_name = map.get("name");
                String accessToken = map.get("accessToken");
                try {
                    URLEncoder.encode(Utils.checkEmpty(screen_name), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Uses the same mapping with prefix "qq_" and cmd "QQ", so uid 12345 gives
                // "qq_12345".
                thirdLogin("QQ", "qq_" + uid, uid, openid, unionid, screen_name, profile_image_url);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            LoadingDialog.stopDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            LoadingDialog.stopDialog();
        }
    };

    /**
     * Server login for a social account, called from umAuthListener after authorization. The reply
     * is handled as in login(), except that the prefixed username is saved as the user name and
     * the third-login flag is set to true.
     */
    private void thirdLogin(String cmd, String username, String password, String openid, String unionid, String nickname, String avatar) {
        LoadingDialog.startDialog(mActivity);
        HttpModel.login(mActivity, username, password
                , cmd, openid, unionid
                , nickname, avatar, new CodeDataResult() {
                    @Override
                    public void onSuccess(String result) {
                        LoadingDialog.stopDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String cookiesStr = jsonObject.getString("cookies");
                            SPModel.setCookiesStr(mActivity, cookiesStr);
                            List<CookiesInfo> cookiesInfos = JsonUtils.jsonToList(cookiesStr, CookiesInfo.class);
                            String cookies = "";
                            for (CookiesInfo info : cookiesInfos) {
                                cookies += info.getName() + "=" + info.getValue() + ";&";
                            }
                            SPModel.setCookies(mActivity, cookies);

                            UserInfo userInfo = JsonUtils.GsonToBean(jsonObject.getString("userInfo"), UserInfo.class);
                            String uid = userInfo.getUid();

                            SPModel.setUserId(mActivity, uid);
                            SPModel.setUserName(mActivity, username);
                            SPModel.setPassword(mActivity, username);
                            SPModel.setNickName(mActivity, userInfo.getNickName());
                            SPModel.setEmail(mActivity, userInfo.getEmail());
                            SPModel.setTelephone(mActivity, userInfo.getTelphone());
                            SPModel.setAvatarUrl(mActivity, userInfo.getAvatar());
                            SPModel.setUserMoney(mActivity, userInfo.getMoney());
                            SPModel.setUserCredit(mActivity, userInfo.getAllCredit());
                            SPModel.setUserExperience(mActivity, userInfo.getAllExperience());
                            SPModel.setLoginStatus(mActivity, true);
                            SPModel.setThirdLogin(mActivity, true);

                            if (TextUtils.isEmpty(userInfo.getIdCard())) {
                                SPModel.setRealNameVerified(mActivity, false);
                            } else {
                                SPModel.setRealNameVerified(mActivity, true);
                            }
                            ToastUtils.showLongToast(mActivity, R.string.login_successful);
                            EventBus.getDefault().post(new MessageEvent());

                            // Follows the same rule as the password flow: RealNameActivity opens
                            // only when IS_AUTHEN is on and no ID card number came back.
                            if (Globals.IS_AUTHEN) {
                                if (!SPModel.getRealNameVerified(mActivity)) {
                                    JumpUtils.Jump2OtherActivity(mActivity, RealNameActivity.class);
                                }
                            }
                            LoginActivity.this.finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showLongToast(mActivity, R.string.login_failure);
                            LoadingDialog.stopDialog();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        ToastUtils.showLongToast(mActivity, msg);
                        LoadingDialog.stopDialog();
                    }
                });
    }
}
