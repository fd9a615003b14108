// Stand-in for the Alipay payment SDK's H5 pay result (com.alipay.sdk.util.H5PayResultModel), which no
// registry serves: the resultStatus code and the page to return to ("" when there is none).
package com.alipay.sdk.util;

public class H5PayResultModel {

    private final String resultCode;
    private final String returnUrl;

    public H5PayResultModel(String resultCode, String returnUrl) {
        this.resultCode = resultCode;
        this.returnUrl = returnUrl;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}
