// Stand-in for the AMap 3D map SDK's map view (com.amap.api.maps.MapView), which no registry serves.
// A plain FrameLayout without map tiles: it draws the polygons, the markers and the my-location dot of its
// AMap on a flat background (Web Mercator projection around the camera), shows a marker's info window as a
// child view, and turns a tap into onMarkerClick / onMapClick and a drag into a camera move.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.List;

/**
 * Positions are projected relative to the camera target, so toScreen and fromScreen change with
 * every camera move. cameraMoved both redraws and re-lays out, so the info window, placed in
 * onLayout above the marker icon, follows its marker. A drag re-projects from the target saved at
 * touch-down, and a touch that never passes the touch slop becomes a tap, checked against markers
 * from the last added to the first.
 */
public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "amap_stand_in_camera";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final int touchSlop;

    private Marker infoMarker;
    private View infoView;
    private float downX;
    private float downY;
    private LatLng downTarget;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null && camera.length == 3) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(camera[0], camera[1]), (float) camera[2]));
        }
    }

    /**
     * Empty, like onPause: there is no rendering to resume or pause here, unlike the SDK's
     * MapView.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY_CAMERA, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    public void onDestroy() {
        map.destroy();
        removeInfoView();
    }

    // ---- projection (Web Mercator, 256 px tiles scaled by density) ----

    private double worldSize() {
        return 256 * density * Math.pow(2, map.zoom);
    }

    private static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    PointF toScreen(LatLng point) {
        double size = worldSize();
        float x = (float) ((worldX(point.longitude) - worldX(map.target.longitude)) * size + getWidth() / 2f);
        float y = (float) ((worldY(point.latitude) - worldY(map.target.latitude)) * size + getHeight() / 2f);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y, LatLng center) {
        double size = worldSize();
        double wx = worldX(center.longitude) + (x - getWidth() / 2f) / size;
        double wy = worldY(center.latitude) + (y - getHeight() / 2f) / size;
        double longitude = wx * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(latitude, longitude);
    }

    // ---- drawing ----

    void cameraMoved() {
        invalidate();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polygon polygon : map.polygons) {
            PolygonOptions options = polygon.getOptions();
            List<LatLng> points = options.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            path.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(options.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(options.getStrokeWidth());
            paint.setColor(options.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : map.markers) {
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(options.getPosition());
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() * options.getAnchorU(),
                        p.y - icon.getHeight() * options.getAnchorV(), paint);
            } else {
                paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
                canvas.drawCircle(p.x, p.y - 8 * density, 8 * density, paint);
            }
        }
        if (map.myLocation != null) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    // ---- info window ----

    void showInfoWindow(final Marker marker) {
        removeInfoView();
        View view = null;
        if (map.infoWindowAdapter != null) {
            view = map.infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = map.infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null) {
            TextView text = new TextView(getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            int padding = (int) (8 * density);
            text.setPadding(padding, padding, padding, padding);
            text.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        view.setOnClickListener(v -> {
            if (map.infoWindowClickListener != null) {
                map.infoWindowClickListener.onInfoWindowClick(marker);
            }
        });
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        infoMarker = marker;
        infoView = view;
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void hideInfoWindow(Marker marker) {
        if (marker == infoMarker) {
            removeInfoView();
        }
    }

    private void removeInfoView() {
        if (infoView != null) {
            removeView(infoView);
        }
        infoView = null;
        infoMarker = null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoView != null && infoMarker != null && infoMarker.getPosition() != null) {
            MarkerOptions options = infoMarker.getOptions();
            PointF p = toScreen(infoMarker.getPosition());
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
            float iconTop = p.y - (icon == null ? 16 * density : icon.getHeight() * options.getAnchorV());
            int x = (int) (p.x - infoView.getMeasuredWidth() / 2f + options.getInfoWindowOffsetX());
            int y = (int) (iconTop - infoView.getMeasuredHeight() + options.getInfoWindowOffsetY());
            infoView.layout(x, y, x + infoView.getMeasuredWidth(), y + infoView.getMeasuredHeight());
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only single-finger drag and tap are handled, with no pinch or double-tap zoom as in the
        // SDK map, so the zoom changes only through moveCamera.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTarget = map.target;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    map.dragTo(fromScreen(getWidth() / 2f - (event.getX() - downX),
                            getHeight() / 2f - (event.getY() - downY), downTarget));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.finishDrag();
                } else {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(float x, float y) {
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            MarkerOptions options = marker.getOptions();
            if (options.getPosition() == null) {
                continue;
            }
            PointF p = toScreen(options.getPosition());
            Bitmap icon = options.getIcon() == null ? null : options.getIcon().getBitmap();
            float width = icon == null ? 16 * density : icon.getWidth();
            float height = icon == null ? 16 * density : icon.getHeight();
            float leftEdge = p.x - width * options.getAnchorU();
            float topEdge = p.y - height * options.getAnchorV();
            if (x >= leftEdge && x <= leftEdge + width && y >= topEdge && y <= topEdge + height) {
                if (map.markerClickListener == null || !map.markerClickListener.onMarkerClick(marker)) {
                    showInfoWindow(marker);
                }
                return;
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(fromScreen(x, y, map.target));
        }
    }
}
