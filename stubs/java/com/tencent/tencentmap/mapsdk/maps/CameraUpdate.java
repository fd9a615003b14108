// Stand-in for the Tencent Map vector SDK: a camera change, applied by TencentMap.moveCamera.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;

public final class CameraUpdate {

    interface Change {
        CameraPosition apply(CameraPosition from, MapView view);
    }

    final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }
}
