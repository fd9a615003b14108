// Stand-in for the Tencent X5 browser SDK: a value handed back later (file chooser result, script result).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {

    @Override
    void onReceiveValue(T value);
}
