/*
 * Callback for returning a value, completing without one, or reporting progress.
 */
package com.caltevan.base.web.bridge;

public interface CompletionHandler<T> {
    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
