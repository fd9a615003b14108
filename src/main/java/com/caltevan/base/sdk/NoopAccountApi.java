/*
 * Fallback from BstApiImpl.getAccountApi when no account service is set. Every call logs an error
 * and nothing more, reporting an empty user id and not logged in. toLogin never calls its
 * listener.
 */
package com.caltevan.base.sdk;

import com.caltevan.base.util.log.LogF;

public final class NoopAccountApi implements BstAccountApi {

    @Override
    public String getUserId() {
        LogF.e("sdk", "account api not set");
        return "";
    }

    @Override
    public boolean isLogin() {
        LogF.e("sdk", "account api not set");
        return false;
    }

    @Override
    public void toLogin(OnLoginListener listener) {
        LogF.e("sdk", "account api not set");
    }
}
