/*
 * Wraps a Tencent car-preview map view in a FrameLayout and adds a live location marker,
 * nearby-car refresh, range polygons, marker and info-window helpers, camera fitting and place
 * search on top of it. When PrivacyManager restricts the context, only a notice text is shown,
 * tencentMap becomes a dynamic proxy and carsMap stays null, so every lifecycle method null-checks
 * carsMap. Camera settles drive the main flow: onCameraChangeFinished records cameraCenter and
 * cameraLevel, may reverse-geocode the target, and reports the nearest POI through
 * OnCameraPoiListener while refreshing cityCode for the nearby-car manager. The shared fields
 * moveChangeFlag, poiEnabled and moveNotGetPoi decide whether a given settle triggers that lookup.
 * Search responses pass through notifySearchResult, which sorts, filters by range polygons and
 * caps the list before calling OnSearchListener.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevan.base.R;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.tmap.PoiSearchResult;
import com.caltevan.client.data.tmap.RangePolygon;
import com.caltevan.client.http.TxMapApis;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.MyHandler;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.beans.RegeoRsp;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mapsupport.PlaceholderMapHandler;
import r5.PoiDistanceComparator;
import r5.RouteFitRunnable;

public class OldMapWidget extends FrameLayout {
    public static final int FLAG_NONE = 0;
    private static final String TAG = "TMapWidget";
    public TencentCarsMap carsMap;
    public LatLng cameraCenter;
    public float cameraLevel;
    public OnCameraPoiListener cameraPoiListener;
    public int cityCode;
    /**
     * Used only by notifySearchResult to sort search results in place when sorting is requested.
     */
    public Comparator<PoiSearchResult.PoiItem> comparator;
    public final Context context;
    public Marker currentLocationMarker;
    /**
     * Set false by moveCameraNoPoi so the next camera settle skips the reverse-geocode lookup;
     * that settle then sets it back to true, so later user drags do trigger lookups.
     */
    public boolean moveChangeFlag;
    /**
     * Read in onCameraChangeFinished as a small state machine: 0 lets the settle through,
     * STATE_IDLE hides info windows, resets to 0 and lets it through, STATE_POI_FETCH drops to
     * STATE_IDLE and skips, and any other nonzero value skips.
     */
    public int moveNotGetPoi;
    /**
     * Checked by the nearby-car listener so that data arriving after stopNearby has its car
     * markers cleared again.
     */
    public boolean nearbyStopped;
    public List<Marker> onlineMarkers;
    public List<Marker> otherMarkers;
    public TencentLocationListener personLocationListener;
    public TencentLocationManager personLocationManager;
    public TencentLocationRequest locationRequest;
    public PreviewMapManager pmm;
    /**
     * Range polygons in insertion order; getRangeIndex returns positions in this list.
     */
    public List<RangePolygon> polygons;
    public OnRefreshChildListener refreshChildListener;
    public TencentSearchManager searchManager;
    public OnSearchListener searchListener;
    public TencentMap tencentMap;
    public final int STATE_IDLE = 1;
    public final int STATE_POI_FETCH = 3;
    public final int STATE_MOVE_TIMEOUT = 6;
    /**
     * Starts true and is set true again by moveCamera(lat, lng); both this and moveChangeFlag must
     * be true for camera moves to be reported and geocoded.
     */
    public boolean poiEnabled = true;

    public interface OnCameraPoiListener {
        void onCameraMove();

        void onCameraPoi(LatLng latLng, POIInfo poiInfo);
    }

    public interface OnMostNearListener {
        void onNear();
    }

    public interface OnRefreshChildListener {
        void refreshChild();
    }

    public interface OnSearchListener {
        void search(List<PoiSearchResult.PoiItem> pois, List<PoiSearchResult.DistrictInfo> districts);
    }

    /**
     * Both constructors set the same defaults before initView, which reads context, so the context
     * field must be set before that call.
     */
    public OldMapWidget(Activity activity) {
        super(activity);
        this.onlineMarkers = new ArrayList<>();
        this.otherMarkers = new ArrayList<>();
        this.comparator = new PoiDistanceComparator();
        this.cameraLevel = 17.0f;
        this.moveChangeFlag = false;
        this.moveNotGetPoi = 0;
        this.nearbyStopped = false;
        this.polygons = new ArrayList<>();
        this.context = activity;
        initView();
    }

    public OldMapWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.onlineMarkers = new ArrayList<>();
        this.otherMarkers = new ArrayList<>();
        this.comparator = new PoiDistanceComparator();
        this.cameraLevel = 17.0f;
        this.moveChangeFlag = false;
        this.moveNotGetPoi = 0;
        this.nearbyStopped = false;
        this.polygons = new ArrayList<>();
        this.context = context;
        initView();
    }

    /**
     * Builds either the restricted notice or the real map, never both; in the restricted branch
     * initMateData, the search manager init and carsMap are all skipped.
     */
    public void initView() {
        if (PrivacyManager.isRestricted(this.context)) {
            setBackgroundColor(0xFFE8E8E8);
            TextView textView = new TextView(this.context);
            textView.setText("地图功能需同意隐私协议后使用");
            textView.setTextColor(0xFF999999);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            textView.setGravity(Gravity.CENTER);
            addView(textView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Stand-in map so later calls on tencentMap do not fail while the map is disabled
            this.tencentMap = (TencentMap) Proxy.newProxyInstance(TencentMap.class.getClassLoader(), new Class[]{TencentMap.class}, new PlaceholderMapHandler());
            // Returning here leaves carsMap null; callers that touch carsMap directly, such as
            // stopNearby or initNearCar, depend on the map branch having run.
            return;
        }
        // Runs before the map view is constructed, so the key entries are already registered when
        // TencentCarsMap is built.
        initMateData();
        this.carsMap = new TencentCarsMap(this.context);
        addView(this.carsMap);
        // Fixed two-line text view added above the map, padded 3dp on the left and sized 9dp
        // converted to pixels.
        TextView copyrightText = new TextView(this.context);
        copyrightText.setText("深圳市腾讯计算机系统有限公司\nGS（2024）4454号");
        copyrightText.setPadding(Dip.dip2px(3), 0, 0, 0);
        copyrightText.setTextColor(ContextCompat.getColor(this.context, R.color.black));
        copyrightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(9));
        addView(copyrightText);
        // The map is configured without tilt or rotation and scales around its centre, so pinch
        // zoom keeps cameraCenter as the focal point.
        this.carsMap.hidePoiMaker();
        this.tencentMap = this.carsMap.getTencentMap();
        this.tencentMap.setDrawPillarWith2DStyle(true);
        this.tencentMap.getUiSettings().setTiltGesturesEnabled(false);
        this.tencentMap.getUiSettings().setRotateGesturesEnabled(false);
        this.tencentMap.getUiSettings().setGestureScaleByMapCenter(true);
        this.tencentMap.setMapStyle(1);
        // Initialises the search manager statically with the same map key used for the meta-data
        // entries.
        TencentSearchManager.init(this.context, BaseLibUtil.getTencentMapKey(), "YOUR_TENCENT_MAP_SECRET_KEY");
    }

    /**
     * Returns "" until the first accepted camera settle sets cameraCenter; afterwards the result
     * looks like "22.5,114.1" with latitude first.
     */
    public String getCameraLatLngStr() {
        LatLng latLng = this.cameraCenter;
        if (latLng == null) {
            return "";
        }
        return latLng.latitude + "," + this.cameraCenter.longitude;
    }

    public List<Marker> getMarks() {
        return this.onlineMarkers;
    }

    public int getMoveNotGetPoi() {
        return this.moveNotGetPoi;
    }

    /**
     * Returns the index of the first polygon containing the point, or -1 when the list is empty or
     * no polygon matches; overlapping ranges resolve to the earliest added one.
     */
    public int getRangeIndex(LatLng latLng) {
        List<RangePolygon> list = this.polygons;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.polygons.size(); i++) {
                if (isInPolyGons(latLng, this.polygons.get(i).getPolygon())) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    /**
     * Registers the one map key under seven meta-data names through BaseLibUtil.putMetaData.
     */
    public void initMateData() {
        HashMap<String, String> hashMap = new HashMap<>();
        String tencentMapKey = BaseLibUtil.getTencentMapKey();
        hashMap.put("TencentMapSDK", tencentMapKey);
        hashMap.put("com.tencent.map.subhub.api.key", tencentMapKey);
        hashMap.put("com.tencent.map.hub.api.key", tencentMapKey);
        hashMap.put("com.tencent.map.regeo.api.key", tencentMapKey);
        hashMap.put("com.tencent.map.geo.api.key", tencentMapKey);
        hashMap.put("com.tencent.map.recospot.api.key", tencentMapKey);
        hashMap.put("com.tencent.map.carpreview.api_key", tencentMapKey);
        BaseLibUtil.putMetaData(this.context, hashMap);
    }

    /**
     * Does nothing until a camera settle has set cameraCenter, so a startNearby call made earlier
     * leaves pmm null and is retried on the next startNearby. The manager asks for 12 cars within
     * radius 3000 around cameraCenter, using cityCode from the latest reverse geocode, and
     * refreshes with interval argument 8.
     */
    public void initNearCar(Context context, ArrayList<String> carTypes, HashMap<String, CarTypeConfig> typeConfigs, OnMostNearListener onMostNearListener) {
        if (this.cameraCenter == null) {
            return;
        }
        PreviewMapManager.init(context);
        this.pmm = new PreviewMapManager();
        this.pmm.setKey(BaseLibUtil.getTencentMapKey());
        this.pmm.setCarsCount(12);
        this.pmm.setRadius(3000);
        this.pmm.setCarsType(carTypes);
        this.pmm.setCity(this.cityCode);
        this.pmm.setMock(false);
        this.pmm.isOpenLog(false);
        this.pmm.startRefresh(8);
        this.pmm.isNearCarShow(true);
        this.pmm.attachCarsMap(this.carsMap);
        this.pmm.getNearbyCars(this.cameraCenter);
        // Car type configs are applied after the first fetch has been requested; a failure here is
        // logged and the manager keeps running with its defaults.
        try {
            this.pmm.setCarTypeConfigMap(typeConfigs);
        } catch (Exception e) {
            LogF.w(TAG, "previewMapManager setCarsTypeResMap() error:" + e.getMessage());
            e.printStackTrace();
        }
        this.pmm.registerNearbyCarsListener(new INearbyListener() {
            public void onNearbyDataErr(String message) {
            }

            // Each successful refresh notifies onMostNearListener even when nearby display has
            // been stopped; the markers are only cleared in that case.
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> drivers) {
                if (OldMapWidget.this.nearbyStopped) {
                    OldMapWidget.this.carsMap.clearCarsMarkers();
                }
                LogF.w("TMapNearby", "sdk车数量" + drivers.size());
                if (onMostNearListener != null) {
                    onMostNearListener.onNear();
                }
            }
        });
    }

    /**
     * The fill uses the stroke's RGB with alpha 0x19, about 10% opacity; each call adds one
     * polygon, so repeated calls accumulate ranges until removeRanger or refreshMap.
     */
    public void initRanger(List<LatLng> list) {
        this.polygons.add(new RangePolygon(this.tencentMap.addPolygon(new PolygonOptions().add(list).strokeColor(Color.parseColor("#00D0CB")).fillColor(Color.parseColor("#1900D0CB")).strokeWidth(2.0f)), ""));
    }

    /**
     * True when any range polygon contains the point; false for an empty list or a null point.
     */
    public boolean isInPolyGons(LatLng latLng) {
        List<RangePolygon> list = this.polygons;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < this.polygons.size(); i++) {
                if (isInPolyGons(latLng, this.polygons.get(i).getPolygon())) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Moves only when both coordinates are positive, so for example lat 0 or lng -3.5 leaves the
     * camera unchanged. Zoom is fixed at 17 with no tilt or bearing, and poiEnabled is re-armed so
     * the settle can report a POI.
     */
    public void moveCamera(double lat, double lng) {
        if (!(lat <= 0.0d) && !(lng <= 0.0d)) {
            this.poiEnabled = true;
            this.tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17.0f, 0.0f, 0.0f)));
        }
    }

    /**
     * Same positive-coordinate guard and zoom 17, but clears moveChangeFlag so the settle caused
     * by this move records the centre without a reverse-geocode lookup.
     */
    public void moveCameraNoPoi(double lat, double lng) {
        if (!(lat <= 0.0d) && !(lng <= 0.0d)) {
            this.moveChangeFlag = false;
            this.tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 17.0f, 0.0f, 0.0f)));
            LogF.w(TAG, "isMoveChange:moveCamera:" + this.moveChangeFlag);
        }
    }

    /**
     * Markers and nearby cars are cleared and the child listener is notified before the map view
     * itself is destroyed.
     */
    public void onDestroy() {
        removeOnlineMark();
        stopNearby();
        OnRefreshChildListener onRefreshChildListener = this.refreshChildListener;
        if (onRefreshChildListener != null) {
            onRefreshChildListener.refreshChild();
        }
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onDestroy();
        }
    }

    public void onPause() {
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onPause();
        }
    }

    public void onRestart() {
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onRestart();
        }
    }

    public void onResume() {
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onResume();
        }
    }

    public void onStart() {
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onStart();
        }
    }

    public void onStop() {
        TencentCarsMap tencentCarsMap = this.carsMap;
        if (tencentCarsMap != null) {
            tencentCarsMap.onStop();
        }
    }

    /**
     * clearAllOverlays also removes the location marker, so the reference is nulled to make
     * addCurrentLocationMarker create a fresh one on the next fix.
     */
    public void refreshMap() {
        LogF.w("refreshMap", "<<<<<<<<执行地图清除操作");
        this.tencentMap.clearAllOverlays();
        this.currentLocationMarker = null;
        stopNearby();
        removeRanger();
        OnRefreshChildListener onRefreshChildListener = this.refreshChildListener;
        if (onRefreshChildListener != null) {
            onRefreshChildListener.refreshChild();
        }
    }

    /**
     * Info windows of all online markers are hidden before any is removed; both lists are emptied
     * afterwards so later loops see no removed markers.
     */
    public void removeOnlineMark() {
        for (int i = 0; i < this.onlineMarkers.size(); i++) {
            this.onlineMarkers.get(i).hideInfoWindow();
        }
        for (int i = 0; i < this.onlineMarkers.size(); i++) {
            this.onlineMarkers.get(i).remove();
        }
        for (int i = 0; i < this.otherMarkers.size(); i++) {
            this.otherMarkers.get(i).remove();
        }
        this.onlineMarkers.clear();
        this.otherMarkers.clear();
    }

    /**
     * Removes each polygon from the map and empties the list, so getRangeIndex returns -1 and
     * isInPolyGons returns false until new ranges are added.
     */
    public void removeRanger() {
        if (this.polygons == null) {
            return;
        }
        for (int i = 0; i < this.polygons.size(); i++) {
            this.polygons.get(i).getPolygon().remove();
        }
        this.polygons.clear();
    }

    /**
     * Keeps at most the first nine characters before parsing, so "4403051234" becomes 440305123,
     * which fits in an int; a non-numeric adcode throws NumberFormatException and leaves cityCode
     * unchanged.
     */
    public void setCameraCityCode(String adcode) {
        if (TextUtil.isEmptyString(adcode)) {
            return;
        }
        if (adcode.length() > 9) {
            adcode = adcode.substring(0, 9);
        }
        this.cityCode = Integer.parseInt(adcode);
    }

    public void setMoveChangeForStart(boolean moveChange) {
        this.moveChangeFlag = moveChange;
    }

    public void setMoveNotGetPoi(int state) {
        this.moveNotGetPoi = state;
    }

    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        this.tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.searchListener = onSearchListener;
    }

    public void setRefreshChildListener(OnRefreshChildListener onRefreshChildListener) {
        this.refreshChildListener = onRefreshChildListener;
    }

    /**
     * Skipped in restricted mode. Location updates are only requested when the map activates the
     * LocationSource after setMyLocationEnabled(true), and deactivate removes the updates, the
     * listener, the manager reference and the marker.
     */
    public void showLocationMark() {
        if (PrivacyManager.isRestricted(this.context)) {
            return;
        }
        this.locationRequest = TencentLocationRequest.create();
        // Asks for an update every 1000 ms with direction, indoor mode and GPS allowed, at POI
        // request level.
        this.locationRequest.setInterval(1000L);
        this.locationRequest.setAllowDirection(true);
        this.locationRequest.setIndoorLocationMode(true);
        this.locationRequest.setAllowGPS(true);
        this.locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);
        this.personLocationManager = TencentLocationManager.getInstance(this.context);
        this.personLocationListener = new TencentLocationListener() {
            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }

            @Override
            public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
                if (tencentLocation == null) {
                    return;
                }
                // A bearing of exactly 0 falls back to the device direction, so a stationary user
                // still gets a rotated marker; the error code passed in is not checked.
                float bearing = tencentLocation.getBearing();
                if (bearing == 0.0f) {
                    bearing = (float) tencentLocation.getDirection();
                }
                OldMapWidget.this.addCurrentLocationMarker(tencentLocation.getLatitude(), tencentLocation.getLongitude(), bearing);
            }
        };
        LocationSource locationSource = new LocationSource() {
            public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
                // Updates are delivered on the looper of the thread that calls activate. Result
                // codes 1, 2 and 3 are logged with a reason; 0 and any other code log nothing.
                int error = OldMapWidget.this.personLocationManager.requestLocationUpdates(OldMapWidget.this.locationRequest, OldMapWidget.this.personLocationListener, Looper.myLooper());
                String reason = null;
                if (error == 1) {
                    reason = "设备缺少使用腾讯定位服务需要的基本条件";
                } else if (error == 2) {
                    reason = "manifest 中配置的 key 不正确";
                } else if (error == 3) {
                    reason = "自动加载libtencentloc.so失败";
                }
                if (reason != null) {
                    LogF.w(OldMapWidget.TAG, reason);
                }
            }

            public void deactivate() {
                if (OldMapWidget.this.personLocationManager != null && OldMapWidget.this.personLocationListener != null) {
                    try {
                        OldMapWidget.this.personLocationManager.removeUpdates(OldMapWidget.this.personLocationListener);
                    } catch (Exception e) {
                        LogF.w(OldMapWidget.TAG, e + "");
                    }
                    OldMapWidget.this.personLocationListener = null;
                }
                if (OldMapWidget.this.currentLocationMarker != null) {
                    OldMapWidget.this.currentLocationMarker.remove();
                }
                OldMapWidget.this.currentLocationMarker = null;
                OldMapWidget.this.personLocationManager = null;
            }
        };
        this.tencentMap.setLocationSource(locationSource);
        this.tencentMap.setMyLocationEnabled(true);
    }

    /**
     * Clears nearbyStopped first so the nearby listener stops clearing markers. With an existing
     * manager, the car types, configs and listener passed here are ignored and only display and
     * refresh are resumed.
     */
    public void startNearby(ArrayList<String> carTypes, HashMap<String, CarTypeConfig> typeConfigs, OnMostNearListener onMostNearListener) {
        this.nearbyStopped = false;
        PreviewMapManager previewMapManager = this.pmm;
        if (previewMapManager == null) {
            initNearCar(this.context, carTypes, typeConfigs, onMostNearListener);
        } else if (!previewMapManager.isNearByShow()) {
            this.pmm.isNearCarShow(true);
            this.pmm.startRefresh(8);
        }
    }

    /**
     * Only acts when a manager exists; without one, nearbyStopped stays as it was.
     */
    public void stopNearby() {
        PreviewMapManager previewMapManager = this.pmm;
        if (previewMapManager != null) {
            previewMapManager.isNearCarShow(false);
            this.pmm.stopRefresh();
            this.carsMap.clearCarsMarkers();
            this.nearbyStopped = true;
            LogF.w("clearAllOverlays", "周边车辆清除");
        }
    }

    /**
     * Copies both points into new LatLng objects and fits them with the default paddings; a null
     * endpoint does nothing.
     */
    public void zoomToSpan(LatLng start, LatLng end) {
        if (start != null && end != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(new LatLng(start.getLatitude(), start.getLongitude()));
            points.add(new LatLng(end.getLatitude(), end.getLongitude()));
            zoomToSpan(points);
        }
    }

    /**
     * The marker is created once, centred on the point (anchor 0.5, 0.5) and made unclickable;
     * later fixes only move and rotate it.
     */
    public void addCurrentLocationMarker(double lat, double lng, double rotation) {
        Marker marker = this.currentLocationMarker;
        if (marker == null) {
            Marker newMarker = addMarker(new LatLng(lat, lng), R.mipmap.lib_main_ic_location, (float) rotation, 0.5f, 0.5f);
            this.currentLocationMarker = newMarker;
            if (newMarker != null) {
                newMarker.setClickable(false);
                return;
            }
            return;
        }
        marker.setPosition(new LatLng(lat, lng));
        this.currentLocationMarker.setRotation((float) rotation);
    }

    /**
     * Null polygon or null point gives false rather than calling contains.
     */
    public boolean isInPolyGons(LatLng latLng, Polygon polygon) {
        if (polygon == null || latLng == null) {
            return false;
        }
        return polygon.contains(latLng);
    }

    /**
     * Same positive-coordinate guard as moveCamera, with a caller-chosen zoom, and without
     * touching poiEnabled or moveChangeFlag.
     */
    public void moveCamera(double lat, double lng, int zoom) {
        if (!(lat <= 0.0d) && !(lng <= 0.0d)) {
            this.tencentMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), zoom, 0.0f, 0.0f)));
        }
    }

    /**
     * Replaces any earlier camera listener on the map and stores onCameraPoiListener so
     * setMoveChangeAddress can report the chosen POI.
     */
    public void setCameraChangeListener(final OnCameraPoiListener onCameraPoiListener) {
        this.cameraPoiListener = onCameraPoiListener;
        this.tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (OldMapWidget.this.poiEnabled && OldMapWidget.this.moveChangeFlag) {
                    onCameraPoiListener.onCameraMove();
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Example: with moveNotGetPoi 3 the first settle only drops it to 1 and skips; the
                // next settle hides info windows, resets it to 0 and is processed.
                boolean skip = false;
                LogF.w(OldMapWidget.TAG, "当前值:" + OldMapWidget.this.moveNotGetPoi);
                int moveNotGetPoi = OldMapWidget.this.getMoveNotGetPoi();
                if (moveNotGetPoi == OldMapWidget.this.STATE_IDLE) {
                    for (int i = 0; i < OldMapWidget.this.onlineMarkers.size(); i++) {
                        OldMapWidget.this.onlineMarkers.get(i).hideInfoWindow();
                    }
                    OldMapWidget.this.setMoveNotGetPoi(0);
                } else if (moveNotGetPoi == OldMapWidget.this.STATE_POI_FETCH) {
                    OldMapWidget.this.setMoveNotGetPoi(OldMapWidget.this.STATE_IDLE);
                    skip = true;
                } else if (moveNotGetPoi == OldMapWidget.this.STATE_MOVE_TIMEOUT || moveNotGetPoi != OldMapWidget.FLAG_NONE) {
                    skip = true;
                }
                if (skip) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("不移动:");
                    sb.append(cameraPosition.target.getLatitude());
                    sb.append(",");
                    sb.append(cameraPosition.target.getLongitude());
                    LogF.w(OldMapWidget.TAG, sb.toString());
                    return;
                }
                StringBuilder moveLog = new StringBuilder();
                moveLog.append("移动:");
                moveLog.append(cameraPosition.target.getLatitude());
                moveLog.append(",");
                moveLog.append(cameraPosition.target.getLongitude());
                LogF.w(OldMapWidget.TAG, moveLog.toString());
                // cameraCenter and cameraLevel are updated for every processed settle, even when
                // no lookup follows.
                LatLng target = cameraPosition.target;
                OldMapWidget.this.cameraCenter = new LatLng(target.latitude, target.longitude);
                OldMapWidget.this.cameraLevel = cameraPosition.zoom;
                LogF.w(OldMapWidget.TAG, "是否继续：" + OldMapWidget.this.poiEnabled + "--" + OldMapWidget.this.moveChangeFlag);
                // When the flags block the lookup, moveChangeFlag is re-armed so the following
                // settle performs one.
                if (OldMapWidget.this.poiEnabled && OldMapWidget.this.moveChangeFlag) {
                    LogF.w(OldMapWidget.TAG, "请求逆地理编码");
                    OldMapWidget.this.toGeoAddress(cameraPosition.target, new RegeoListener() {
                        @Override
                        public void onError(int code, String message) {
                            LogF.w(OldMapWidget.TAG, "返地理编码失败");
                        }

                        @Override
                        public void onSuccess(RegeoRsp regeoRsp) {
                            if (regeoRsp != null) {
                                OldMapWidget.this.setMoveChangeAddress(regeoRsp);
                            } else {
                                LogF.w(OldMapWidget.TAG, "返地理编码失败");
                            }
                        }
                    });
                    return;
                }
                OldMapWidget.this.moveChangeFlag = true;
            }
        });
    }

    /**
     * A null point is ignored. The search manager is created lazily and shared, so each call
     * replaces the listener set by the previous call before the new request is sent.
     */
    public void toGeoAddress(LatLng latLng, RegeoListener regeoListener) {
        if (latLng == null) {
            return;
        }
        if (this.searchManager == null) {
            this.searchManager = new TencentSearchManager(this.context);
        }
        this.searchManager.setRegeoListener(regeoListener);
        RegeoOptions regeoOptions = new RegeoOptions();
        SearchLatLng searchLatLng = new SearchLatLng();
        searchLatLng.setLat(latLng.latitude);
        searchLatLng.setLng(latLng.longitude);
        regeoOptions.setSearchLatLng(searchLatLng);
        this.searchManager.getRegeo(regeoOptions);
    }

    public void zoomToSpan(LatLng start, LatLng end, int bottomDp) {
        if (start != null && end != null) {
            ArrayList<LatLng> points = new ArrayList<>();
            points.add(new LatLng(start.getLatitude(), start.getLongitude()));
            points.add(new LatLng(end.getLatitude(), end.getLongitude()));
            zoomToSpan(points, bottomDp);
        }
    }

    /**
     * Default paddings in dp are 60 left, 100 top, 60 right and 300 bottom, converted to pixels.
     */
    public void zoomToSpan(List<LatLng> list) {
        fitsWithRoute(list, Dip.dip2px(60), Dip.dip2px(100), Dip.dip2px(60), Dip.dip2px(300));
    }

    /**
     * Updates cityCode from the adcode before reporting, so a later initNearCar uses the city of
     * the latest settled centre.
     */
    private void setMoveChangeAddress(RegeoRsp regeoRsp) {
        LogF.w(TAG, "返地理: " + regeoRsp.getRegeoInfo().getAddress());
        setCameraCityCode(regeoRsp.getRegeoInfo().adcode);
        List<POIInfo> list = regeoRsp.getRegeoInfo().poiInfoList;
        if (list != null && !list.isEmpty()) {
            // Nearest POI among the first five results
            int min = Math.min(list.size(), 5);
            // Ties keep the earlier item. Example: distances 30, 12, 12, 5, 40, 1 pick the 5 at
            // index 3, because the 1 at index 5 is outside the first five.
            POIInfo nearest = list.get(0);
            for (int i = 1; i < min; i++) {
                if (list.get(i).getDistance() < nearest.getDistance()) {
                    nearest = list.get(i);
                }
            }
            this.cameraPoiListener.onCameraPoi(this.cameraCenter, nearest);
        }
    }

    /**
     * Does nothing for a null list; the fit is posted through MyHandler, so it happens after the
     * current call returns.
     */
    public void fitsWithRoute(List<LatLng> list, int left, int top, int right, int bottom) {
        if (list != null && this.tencentMap != null) {
            // The fit is posted rather than run at once. The runnable gets the paddings in the
            // order left, right, top, bottom, which differs from this method's parameter order.
            new MyHandler(this.context).post(new RouteFitRunnable(this, list, left, right, top, bottom));
        }
    }

    /**
     * Same as the single-list zoomToSpan but with a caller-chosen bottom padding in dp.
     */
    public void zoomToSpan(List<LatLng> list, int bottomDp) {
        fitsWithRoute(list, Dip.dip2px(60), Dip.dip2px(100), Dip.dip2px(60), Dip.dip2px(bottomDp));
    }

    public float getCameraLevel() {
        return this.cameraLevel;
    }

    /**
     * The adapter is set for the whole map, so it also affects info windows of other markers shown
     * later.
     */
    public void addInfoWindow(Marker marker, TencentMap.InfoWindowAdapter infoWindowAdapter) {
        this.tencentMap.setInfoWindowAdapter(infoWindowAdapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * Returns the marker created by the map; it is not added to onlineMarkers, so removeOnlineMark
     * will not remove it unless addMarkerForList is called.
     */
    public Marker addMarker(LatLng latLng, int iconRes, float rotation, float anchorX, float anchorY) {
        return this.tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(iconRes)).rotation(rotation).anchor(anchorX, anchorY));
    }

    /**
     * Markers registered here are the ones removeOnlineMark removes and whose info windows the
     * widget hides.
     */
    public void addMarkerForList(Marker marker) {
        this.onlineMarkers.add(marker);
    }

    /**
     * A nonzero status shows the server message as a toast. With status 0 and no search listener
     * the result is dropped; otherwise a null data list is passed on as an empty list.
     */
    public void doSearchQuery(String keyword, final double lat, final double lng, String city, int searchType, final boolean sortByDistance, final boolean inRangeOnly) {
        TxMapApis.getInstance().searchPlaces(keyword, lat + "," + lng, city, searchType, new SingleCallBack<PoiSearchResult>() {
            @Override
            public void onError(Throwable th) {
                ToastUtil.showShortToast(OldMapWidget.this.context, "网络异常:" + th);
            }

            @Override
            public void onResult(PoiSearchResult poiSearchResult) {
                if (poiSearchResult.getStatus() == 0) {
                    if (OldMapWidget.this.searchListener != null) {
                        List<PoiSearchResult.PoiItem> list = poiSearchResult.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        OldMapWidget.notifySearchResult(OldMapWidget.this, list, lat, lng, sortByDistance, inRangeOnly, poiSearchResult.getDistricts());
                        return;
                    }
                    return;
                }
                ToastUtil.showShortToast(OldMapWidget.this.context, poiSearchResult.getMessage());
            }
        });
    }

    // Searches in city first and repeats the search in fallbackCity when nothing is found
    public void doSearchQuery(final String keyword, final double lat, final double lng, final String city, final String fallbackCity, final int searchType, final boolean sortByDistance, final boolean inRangeOnly) {
        // If the fallback search also finds nothing, the single-city version still passes the
        // empty list to the listener, so callers get exactly one callback in that case.
        TxMapApis.getInstance().searchPlaces(keyword, lat + "," + lng, city, searchType, new SingleCallBack<PoiSearchResult>() {
            @Override
            public void onError(Throwable th) {
                ToastUtil.showShortToast(OldMapWidget.this.context, "网络异常:" + th);
            }

            @Override
            public void onResult(PoiSearchResult poiSearchResult) {
                if (poiSearchResult.getStatus() == 0) {
                    if (OldMapWidget.this.searchListener != null) {
                        List<PoiSearchResult.PoiItem> list = poiSearchResult.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.size() > 0) {
                            OldMapWidget.notifySearchResult(OldMapWidget.this, list, lat, lng, sortByDistance, inRangeOnly, poiSearchResult.getDistricts());
                            return;
                        } else {
                            OldMapWidget.this.doSearchQuery(keyword, lat, lng, fallbackCity, searchType, sortByDistance, inRangeOnly);
                            return;
                        }
                    }
                    return;
                }
                ToastUtil.showShortToast(OldMapWidget.this.context, poiSearchResult.getMessage());
            }
        });
    }

    /**
     * Like addMarker but with a title and a view-based info window enabled, so addCustomInfoWindow
     * can show it.
     */
    public Marker addCustomMarker(LatLng latLng, int iconRes, float rotation, float anchorX, float anchorY, String title) {
        return this.tencentMap.addMarker(new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(iconRes)).rotation(rotation).title(title).infoWindowEnable(true).viewInfoWindow(true).anchor(anchorX, anchorY));
    }

    /**
     * Hides info windows on all online markers first, so at most one of them shows a window after
     * this call.
     */
    public void addCustomInfoWindow(Marker marker, TencentMap.InfoWindowAdapter infoWindowAdapter) {
        List<Marker> list = this.onlineMarkers;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                this.onlineMarkers.get(i).hideInfoWindow();
            }
        }
        this.tencentMap.setInfoWindowAdapter(infoWindowAdapter);
        if (marker == null) {
            return;
        }
        marker.showInfoWindow();
        marker.refreshInfoWindow();
    }

    /**
     * Same as the list version but with stroke and fill colours from resources.
     */
    public void initRanger(LatLng[] latLngArr) {
        this.polygons.add(new RangePolygon(this.tencentMap.addPolygon(new PolygonOptions().add(latLngArr).strokeColor(ContextCompat.getColor(this.context, R.color.base_map_line)).fillColor(ContextCompat.getColor(this.context, R.color.base_map_area)).strokeWidth(2.0f)), ""));
    }

    // Sorts by distance if requested, optionally keeps only results inside the ranges, and passes at most 11 on
    public static void notifySearchResult(OldMapWidget widget, List<PoiSearchResult.PoiItem> list, double lat, double lng, boolean sortByDistance, boolean inRangeOnly, List<PoiSearchResult.DistrictInfo> districts) {
        // Sorting changes the caller's list in place, and only happens when OnlineHelper.isValid
        // accepts the coordinates.
        if (sortByDistance && OnlineHelper.isValid(lat, lng)) {
            Collections.sort(list, widget.comparator);
        }
        ArrayList<PoiSearchResult.PoiItem> kept = new ArrayList<>();
        int count = 0;
        // In range mode, items outside every polygon are skipped without counting, so up to 11
        // in-range items are kept from a longer list; an empty polygon list keeps nothing.
        if (inRangeOnly) {
            for (int i = 0; i < list.size(); i++) {
                if (widget.isInPolyGons(new LatLng(list.get(i).getLocation().getLat(), list.get(i).getLocation().getLng()))) {
                    kept.add(list.get(i));
                    count++;
                }
                // The check follows the add, so the loop stops once 11 items are kept.
                if (count > 10) {
                    break;
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                kept.add(list.get(i));
                count++;
                if (count > 10) {
                    break;
                }
            }
        }
        OnSearchListener onSearchListener = widget.searchListener;
        if (onSearchListener != null) {
            onSearchListener.search(kept, districts);
        }
    }
}
