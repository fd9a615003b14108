// Stand-in for the AMap 3D map SDK's map (com.amap.api.maps.AMap), which no registry serves.
// Holds what the app puts on the map (markers, polygons, the camera, the my-location layer and the
// listeners); MapView draws it and turns taps and drags into the listener calls. Camera-change callbacks
// and onMapLoaded arrive on the main thread after the call that caused them, as the SDK delivers them.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the camera (its target, and a zoom held between 3 and 20), the marker and polygon lists,
 * the my-location state and the listeners, and asks its MapView to redraw or re-layout after each
 * change to what is drawn. moveCamera posts both camera callbacks to the main looper, while a drag
 * from MapView calls dragTo on each move and finishDrag once on release. The location source is
 * active only while the my-location layer is on, and each non-null fix it reports recentres the
 * camera in LOCATE mode.
 */
public final class AMap {

    /** Locate once and centre the map on the fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polygon> polygons = new ArrayList<>();

    LatLng target = new LatLng(39.90923, 116.397428);
    float zoom = 10f;
    Location myLocation;
    int myLocationType = LOCATION_TYPE_LOCATE;

    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean loaded;
    private OnMapLoadedListener mapLoadedListener;
    OnMarkerClickListener markerClickListener;
    OnInfoWindowClickListener infoWindowClickListener;
    OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    InfoWindowAdapter infoWindowAdapter;

    private final Marker.Owner markerOwner = new Marker.Owner() {
        @Override
        public void removeMarker(Marker marker) {
            hideInfoWindow(marker);
            markers.remove(marker);
            mapView.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            if (markers.contains(marker)) {
                mapView.showInfoWindow(marker);
            }
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            mapView.hideInfoWindow(marker);
        }
    };

    private final LocationSource.OnLocationChangedListener myLocationListener = this::showMyLocation;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    private void showMyLocation(Location location) {
        myLocation = location;
        if (myLocationType == LOCATION_TYPE_LOCATE && location != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), zoom));
        }
        mapView.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            locationSource.activate(myLocationListener);
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                locationSource.activate(myLocationListener);
            } else {
                locationSource.deactivate();
            }
        }
        if (!enabled) {
            myLocation = null;
            mapView.invalidate();
        }
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /**
     * With no tiles to load, onMapLoaded comes one main-loop turn after the listener is set, and
     * at most once per map; the SDK instead waits for the map to finish loading.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
        handler.post(() -> {
            if (!loaded && mapLoadedListener != null) {
                loaded = true;
                mapLoadedListener.onMapLoaded();
            }
        });
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(target, zoom);
    }

    public void moveCamera(CameraUpdate update) {
        moveCameraTo(update.target != null ? update.target : target, Float.isNaN(update.zoom) ? zoom : update.zoom);
        final CameraPosition position = getCameraPosition();
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
        });
    }

    /** Moves the camera while the user drags the map: onCameraChange now, onCameraChangeFinish from finishDrag. */
    void dragTo(LatLng newTarget) {
        moveCameraTo(newTarget, zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(getCameraPosition());
        }
    }

    void finishDrag() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(getCameraPosition());
        }
    }

    private void moveCameraTo(LatLng newTarget, float newZoom) {
        target = newTarget;
        zoom = Math.max(3f, Math.min(20f, newZoom));
        mapView.cameraMoved();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markerOwner);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /** Adds every marker; with moveToCenter the camera goes to the middle of their positions. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        double latitude = 0;
        double longitude = 0;
        for (MarkerOptions option : options) {
            added.add(addMarker(option));
            if (option.getPosition() != null) {
                latitude += option.getPosition().latitude;
                longitude += option.getPosition().longitude;
            }
        }
        if (moveToCenter && !added.isEmpty()) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude / added.size(), longitude / added.size()), zoom));
        }
        return added;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        mapView.invalidate();
        return polygon;
    }

    /** Removes every marker and polygon (the my-location layer stays). */
    public void clear() {
        for (Marker marker : new ArrayList<>(markers)) {
            mapView.hideInfoWindow(marker);
        }
        markers.clear();
        polygons.clear();
        mapView.invalidate();
    }

    void destroy() {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        myLocationEnabled = false;
        handler.removeCallbacksAndMessages(null);
    }
}
