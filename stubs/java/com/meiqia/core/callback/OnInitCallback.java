// Stand-in for the Meiqia customer-service SDK's init callback (com.meiqia.core.callback.OnInitCallback),
// which no registry serves.
package com.meiqia.core.callback;

public interface OnInitCallback {

    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
