// Stand-in for the Tencent Map vector SDK (com.tencent.tencentmap.mapsdk.maps), which no served package runs
// under Robolectric: the map a MapView hands out. An interface, as the app builds a Proxy of it while the
// privacy consent is missing; MapView's own map keeps overlays and camera state without drawing tiles.
package com.tencent.tencentmap.mapsdk.maps;

import android.view.View;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

public interface TencentMap {

    Marker addMarker(MarkerOptions options);

    Polyline addPolyline(PolylineOptions options);

    Polygon addPolygon(PolygonOptions options);

    /** Removes every marker, line and polygon. */
    void clearAllOverlays();

    /** Same as clearAllOverlays. */
    void clear();

    void moveCamera(CameraUpdate update);

    CameraPosition getCameraPosition();

    /** Puts the camera target at this fraction of the view's width and height (default 0.5, 0.5). */
    void setCameraCenterProportion(float x, float y);

    Projection getProjection();

    UiSettings getUiSettings();

    void setInfoWindowAdapter(InfoWindowAdapter adapter);

    void setOnMarkerClickListener(OnMarkerClickListener listener);

    void setOnCameraChangeListener(OnCameraChangeListener listener);

    void setOnMapLoadedCallback(OnMapLoadedCallback callback);

    /** With a location source set, enabling activates it and disabling deactivates it. */
    void setMyLocationEnabled(boolean enabled);

    void setLocationSource(LocationSource source);

    void setMapStyle(int style);

    void setTrafficEnabled(boolean enabled);

    void setDrawPillarWith2DStyle(boolean enabled);

    boolean isDestroyed();

    interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    /** A tap on a marker; while a listener is set the map shows no info window by itself. */
    interface OnMarkerClickListener {
        void onMarkerClick(Marker marker);
    }

    interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinished(CameraPosition position);
    }

    interface OnMapLoadedCallback {
        void onMapLoaded();
    }
}
