/*
 * Checks mainland mobile numbers against one precompiled pattern.
 */
package com.callenia.common_base.utils;

import java.util.regex.Pattern;

public class RegUtils {

    /**
     * A 1, then a digit from 3 to 9, then nine more digits; the anchors reject extra text.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * An 11-digit mainland mobile number, e.g. 13800138000.
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
