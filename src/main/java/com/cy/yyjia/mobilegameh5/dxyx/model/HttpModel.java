/*
 * Sends the app's API requests as URL-encoded form POSTs and hands each answer to a callback on
 * the main thread. Each public method builds an ordered key/value map with params, sometimes
 * joining several maps with putAll, and passes it to post with a URL constant and a callback. post
 * runs on a shared pool: it encodes the non-null fields, adds the cookie string SPModel holds,
 * reads the body whatever the HTTP status, and parses it as JSON. The result is reduced to a code,
 * a msg and a data text. These are posted to the main looper, where the callback's type decides
 * whether onSuccess gets the data or the msg.
 */
package com.cy.yyjia.mobilegameh5.dxyx.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants;
import com.cy.yyjia.mobilegameh5.dxyx.constants.Constants.KeyParams;
import com.cy.yyjia.mobilegameh5.dxyx.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.dxyx.http.result.CodeMsgResult;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's requests: form POSTs to the API (answer {"code","msg","data"}, code 1 = success) on a
 * background thread, with the stored cookies; callbacks run on the main thread.
 */
public class HttpModel {
    /**
     * At most three requests run at once and later ones wait in the pool's queue; the pool is
     * static, so all callers share it.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Bound to the main looper, so every callback runs on the UI thread whichever pool thread
     * finished the request.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void login(Context context, String userName, String password, String apiType,
                             String openId, String unionId, String nickName, String avatar,
                             CodeDataResult result) {
        // nickName and avatar are added with put after the five params pairs; the LinkedHashMap
        // keeps that insertion order in the body. Any null here, such as openId when the caller
        // passes none, is dropped by post rather than sent.
        Map<String, String> p = params(KeyParams.USERNAME, userName, KeyParams.PASSWORD, password,
                KeyParams.API_TYPE, apiType, KeyParams.OPENID, openId, KeyParams.UNIONID, unionId);
        p.put(KeyParams.NICKNAME, nickName);
        p.put(KeyParams.AVATAR, avatar);
        // A CodeDataResult, so on code 1 the caller gets the data text, not the msg.
        post(context, HttpConstants.URL_LOGIN, p, result);
    }

    public static void getGameDetail(Context context, String gameId, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_GAME_DETAIL, params(KeyParams.GAME_ID, gameId), result);
    }

    // op "favorite" (type add/delete), "play", "gift"
    public static void getMy(Context context, String uid, String op, String type, String gameId,
                             String page, String perPage, CodeDataResult result) {
        // Both getMy overloads send the same fields; only the callback type differs, and post uses
        // it with instanceof to choose data or msg for onSuccess.
        post(context, HttpConstants.URL_GET_MY, myParams(uid, op, type, gameId, page, perPage), result);
    }

    public static void getMy(Context context, String uid, String op, String type, String gameId,
                             String page, String perPage, CodeMsgResult result) {
        post(context, HttpConstants.URL_GET_MY, myParams(uid, op, type, gameId, page, perPage), result);
    }

    /**
     * Shared by both getMy overloads, so their request bodies cannot drift apart.
     */
    private static Map<String, String> myParams(String uid, String op, String type, String gameId,
                                                String page, String perPage) {
        return params(KeyParams.UID, uid, KeyParams.OP, op, KeyParams.TYPE, type,
                KeyParams.GAME_ID, gameId, KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage);
    }

    // type all/gameapp/gameh5; orderStr new/hot/recommend/viewnum; gameName is the search keyword
    public static void getGamelist(Context context, String type, String orderStr, String operation,
                                   String gameName, String selectStr, String catagoryId,
                                   String tagId, String showDiscount, int page, String perPage,
                                   CodeDataResult result) {
        // The twelve pairs are split over two params calls and merged with putAll, which appends
        // in order: type, orderStr, operation, gameName, selectStr, catagoryId, tagId,
        // showDiscount, page, perPage.
        Map<String, String> p = params(KeyParams.TYPE, type, KeyParams.ORDER_STR, orderStr,
                KeyParams.OPERATION, operation, KeyParams.GAME_NAME, gameName,
                KeyParams.SELECT_STR, selectStr, KeyParams.CATAGORY_ID, catagoryId);
        // page is the only int parameter in this class and is turned into text here; every other
        // method takes page as a String.
        p.putAll(params(KeyParams.TAG_ID, tagId, KeyParams.SHOW_DISCOUNT, showDiscount,
                KeyParams.PAGE, String.valueOf(page), KeyParams.PER_PAGE, perPage));
        post(context, HttpConstants.URL_GET_GAME_LIST, p, result);
    }

