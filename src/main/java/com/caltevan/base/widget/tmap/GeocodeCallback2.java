/*
 * GeocodeHelper.reqAddTiMap delivers here; null covers errors and empty responses.
 */
package com.caltevan.base.widget.tmap;

/**
 * 逆地理编码结果：地址，查询失败时为 null
 */
public interface GeocodeCallback2 {
    void onAddress(String address);
}
