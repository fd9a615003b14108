// Stand-in for the Tencent Map vector SDK: builds camera changes (to a position, a zoom level, a point, or a
// box fitted into the view with padding).
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate((from, view) -> position);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate((from, view) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLng(final LatLng latLng) {
        return new CameraUpdate((from, view) -> new CameraPosition(latLng, from.zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((from, view) -> new CameraPosition(latLng, zoom, from.tilt, from.bearing));
    }

    /** Fits the box into the view less the padding (pixels); before layout it only centres on the box. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int left, final int right,
                                               final int top, final int bottom) {
        return new CameraUpdate((from, view) -> view.fit(from, bounds, left, right, top, bottom));
    }

    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return newLatLngBounds(bounds, padding, padding, padding, padding);
    }
}
