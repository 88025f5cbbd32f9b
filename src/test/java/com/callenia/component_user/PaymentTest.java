/*
 * Covers buying a VIP plan and reading the payment records. PayTask.resultStatus sets how the next
 * Alipay payment ends. The test sets it before each payment, and the @After method puts back the
 * value under which a payment fails. rows counts the records the adapter has loaded, and
 * scrollToEnd scrolls to the last row to load the next page. A paid order shows the success dialog
 * but leaves the server account non-VIP, and every Alipay attempt appears in the records.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.callenia.AppTest;
import com.callenia.component_user.view.MyUserActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.callenia.component_user.view.PaymentRecordsActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Test;

public class PaymentTest extends AppTest {
    private static final String PHONE = "13800000095";

    /**
     * resultStatus is static and outlives each test, so it is reset to the value under which the
     * first Alipay payment of a test ends in the failure dialog.
     */
    @After
    public void unpaid() {
        PayTask.resultStatus = "6002";
    }

    private int rows() {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) device.find("rv_name_list")).getAdapter()).getData().size();
    }

    private void scrollToEnd() {
        RecyclerView list = (RecyclerView) device.find("rv_name_list");
        // Scrolling to the last row and waiting for the device to go idle lets the next page load.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        device.idle();
    }

    private void openVip() {
        device.click("iv_personal_center");
        device.click("iv_immediately_opened");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
    }

    @Test
    public void plansArePickedAndPaidByWeChatOrAlipayWithTheOutcomeDialogWhileTheUserStaysNonVip() {
        loginBySms(PHONE);
        device.back();
        openVip();
        // There are three plans; the monthly one is picked at first at 18.00, and picking the
        // yearly one changes the amount to 68.00.
        assertEquals(3, ((RecyclerView) device.find("rv_service_list")).getAdapter().getItemCount());
        assertEquals("支付18.00元开通", text("tv_pay_the_amount"));
        device.click("年度会员");
        assertEquals("支付68.00元开通", text("tv_pay_the_amount"));
        device.click("tv_pay_the_amount");
        // WeChat is the payment method picked by default, and since it is not installed, no order
        // is made.
        assertEquals("你还没有安装微信！！！", device.toast());

        device.click("rl_pay_treasure");
        device.click("tv_pay_the_amount");
        assertEquals("支付失败 | 支付失败，请重新购买！ | 我要购买", device.dialog());
        device.click("我要购买");
        assertNull(device.dialog());
        // With this status the payment ends in the cancel toast, not in a dialog.
        PayTask.resultStatus = "6001";
        device.click("tv_pay_the_amount");
        assertEquals("支付取消", device.toast());
        PayTask.resultStatus = "9000";
        device.click("tv_pay_the_amount");
        assertEquals("支付成功 | 恭喜您，支付成功！ | 我知道了", device.dialog());
        device.click("我知道了");
        assertEquals(MyUserActivity.class, device.current().getClass());
        // The success dialog returns to the personal center, yet the server account is still not
        // VIP.
        assertFalse(device.server.account(PHONE).vip);

        device.click("支付记录");
        // three Alipay orders; WeChat, not installed, made none
        assertEquals(3, rows());
        // The top record is the last order, the yearly plan at 68.00.
        assertEquals("年度会员", text("tv_in_num"));
        assertEquals("￥68.00", text("tv_money"));
    }

    @Test
    public void paymentRecordsShowEachOrderAndPageByTen() {
        loginBySms(PHONE);
        device.back();
        openVip();
        device.click("rl_pay_treasure");
        // Eleven Alipay payments fail one after another, and each failure dialog is closed with
        // 我要购买 before the next one.
        for (int i = 0; i < 11; i++) {
            device.click("tv_pay_the_amount");
            device.click("我要购买");
        }
        device.back();
        device.click("支付记录");
        assertEquals(PaymentRecordsActivity.class, device.current().getClass());
        // The top record shows the default monthly plan paid by Alipay at 18.00.
        assertEquals("月度会员", text("tv_in_num"));
        assertEquals("支付宝", text("tv_pay_name"));
        assertEquals("￥18.00", text("tv_money"));
        // The date is shown to the minute as year-month-day hour:minute.
        assertTrue(text("tv_date_info").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // The first page holds 10 records, and scrolling to the end adds the one left, giving 11.
        assertEquals(10, rows());
        scrollToEnd();
        assertEquals(11, rows());
        // the short second page ended load-more
        scrollToEnd();
        assertEquals(11, rows());
    }
}
