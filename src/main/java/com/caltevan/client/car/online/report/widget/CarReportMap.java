/*
 * Shows a small map preview with a title and an address. init inflates the layout, binds the
 * views, sends clicks on the image view to a ReportMapClickListener built with 9 and this widget,
 * and turns map gestures off. addMarker keeps a single marker and recentres the camera on it. The
 * lifecycle methods forward the host's calls to MapWidget.
 */
package com.caltevan.client.car.online.report.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caltevan.car.client.R;
import com.caltevan.client.util.RxViewUtils;
import com.caltevan.client.widget.tmap.MapWidget;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

import listener.ReportMapClickListener;

public class CarReportMap extends FrameLayout {

    public MapWidget mapWidget;
    public TextView addressView;
    public TextView titleView;

    public Marker marker;
    public OnReportMapListener listener;

    public ImageView imageView;

    public final void init(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.widget_report_map, this, true);
        addressView = findViewById(R.id.car_report_map_name);
        titleView = findViewById(R.id.car_report_map_title);
        imageView = findViewById(R.id.car_report_map_image);
        mapWidget = findViewById(R.id.car_report_map_click);
        RxViewUtils.clicks(imageView, new ReportMapClickListener(9, this));
        mapWidget.setGesturesEnabled(false);
    }

    public CarReportMap(@NonNull Context context) {
        super(context);
        init(context);
    }

    public CarReportMap(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void addMarker(double lat, double lng) {
        // The image view's background is replaced before the marker is placed; resetDefaultImage
        // puts the car_report_map background back.
        imageView.setBackgroundResource(R.drawable.trans_icon);
        LatLng latLng = new LatLng(lat, lng);
        // Only the first call creates a marker, and later calls move that same marker, so this
        // widget shows at most one.
        if (null != marker) {
            marker.setPosition(latLng);
        } else {
            marker = mapWidget.addMarker(latLng,
                    R.mipmap.car_location_ic_normal,
                    0,
                    0.5f,
                    1);
        }
        moveCamera(lat, lng);
    }

    public void moveCamera(double lat, double lng) {
        mapWidget.moveCamera(lat, lng);
    }

    /**
     * Each lifecycle method skips the call when mapWidget is null, which happens if findViewById
     * found no map view in the layout.
     */
    public void onStart() {
        if (null != mapWidget) {
            mapWidget.onStart();
        }
    }

    public void onResume() {
        if (null != mapWidget) {
            mapWidget.onResume();
        }
    }

    public void onPause() {
        if (null != mapWidget) {
            mapWidget.onPause();
        }
    }

    public void onStop() {
        if (null != mapWidget) {
            mapWidget.onStop();
        }
    }

    public void onDestroy() {
        if (null != mapWidget) {
            mapWidget.onDestroy();
        }
    }

    public interface OnReportMapListener {
        void onClick();
    }

    public void resetDefaultImage() {
        imageView.setBackgroundResource(R.mipmap.car_report_map);
    }

    public void setAddress(String address) {
        addressView.setText(address);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setOnReportMapListener(OnReportMapListener listener) {
        this.listener = listener;
    }
}
