package com.callenia.common_base.constant;

/**
 * Route strings for in-app navigation. Every route is the SCHMEA prefix plus a path whose first
 * segment is "main" or "user", so changing SCHMEA changes every route at once.
 */
public class RouterConstant {
    /** 统一app前缀 scheme ，*/
    public  static  final String SCHMEA = "whowen://";

    /** app首页入口 */
    public static final String OPEN_MAIN = SCHMEA + "main";
    /** app登录页 */
    public static final String OPEN_LOGIN = SCHMEA + "login";


    /** push 推送类*/
    /** 跳application */
    public static final String OPEN_APP = SCHMEA + "open_app";
    /** 广告页 */
    public static final String OPEN_ADVERT = SCHMEA + "advert";

    /** user模块相关路由 */
    /** 我的页面 */
    public static final String OPEN_MY_USER = SCHMEA + "user/myUser";
    /** user模块入口 */
    public static final String OPEN_USER = SCHMEA + "user";
    /** 未登录 */
    public static final String OPEN_TO_LOGIN = SCHMEA + "user/toLogin";
    /** 微信登录 */
    public static final String OPEN_WE_CHAT_LOGIN = SCHMEA + "user/weChatLogin";
    /** 我的收藏 */
    public static final String OPEN_MY_COLLECTION = SCHMEA + "user/myCollection";
    /** 吉名方案 */
    public static final String OPEN_JIMMIE_SCHEME = SCHMEA + "user/jimmieScheme";

    /** 公司名字列表 */
    public static final String OPEN_COMPANY_NAME_LIST = SCHMEA + "main/companyNameList";
    /** 古诗词名 列表 */
    public static final String OPEN_CLASSICAL_POETRY_NAME_LIST = SCHMEA + "main/classicalPoetryNameList";
    /** 古诗词取名 */
    public static final String OPEN_CLASSICAL_POETRY_NAME = SCHMEA + "main/classicalPoetryName";
    /** 宝宝取名 */
    public static final String OPEN_THE_NAME = SCHMEA + "main/theName";
    /** 宝宝取名 测试取名 */
    public static final String OPEN_NAME_THE_TEST = SCHMEA + "main/nameTheTest";
    /** 开通vip */
    public static final String OPEN_OPEN_VIP = SCHMEA + "user/openVip";
    /** 公司取名 */
    public static final String OPEN_THE_COMPANY_NAME = SCHMEA + "main/theCompanyName";
    /** 关于本项目 */
    public static final String OPEN_ABOUT_THE_PROJECT = SCHMEA + "user/aboutTheProject";
    /** 交易纪录 */
    public static final String OPEN_PAYMENT_RECORDS = SCHMEA + "user/paymentRecords";

    /** 名字列表 */
    public static final String OPEN_NAME_LIST = SCHMEA + "main/nameList";
    /** 名说明 */
    public static final String OPEN_NAME_DETAILS = SCHMEA + "main/nameDetails";
    /** 公司取名 说明*/
    public static final String OPEN_COMPANY_DETAILS = SCHMEA + "main/companyDetails";
    /** 古诗词名 说明*/
    public static final String OPEN_CLASSICAL_POETRY_NAME_DETAILS = SCHMEA + "main/classicalPoetryNameDetails";
    /** 出处测名 */
    public static final String OPEN_PROVENANCE_CE_MING = SCHMEA + "main/provenanceCeMing";
    /** 出处测名 列表 */
    public static final String OPEN_PROVENANCE_CE_MING_LIST = SCHMEA + "main/provenanceCeMingList";

    /** 出处测名 单个说明 */
    public static final String OPEN_THE_SOURCE_DETAILS = SCHMEA + "main/theSourceDetails";
}
