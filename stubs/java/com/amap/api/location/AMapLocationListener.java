// Stand-in for the AMap location SDK's listener (com.amap.api.location.AMapLocationListener), which no
// registry serves. Called on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
