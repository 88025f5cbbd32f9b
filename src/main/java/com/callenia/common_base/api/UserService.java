package com.callenia.common_base.api;

import com.callenia.common_base.global.UserModel;
import com.callenia.common_base.model.usermodel.BaoBaoCollectionBean;
import com.callenia.common_base.model.usermodel.CompanyCollectionBean;
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;
import com.callenia.common_base.model.usermodel.MyUserBean;
import com.callenia.common_base.model.usermodel.OpenVIPBean;
import com.callenia.common_base.model.usermodel.PaymentRecordsBean;
import com.callenia.common_base.model.usermodel.SemOrderBean;
import com.callenia.common_base.model.usermodel.WeChatPayInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;

/**
 * The account calls. Each one is a request to Url.baseUrl made on subscription (see Api); pages
 * start at 1 and hold 10 items.
 */
public class UserService {

    /** Baby and book name favourites. */
    public static Observable<List<BaoBaoCollectionBean>> getFavoritesList(int page) {
        return Api.get("/user/favorites", new TypeToken<List<BaoBaoCollectionBean>>() {
        }.getType(), "page", page);
    }

    public static Observable<List<CompanyCollectionBean>> getCompanyFavoritesList(int page) {
        return Api.get("/user/companyFavorites", new TypeToken<List<CompanyCollectionBean>>() {
        }.getType(), "page", page);
    }

    /** The user's 吉名方案 names. */
    public static Observable<JimmieSchemeBean> getSemNames(int page) {
        return Api.get("/user/semNames", JimmieSchemeBean.class, "page", page);
    }

    public static Observable<MyUserBean> getUserInfo() {
        return Api.get("/user/info", MyUserBean.class);
    }

    public static Observable<List<PaymentRecordsBean>> getOrderList(int page) {
        return Api.get("/user/orders", new TypeToken<List<PaymentRecordsBean>>() {
        }.getType(), "page", page);
    }

    /**
     * type "sms" (account is the phone, with smsCode) or "pwd" (account and password). The fourth
     * argument is always empty and not sent.
     */
    public static Observable<UserModel> getLoginVerify(String type, String account, String password,
                                                       String unused, String deviceId, String smsCode) {
        return Api.post("/login", UserModel.class, "type", type, "account", account, "password", password,
                "device_id", deviceId, "sms_code", smsCode);
    }

    /** Asks the server to send a login code to phone. */
    public static Observable<String> getLoginSms(String phone) {
        return Api.post("/login/sms", String.class, "phone", phone);
    }

    /** isdisplay 1 when the user has 吉名方案 names. */
    public static Observable<SemOrderBean> getSemOrder() {
        return Api.get("/user/semOrder", SemOrderBean.class);
    }

    public static Observable<List<OpenVIPBean>> getVipPlans() {
        return Api.get("/vip/plans", new TypeToken<List<OpenVIPBean>>() {
        }.getType());
    }

    /** Creates a WeChat order for the plan and gives the prepay data. */
    public static Observable<WeChatPayInfo> orderWeChatPay(String planId) {
        return Api.post("/order/wechat", WeChatPayInfo.class, "plan_id", planId);
    }

    /** Creates an Alipay order for the plan and gives the order string for the SDK. */
    public static Observable<String> orderAliPay(String planId) {
        return Api.post("/order/alipay", String.class, "plan_id", planId);
    }
}
