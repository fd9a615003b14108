/*
 * Fast-login service that shows or hides its UI and delivers the resulting token to the listener.
 */
package com.caltevan.base.sdk;

public interface BstFastApi {
    void showFastLogin(OnFastLoginListener listener);
    void hideFastLogin();
    interface OnFastLoginListener {
        void onToken(String token);
    }
}
