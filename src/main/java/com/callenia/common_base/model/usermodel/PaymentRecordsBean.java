/*
 * Mutable holder of one order row: when it was added, the payment channel, the item name and the
 * amount.
 */
package com.callenia.common_base.model.usermodel;

/**
 * One order of the user. addtime is in seconds; payment is "微信" or "支付宝".
 */
public class PaymentRecordsBean {

    /**
     * An int count of seconds; multiply by 1000L rather than 1000 before building a millisecond
     * Date, or the int product overflows.
     */
    private int addtime;
    private String payment;
    private String name;
    private String amount;

    public int getAddtime() {
        return addtime;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
