package com.callenia.component_jsbridge;

import android.net.Uri;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.billy.cc.core.component.IComponentCallback;
import com.callenia.component_jsbridge.view.WebViewActivity;

/**
 * CC component for addresses: a web address opens it in WebViewActivity; a "whowen://HOST/..."
 * address is handed on to the component of that host (main, user).
 */
public class ComponentApp implements IComponent {
    @Override
    public boolean onCall(final CC cc) {
        String actionName = cc.getActionName();
        Uri uri = Uri.parse(actionName);
        if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
            // WebViewActivity reads the address from the navigate param "url"
            CC web = CC.obtainBuilder(getName())
                    .setActionName(actionName)
                    .addParam("url", actionName)
                    .build();
            CCUtil.navigateTo(web, WebViewActivity.class);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
            return false;
        }
        String component = null;
        if ("whowen".equals(uri.getScheme()) && "main".equals(uri.getHost())) {
            component = "ComponentMain";
        } else if ("whowen".equals(uri.getScheme()) && "user".equals(uri.getHost())) {
            component = "ComponentUser";
        }
        if (component == null) {
            CC.sendCCResult(cc.getCallId(), CCResult.error("no page for " + actionName));
            return false;
        }
        // the result of the component that opens the page is this call's result
        CC.obtainBuilder(component)
                .setActionName(actionName)
                .build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC forwarded, CCResult result) {
                        CC.sendCCResult(cc.getCallId(), result);
                    }
                });
        return true;
    }

    @Override
    public String getName() {
        return "ComponentApp";
    }
}
