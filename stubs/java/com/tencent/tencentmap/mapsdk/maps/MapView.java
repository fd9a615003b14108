// Stand-in for the Tencent Map vector SDK (com.tencent.tencentmap.mapsdk.maps.MapView), which no served package
// runs under Robolectric: a plain view that holds the map state (camera, markers, lines, polygons, info
// windows, my-location source) without a rendering engine. Its map answers the calls the app makes: the
// camera moves at once and tells the camera listener on the main looper, a projection maps points to pixels
// (Web Mercator), info windows from the app's adapter are added as child views over their marker, a drag
// moves the camera and a tap on a marker reaches the marker click listener (without one: its info window).
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.OverlayOwner;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Keeps the map's state in plain fields of the view and draws no tiles, unlike the SDK's MapView,
 * which renders the map itself. The inner map stores markers, lines and polygons, applies each
 * camera update at once with zoom held between 3 and 20, and reports it to the camera listener. A
 * Web Mercator projection built from the camera, view size and centre proportion places tapped
 * markers and info windows, which are added as child views above their marker on each layout. The
 * first layout with a non-zero size counts as map loaded and posts the waiting callbacks.
 */
public class MapView extends FrameLayout {

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    /** The SDK's camera before anything moves it: Beijing, zoom 10. */
    static final CameraPosition DEFAULT_CAMERA = new CameraPosition(new LatLng(39.908823, 116.397470), 10f, 0f, 0f);

    private final ViewMap map = new ViewMap();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final float density;
    private final int touchSlop;

    private CameraPosition camera = DEFAULT_CAMERA;
    private float centerX = 0.5f;
    private float centerY = 0.5f;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final LinkedHashMap<Marker, View> infoWindows = new LinkedHashMap<>();

