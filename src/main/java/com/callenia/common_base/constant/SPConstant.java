/*
 * Gathers seven string constants: four keys and three page addresses. Each is a static final
 * literal, so the compiler copies its value into every caller, and changing one means recompiling
 * those callers.
 */
package com.callenia.common_base.constant;

public class SPConstant {

    public static final String USER          = "user";
    public static final String USER_ID       = "user_id";
    public static final String IS_FIRST     = "is_first";
    public static final String USER_TOKEN    = "user_token";

    /** 用户协议 url */
    public static final String XIEYI = "https://www.app-service.example/intro/agreement";

    /** 隐私条例 url */
    public static final String YSZC = "https://www.app-service.example/intro/secrecy";

    /** 客服中心 url */
    public static final String KEFU_URL = "https://www.app-service.example/intro/service";
}
