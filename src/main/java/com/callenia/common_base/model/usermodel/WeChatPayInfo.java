/*
 * Mutable holder of the six prepay values a WeChat order returns; each getter gives back the field
 * as set, or null until then. Unlike WXPayInfoImpli it has no appid, so the app id has to be
 * supplied separately when filling the SDK request.
 */
package com.callenia.common_base.model.usermodel;

/**
 * The prepay answer of a WeChat order, handed to the WeChat SDK's PayReq.
 */
public class WeChatPayInfo {

    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timestamp;
    /**
     * package is a reserved word in Java, so the field cannot take that name.
     */
    private String packageValue;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
