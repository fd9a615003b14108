package com.caltevan.base.http;

/**
 * Callback of one request: onResult gets the decoded answer, onError the failure (network, parsing).
 * Callers that only read results may leave onError out.
 */
public interface SingleCallBack<T> {

    void onResult(T result);

    default void onError(Throwable e) {
    }
}
