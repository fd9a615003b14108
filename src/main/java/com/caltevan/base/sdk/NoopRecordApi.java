/*
 * Fallback from BstApiImpl.getRecordApi when no record service is set. Each of its three methods
 * only logs an error, so every recorded event is dropped.
 */
package com.caltevan.base.sdk;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;
import com.caltevan.base.util.log.LogF;

import java.util.Map;

public final class NoopRecordApi  implements BstRecordApi {

    @Override
    public void umRecord(Context context, String tag) {
        LogF.e("sdk", "record api not set");
    }

    @Override
    public void umRecord(Context context, String tag, Map<String, Object> map) {
        LogF.e("sdk", "record api not set");
    }

    @Override
    public void umRecordSubmit(Context context, String tag, UserInfoResultG userInfoResultG,
                               String source, String cityName, String distance, String cost) {
        // None of the arguments are read, so null user info or strings pass without error.
        LogF.e("sdk", "record api not set");
    }
}
