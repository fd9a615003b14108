/*
 * GeocodeHelper.reverseGeocode delivers here; null covers errors and empty responses.
 */
package com.caltevan.base.widget.tmap;

/**
 * 逆地理编码结果：城市编码，查询失败时为 null
 */
public interface GeocodeCallback {
    void onAdCode(String adCode);
}
