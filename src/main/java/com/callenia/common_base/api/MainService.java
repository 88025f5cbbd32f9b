package com.callenia.common_base.api;

import com.callenia.common_base.model.usermodel.ClassicalPoetryNameDetailsBean;
import com.callenia.common_base.model.usermodel.ClassicalPoetryNameListBean;
import com.callenia.common_base.model.usermodel.CollectionBean;
import com.callenia.common_base.model.usermodel.CompanyDetailsBean;
import com.callenia.common_base.model.usermodel.CompanyNameListBean;
import com.callenia.common_base.model.usermodel.CompanyTradeBean;
import com.callenia.common_base.model.usermodel.NameDetailsBean;
import com.callenia.common_base.model.usermodel.NameListBean;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingBean;
import com.callenia.common_base.model.usermodel.ProvenanceCeMingListBean;
import com.callenia.common_base.model.usermodel.TheSourceDetailsBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import io.reactivex.Observable;

/**
 * The naming calls. Each one is a request to Url.baseUrl made on subscription (see Api).
 * sex is "1" boy, "2" girl; a name's ids is its full text and xinglength its surname's length.
 */
public class MainService {

    /** url: "/tang/show", "/song/show", "/ru/show" or "/dao/show"; nameId is the source line. */
    public static Observable<ClassicalPoetryNameDetailsBean> getTangShow(String url, String ids, int xinglength, int nameId) {
        return Api.post(url, ClassicalPoetryNameDetailsBean.class, "ids", ids, "xinglength", xinglength, "name_id", nameId);
    }

    /** url: "/tang/addFav" and the like. */
    public static Observable<CollectionBean> getAddTangFav(String url, int xinglength, String ids, String nameId) {
        return Api.post(url, CollectionBean.class, "xinglength", xinglength, "ids", ids, "name_id", nameId);
    }

    /** Cancels a baby or book name favourite. */
    public static Observable<String> getCancelFavorites(String favoriteId) {
        return Api.post("/favorites/cancel", String.class, "favorites_id", favoriteId);
    }

    /** url: "/tang/list" and the like; position "1" head and tail of a line, "2" adjacent, "" any. */
    public static Observable<ClassicalPoetryNameListBean> getTangList(String url, String sex, String xing, String position, String dateTime) {
        return Api.post(url, ClassicalPoetryNameListBean.class, "xing", xing, "sex", sex, "position", position, "datetime", dateTime);
    }

    /** Spends one free use of a user who is not VIP; refused with the VIP notice when none is left. */
    public static Observable<String> getCheck() {
        return Api.post("/user/check", String.class);
    }

    public static Observable<CompanyDetailsBean> getCompanyShow(String diqu, String comName, String houzhui) {
        return Api.post("/company/show", CompanyDetailsBean.class, "diqu", diqu, "com_name", comName, "houzhui", houzhui);
    }

    public static Observable<CollectionBean> getCompanyAddFavorites(String diqu, String comName, String houzhui) {
        return Api.post("/company/addFav", CollectionBean.class, "diqu", diqu, "com_name", comName, "houzhui", houzhui);
    }

    public static Observable<String> getCompanyCancelFavorites(String favoriteId) {
        return Api.post("/company/cancelFav", String.class, "favorites_id", favoriteId);
    }

    /** hangye is the industry id, zishu the word count; each call for one query gives the next names. */
    public static Observable<CompanyNameListBean> getCompanyList(String diqu, String hangye, String houzhui,
                                                                 String zishu, String farenXingshi, String farenName) {
        return Api.post("/company/list", CompanyNameListBean.class, "diqu", diqu, "hangye", hangye, "houzhui", houzhui,
                "zishu", zishu, "faren_xingshi", farenXingshi, "faren_name", farenName);
    }

    public static Observable<NameDetailsBean> getBaoBaoShow(String ids, String xinglength) {
        return Api.post("/baobao/show", NameDetailsBean.class, "ids", ids, "xinglength", xinglength);
    }

    public static Observable<CollectionBean> getAddFavorites(int xinglength, String ids) {
        return Api.post("/baobao/addFav", CollectionBean.class, "xinglength", xinglength, "ids", ids);
    }

    /** Tests the name xing + name. */
    public static Observable<NameDetailsBean> getTestName(String xing, String name, String sex, String dateTime) {
        return Api.post("/name/test", NameDetailsBean.class, "xing", xing, "name", name, "sex", sex, "datetime", dateTime);
    }

    /**
     * nameLength "1" single, "2" double; specifyWord must appear at position "1" (middle) or "2"
     * (end). Each call for one query gives the next names.
     */
    public static Observable<NameListBean> getBaoBaoList(String xing, String dateTime, String nameLength, String sex,
                                                         String specifyWord, String position) {
        return Api.post("/baobao/list", NameListBean.class, "xing", xing, "datetime", dateTime, "namelength", nameLength,
                "sex", sex, "specify_word", specifyWord, "position", position);
    }

    /** The source lines holding the given name's characters; the test is kept in the history. */
    public static Observable<ProvenanceCeMingListBean> getTest(String xing, String name) {
        return Api.post("/provenance/test", ProvenanceCeMingListBean.class, "xing", xing, "name", name);
    }

    public static Observable<List<ProvenanceCeMingBean>> getRecord() {
        return Api.get("/provenance/record", new TypeToken<List<ProvenanceCeMingBean>>() {
        }.getType());
    }

    public static Observable<List<CompanyTradeBean>> getCompanyTrade() {
        return Api.get("/company/trade", new TypeToken<List<CompanyTradeBean>>() {
        }.getType());
    }

    /** id is the source line; name the characters to mark in it. */
    public static Observable<TheSourceDetailsBean> getClassicalShow(String id, String nameId, String name) {
        return Api.post("/classical/show", TheSourceDetailsBean.class, "id", id, "name_id", nameId, "name", name);
    }

    /** Reports the first start of the app on this device. */
    public static Observable<String> getInstall(String deviceId) {
        return Api.post("/app/install", String.class, "device_id", deviceId);
    }
}
