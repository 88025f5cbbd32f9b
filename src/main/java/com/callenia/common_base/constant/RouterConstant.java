package com.callenia.common_base.constant;

/**
 * Route strings for in-app navigation. Every route is the SCHEME prefix plus a path, so changing
 * SCHEME changes every route here at once.
 */
public class RouterConstant {
    /** 统一app前缀 scheme ，*/
    public  static  final String SCHEME = "whowen://";

    /** app首页入口 */
    public static final String OPEN_MAIN = SCHEME + "main";
    /** app登录页 */
    public static final String OPEN_LOGIN = SCHEME + "login";


    /** push 推送类*/
    /** 跳application */
    public static final String OPEN_APP = SCHEME + "open_app";
    /** 广告页 */
    public static final String OPEN_ADVERT = SCHEME + "advert";

    /** user模块相关路由 */
    /** 我的页面 */
    public static final String OPEN_MY_USER = SCHEME + "user/myUser";
    /** user模块入口 */
    public static final String OPEN_USER = SCHEME + "user";
    /** 未登录 */
    public static final String OPEN_TO_LOGIN = SCHEME + "user/toLogin";
    /** 微信登录 */
    public static final String OPEN_WE_CHAT_LOGIN = SCHEME + "user/weChatLogin";
    /** 我的收藏 */
    public static final String OPEN_MY_COLLECTION = SCHEME + "user/myCollection";
    /** 吉名方案 */
    public static final String OPEN_JIMMIE_SCHEME = SCHEME + "user/jimmieScheme";

    /** 公司名字列表 */
    public static final String OPEN_COMPANY_NAME_LIST = SCHEME + "main/companyNameList";
    /** 古诗词名 列表 */
    public static final String OPEN_CLASSICAL_POETRY_NAME_LIST = SCHEME + "main/classicalPoetryNameList";
    /** 古诗词取名 */
    public static final String OPEN_CLASSICAL_POETRY_NAME = SCHEME + "main/classicalPoetryName";
    /** 宝宝取名 */
    public static final String OPEN_THE_NAME = SCHEME + "main/theName";
    /** 宝宝取名 测试取名 */
    public static final String OPEN_NAME_THE_TEST = SCHEME + "main/nameTheTest";
    /** 开通vip */
    public static final String OPEN_OPEN_VIP = SCHEME + "user/openVip";
    /** 公司取名 */
    public static final String OPEN_THE_COMPANY_NAME = SCHEME + "main/theCompanyName";
    /** 关于本项目 */
    public static final String OPEN_ABOUT_THE_PROJECT = SCHEME + "user/aboutTheProject";
    /** 交易纪录 */
    public static final String OPEN_PAYMENT_RECORDS = SCHEME + "user/paymentRecords";

    /** 名字列表 */
    public static final String OPEN_NAME_LIST = SCHEME + "main/nameList";
    /** 名说明 */
    public static final String OPEN_NAME_DETAILS = SCHEME + "main/nameDetails";
    /** 公司取名 说明*/
    public static final String OPEN_COMPANY_DETAILS = SCHEME + "main/companyDetails";
    /** 古诗词名 说明*/
    public static final String OPEN_CLASSICAL_POETRY_NAME_DETAILS = SCHEME + "main/classicalPoetryNameDetails";
    /** 出处测名 */
    public static final String OPEN_PROVENANCE_CE_MING = SCHEME + "main/provenanceCeMing";
    /** 出处测名 列表 */
    public static final String OPEN_PROVENANCE_CE_MING_LIST = SCHEME + "main/provenanceCeMingList";

    /** 出处测名 单个说明 */
    public static final String OPEN_THE_SOURCE_DETAILS = SCHEME + "main/theSourceDetails";
}
