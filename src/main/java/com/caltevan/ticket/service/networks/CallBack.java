/*
 * Callback receiving either a failure message or a typed success entity.
 */
package com.caltevan.ticket.service.networks;

public interface CallBack<T> {
    void onFailure(String message);
    void onSuccess(T entity);
}
