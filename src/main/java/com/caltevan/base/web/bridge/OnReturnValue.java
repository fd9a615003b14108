/*
 * Callback that receives a single returned value of type T.
 */
package com.caltevan.base.web.bridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
