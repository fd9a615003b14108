package com.caltevan.base.mvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.caltevan.base.BaseApplication;
import com.caltevan.lib.util.LocalCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The login state is read from the stored user token, so a login survives a restart, and an empty
 * token logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BaseApplicationLoginTest {

    @Test
    public void loginStateFollowsTheStoredToken() {
        BaseApplication app = BaseApplication.getInstance();
        // A token kept by an earlier run of the app.
        LocalCache.writeSimpleString(app, "userToken", "token-1");

        assertTrue(app.isLogin());
        assertEquals("token-1", app.getUserToken());

        app.setUserToken("");
        assertFalse(app.isLogin());
        assertEquals("", LocalCache.getSimpleString(app, "userToken"));
    }
}
