/*
 * Event recording service: by tag alone, by tag with a value map, or as a submit event carrying
 * user info, source, city name, distance and cost.
 */
package com.caltevan.base.sdk;

import android.content.Context;

import com.caltevan.base.data.dao.UserInfoResultG;

import java.util.Map;

public interface BstRecordApi {
    void umRecord(Context context, String tag);
    void umRecord(Context context, String tag, Map<String, Object> map);
    void umRecordSubmit(Context context, String tag, UserInfoResultG userInfoResultG,
                        String source, String cityName, String distance, String cost);
}
