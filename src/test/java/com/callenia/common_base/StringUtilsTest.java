/*
 * Checks three StringUtils helpers on plain inputs: picker text turned into the service's date
 * form, Unix seconds turned into local time, and a query parameter read and percent-decoded from
 * an address. Each helper returns an empty string instead of failing when the input does not fit.
 */
package com.callenia.common_base;

import static org.junit.Assert.assertEquals;

import com.callenia.common_base.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void pickerTextBecomesTheServiceDate() {
        assertEquals("2000-01-02 13:00", StringUtils.getData("2000年01月02日13时"));
        assertEquals("", StringUtils.getData(""));
        // Text already in dashed form is not picker text, so it also yields an empty string.
        assertEquals("", StringUtils.getData("2000-01-02"));
    }

    @Test
    public void unixSecondsBecomeLocalTime() {
        TimeZone saved = TimeZone.getDefault();
        try {
            // The result depends on the default zone, so it is pinned here, and the finally block
            // restores the saved zone for later tests.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
            // The spaces around the seconds show that the input is trimmed before it is parsed.
            assertEquals("2021-03-04 05:06", StringUtils.timedate(" 1614805560 "));
            assertEquals("", StringUtils.timedate("昨天"));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void urlParameterIsDecodedAndEmptyWhenAbsent() {
        String url = "https://www.app.example/page?showtitle=true&name=%E6%9E%97%20%E5%AE%89";
        assertEquals("true", StringUtils.getUrlParameter(url, "showtitle"));
        assertEquals("林 安", StringUtils.getUrlParameter(url, "name"));
        assertEquals("", StringUtils.getUrlParameter(url, "title"));
        // An address written as scheme, colon and path with no // yields an empty string even
        // though the parameter is present.
        assertEquals("", StringUtils.getUrlParameter("whowen:login?showtitle=true", "showtitle"));
        assertEquals("", StringUtils.getUrlParameter(null, "showtitle"));
    }
}
