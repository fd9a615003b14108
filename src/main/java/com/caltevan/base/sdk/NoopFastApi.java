/*
 * Fallback from BstApiImpl.getFastApi when no fast-login service is set. Both calls only log,
 * using the account message, and no token is ever delivered.
 */
package com.caltevan.base.sdk;

import com.caltevan.base.util.log.LogF;

public final class NoopFastApi implements BstFastApi {

    @Override
    public void showFastLogin(OnFastLoginListener listener) {
        LogF.e("sdk", "account api not set");
    }

    @Override
    public void hideFastLogin() {
        LogF.e("sdk", "account api not set");
    }
}
