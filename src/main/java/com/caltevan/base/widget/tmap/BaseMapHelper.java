/*
 * Converts a Tencent location fix and an optional nearby POI into the app's LocationBean, with
 * numbers stored as strings.
 */
package com.caltevan.base.widget.tmap;

import com.caltevan.lib.bean.LocationBean;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;

/**
 * 腾讯定位数据转换
 */
public class BaseMapHelper {

    private BaseMapHelper() {
    }

    /**
     * 定位结果转换为 LocationBean；有周边 POI 时以其名称为标题、地址优先取 POI 地址
     *
     * @param location 定位结果
     * @param poi      第一个周边 POI，可为 null
     */
    public static LocationBean changeMapToLocationBean(TencentLocation location, TencentPoi poi) {
        // A null location gives null, so callers must check the result.
        if (location == null) return null;
        LocationBean bean = new LocationBean();
        bean.setLat(String.valueOf(location.getLatitude()));
        bean.setLng(String.valueOf(location.getLongitude()));
        bean.setAdCode(location.getadCode());
        bean.setCity(location.getCity());
        bean.setAccuracy(String.valueOf(location.getAccuracy()));
        // The time recorded is the moment of conversion, not of the fix.
        bean.setTime(String.valueOf(System.currentTimeMillis()));
        // With a POI, title and address both come from it; without one only the address is set,
        // from the location, and the title stays unset.
        if (poi != null) {
            bean.setTitle(poi.getName());
            bean.setAddress(poi.getAddress());
        } else {
            bean.setAddress(location.getAddress());
        }
        return bean;
    }
}
