/*
 * Routes CC calls whose action names are URIs: only the host "user" is handled, and the path
 * chooses which user-area activity to open. Each open helper navigates and then reports success
 * under the call id. An unknown path, or a host other than "user", falls through with no
 * navigation and no result sent. onCall always returns false, which in CC means no result will
 * follow asynchronously.
 */
package com.callenia.component_user;

import android.net.Uri;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.callenia.component_user.view.AboutTheProjectActivity;
import com.callenia.component_user.view.JimmieSchemeActivity;
import com.callenia.component_user.view.MyCollectionActivity;
import com.callenia.component_user.view.MyUserActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.callenia.component_user.view.PaymentRecordsActivity;
import com.callenia.component_user.view.ToLoginActivity;
import com.callenia.component_user.view.WeChatLoginActivity;
import com.jingewenku.abrahamcaijin.commonutil.klog.KLog;

public class ComponentUser implements IComponent {
    @Override
    public boolean onCall(CC cc) {

        String actionName = cc.getActionName();
        KLog.e(Uri.parse(actionName).getPath());
        //通过actionName判断要打开的页面
        if (Uri.parse(actionName).getHost().equals("user")) {
            switch (Uri.parse(actionName).getPath()) {

                case "/myUser":
                    openMyUser(cc);
                    break;

                case "/weChatLogin":
                    openWeChatLogin(cc);
                    break;

                case "/toLogin":
                    openToLogin(cc);
                    break;

                case "/myCollection":
                    openMyCollection(cc);
                    break;

                case "/paymentRecords":
                    openPaymentRecords(cc);
                    break;

                case "/aboutTheProject":
                    openAboutTheProject(cc);
                    break;

                case "/openVip":
                    openOpenVip(cc);
                    break;

                case "/jimmieScheme":
                    openJimmieScheme(cc);
                    break;

                // An unmatched path opens nothing and sends no CCResult.
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Every open helper follows this pattern: CCUtil.navigateTo starts the activity and carries
     * the call's params, which the activity can read back with CCUtil.getNavigateParam. Success is
     * then reported for cc's call id.
     */
    private void openJimmieScheme(CC cc) {
        CCUtil.navigateTo(cc, JimmieSchemeActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openOpenVip(CC cc) {
        CCUtil.navigateTo(cc, OpenVIPActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openAboutTheProject(CC cc) {
        CCUtil.navigateTo(cc, AboutTheProjectActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openPaymentRecords(CC cc) {
        CCUtil.navigateTo(cc, PaymentRecordsActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openMyCollection(CC cc) {
        CCUtil.navigateTo(cc, MyCollectionActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openToLogin(CC cc) {
        CCUtil.navigateTo(cc, ToLoginActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openWeChatLogin(CC cc) {
        CCUtil.navigateTo(cc, WeChatLoginActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    private void openMyUser(CC cc) {
        CCUtil.navigateTo(cc, MyUserActivity.class);
        CC.sendCCResult(cc.getCallId(), CCResult.success());
    }

    @Override
    public String getName() {
        // The component name that callers give to CC to reach this class.
        return "ComponentUser";
    }
}
