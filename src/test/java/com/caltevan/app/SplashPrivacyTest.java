/*
 * Launches the splash with no stored privacy answer, so MainSecretPopup appears. Each test presses
 * one of the popup's three views and then checks the stored result through LocalCache or
 * PrivacyManager. Every test is framed the same way: launchWithPopup asserts the popup is showing,
 * and assertGuideStarted asserts that the splash started NavigationActivity and is finishing.
 */
package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.caltevan.app.main.NavigationActivity;
import com.caltevan.app.main.SplashActivity;
import com.caltevan.app.main.widget.MainSecretPopup;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.lib.util.LocalCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * First launch: the privacy popup shows; agree, disagree and close each store their own privacy state and go
 * on with the start (the guide, since no splash code is stored yet).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashPrivacyTest {

    private SplashActivity launchWithPopup() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // The popup only becomes reachable after the main looper runs the work posted during
        // setup.
        shadowOf(Looper.getMainLooper()).idle();
        // The splash's popup is reached through the static instance field, because the test holds
        // no other reference to it.
        MainSecretPopup popup = MainSecretPopup.instance;
        assertNotNull("privacy popup", popup);
        assertTrue(popup.isShowing());
        return splash;
    }

    private static void assertGuideStarted(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("started activity", next);
        assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing confirms the splash finished itself after starting the guide, so it is not
        // left on the back stack.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndGoesOn() {
        SplashActivity splash = launchWithPopup();
        MainSecretPopup.instance.rightView.performClick();
        assertTrue(PrivacyManager.isAgreed(splash));
        assertGuideStarted(splash);
    }

    @Test
    public void disagreeEntersRestrictedModeAndGoesOn() {
        SplashActivity splash = launchWithPopup();
        MainSecretPopup.instance.leftView.performClick();
        // Disagree stores "0" while close stores "2". The two values differ, yet both put
        // PrivacyManager in restricted mode.
        assertEquals("0", LocalCache.getSimpleString(splash, "splashSecretPopup"));
        assertTrue(PrivacyManager.isRestricted(splash));
        assertGuideStarted(splash);
    }

    @Test
    public void closeCountsAsRestrictedAndGoesOn() {
        SplashActivity splash = launchWithPopup();
        MainSecretPopup.instance.closeView.performClick();
        assertEquals("2", LocalCache.getSimpleString(splash, "splashSecretPopup"));
        assertTrue(PrivacyManager.isRestricted(splash));
        assertGuideStarted(splash);
    }
}
