/*
 * Account service supplied by the host: user id, login state, and a login request that hands back
 * an Intent.
 */
package com.caltevan.base.sdk;

import android.content.Intent;

public interface BstAccountApi {
    String getUserId();
    boolean isLogin();
    void toLogin(OnLoginListener listener);

    interface OnLoginListener{
        void jumpToLogin(Intent intent);
    }
}
