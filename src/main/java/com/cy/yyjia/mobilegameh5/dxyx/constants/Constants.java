/*
 * Gathers the string keys and fixed values used when talking to the server, plus arrays of string
 * resource ids for tabbed screens. KeyParams holds request parameter names. The outer class holds
 * API suffixes, sort values, page sizes, help page keys and floating-menu keys, all static, and
 * nothing here builds a request itself.
 */
package com.cy.yyjia.mobilegameh5.dxyx.constants;

import com.cy.yyjia.mobilegameh5.dxyx.R;

public class Constants {

    // 接口请求参数名
    public static class KeyParams {
        // 通用
        public final static String VERSION_CODE = "versionCode";

        /**
         * PAGE and PER_PAGE are parameter names. The per-page value itself is the outer PER_PAGE
         * string "20", a different constant with the same simple name, so a bare PER_PAGE inside
         * KeyParams means the key, not the number.
         */
        public final static String PAGE = "page"; // 页码
        public final static String PER_PAGE = "perPage"; // 每页数目
        /**
         * Each value is the literal key text, so editing the string changes the key for every
         * caller that uses the constant; the spelling "catagoryId" must stay as written.
         */
        public final static String CATAGORY_ID = "catagoryId"; // 类型ID
        public final static String ID = "id";
        public final static String NAME = "name";
        public final static String TYPE = "type";
        public final static String GAME_NAME = "gameName";
        public final static String ICON = "icon";
        public final static String FROM_TYPE = "fromType";
        public final static String DATELINE = "dateline";

        public final static String IMEI = "imei";
        public final static String ACCOUNT_ID = "accountId";
        public final static String PASSWORD = "password";

        public final static String SERVER = "server";
        public final static String ROLE_NAME = "roleName";
        public final static String ORDER_STR = "orderStr";
        public final static String GAME_ID = "gameId";

        public final static String UID = "uid";
        public final static String API_TYPE = "apiType";
        public final static String OPENID = "openId";
        public final static String UNIONID = "unionId";


        // 渠道：登录,注册
        public final static String CHANNEL_ID = "channelId";
        public final static String CHANNEL_UID = "channelUId";
        public final static String GAME_VERSION_CODE = "gameVersion";
        public final static String CHECK_OLD = "checkOld";

        // 注册
        public final static String TELEPHONE_CODE = "telArea";
        public final static String TELEPGHONE = "telephone";

        public final static String CODE = "code";
        public final static String CODE_TYPE = "codeType";
        public final static String OPERATION = "operation";
        public final static String ANDROIDID = "androidid";

        // 订单
        public final static String SELECT_STR = "selectStr";
        public final static String GAME_PIC = "gamePic";
        public final static String ROLE_LEVEL = "roleLevel";
        public final static String ORDER_ID = "orderId";
        public final static String CONTACT = "contact";
        // 设备信息
        public final static String MODEL = "model";
        public final static String MANUFACTURER = "manufacturer";
        public final static String MAC = "mac";
        public final static String OS_VERSION = "osversion";
        public final static String SCREEN = "screen";
        public final static String IMSI = "imsi";
        public final static String IP = "ip";
        // 版本
        public final static String OS_TYPE = "osType";
        // push
        public final static String NICKNAME = "nickName";
        public final static String CREDIT_ID = "creditId";
        public final static String DESCRIPTION = "description";
        public final static String USER_INFO = "userInfo";
        public final static String USERNAME = "userName";
        public final static String USER_SEX = "userSex";
        /**
         * REAL_NAME and REGISTER_REALNAME both equal "realName", and ID_CARD and REGISTER_IDCARD
         * both equal "idCard", so each pair produces identical keys.
         */
        public final static String REAL_NAME = "realName";
        public final static String ID_CARD = "idCard";
        public final static String PARAMS = "params";
        public final static String COOKIES = "cookies";

        // 新接口 接口名 内容
        public final static String OP = "op";
        /**
         * This INFO and the outer Constants.INFO both equal "info" but live in different classes,
         * so the class prefix decides which one a reference picks.
         */
        public final static String INFO = "info";

        public final static String AVATAR = "avatar";
        public final static String REGISTER_REALNAME = "realName";
        public final static String EMAIL = "email";
        public final static String START_TIME = "startTime";
        public final static String END_TIME = "endTime";
        public final static String TAG_ID = "tagId";

        //对外转接口参数名称
        public final static String GAME_INFO = "gameInfo";
        public final static String VIEWNUM = "viewNum";
        public final static String PLAY_NUM = "playNum";
        public final static String SUBTITLE = "subTitle";
        public final static String TITLE = "title";
        public final static String SHORT_DESC = "shortDesc";
        public final static String PIC = "pic";
        public final static String DEVELOPER_ID = "developerId";

        //角色ID
        public final static String ROLE_ID = "roleId";

        public final static String OLD_PASSWORD = "oldPassword";
        public final static String NEW_PASSWORD = "newPassword";
        /**
         * The key text is "showDisscount" with a double s, and callers get exactly that text.
         */
        public final static String SHOW_DISCOUNT = "showDisscount";
        public static final String SELL_MONEY = "sellMoney";
        public static final String TEL_AREA = "telArea";
        public static final String ADDRESSEE = "addressee";
        public static final String ADDRESS = "address";
        public static final String TEST = "test";
        public static final String MOBILE_INFO = "mobileInfo";
        public static final String ORDER_TYPE = "orderType";
        public static final String PAYTYPE = "payType";
        public static final String TO = "to";
        public static final String REGTYPE = "regType";
        public static final String PLATFORMSTATUS = "platformStatus";//平台状态
        public final static String SERVICE = "service";
        public static final String CATE = "cate";
        public static final String REGISTER_IDCARD = "idCard";

    }

