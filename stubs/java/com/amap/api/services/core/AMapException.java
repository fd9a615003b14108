// Stand-in for the AMap search SDK's error (com.amap.api.services.core.AMapException), which no registry
// serves. The search answers carry these codes: 1000 success, 1806 no connection, 1801 unreadable answer.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_ERROR_PROTOCOL = 1801;
    public static final int CODE_AMAP_CLIENT_IO_EXCEPTION = 1806;

    public AMapException(String message) {
        super(message);
    }
}
