// Stand-in for the UMeng SDK's sign-in entry (com.umeng.socialize.UMShareAPI): no network; the
// platform profile is this device's, derived from its ANDROID_ID and the platform name; its picture is one
// of the API stand-in's /img/ placeholders.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code passed to onComplete for a profile request. */
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Never authorized beforehand: getPlatformInfo needs no earlier sign-in. */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        String androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0000000000000000";
        }
        String p = platform.name().toLowerCase();
        final Map<String, String> data = new HashMap<>();
        data.put("uid", androidId);
        data.put("openid", p + "_open_" + androidId);
        data.put("unionid", p + "_union_" + androidId);
        data.put("name", (platform == SHARE_MEDIA.QQ ? "QQ用户" : "微信用户")
                + androidId.substring(Math.max(0, androidId.length() - 4)));
        data.put("iconurl", "http://127.0.0.1:8088/img/" + p + "_" + androidId + ".png");
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
