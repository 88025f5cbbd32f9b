package com.callenia.component_user;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.callenia.component_user.view.WeChatLoginActivity;

/**
 * CC component the web pages call to log in: "whowen://login" opens the SMS login screen.
 */
public class ComponentLogin implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        if ("whowen://login".equals(cc.getActionName())) {
            CCUtil.navigateTo(cc, WeChatLoginActivity.class);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        }
        return false;
    }

    @Override
    public String getName() {
        return "ComponentLogin";
    }
}
