// Stand-in for the Tencent nearby-car preview SDK: the layout a cars map is built on. It holds the MapView and
// its map (set up by the subclass) and passes the host's lifecycle calls to the MapView.
package com.tencent.map.carpreview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.map.carpreview.utils.CarIconProvider;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public class BaseMapLayout extends RelativeLayout {

    protected MapView mapView;
    protected TencentMap map;

    public BaseMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by the subclass before it adds its views. */
    protected void setupLayout() {
        setClipChildren(false);
    }

    /** Icons for the cars; the cars map (TencentCarsMap) uses them. */
    public void setTypeResHelper(CarIconProvider typeResHelper) {
    }

    public MapView getMapView() {
        return mapView;
    }

    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }

    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    public void onRestart() {
        if (mapView != null) {
            mapView.onRestart();
        }
    }

    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
}
