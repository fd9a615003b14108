// Stand-in for the Tencent Location SDK: receives fixes (error 0 = TencentLocation.ERROR_OK) and status changes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
