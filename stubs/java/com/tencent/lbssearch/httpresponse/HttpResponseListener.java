// Stand-in for the Tencent location search SDK (com.tencent.lbssearch), which no served package runs under
// Robolectric: the answer of a search request, on the main looper.
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener<T> {

    void onSuccess(int statusCode, T result);

    void onFailure(int statusCode, String message, Throwable throwable);
}
