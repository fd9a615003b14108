/*
 * Runs the splash screen under Robolectric after storeAd seeds local state before every test: a
 * privacy answer of "1", the current splash code, and one OPEN_WINDOW ad with lifeTime "3" written
 * straight into the database. The countdown and skip tests move the paused main looper's clock
 * forward with idleFor and read the shadow's next started activity to see whether and where the
 * splash navigated. The ad-tap test instead starts StandInServer and waits until MainActivity has
 * stored an ad with a real jump type. The back test checks that leaving early cancels the
 * countdown.
 */
package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.caltevan.app.main.MainActivity;
import com.caltevan.app.main.SplashActivity;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.lib.util.LocalCache;
import com.google.gson.Gson;
import com.zh.carbyticket.databinding.ActivitySplashBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import dao.DaoFactory;
import device.SplashCodeProvider;

/**
 * A later launch (privacy agreed, guide seen) shows the stored open-window ad with its countdown; the countdown
 * or "跳过" leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Before
    public void storeAd() {
        Context context = RuntimeEnvironment.getApplication();
        // Stores the answer that lets the splash skip its privacy popup; SplashPrivacyTest sees
        // "0" after disagree and "2" after close instead.
        LocalCache.writeSimpleString(context, "splashSecretPopup", "1");
        // Storing exactly the code the provider reports now is what makes this start count as a
        // later launch, so the splash shows the ad rather than starting the guide.
        LocalCache.writeSimpleString(context, "splashCode", SplashCodeProvider.currentCode());
        // The lifeTime drives the countdown traced below: the label reads "3 跳过", then "2 跳过"
        // after one second, and the main screen starts after the second. NO_JUMP gives the ad no
        // target page.
        AdvertisementResultG ad = new Gson().fromJson("{\"adNo\":\"AD0001\",\"pagePath\":\"OPEN_WINDOW\","
                + "\"fidUrl\":\"https://img.example/ad/open_window.png\",\"isEnable\":\"1\",\"jumpType\":\"NO_JUMP\","
                + "\"lifeTime\":\"3\",\"labelType\":\"1\"}", AdvertisementResultG.class);
        // Inserting through the DAO puts the ad where the splash reads it locally, so these tests
        // need no network.
        new DaoFactory(context).getDaoSession().getAdvertisementResultGDao().insert(ad);
    }

    @Test
    public void countdownEndsOnTheMainScreen() {
        // setup() runs create, start and resume, and visible() attaches the window, so the
        // button's visibility and text reflect the rendered state.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        ActivitySplashBinding binding = splash.mDataBinding;
        assertEquals(View.VISIBLE, binding.splashButtonTime.getVisibility());
        assertEquals("3 跳过", binding.splashButtonTime.getText().toString());

        // idleFor advances the main looper's virtual clock by one second and runs only the work
        // due in that span, which is one countdown tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("2 跳过", binding.splashButtonTime.getText().toString());
        // getNextStartedActivity removes the intent it returns, so null here means nothing has
        // started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("started activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipGoesToTheMainScreenAtOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // Clicking the countdown button is the skip action.
        splash.mDataBinding.splashButtonTime.performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("started activity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // the pending tick no longer starts the main screen a second time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheStandInsAdOpensItsPage() throws Exception {
        // The server supplies ads that carry a jump, unlike the seeded NO_JUMP one.
        stub.server.StandInServer.start();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        DaoFactory daos = new DaoFactory(RuntimeEnvironment.getApplication());
        // Polls until MainActivity has downloaded and stored at least one ad whose jump type is
        // not NO_JUMP; the seeded ad alone never satisfies this.
        MainTabsTest.waitFor(() -> daos.getDaoSession().getAdvertisementResultGDao().loadAll().stream()
                .anyMatch(ad -> ad.getJumpType() != com.caltevan.base.data.enums.JumpType.NO_JUMP));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        // Taps the ad image, not the countdown button. The splash still goes to MainActivity
        // first, and the web page is opened from there.
        splash.mDataBinding.splashAdvent.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Passing the splash's intent hands the ad's target to MainActivity, which opens it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainTabsTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(com.caltevan.base.web.BaseWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://page.ticket.example/activity/spring.html", page.getStringExtra("url"));
    }

    @Test
    public void backDuringTheCountdownOpensNoMainScreenLater() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup().visible();
        SplashActivity splash = controller.get();
        splash.onBackPressed();
        // Runs the rest of the lifecycle after back, so any countdown still posted would fire
        // during the five-second idle below.
        controller.pause().stop().destroy();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
