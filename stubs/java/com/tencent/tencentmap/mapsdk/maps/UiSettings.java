// Stand-in for the Tencent Map vector SDK: the map's control and gesture switches. The stand-in map reads the
// scroll and zoom switches for its touch handling; the others are only kept.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * Only stores the switches; this stub's MapView reads just scrollGesturesEnabled, whereas the SDK
 * also shows or hides its compass, zoom controls and logo from them.
 */
public final class UiSettings {

    boolean scrollGesturesEnabled = true;
    boolean zoomGesturesEnabled = true;
    boolean rotateGesturesEnabled = true;
    boolean tiltGesturesEnabled = true;
    boolean gestureScaleByMapCenter;
    boolean zoomControlsEnabled = true;
    boolean compassEnabled;
    boolean myLocationButtonEnabled;
    int logoPosition;
    int[] logoMargins;

    UiSettings() {
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
        zoomGesturesEnabled = enabled;
        rotateGesturesEnabled = enabled;
        tiltGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGesturesEnabled = enabled;
    }

    public void setGestureScaleByMapCenter(boolean enabled) {
        gestureScaleByMapCenter = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
        logoMargins = null;
    }

    public void setLogoPosition(int position, int[] margins) {
        logoPosition = position;
        logoMargins = margins;
    }
}
