/*
 * Builds every endpoint URL by appending a path and an ac action query to Globals.API_URL. The
 * URLs are static final and are formed once, when this class is initialised. Because
 * Globals.API_URL is not a compile-time constant, changing it later does not alter URLs that were
 * already built. Every URL goes to api.php except the wallet URL.
 */
package com.cy.yyjia.mobilegameh5.dxyx.constants;

public class HttpConstants {

    // notice Please config your API URL and SIGN KEY here.
    public static String SIGN_KEY = "123";
    //版本更新
    public static final String URL_VERSION = Globals.API_URL + "api.php?ac=version&apiVersion=1";
    //      账号注册相关
    public static final String URL_GET_CODE = Globals.API_URL + "api.php?ac=captcha";
    public static final String URL_REGISTER = Globals.API_URL + "api.php?ac=register";
    public static final String URL_LOGIN = Globals.API_URL + "api.php?ac=login";
    public static final String URL_RESET_PASSWORD = Globals.API_URL + "api.php?ac=forget";
    //游戏相关
    public static final String URL_GET_GAME_CATAGORY = Globals.API_URL + "api.php?ac=gamecatagory";
    public static final String URL_GET_GAME_LIST = Globals.API_URL + "api.php?ac=gamelist";
    public static final String URL_GET_GAME_DETAIL = Globals.API_URL + "api.php?ac=game";
    //新闻公告相关
    public static final String URL_GET_NEWS_CATAGORY = Globals.API_URL + "api.php?ac=newscatagory";
    public static final String URL_GET_NEWS = Globals.API_URL + "api.php?ac=news";
    //专题
    public static final String URL_GET_SUBJECT = Globals.API_URL + "api.php?ac=subject";
    public static final String URL_GET_SERVICE = Globals.API_URL + "api.php?ac=service";
    public static final String URL_GET_SITEHELP = Globals.API_URL + "api.php?ac=sitehelp";
    //账号交易相关
    public static final String URL_GET_ACCOUNT_INFO =
            Globals.API_URL + "api.php?ac=account";//求购账号
    public static final String URL_GET_SALE_SUBSIDIARY =
            Globals.API_URL + "api.php?ac=sellaccount";//出售账号
    //个人中心相关
    public static final String URL_GET_GIFT_LIST = Globals.API_URL + "api.php?ac=gift";//礼包
    public static final String URL_GET_BANNER = Globals.API_URL + "api.php?ac=ads";
    public static final String URL_GET_MY = Globals.API_URL + "api.php?ac=my";
    public static final String URL_GET_USERINFO = Globals.API_URL + "api.php?ac=user";
    public static final String URL_GET_CONTACT = Globals.API_URL + "api.php?ac=contact";
    public static final String URL_GET_SEARCH = Globals.API_URL + "api.php?ac=search";

    // 钱包相关
    public static final String URL_GET_WALLET = Globals.API_URL + "index.php?ac=wallet";
    //充值中心
    public static final String URL_GET_PAYMENT = Globals.API_URL + "api.php?ac=payment";
    //任务
    //领取奖励
    public final static String URL_TASK_USER_CHECK = Globals.API_URL + "api.php?ac=sign";

    //所有任务
    public final static String URL_TASK_USER_TASK = Globals.API_URL + "api.php?ac=credit";

    //商品列表
    public final static String URL_TASK_MALL_GOODS = Globals.API_URL + "api.php?ac=mallgoods";

    //领取记录
    public final static String URL_TASK_GOODS_RECORD = Globals.API_URL + "api.php?ac=mallorder";
    //积分记录
    public final static String URL_GET_CREDIT_LOG = Globals.API_URL + "api.php?ac=creditlog";
}