    // Api Url suffix
    // ====================================================================
    // Account.
    public final static String ACCOUNT = "account";
    /**
     * The outer PASSWORD, INFO, CODE and EMAIL repeat KeyParams constants of the same name and the
     * same text; either prefix gives the same string.
     */
    public final static String PASSWORD = "password";
    public final static String LIST = "list";
    public final static String INFO = "info";

    public final static String CODE_REG = "reg";
    public final static String CODE_LOGIN = "login";
    public final static String CODE_LOSTPASSWD = "lostPasswd";

    // 公告分类
    public final static String ANDROID = "android";
    // Download
    public final static String DETAIL = "detail";
    // operattion
    public final static String OPERATION_YUNYING = "yunying";
    public final static String OPERATION_GONGCE = "gongce";
    public final static String OPERATION_YUGAO = "yugao";
    public final static String OPERATION_FENGCE = "fengce";
    public final static String OPERATION_NEICE = "neice";
    // push
    public final static String CODE = "code";
    public final static String BROADCAST = "broadcast";
    //外接接口
    public final static String GIFT = "gift";

    //app版本
    public final static String APP_CHANNEL_PREFIX = "CHANNEL";

    // 分页
    public static final String PER_PAGE = "20";
    public static final String RECOM_PER_PAGE = "8";

    //排序
    public static final String ORDER = "order";
    public final static String FAVORITE = "favorite";//喜欢人数
    public final static String ADD = "add";//新增加
    //日期范围
    public final static String TODAY = "today";//今天
    public final static String ALL = "all";//全部
    //游戏类型
    public final static String GAMEH5 = "gameh5";//H5游戏
    public final static String GAMEAPP = "gameapp";//手游
    //个人中心
    public final static String MY = "my";//个人中心
    //用户信息
    public final static String EMAIL = "email";//手机和邮箱

    public final static String PHONE = "phone";//手机号码
    //IDCARD交易
    public static final String IDCARD = "idcard";
    public static final String ALREADY = "already";
    public static final String PLAY = "play";
    public static final String SEND = "send";
    public static final String RESET = "reset";
    public static final String GAMEWEB = "gameweb";
    public static final String READY = "ready";
    public static final String SELL = "sell";
    public static final String EDIT = "edit";
    public static final String DELETE = "delete";
    public static final String WEIXIN = "weixin";
    /**
     * QQ is upper case while WEIXIN is lower case, and each value is used exactly as written.
     */
    public static final String QQ = "QQ";
    public static final String TIME = "time";
    public static final String ORDER_VIEWNUM = "viewnum";
    public static final String ORDER_HOT = "hot";
    public static final String ORDER_NEW = "new";
    public static final String ORDER_RECOMMEND = "recommend";
    public static final String APP = "app";
    public static final String SETINFO = "setInfo";
    //游戏分类 手游 H5游戏
    public static final int[] SORTS = new int[]{R.string.mobile_game, R.string
            .h5_game,};
    //平台 已开服 未开服
    public static final int[] OPEN_SERVER = new int[]{R.string.open_server_soon, R
            .string.open_server_already,};
    //求购小号 出售小号
    public static final int[] USER_SUBSIDIARY = new int[]{R.string.purchase_the_subsidiary, R
            .string.sale_the_subsidiary,};
    public static final int[] OPEN_TEST = new int[]{R.string.open_test_soon, R
            .string.open_test_already};
    // 账号交易
    public static final int[] ACCOUNT_TRANSACTION = new int[]{R.string.purchase_account, R
            .string.sales_account, R.string.deal_status,};
    /**
     * Three ids in the order reward, gift, goods, so index 2 is R.string.credit_goods.
     */
    public static final int[] USER_CREDIT_RECORD = new int[]{R.string.credit_reward, R
            .string.credit_gift, R.string.credit_goods};
    // 个人中心版块
    public static final int[] USER_CENTER_NAME = new int[]{R.string.my_gifts, R.string
            .my_collection, R.string.my_played, R.string.my_wallet, R.string
            .alt_account_management, R.string.setting, R.string.account_security, R.string
            .customer_center};
    // help
    public static final String SITE_HELP_COOPERATION = "cooperation";
    public static final String SITE_HELP_LINKUS = "linkus";
    public static final String SITE_HELP_AGREEMENT = "agreement";
    public static final String SITE_HELP_ABUOUT_US = "aboutus";
    public static final String SITE_HELP_PRIVACYPOLICY = "privacyPolicy";
    public static final String SITE_HELP_FEEDBACK = "feedback";
    public static final String SITE_HELP_PURCHASE_SUBSIDIARY = "purchaseSubsidiary";

    /**
     * Four distinct keys, one per floating-menu entry. Each value is its constant's name in lower
     * case; for example, FLOAT_PAY_LOG is "float_pay_log".
     */
    public static final String FLOAT_GAME_GIFT = "float_game_gift";//游戏礼包
    public static final String FLOAT_PAY_LOG = "float_pay_log";//充值记录
    public static final String FLOAT_PERSONAL_CENTER = "float_personal_center";//个人中心
    public static final String FLOAT_CUSTOMER_SERVICE = "float_customer_service";//客服中心
}
