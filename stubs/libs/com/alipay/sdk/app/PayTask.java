// Plain stand-in of the Alipay SDK's pay call: neither the Alipay app nor its server can be reached here.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /**
     * What every payment answers: "6002" (network error, so not paid). A test may set "9000" (paid)
     * or "6001" (cancelled by the user).
     */
    public static String resultStatus = "6002";

    public PayTask(Activity activity) {
    }

    /** Answers like the SDK: a map with "resultStatus", "result" and "memo". Blocks; call it off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        result.put("memo", "9000".equals(resultStatus) ? "" : "支付未完成");
        return result;
    }
}
