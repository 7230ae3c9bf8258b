/*
 * Keeps the signed-in user's state and a few app settings as key/value pairs in the private
 * "config" SharedPreferences file. Every public getter and setter is a one-line wrapper over four
 * private helpers, each of which picks the file and the value type. password and cookiesStr have
 * setters only. Missing strings read as "" and missing booleans as false, so a fresh install reads
 * as logged out, with no cookies and both settings off.
 */
package com.cy.yyjia.mobilegameh5.dxyx.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's login state, profile, cookies and settings in one SharedPreferences file ("config").
 * Cookies are kept as "name=value;&" pairs (HttpModel sends them); cookiesStr is the login
 * answer's cookie list as JSON text.
 */
public class SPModel {
    private static final String FILE = "config";

    /**
     * Android caches the SharedPreferences instance for each file name, so opening it on every
     * access costs only a lookup.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static String getString(Context context, String key) {
        // Defaults to "". Passing null to putString removes the key, so a null given to any setter
        // also reads back as "".
        return sp(context).getString(key, "");
    }

    private static void putString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a getter called
        // right after already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    private static boolean getBoolean(Context context, String key) {
        // Defaults to false for any key never written.
        return sp(context).getBoolean(key, false);
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getLoginStatus(Context context) {
        return getBoolean(context, "loginStatus");
    }

    public static void setLoginStatus(Context context, boolean status) {
        putBoolean(context, "loginStatus", status);
    }

    public static String getUserId(Context context) {
        return getString(context, "userId");
    }

    public static void setUserId(Context context, String userId) {
        putString(context, "userId", userId);
    }

    public static String getUserName(Context context) {
        return getString(context, "userName");
    }

    public static void setUserName(Context context, String userName) {
        putString(context, "userName", userName);
    }

    /**
     * Stored as given; no getter exists here.
     */
    public static void setPassword(Context context, String password) {
        putString(context, "password", password);
    }

    public static String getNickName(Context context) {
        return getString(context, "nickName");
    }

    public static void setNickName(Context context, String nickName) {
        putString(context, "nickName", nickName);
    }

    public static String getEmail(Context context) {
        return getString(context, "email");
    }

    public static void setEmail(Context context, String email) {
        putString(context, "email", email);
    }

    public static String getTelephone(Context context) {
        return getString(context, "telephone");
    }

    public static void setTelephone(Context context, String telephone) {
        putString(context, "telephone", telephone);
    }

    public static String getAvatarUrl(Context context) {
        return getString(context, "avatarUrl");
    }

    public static void setAvatarUrl(Context context, String avatarUrl) {
        putString(context, "avatarUrl", avatarUrl);
    }

    /**
     * Money, credit and experience are kept as text exactly as given; nothing here parses them as
     * numbers.
     */
    public static String getUserMoney(Context context) {
        return getString(context, "userMoney");
    }

    public static void setUserMoney(Context context, String money) {
        putString(context, "userMoney", money);
    }

    public static String getUserCredit(Context context) {
        return getString(context, "userCredit");
    }

    public static void setUserCredit(Context context, String credit) {
        putString(context, "userCredit", credit);
    }

    public static String getUserExperience(Context context) {
        return getString(context, "userExperience");
    }

    public static void setUserExperience(Context context, String experience) {
        putString(context, "userExperience", experience);
    }

    public static boolean isThirdLogin(Context context) {
        return getBoolean(context, "thirdLogin");
    }

    public static void setThirdLogin(Context context, boolean thirdLogin) {
        putBoolean(context, "thirdLogin", thirdLogin);
    }

    public static boolean getRealNameVerified(Context context) {
        return getBoolean(context, "realNameVerified");
    }

    public static void setRealNameVerified(Context context, boolean verified) {
        putBoolean(context, "realNameVerified", verified);
    }

    /**
     * HttpModel.post reads this on every request, so a new value takes effect from the next
     * request.
     */
    public static String getCookies(Context context) {
        return getString(context, "cookies");
    }

    /**
     * Must be in the "name=value;&" form that HttpModel converts into a Cookie header.
     */
    public static void setCookies(Context context, String cookies) {
        putString(context, "cookies", cookies);
    }

    public static void setCookiesStr(Context context, String cookiesStr) {
        putString(context, "cookiesStr", cookiesStr);
    }

    /**
     * Reads false until a setter stores true.
     */
    public static boolean isCanUseMobileNetWork(Context context) {
        return getBoolean(context, "canUseMobileNetWork");
    }

    public static void setCanUseMobileNetWork(Context context, boolean canUse) {
        putBoolean(context, "canUseMobileNetWork", canUse);
    }

    public static boolean isDeleteApk(Context context) {
        return getBoolean(context, "deleteApk");
    }

    public static void setDeleteApk(Context context, boolean delete) {
        putBoolean(context, "deleteApk", delete);
    }

    /**
     * Text as stored; "" until something sets it.
     */
    public static String getBrowseDate(Context context) {
        return getString(context, "browseDate");
    }

    public static void setBrowseDate(Context context, String date) {
        putString(context, "browseDate", date);
    }
}
