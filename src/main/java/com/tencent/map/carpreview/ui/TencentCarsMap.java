/*
 * Shows nearby cars as animated markers on a map view, with a centre pin layout laid over the map.
 * Construction runs initMap, which builds the map view, the pin overlay and the initial camera.
 * Driver lists arrive through onNearbyDataSu and are reconciled against carMarkers, the
 * driver-to-marker map that setCarsAnim, setDynamicCarMarker and clearCarsMarkers all edit.
 * setTypeResHelper must be called before data arrives, because icons and interpolators come from
 * that provider and setCarsAnim drops lists while it is null.
 */
package com.tencent.map.carpreview.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.map.carpreview.anima.MarkerTranslateAnimator;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.tencentcarpreview.R;
import com.tencent.map.carpreview.utils.CarPreviewLog;
import com.tencent.map.carpreview.utils.CarIconProvider;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TencentCarsMap extends BaseMapLayout implements INearbyListener
{
    /**
     * Each successful result is treated as the complete current set of nearby drivers, not as an
     * increment.
     */
    public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> drivers) {
        this.setCarsAnim(drivers);
    }

    private Context context;
    /**
     * A driver counts as already shown when an equal bean is a key here, so DriversBean equality
     * decides which markers are kept, added or removed.
     */
    HashMap<NearbyBean.DriversBean, Marker> carMarkers = new HashMap<>();

    /**
     * Stays null until setTypeResHelper is called; until then every driver list is logged and
     * ignored.
     */
    private CarIconProvider typeResHelper = null;

    private PointMarkerView pointMarkerView;
    /**
     * Vertical position of the camera centre, as a fraction of the view height, given to
     * setCameraCenterProportion; 0.5 unless the map_top_ratio attribute overrides it.
     */
    private float mapTopRatio = 0.5F;
    private LinearLayout poiLayout = null;

    public static LinearLayout getPoiLayout(TencentCarsMap carsMap) {
        return carsMap.poiLayout;
    }

    public static float getMapTopRatio(TencentCarsMap carsMap) {
        return carsMap.mapTopRatio;
    }

    public TencentCarsMap(Context context) {
        this(context, null);
    }

    public TencentCarsMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initMap runs before the context field is set, so initMap uses getContext() rather than that
     * field.
     */
    public TencentCarsMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initMap(attrs);
        this.context = context;
    }

    /**
     * Errors are ignored, so the markers from the last successful list stay on the map.
     */
    public void onNearbyDataErr(String message) {
    }

    /**
     * Three passes: collect incoming drivers not yet shown, remove markers whose driver is absent
     * from the new list, then add markers for the collected drivers. Example: shown {A, B},
     * incoming [B, C] gives newDrivers [C], A's marker is removed, C's is added, and B's marker
     * and its running animation are left untouched.
     */
    private void setCarsAnim(final List<NearbyBean.DriversBean> drivers) {
        // please set config first 
        if (typeResHelper == null) {
            CarPreviewLog.log("setCarTypeConfigMap() or setCarsTypeResMap() first!");
            return;
        }

        // New drivers are collected before the removal pass so the key set being checked still
        // holds the previous drivers.
        ArrayList<NearbyBean.DriversBean> newDrivers = new ArrayList();
        Set<NearbyBean.DriversBean> shownDrivers = this.carMarkers.keySet();
        Iterator iterator = drivers.iterator();

        while(iterator.hasNext()) {
            NearbyBean.DriversBean candidate = (NearbyBean.DriversBean)iterator.next();
            if (!shownDrivers.contains(candidate)) {
                newDrivers.add(candidate);
            }
        }

        // Removing through the key-set iterator also drops the map entry and avoids a
        // ConcurrentModificationException while iterating.
        iterator = this.carMarkers.keySet().iterator();

        NearbyBean.DriversBean driver;
        while(iterator.hasNext()) {
            driver = (NearbyBean.DriversBean)iterator.next();
            if (!drivers.contains(driver)) {
                this.carMarkers.get(driver).remove();
                iterator.remove();
            }
        }

        iterator = newDrivers.iterator();

        while(iterator.hasNext()) {
            driver = (NearbyBean.DriversBean)iterator.next();

            // The marker starts at the driver's start point, centred on it, drawn flat on the map,
            // with an icon chosen by vehicle type.
            MarkerOptions markerOptions = new MarkerOptions(driver.getStartPoi())
                  .anchor(0.5f, 0.5f)
                  .icon(typeResHelper.getIcon(driver.getvehicleType()))
                  .flat(true)
                  .clockwise(false);
            Marker marker = this.map.addMarker(markerOptions);
            // The animator moves the new marker along the driver's coordinate array, using the
            // interpolator the provider gives for that vehicle type.
            MarkerTranslateAnimator animator = new MarkerTranslateAnimator(marker, 500000L, driver.getLatlngArr(), typeResHelper.getAnimInterpolator(driver.getvehicleType()));
            animator.startAnimation();
            this.carMarkers.put(driver, marker);
        }

    }

    /**
     * Re-applies icons to markers already on the map after a provider change; entries with a null
     * marker or null driver are skipped.
     */
    private void setDynamicCarMarker(CarIconProvider typeResHelper) {
        Iterator iterator = this.carMarkers.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<NearbyBean.DriversBean, Marker> entry = (Map.Entry<NearbyBean.DriversBean, Marker>) iterator.next();
            if (entry != null) {
                Marker marker = entry.getValue();
                if (marker != null) {
                    NearbyBean.DriversBean driver = entry.getKey();
                    if (driver != null) {
                        marker.setIcon(typeResHelper.getIcon(driver.getvehicleType()));
                    }
                }
            }
        }
    }

    public void initMap(AttributeSet attrs) {
        super.setupLayout();
        // Attributes are matched by resource id, and only map_top_ratio is read; 0.5 is the
        // fallback value.
        if (attrs != null) {
            int attributeCount = attrs.getAttributeCount();

            for(int index = 0; index < attributeCount; ++index) {
                int nameResource = attrs.getAttributeNameResource(index);
                if (nameResource == R.attr.map_top_ratio) {
                    this.mapTopRatio = attrs.getAttributeFloatValue(index, 0.5F);
                }
            }
        }

        // Inflated without a parent, so its size and placement come from poiParams when it is
        // added below.
        this.poiLayout = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.point_layoput, null);
        pointMarkerView= (PointMarkerView) this.poiLayout.findViewById(R.id.center_point_marker_view);

        this.mapView = new MapView(this.getContext());
        // The map view is added before poiLayout, so the pin overlay is drawn above the map.
        this.addView(this.mapView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        this.map = mapView.getMap();
        this.map.setMapStyle(1012);
        this.map.getUiSettings().setCompassEnabled(false);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        // Initial zoom is 17; setPoi later moves the camera at zoom 16.
        CameraUpdate update = CameraUpdateFactory.zoomTo(17f);
        this.map.moveCamera(update);
        this.map.setDrawPillarWith2DStyle(true);

        RelativeLayout.LayoutParams poiParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only horizontal centring is set here; poiParams is also handed to ProtocolClickSpan,
        // which post queues to run later on the UI thread.
        poiParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

        addView(poiLayout, poiParams);

        post(new ProtocolClickSpan(this, poiParams));

        // With the default 0.5 the camera target sits in the middle of the view; a smaller ratio
        // moves it towards the top.
        map.setCameraCenterProportion(0.5F, mapTopRatio);
    }

    /**
     * Removes every marker from the map and empties carMarkers, so the next driver list treats all
     * drivers as new.
     */
    public void clearCarsMarkers() {
        Iterator iterator = this.carMarkers.keySet().iterator();

        while(iterator.hasNext()) {
            NearbyBean.DriversBean driver = (NearbyBean.DriversBean)iterator.next();
            this.carMarkers.get(driver).remove();
            iterator.remove();
        }

    }

    public LatLng getCentrePoi() {
        // Returns null while the map or its camera position is not available.
        return this.map != null && this.map.getCameraPosition() != null ? this.map.getCameraPosition().target : null;
    }

    public void setPoi(LatLng poi) {
        // Jumps without animation to the point, resetting zoom to 16 and both angles to 0.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(poi, 16.0F, 0.0F, 0.0F));
        this.map.moveCamera(update);
    }

    public TencentMap getTencentMap() {
        return this.map;
    }

    /**
     * Icons on markers already shown are refreshed right away; later driver lists use this
     * provider for new markers.
     */
    public void setTypeResHelper(CarIconProvider typeResHelper) {
        this.typeResHelper = typeResHelper;
        setDynamicCarMarker(typeResHelper);
    }

    public void showPoiMaker() {
        if (this.poiLayout != null) {
            this.poiLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePoiMaker() {
        if (this.poiLayout != null) {
            // GONE also removes the overlay from layout, not just from drawing.
            this.poiLayout.setVisibility(View.GONE);
        }
    }

}
