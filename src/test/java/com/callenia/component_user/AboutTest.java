/*
 * Opens About from the personal center and checks the version label, the upgrade check and the two
 * policy pages shown in a web view.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;

import com.callenia.AppTest;

import org.junit.Test;

public class AboutTest extends AppTest {

    @Test
    public void aboutShowsTheVersionChecksForUpgradesAndOpensItsPages() {
        loginBySms("13800000004");
        device.back();
        device.click("iv_personal_center");
        device.click("关于我们");
        assertEquals("V1.0.0", text("tv_version_name"));
        device.click("版本号");
        // The version row runs the upgrade check, and the check answers with a "no update" toast.
        assertEquals("暂无更新", device.toast());
        device.click("用户协议");
        // The loaded address of the agreement page carries showtitle=true.
        assertEquals("https://www.app-site.example/intro/agreement?showtitle=true", loadedUrl());
        device.back();
        device.click("隐私政策");
        assertEquals("https://www.app-site.example/intro/secrecy?showtitle=true", loadedUrl());
    }
}