    public static void getHotKey(Context context, CodeDataResult result) {
        // Constants.LIST is the only field: no uid and no paging.
        post(context, HttpConstants.URL_GET_SEARCH, params(KeyParams.OP, Constants.LIST), result);
    }

    // op "list" (of a game when gameId is given), "detail" (id), "gift" (claim id: data is the code)
    public static void getGiftList(Context context, String op, String uid, String gameId, String id,
                                   String type, String page, String perPage, CodeDataResult result) {
        // Fields the chosen op does not need can be passed as null and are then left out of the
        // body entirely.
        post(context, HttpConstants.URL_GET_GIFT_LIST, params(KeyParams.OP, op, KeyParams.UID, uid,
                KeyParams.GAME_ID, gameId, KeyParams.ID, id, KeyParams.TYPE, type,
                KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    // op "list", "detail" (id)
    public static void getMallgoodsInfo(Context context, String op, String id, String page,
                                        String perPage, CodeDataResult result) {
        post(context, HttpConstants.URL_TASK_MALL_GOODS, params(KeyParams.OP, op, KeyParams.ID, id,
                KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    // op "list", "edit" (id, new name), "delete" (id)
    public static void subsidiaryAccount(Context context, String op, String id, String uid,
                                         String name, String page, String perPage,
                                         CodeDataResult result) {
        // list, edit and delete share this URL; the server tells them apart by op alone.
        post(context, HttpConstants.URL_GET_ACCOUNT_INFO, params(KeyParams.OP, op, KeyParams.ID, id,
                KeyParams.UID, uid, KeyParams.NAME, name, KeyParams.PAGE, page,
                KeyParams.PER_PAGE, perPage), result);
    }

    // op "list" (catagoryId, orderStr startTime/sellMoney, orderType asc/desc), "detail" (id)
    public static void saleSubsidiary(Context context, String op, String id, String uid,
                                      String accountId, String title, String pic, String server,
                                      String description, String startTime, String endTime,
                                      String catagoryId, String orderStr, String orderType,
                                      String page, String perPage, CodeDataResult result) {
        // Built from three maps. With putAll, a key that appeared twice would keep its first
        // position but take the later value.
        Map<String, String> p = params(KeyParams.OP, op, KeyParams.ID, id, KeyParams.UID, uid,
                KeyParams.ACCOUNT_ID, accountId, KeyParams.TITLE, title, KeyParams.PIC, pic);
        p.putAll(params(KeyParams.SERVER, server, KeyParams.DESCRIPTION, description,
                KeyParams.START_TIME, startTime, KeyParams.END_TIME, endTime,
                KeyParams.CATAGORY_ID, catagoryId, KeyParams.ORDER_STR, orderStr));
        p.putAll(params(KeyParams.ORDER_TYPE, orderType, KeyParams.PAGE, page,
                KeyParams.PER_PAGE, perPage));
        post(context, HttpConstants.URL_GET_SALE_SUBSIDIARY, p, result);
    }

    public static void getGameSort(Context context, CodeDataResult result) {
        // params() with no arguments gives an empty map, so the POST goes out with an empty body,
        // still carrying the cookies.
        post(context, HttpConstants.URL_GET_GAME_CATAGORY, params(), result);
    }

    public static void getBanner(Context context, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_BANNER, params(), result);
    }

    // op "list" (orderType "account", fromType pay/sell), "detail" (orderId)
    public static void getPaymentInfo(Context context, String op, String orderType, String orderId,
                                      String uid, String fromType, String page, String perPage,
                                      CodeDataResult result) {
        post(context, HttpConstants.URL_GET_PAYMENT, params(KeyParams.OP, op,
                KeyParams.ORDER_TYPE, orderType, KeyParams.ORDER_ID, orderId, KeyParams.UID, uid,
                KeyParams.FROM_TYPE, fromType, KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage),
                result);
    }

    // codeType reg (to telephone), lostPasswd (to userName)
    public static void getCode(Context context, String codeType, String telephone, String userName,
                               CodeMsgResult result) {
        // For each codeType the caller passes only one of telephone and userName; the null one is
        // omitted.
        post(context, HttpConstants.URL_GET_CODE, params(KeyParams.CODE_TYPE, codeType,
                KeyParams.TELEPGHONE, telephone, KeyParams.USERNAME, userName), result);
    }

    public static void register(Context context, String telephone, String code, String password,
                                CodeDataResult result) {
        post(context, HttpConstants.URL_REGISTER, params(KeyParams.TELEPGHONE, telephone,
                KeyParams.CODE, code, KeyParams.PASSWORD, password), result);
    }

    public static void resetPassword(Context context, String userName, String code, String password,
                                     CodeMsgResult result) {
        post(context, HttpConstants.URL_RESET_PASSWORD, params(KeyParams.USERNAME, userName,
                KeyParams.CODE, code, KeyParams.PASSWORD, password), result);
    }

    public static void setRealName(Context context, String uid, String realName, String idCard,
                                   CodeMsgResult result) {
        // Same URL as modifyPassword, told apart by op; success hands over only the msg.
        post(context, HttpConstants.URL_GET_USERINFO, params(KeyParams.OP, Constants.SETINFO,
                KeyParams.UID, uid, KeyParams.REAL_NAME, realName, KeyParams.ID_CARD, idCard), result);
    }

    // op "password": changes the password (data: the user's info)
    public static void modifyPassword(Context context, String uid, String oldPassword,
                                      String newPassword, CodeDataResult result) {
        // A CodeDataResult, unlike setRealName, so the caller receives the data part on success.
        post(context, HttpConstants.URL_GET_USERINFO, params(KeyParams.OP, Constants.PASSWORD, KeyParams.UID, uid,
                KeyParams.OLD_PASSWORD, oldPassword, KeyParams.NEW_PASSWORD, newPassword), result);
    }

    public static void getContact(Context context, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_CONTACT, params(), result);
    }

    // daily sign: data credit, experience, allCredit, allExperience
    public static void userSign(Context context, String uid, CodeDataResult result) {
        // The new credit totals come back in data; nothing is stored here, so the caller has to
        // save them.
        post(context, HttpConstants.URL_TASK_USER_CHECK, params(KeyParams.UID, uid), result);
    }

    // task groups (AllWelfareTaskInfo)
    public static void getTaskList(Context context, String uid, CodeDataResult result) {
        post(context, HttpConstants.URL_TASK_USER_TASK, params(KeyParams.UID, uid), result);
    }

    public static void getCreditLog(Context context, String uid, String page, String perPage,
                                    CodeDataResult result) {
        post(context, HttpConstants.URL_GET_CREDIT_LOG, params(KeyParams.UID, uid,
                KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    // data: balance "money" and the recharge amounts "list"
    public static void getWallet(Context context, String uid, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_WALLET, params(KeyParams.UID, uid), result);
    }

    // a recharge order of that money; the answer's msg tells its (unpaid) state
    public static void pay(Context context, String uid, String money, CodeMsgResult result) {
        // Uses the same URL as getPaymentInfo with op "pay"; its money key is a literal rather
        // than a KeyParams constant.
        post(context, HttpConstants.URL_GET_PAYMENT, params(KeyParams.OP, "pay", KeyParams.UID, uid,
                "money", money), result);
    }

    // type already / ready ("" both); gameId "" for every game
    public static void getServerList(Context context, String gameId, String type, String page,
                                     String perPage, CodeDataResult result) {
        // An empty string is not null, so "" for type or gameId is still sent as an empty field,
        // unlike null, which is dropped.
        post(context, HttpConstants.URL_GET_SERVICE, params(KeyParams.GAME_ID, gameId,
                KeyParams.TYPE, type, KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    // data: "title" and "content" (HTML) of that help page
    public static void getSiteHelp(Context context, String key, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_SITEHELP, params(KeyParams.TYPE, key), result);
    }

    // news of all games, or of one game when gameId is given
    public static void getNews(Context context, String gameId, String page, String perPage,
                               CodeDataResult result) {
        post(context, HttpConstants.URL_GET_NEWS, params(KeyParams.GAME_ID, gameId,
                KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    // op "list", "detail" (id: {"info", "list" of its games})
    public static void getSubject(Context context, String op, String id, String page,
                                  String perPage, CodeDataResult result) {
        post(context, HttpConstants.URL_GET_SUBJECT, params(KeyParams.OP, op, KeyParams.ID, id,
                KeyParams.PAGE, page, KeyParams.PER_PAGE, perPage), result);
    }

    /**
     * Turns alternating key, value arguments into an insertion-ordered map. A repeated key keeps
     * its first position but takes its last value.
     */
    private static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new LinkedHashMap<>();
        // Stops once fewer than two arguments remain, so a trailing key with no value is ignored:
        // params("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /**
     * Posts the fields (null values left out) and answers the callback, a CodeDataResult or a
     * CodeMsgResult, on the main thread.
     */
    private static void post(Context context, String url, Map<String, String> params, Object callback) {
        // Only the application context is captured, so the queued task keeps no Activity alive; it
        // is used just to read the cookies.
        final Context app = context.getApplicationContext();
        // Everything below runs on a pool thread, and the caller returns at once.
        EXECUTOR.execute(() -> {
            int code;
            String msg;
            // Stays null unless the answer has a non-null "data" member, so onSuccess can receive
            // null.
            String data = null;
            Exception error = null;
            try {
                StringBuilder body = new StringBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Only null values are skipped; an empty value is still sent as "key=".
                    if (e.getValue() == null) continue;
                    // The ampersand goes only between fields. For example, {a=1, b=null, c="x y"}
                    // becomes "a=1&c=x+y", because URLEncoder turns a space into "+".
                    if (body.length() > 0) body.append('&');
                    body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                // Timeouts are 10 s to connect and 20 s to read. Hitting either throws, and the
                // catch below turns that into code -1.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                conn.setRequestMethod("POST");
                // Without this, getOutputStream would not allow a request body.
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                String cookies = SPModel.getCookies(app);
                if (!TextUtils.isEmpty(cookies)) {
                    // The stored "name=value;&" pairs become a header value: "a=1;&b=2;&" turns
                    // into "a=1; b=2; ". SPModel returns "" when nothing is stored, and then no
                    // Cookie header is sent.
                    conn.setRequestProperty("Cookie", cookies.replace(";&", "; "));
                }
                // Closing the stream finishes the body before the response is requested.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // getResponseCode sends the request and waits for the status. At 400 or above the
                // body comes from getErrorStream, which may be null; a null resource is simply not
                // closed.
                try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                    byte[] buf = new byte[8192];
                    // A null stream leaves bytes empty. Parsing "" then throws, so the request
                    // ends as code -1.
                    for (int n; in != null && (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
                }
                conn.disconnect();
                // The HTTP status does not decide success; only the JSON code does. A non-JSON
                // body throws here and ends up in the catch.
                JSONObject json = new JSONObject(bytes.toString("UTF-8"));
                // A missing or non-numeric code reads as -1, so it goes to onError.
                code = json.optInt("code", -1);
                // A missing msg reads as "", not null.
                msg = json.optString("msg");
                Object value = json.opt("data");
                // A string value becomes its plain text, and an object or array becomes its JSON
                // text. For example, {"code":1,"data":{"id":3}} gives data {"id":3}, while
                // "data":null leaves data null.
                if (value != null && value != JSONObject.NULL) data = value.toString();
            } catch (Exception e) {
                // Encoding, network, stream and parse failures all land here. msg can be null,
                // because getMessage may return null.
                code = -1;
                msg = e.getMessage();
                error = e;
            }
            // Final copies for the lambda. ex is non-null only on the exception path, so a server
            // code other than 1 reaches onError with a null exception.
            final int c = code;
            final String m = msg;
            final String d = data;
            final Exception ex = error;
            // Queued on the main thread. Callbacks arrive in the order requests finish, which need
            // not be the order they were started.
            HANDLER.post(() -> {
                // Every call in this class passes a CodeDataResult or a CodeMsgResult, so anything
                // that is not the former is cast to the latter.
                if (callback instanceof CodeDataResult) {
                    // Success means code exactly 1. Both 0 and -1 go to onError.
                    if (c == 1) ((CodeDataResult) callback).onSuccess(d);
                    else ((CodeDataResult) callback).onError(c, m, ex);
                } else {
                    // A CodeMsgResult gets the msg on success and never the data.
                    if (c == 1) ((CodeMsgResult) callback).onSuccess(m);
                    else ((CodeMsgResult) callback).onError(c, m, ex);
                }
            });
        });
    }
}
