// Stand-in for the Tencent Map vector SDK: a source of the user's position that the map switches on and off
// with setMyLocationEnabled.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
