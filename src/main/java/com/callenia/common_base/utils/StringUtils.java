package com.callenia.common_base.utils;

import android.net.Uri;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * The pickers' text "yyyy年MM月dd日HH时" as the service takes it, "yyyy-MM-dd HH:mm" (minutes
     * 00), e.g. "2000年01月02日13时" gives "2000-01-02 13:00". Empty text stays "".
     */
    public static String getData(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy年MM月dd日HH时", Locale.CHINA).parse(text);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Unix seconds as "yyyy-MM-dd HH:mm"; "" when the text is not a number.
     */
    public static String timedate(String seconds) {
        try {
            long time = Long.parseLong(seconds.trim()) * 1000L;
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * The decoded value of a query parameter of the url, "" when it is absent.
     */
    public static String getUrlParameter(String url, String key) {
        Uri uri = Uri.parse(url == null ? "" : url);
        String value = uri.isOpaque() ? null : uri.getQueryParameter(key);
        return value == null ? "" : value;
    }
}
