/*
 * Covers the lucky-name scheme list for an account that has a scheme on the server. names reads
 * the row beans straight from the adapter of the list that list returns, so it counts loaded rows,
 * not only the visible ones. After SMS login the app opens the scheme, while after password login
 * it is reached from the personal center. The list loads 10 rows, then 16 after scrolling to the
 * end, and each row opens its details while the unlock button leads to the VIP screen.
 */
package com.callenia.component_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.callenia.AppTest;
import com.callenia.common_base.model.usermodel.JimmieSchemeBean;
import com.callenia.component_main.view.MainActivity;
import com.callenia.component_main.view.NameDetailsActivity;
import com.callenia.component_user.view.JimmieSchemeActivity;
import com.callenia.component_user.view.MyUserActivity;
import com.callenia.component_user.view.OpenVIPActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class JimmieSchemeTest extends AppTest {

    /**
     * This account has a scheme on the server, which is why an SMS login with it lands on
     * JimmieSchemeActivity rather than MainActivity.
     */
    private static final String PHONE = "13900001234";

    private List<String> names() {
        List<String> out = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list().getAdapter()).getData()) {
            // Each adapter item is cast to JimmieSchemeBean.ListBean, and its getJianti value is
            // the text shown and clicked in the row.
            out.add(((JimmieSchemeBean.ListBean) row).getJianti());
        }
        return out;
    }

    private RecyclerView list() {
        return (RecyclerView) device.find("rv_name_list");
    }

    @Test
    public void schemeOpensAfterLoginWhenTheServiceSaysSoAndBackGoesToMain() {
        loginBySms(PHONE);
        assertEquals(JimmieSchemeActivity.class, device.current().getClass());
        assertEquals(10, names().size());
        device.back();
        assertEquals(MainActivity.class, device.current().getClass());
        device.click("iv_personal_center");
        assertEquals(MyUserActivity.class, device.current().getClass());
    }

    @Test
    public void passwordUserPagesTheSchemeNamesAndOpensTheirDetails() {
        device.click("iv_personal_center");
        device.click("账号密码登录");
        device.type("rt_enter_account", PHONE);
        device.type("rt_enter_password", "xc123456");
        device.click("tv_the_login");
        assertEquals(MainActivity.class, device.current().getClass());
        device.click("iv_personal_center");
        device.click("rl_jimmie_scheme");
        assertEquals(JimmieSchemeActivity.class, device.current().getClass());
        assertEquals(10, names().size());
        // Scrolling to the last loaded row loads the next page, which adds six rows: 10 becomes
        // 16.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        device.idle();
        assertEquals(16, names().size());
        // "林.." needs 林 followed by exactly two characters, so each scheme name is the surname
        // plus a two-character given name.
        assertTrue(names().toString(), names().stream().allMatch(n -> n.matches("林..")));

        String first = names().get(0);
        // Scrolling back to the top brings the first row on screen, so it can be clicked by its
        // text.
        list().scrollToPosition(0);
        device.idle();
        device.click(first);
        assertEquals(NameDetailsActivity.class, device.current().getClass());
        assertEquals("吉名方案详情", text("tv_title"));
        assertEquals(first, text("tv_name_info"));
        // The scheme details screen has no ll_layout view.
        assertNull(device.find("ll_layout"));
        device.back();
        assertEquals(JimmieSchemeActivity.class, device.current().getClass());

        assertNotNull(device.find("立即解锁"));
        device.click("tv_unlock_btn");
        assertEquals(OpenVIPActivity.class, device.current().getClass());
        device.back();
        // Two back presses close the VIP screen and then the scheme list, which returns to the
        // personal center the scheme was opened from.
        device.back();
        assertEquals(MyUserActivity.class, device.current().getClass());
    }
}
