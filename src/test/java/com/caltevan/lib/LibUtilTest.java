/*
 * Checks two static helpers under Robolectric. The string checks run on literal inputs alone. The
 * cache check uses the Robolectric application as its Context and writes one key twice, so the
 * later write must win.
 */
package com.caltevan.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The lib utilities the screens rest on: TextUtil's empty and phone checks (login, passengers,
 * contacts) and LocalCache's stored strings (consent flags, protocol choices).
 */
@RunWith(RobolectricTestRunner.class)
public class LibUtilTest {

    @Test
    public void textUtilEmptyAndPhoneChecks() {
        assertTrue(TextUtil.isEmptyString(null));
        assertTrue(TextUtil.isEmptyString(""));
        // The literal text "null" counts as empty, and so does whitespace-only text; a visible
        // character between spaces does not.
        assertTrue(TextUtil.isEmptyString("null"));
        assertTrue(TextUtil.isEmptyString("   "));
        assertFalse(TextUtil.isEmptyString(" a "));

        // An accepted number has eleven digits and a leading 1; each of the next three inputs
        // breaks exactly one of these conditions.
        assertTrue(TextUtil.isMobileNum("13800138000"));
        assertFalse(TextUtil.isMobileNum("1380013800"));
        assertFalse(TextUtil.isMobileNum("23800138000"));
        assertFalse(TextUtil.isMobileNum("1380013800a"));
        // The first three and last four digits stay; the middle four become asterisks.
        assertEquals("138****8000", TextUtil.getSecretPhone("13800138000"));
    }

    @Test
    public void localCacheRoundTrip() {
        Application app = RuntimeEnvironment.getApplication();
        // A key never written reads back as empty text.
        assertEquals("", LocalCache.getSimpleString(app, "splashSecretPopup"));
        LocalCache.writeSimpleString(app, "splashSecretPopup", "1");
        assertEquals("1", LocalCache.getSimpleString(app, "splashSecretPopup"));
        LocalCache.writeSimpleString(app, "splashSecretPopup", "0");
        assertEquals("0", LocalCache.getSimpleString(app, "splashSecretPopup"));
    }
}
