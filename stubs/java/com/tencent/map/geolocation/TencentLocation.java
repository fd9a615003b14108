// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation), which no served package runs under
// Robolectric: one position fix with its address parts, as the location listeners receive it.
package com.tencent.map.geolocation;

import java.util.List;

public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    float getAccuracy();

    /** "gps" or "network". */
    String getProvider();

    /** Heading of a GPS fix in degrees. */
    float getBearing();

    /** Heading from the device sensors in degrees. */
    double getDirection();

    String getAddress();

    String getProvince();

    String getCity();

    String getCityCode();

    String getDistrict();

    String getadCode();

    List<TencentPoi> getPoiList();
}
