/*
 * Single-method callback that hands one result of type T back to its caller.
 */
package com.caltevan.ticket.service.networks;

public interface SingleCallBack<T> {

    void onResult(T result);

}
