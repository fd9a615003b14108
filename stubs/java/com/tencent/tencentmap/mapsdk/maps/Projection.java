// Stand-in for the Tencent Map vector SDK: turns map points into view pixels and back, from the camera and
// the view size (Web Mercator, 256 dp tiles, no tilt).
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public interface Projection {

    Point toScreenLocation(LatLng latLng);

    LatLng fromScreenLocation(Point point);
}