    private final UiSettings uiSettings = new UiSettings();
    private TencentMap.InfoWindowAdapter infoWindowAdapter;
    private TencentMap.OnMarkerClickListener markerClickListener;
    private TencentMap.OnCameraChangeListener cameraChangeListener;
    private final List<TencentMap.OnMapLoadedCallback> loadedCallbacks = new ArrayList<>();
    private boolean loaded;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private boolean locationActive;
    private int mapStyle;
    private boolean trafficEnabled;
    private boolean destroyed;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        BitmapDescriptorFactory.setContext(context);
        setBackgroundColor(0xFFF2EFE9);
        setClickable(true);
    }

    /**
     * The options are ignored in this stub, so a map key set on them has no effect and the view is
     * built as with no attributes.
     */
    public MapView(Context context, TencentMapOptions options) {
        this(context, (AttributeSet) null);
    }

    public TencentMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls have empty bodies in this stub, unlike the SDK, whose map view must be
     * passed its host's lifecycle events; only onDestroy does any work here.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
        if (locationActive && locationSource != null) {
            locationSource.deactivate();
        }
        locationActive = false;
        map.clearAllOverlays();
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    /*=============== camera and projection ===============*/

    private double worldSize(float zoom) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double mercatorY(double latitude) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double longitudeOf(double mercatorX) {
        return mercatorX * 360.0 - 180.0;
    }

    private static double latitudeOf(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    Point toScreen(LatLng latLng) {
        double world = worldSize(camera.zoom);
        double x = getWidth() * centerX + (mercatorX(latLng.longitude) - mercatorX(camera.target.longitude)) * world;
        double y = getHeight() * centerY + (mercatorY(latLng.latitude) - mercatorY(camera.target.latitude)) * world;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    LatLng fromScreen(float x, float y) {
        double world = worldSize(camera.zoom);
        double mx = mercatorX(camera.target.longitude) + (x - getWidth() * centerX) / world;
        double my = mercatorY(camera.target.latitude) + (y - getHeight() * centerY) / world;
        return new LatLng(latitudeOf(my), longitudeOf(mx));
    }

    /** The camera that shows the box inside the view less the padding (same tilt and bearing as now). */
    CameraPosition fit(CameraPosition from, LatLngBounds bounds, int left, int right, int top, int bottom) {
        int width = getWidth();
        int height = getHeight();
        double west = mercatorX(bounds.southwest.longitude);
        double east = mercatorX(bounds.northeast.longitude);
        double north = mercatorY(bounds.northeast.latitude);
        double south = mercatorY(bounds.southwest.latitude);
        if (width <= 0 || height <= 0) {
            return new CameraPosition(bounds.getCenter(), from.zoom, from.tilt, from.bearing);
        }
        double spanX = Math.max(east - west, 1e-9);
        double spanY = Math.max(south - north, 1e-9);
        double usableX = Math.max(width - left - right, 1);
        double usableY = Math.max(height - top - bottom, 1);
        double zoomX = Math.log(usableX / (spanX * 256.0 * density)) / Math.log(2);
        double zoomY = Math.log(usableY / (spanY * 256.0 * density)) / Math.log(2);
        float zoom = clampZoom((float) Math.min(zoomX, zoomY));
        double world = worldSize(zoom);
        // The box's centre goes to the centre of the padded area, the camera target to the centre proportion.
        double boxCenterX = left + usableX / 2;
        double boxCenterY = top + usableY / 2;
        double targetX = (west + east) / 2 - (boxCenterX - width * centerX) / world;
        double targetY = (north + south) / 2 - (boxCenterY - height * centerY) / world;
        return new CameraPosition(new LatLng(latitudeOf(targetY), longitudeOf(targetX)), zoom, from.tilt, from.bearing);
    }

    private void setCamera(CameraPosition position, final boolean finished) {
        if (position == null || position.target == null) {
            return;
        }
        camera = new CameraPosition(position.target, clampZoom(position.zoom), position.tilt, position.bearing);
        requestLayout();
        final CameraPosition now = camera;
        final TencentMap.OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            if (finished) {
                mainHandler.post(() -> {
                    listener.onCameraChange(now);
                    listener.onCameraChangeFinished(now);
                });
            } else {
                listener.onCameraChange(now);
            }
        }
    }

    /*=============== touch: drag moves the camera, a tap reaches the marker listener ===============*/

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    /**
     * Only one-finger drags and taps are handled in this stub: pinch, rotate and tilt gestures
     * never change the camera, whatever UiSettings holds, whereas the SDK's map responds to them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && uiSettings.scrollGesturesEnabled
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    LatLng target = fromScreen(getWidth() * centerX - (event.getX() - lastX),
                            getHeight() * centerY - (event.getY() - lastY));
                    lastX = event.getX();
                    lastY = event.getY();
                    setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    setCamera(camera, true);
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    setCamera(camera, true);
                }
                return true;
            default:
                return true;
        }
    }

    private void tap(float x, float y) {
        Marker hit = null;
        float hitZ = -Float.MAX_VALUE;
        for (Marker marker : markers) {
            if (!marker.isVisible() || !marker.isClickable() || marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            int w = marker.getIcon().getWidth();
            int h = marker.getIcon().getHeight();
            Point p = toScreen(marker.getPosition());
            float left = p.x - w * marker.getAnchorU();
            float top = p.y - h * marker.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h && marker.getZIndex() >= hitZ) {
                hit = marker;
                hitZ = marker.getZIndex();
            }
        }
        if (hit == null) {
            return;
        }
        if (markerClickListener != null) {
            markerClickListener.onMarkerClick(hit);
        } else {
            hit.showInfoWindow();
        }
    }

    /*=============== info windows as child views ===============*/

    private void showInfoWindow(Marker marker, boolean shown) {
        View old = infoWindows.remove(marker);
        if (old != null) {
            removeView(old);
        }
        if (!shown) {
            return;
        }
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && marker.getTitle() != null) {
            TextView title = new TextView(getContext());
            title.setText(marker.getTitle());
            title.setBackgroundColor(0xFFFFFFFF);
            title.setTextColor(0xFF333333);
            view = title;
        }
        if (view == null) {
            return;
        }
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        infoWindows.put(marker, view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (java.util.Map.Entry<Marker, View> entry : infoWindows.entrySet()) {
            Marker marker = entry.getKey();
            View view = entry.getValue();
            if (marker.getPosition() == null) {
                continue;
            }
            Point p = toScreen(marker.getPosition());
            int iconAbove = marker.getIcon() == null ? 0 : (int) (marker.getIcon().getHeight() * marker.getAnchorV());
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            int l = p.x - w / 2;
            int t = p.y - iconAbove - h;
            view.layout(l, t, l + w, t + h);
        }
        if (!loaded && getWidth() > 0 && getHeight() > 0) {
            loaded = true;
            for (final TencentMap.OnMapLoadedCallback callback : new ArrayList<>(loadedCallbacks)) {
                mainHandler.post(callback::onMapLoaded);
            }
            loadedCallbacks.clear();
        }
    }

    /*=============== the map ===============*/

    private final class ViewMap implements TencentMap, OverlayOwner {

        private final Projection projection = new Projection() {
            @Override
            public Point toScreenLocation(LatLng latLng) {
                return latLng == null ? null : toScreen(latLng);
            }

            @Override
            public LatLng fromScreenLocation(Point point) {
                return point == null ? null : fromScreen(point.x, point.y);
            }
        };

        @Override
        public Marker addMarker(MarkerOptions options) {
            Marker marker = new Marker(options, this);
            markers.add(marker);
            return marker;
        }

        @Override
        public Polyline addPolyline(PolylineOptions options) {
            Polyline polyline = new Polyline(options, this);
            polylines.add(polyline);
            return polyline;
        }

        @Override
        public Polygon addPolygon(PolygonOptions options) {
            Polygon polygon = new Polygon(options, this);
            polygons.add(polygon);
            return polygon;
        }

        @Override
        public void clearAllOverlays() {
            for (Marker marker : new ArrayList<>(markers)) {
                marker.remove();
            }
            for (Polyline polyline : new ArrayList<>(polylines)) {
                polyline.remove();
            }
            for (Polygon polygon : new ArrayList<>(polygons)) {
                polygon.remove();
            }
        }

        @Override
        public void clear() {
            clearAllOverlays();
        }

        @Override
        public void onOverlayRemoved(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            polygons.remove(overlay);
            if (overlay instanceof Marker) {
                showInfoWindow((Marker) overlay, false);
            }
        }

        @Override
        public void onInfoWindowChanged(Marker marker, boolean shown) {
            showInfoWindow(marker, shown);
        }

        @Override
        public void moveCamera(CameraUpdate update) {
            if (update != null) {
                setCamera(update.change.apply(camera, MapView.this), true);
            }
        }

        @Override
        public CameraPosition getCameraPosition() {
            return camera;
        }

        @Override
        public void setCameraCenterProportion(float x, float y) {
            centerX = x;
            centerY = y;
            requestLayout();
        }

        @Override
        public Projection getProjection() {
            return projection;
        }

        @Override
        public UiSettings getUiSettings() {
            return uiSettings;
        }

        @Override
        public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
            infoWindowAdapter = adapter;
        }

        @Override
        public void setOnMarkerClickListener(OnMarkerClickListener listener) {
            markerClickListener = listener;
        }

        @Override
        public void setOnCameraChangeListener(OnCameraChangeListener listener) {
            cameraChangeListener = listener;
        }

        @Override
        public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
            if (callback == null) {
                return;
            }
            if (loaded) {
                mainHandler.post(callback::onMapLoaded);
            } else {
                loadedCallbacks.add(callback);
            }
        }

        @Override
        public void setMyLocationEnabled(boolean enabled) {
            myLocationEnabled = enabled;
            updateLocationSource();
        }

        @Override
        public void setLocationSource(LocationSource source) {
            if (source == locationSource) {
                return;
            }
            if (locationActive && locationSource != null) {
                locationSource.deactivate();
            }
            locationActive = false;
            locationSource = source;
            updateLocationSource();
        }

        private void updateLocationSource() {
            if (locationSource == null || destroyed) {
                return;
            }
            if (myLocationEnabled && !locationActive) {
                locationActive = true;
                // The stand-in draws no my-location layer, so the positions handed over are not kept.
                locationSource.activate(location -> {
                });
            } else if (!myLocationEnabled && locationActive) {
                locationActive = false;
                locationSource.deactivate();
            }
        }

        @Override
        public void setMapStyle(int style) {
            // The style is only stored in this stub and nothing reads it back, while the SDK
            // redraws the map in the chosen style.
            mapStyle = style;
        }

        @Override
        public void setTrafficEnabled(boolean enabled) {
            // The switch is only kept here; the SDK draws a traffic layer when it is on.
            trafficEnabled = enabled;
        }

        /**
         * Empty body in this stub: the argument is ignored.
         */
        @Override
        public void setDrawPillarWith2DStyle(boolean enabled) {
        }

        @Override
        public boolean isDestroyed() {
            return destroyed;
        }
    }
}
