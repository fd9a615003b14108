// Stand-in for the QQ connect SDK's answer listener (com.tencent.tauth.IUiListener), which no registry serves.
package com.tencent.tauth;

public interface IUiListener {

    /** response is a JSONObject (for login: "ret", "openid", "access_token", "expires_in"). */
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
