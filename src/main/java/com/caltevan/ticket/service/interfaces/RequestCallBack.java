/*
 * Callback receiving a typed result together with a status code and message.
 */
package com.caltevan.ticket.service.interfaces;

public interface RequestCallBack<T> {
    void onResult(T entity, int code, String message);
}
