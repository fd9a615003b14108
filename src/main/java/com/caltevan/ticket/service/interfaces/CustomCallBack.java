/*
 * Callback for a typed result, or an error message on failure.
 */
package com.caltevan.ticket.service.interfaces;

public interface CustomCallBack<T> {
    void onResult(T entity);
    void onError(String message);
}
