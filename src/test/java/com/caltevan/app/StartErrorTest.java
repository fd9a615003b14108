/*
 * Removes the "applications" entry from StandInServer's shared data before the test and restores
 * it afterwards, so the home config request gets an error answer. The test then checks
 * MainActivity's fallback. @After puts back the exact element that remove returned, so later test
 * classes that share the running server see the original config.
 */
package com.caltevan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.caltevan.app.main.MainActivity;
import com.caltevan.lib.util.LocalCache;
import com.google.gson.JsonElement;
import com.zh.carbyticket.databinding.ActivityTicketMainBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StandInServer;

/**
 * The home config call answered with an error (the stand-in has no application config): the main screen shows
 * the server's message and falls back to the built-in bottom navigation (首页, 我的).
 */
@RunWith(RobolectricTestRunner.class)
public class StartErrorTest {

    private JsonElement applications;

    @Before
    public void removeConfig() throws Exception {
        StandInServer.start();
        // JsonObject.remove returns the removed element; it is kept so restoreConfig can add back
        // the very same value.
        applications = StandInServer.data().root().remove("applications");
    }

    @After
    public void restoreConfig() {
        StandInServer.data().root().add("applications", applications);
    }

    @Test
    public void homeConfigErrorFallsBackToTheDefaultMenus() throws Exception {
        // Stores the agreed privacy answer, the same value SplashAdTest uses.
        LocalCache.writeSimpleString(RuntimeEnvironment.getApplication(), "splashSecretPopup", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ActivityTicketMainBinding binding = (ActivityTicketMainBinding) main.mDataBinding;
        // Polls because the config answer arrives asynchronously; two items is the built-in
        // fallback menu.
        MainTabsTest.waitFor(() -> binding.mainBottomView.getItems().size() == 2);

        assertEquals("首页", binding.mainBottomView.getItems().get(0).getTitle());
        assertEquals("我的", binding.mainBottomView.getItems().get(1).getTitle());
        // pageList holds one page per bottom item, so it also has two entries.
        assertEquals(2, main.pageList.size());
        assertTrue(ShadowToast.showedToast("未找到应用配置"));
    }
}
