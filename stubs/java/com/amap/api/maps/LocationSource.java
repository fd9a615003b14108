// Stand-in for the AMap 3D map SDK's location source (com.amap.api.maps.LocationSource), which no registry
// serves. The map activates the source when its my-location layer is switched on, and deactivates it when
// the layer is switched off or the map is destroyed.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
