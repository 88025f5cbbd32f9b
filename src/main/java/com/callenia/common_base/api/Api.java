package com.callenia.common_base.api;

import android.content.Context;
import android.content.Intent;

import com.callenia.common_base.MyApplication;
import com.callenia.common_base.net.Url;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jingewenku.abrahamcaijin.commonutil.AppSharePreferenceMgr;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The HTTP call behind MainService and UserService: a form POST, or a GET with query parameters,
 * to Url.baseUrl on the io scheduler, with the login token (preference "user_token") in the
 * "token" header. Every answer is {"code":200,"msg":"...","data":...}; data is read with Gson into
 * the caller's type, and a String caller gets data when it is a string, else msg.
 */
final class Api {
    static final int OK = 200;
    /** The input was refused (wrong code, wrong password...): the message goes to the caller only. */
    static final int REFUSED = 400;
    /** No free uses left and not VIP: the message is also broadcast as "msg" (the VIP offer). */
    static final int VIP_REQUIRED = 402;

    private static final String NOTICE_ACTION = "com.callenia.common_base.base.BaseActivity";
    private static final Gson GSON = new Gson();

    private Api() {
    }

    /** params are name, value pairs. */
    static <T> Observable<T> post(String path, Type type, Object... params) {
        return Observable.fromCallable(() -> Api.<T>request("POST", path, type, params)).subscribeOn(Schedulers.io());
    }

    static <T> Observable<T> get(String path, Type type, Object... params) {
        return Observable.fromCallable(() -> Api.<T>request("GET", path, type, params)).subscribeOn(Schedulers.io());
    }

    @SuppressWarnings("unchecked")
    private static <T> T request(String method, String path, Type type, Object[] params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1].toString(), "UTF-8"));
        }
        boolean get = "GET".equals(method);
        String base = Url.baseUrl.endsWith("/") ? Url.baseUrl.substring(0, Url.baseUrl.length() - 1) : Url.baseUrl;
        String body;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(base + path
                    + (get && form.length() > 0 ? "?" + form : "")).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(method);
            conn.setRequestProperty("token", token());
            if (!get) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            conn.disconnect();
            body = bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new ApiException(0, "网络连接失败，请检查网络");
        }
        int code;
        String msg;
        JsonElement data;
        try {
            JsonObject answer = JsonParser.parseString(body).getAsJsonObject();
            code = answer.get("code").getAsInt();
            msg = answer.has("msg") && !answer.get("msg").isJsonNull() ? answer.get("msg").getAsString() : "";
            data = answer.get("data");
        } catch (RuntimeException e) {
            code = 500;
            msg = "服务器返回数据异常";
            data = null;
        }
        if (code == OK && type == String.class) {
            return (T) (data != null && data.isJsonPrimitive() ? data.getAsString() : msg);
        }
        T result = code == OK ? GSON.fromJson(data, type) : null;
        if (result != null) {
            return result;
        }
        if (code == OK) {
            code = 500;
            msg = "服务器返回数据为空";
        }
        if (code != REFUSED) {
            notice(code == VIP_REQUIRED ? "msg" : "msg1", msg.isEmpty() ? "接口异常" : msg);
        }
        throw new ApiException(code, msg);
    }

    private static String token() {
        Context context = MyApplication.getInstance();
        Object token = context == null ? null : AppSharePreferenceMgr.get(context, "user_token", "");
        return token == null ? "" : token.toString();
    }

    /** ExitActivityReceiver of every open screen takes it on the main thread. */
    private static void notice(String extra, String msg) {
        Context context = MyApplication.getInstance();
        if (context != null) {
            Intent intent = new Intent(NOTICE_ACTION).putExtra(extra, msg);
            AndroidSchedulers.mainThread().scheduleDirect(() -> context.sendBroadcast(intent));
        }
    }

    /** A failed answer; code is the server's (0 when the server was not reached). */
    static final class ApiException extends RuntimeException {
        final int code;

        ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
