// Stand-in for the Umeng one-click login SDK's token listener (com.umeng.umverify.listener.UMTokenResultListener),
// which no registry serves. Both answers carry a JSON text with "code" and "msg".
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
