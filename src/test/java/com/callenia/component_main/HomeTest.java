/*
 * Checks what the app does when it starts and when the user presses back on the home screen. The
 * first check reads the server's install records, boots a fresh device, and reads them again. The
 * second check presses back twice on MainActivity and watches the toast and the current screen.
 */
package com.callenia.component_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.callenia.AppTest;
import com.callenia.common_base.utils.DeviceIdUtils;
import com.callenia.component_main.view.MainActivity;
import com.callenia.host.Device;

import org.junit.Test;

import java.util.Set;

public class HomeTest extends AppTest {

    @Test
    public void installIsReportedOnTheFirstStartOnly() {
        assertEquals(Set.of(DeviceIdUtils.getDeviceId(device.app)), device.server.installs());
        device.stop();
        // The field is reassigned to a newly booted device, so the next line reads that device's
        // server, which must hold no install record.
        device = Device.boot();
        assertTrue(device.server.installs().isEmpty());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        device.back();
        assertEquals("再按一次退出程序", device.toast());
        assertEquals(MainActivity.class, device.current().getClass());
        // The first back press only shows the exit toast and keeps MainActivity, so this second
        // press is the one that closes the app.
        device.back();
        assertNull(device.current());
    }
}
