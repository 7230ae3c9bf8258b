package com.cy.yyjia.mobilegameh5.dxyx.constants;

import android.os.Environment;

public class Globals {
    // notice 自定义
    public static String API_URL = "http://127.0.0.1:8088/";
    public static String MONEY_MIN = "";// 最低提现金额
    public static String CHANNEL_ID = "0";
    public static String PROFIT_FEE = "";// 提现扣税比例
    /**
     * Whether a logged-in user without real-name verification is sent to verify.
     */
    public static Boolean IS_AUTHEN = true;
    //下载应用二维码
    public static String DOWNLOAD_APP_QR = "";
    //文件存储
    public static final String APP_NAME = "手游H5";
    public static final String CACHE_NAME_DIR = "image_cache";
    /**
     * Built once when Globals loads, e.g. a storage root of /sdcard gives /sdcard/手游H5/.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/" + APP_NAME + "/";
    public static final String APP_URL = "";
}
