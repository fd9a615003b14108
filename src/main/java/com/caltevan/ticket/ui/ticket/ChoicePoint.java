/*
 * Lets the user pick a point on an AMap map by tapping it, by dragging it, or by choosing a result
 * on the SearchAddress screen, and turns that point into an address. Map gestures go through
 * regeocodeLocation and search results through onActivityResult. Both check the point against the
 * static polygons list before they send an asynchronous reverse-geocode or move the camera.
 * onRegeocodeSearched then fills selectedPoi, cityName and the aoiItems or poiItems lists.
 * Location fixes come from an AMapLocationClient built in activate and are passed on to the map's
 * location layer. The map and geocoder exist only once initMap runs, which initGrantMap calls when
 * location permission is held or granted.
 */
package com.caltevan.ticket.ui.ticket;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.OpenCityInfo;
import com.caltevan.ticket.data.entity.shuttle.ShiftDetailResult;
import com.caltevan.ticket.data.entity.ticket.ServiceArea;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.jakewharton.rxbinding.view.RxView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the map and geocoder callback interfaces itself, so configureMap can register this
 * instance as the location source and as the listener for map clicks, map load, info-window
 * clicks, camera changes and geocode results.
 */
public class ChoicePoint extends BaseActivity implements View.OnClickListener,
        LocationSource, AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener,
        AMap.OnMapLoadedListener, GeocodeSearch.OnGeocodeSearchListener,
        AMap.OnInfoWindowClickListener {

    @BindView(R.id.choice_off_point_view)
    MapView mapView;
    @BindView(R.id.title_choice_off_point)
    Title title;
    @BindView(R.id.point_search_list)
    RecyclerView searchListView;
    @BindView(R.id.layout_search_address)
    LinearLayout searchView;


    /**
     * Null until initMap runs; camera moves elsewhere check it before use.
     */
    private AMap aMap;
    /**
     * Created only in configureMap; regeocodeLocation needs it.
     */
    private GeocodeSearch geocodeSearch;
    private AMapLocationClientOption locationOption;

    /**
     * Built lazily in activate and released in deactivate; onResume and onPause start and stop it
     * only while it exists.
     */
    public AMapLocationClient mlocationClient;
    /**
     * Given by the map in activate and cleared in deactivate; onLocationChanged ignores fixes
     * while it is null.
     */
    private OnLocationChangedListener locationChangedListener;

    /**
     * Lets onRegeocodeSearched tell a searched point from a map gesture: while the geocoded point
     * matches it to five decimals, the candidate lists are left alone; the first mismatch clears
     * it.
     */
    private LatLng searchedLatLng;                              //通过搜索顶点地址返回的坐标
    private List<List<ServiceArea>> serviceAreaGroups;          //服务区域
    private PoiItem selectedPoi;
    /**
     * Read from the "type" extra: 4 and 5 bring a shuttle and a start point, 6 an area map, and 7
     * a city; any other value reads nothing more.
     */
    private int entryType = 0;

    private ShiftDetailResult.ShiftShuttle shuttle;
    private Map<String, OpenCityInfo.CityInfo> areaMap;
    /**
     * Static, so the list outlives this activity instance; showExpirePopup clears and refills it,
     * and isInServiceArea treats an empty list as no restriction.
     */
    public static List<Polygon> polygons = new ArrayList<>();
    /**
     * Scratch vertex list, reused for each group in showExpirePopup.
     */
    private List<LatLng> polygonPoints = new ArrayList<>();

    /**
     * Limits location-failure toasts to one per initGrantMap call.
     */
    private boolean shouldShowErrorToast = true;
    private boolean pendingPermission = true;
    /**
     * Set by the first good fix so the seeding and camera jump in onLocationChanged happen once; a
     * failed fix resets it.
     */
    private boolean locatedOnce = false;

    private List<AoiItem> aoiItems = new ArrayList<>();
    private List<PoiItem> poiItems = new ArrayList<>();

    private String cityCode;
    private OpenCityInfo.CityInfo cityInfo;
    private String cityName = "";
    /**
     * The point currently chosen, set from the intent, a search result, or the last accepted map
     * point; onRegeocodeSearched reads it when an answer arrives.
     */
    private LatLng targetLatLng = null;


    private int pendingRequests = 0;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shuttle_choice_off_point);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        title.addBackFinishListener();
        // MapView must get onCreate before getMap is used, and initGrantMap may call initMap at
        // once, so this call comes first.
        mapView.onCreate(savedInstanceState);
        initGrantMap();

        pendingRequests = 0;
        entryType = getIntent().getIntExtra("type", 0);

        // Types 4 and 5 open on a given point; a missing latitude or longitude extra defaults to
        // 0.
        if (entryType == 4 || entryType == 5) {
            shuttle = (ShiftDetailResult.ShiftShuttle) getIntent().getSerializableExtra("shuttle");
            double lat = getIntent().getDoubleExtra("latitude", 0);
            double lng = getIntent().getDoubleExtra("longitude", 0);
            targetLatLng = new LatLng(lat, lng);
            cityName = getIntent().getStringExtra("city");
        } else if (entryType == 6) {
            // Types 6 and 7 require a nested "bundle" extra holding their data.
            Bundle bundle = getIntent().getBundleExtra("bundle");
            areaMap = (Map<String, OpenCityInfo.CityInfo>) bundle.getSerializable("areaMap");
        } else if (entryType == 7) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            cityInfo = (OpenCityInfo.CityInfo) bundle.getSerializable("areaList");
            cityCode = bundle.getString("cityCode");
            cityName = cityInfo.getServiceCityName();
        }
        // throttleFirst passes the first tap and drops further taps for two seconds, so rapid taps
        // open only one search screen.
        RxView.clicks(searchView).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                registerResultReceiver();
            }
        });
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The tap is checked and geocoded before the camera is centred on it at zoom 15.
        regeocodeLocation(latLng);
        if (null != aMap) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude, latLng.longitude), 15));
        }
    }

    private void registerResultReceiver() {
        // Passes the current city, the current address snippet if there is one, and targetLatLng;
        // the answer returns through onActivityResult.
        Intent intent = new Intent(this, SearchAddress.class);
        intent.putExtra("city", cityName);
        if (selectedPoi != null) {
            intent.putExtra("address", selectedPoi.getSnippet());
        }
        intent.putExtra("LatLng", targetLatLng);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult,
                                    int rCode) {
        // 1000 is the only code treated as success here; any other code goes to Toast.showMapErro.
        if (rCode == 1000) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                if (regeocodeAddress != null) {
                    cityName = regeocodeAddress.getCity();
                    // Built from targetLatLng, the point last accepted by regeocodeLocation or
                    // onActivityResult, not from coordinates in the result.
                    selectedPoi = new PoiItem("", new LatLonPoint(targetLatLng.latitude, targetLatLng.longitude),
                            regeocodeAddress.getFormatAddress(), "");
                    if (searchedLatLng != null) {
                        // Both points are rounded to five decimals before comparing: 23.123456 and
                        // 23.123459 both give 23.12346, count as the same, and return before the
                        // lists change.
                        DecimalFormat format = new DecimalFormat("###.00000");
                        boolean latSame = format.format(searchedLatLng.latitude).equals(format.format(targetLatLng.latitude));
                        boolean lngSame = format.format(searchedLatLng.longitude).equals(format.format(targetLatLng.longitude));
                        if (latSame && lngSame) {
                            return;
                        } else {
                            searchedLatLng = null;
                        }
                    }
                    // AOIs take priority over POIs, and with neither, selectedPoi becomes the only
                    // entry in poiItems; only the list being filled is cleared, so the other keeps
                    // its earlier contents.
                    if (regeocodeAddress.getAois().size() != 0) {
                        aoiItems.clear();
                        aoiItems.addAll(regeocodeAddress.getAois());
                    } else if (regeocodeAddress.getPois().size() != 0) {
                        poiItems.clear();
                        poiItems.addAll(regeocodeAddress.getPois());
                    } else {
                        poiItems.clear();
                        poiItems.add(selectedPoi);
                    }
                } else {
                    Toast.showShortToast(this, R.string.toast_search_no_address);
                }
            } else {
                Toast.showShortToast(this, R.string.toast_search_no_address);
            }
        } else {
            Toast.showMapErro(this, rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(locationOption);
            locationOption.setInterval(2000);
            mlocationClient.startLocation();
        }
    }

    private void showExpirePopup() {
        // Draws each non-empty group of serviceAreaGroups as a filled polygon and keeps them in
        // polygons. When the groups are null or empty, polygons stays cleared and every point
        // passes isInServiceArea. It needs aMap, so it runs on map load and after permission is
        // granted.
        polygons.clear();
        if (null == serviceAreaGroups || serviceAreaGroups.size() <= 0) {
            return;
        }
        for (List<ServiceArea> areas : serviceAreaGroups) {
            // Cleared for each group so each polygon holds only its own vertices.
            polygonPoints.clear();
            if (null == areas || areas.size() <= 0) {
                continue;
            } else {
                for (ServiceArea area : areas) {
                    polygonPoints.add(new LatLng(area.getLatitude(), area.getLongitude()));
                }
            }

            // 构造 PolygonOptions 对象
            PolygonOptions polygonOption = new PolygonOptions();
            // 构建 polygon 的形状
            for (LatLng latLng : polygonPoints) {
                polygonOption.add(latLng);
            }

            polygonOption.strokeWidth(2) // 多边形的边框
                    .strokeColor(ContextCompat.getColor(this, R.color.map_line)) // 边框颜色
                    .fillColor(ContextCompat.getColor(this, R.color.map_area));   // 多边形的填充色

            Polygon polygon = aMap.addPolygon(polygonOption);
            polygons.add(polygon);
        }
    }


    /**
     * 请求地图权限
     */
    public void initGrantMap() {
        shouldShowErrorToast = true;
        // Below Android M, or when fine location is already granted, the map is set up at once.
        // Otherwise setup waits for onGranted, which also draws the areas; a denial shows a toast
        // and leaves aMap null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionsManager.getInstance()
                .hasPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            // 申请定位权限
            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{
                            android.Manifest.permission.ACCESS_FINE_LOCATION
                    },
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted(String permission) {
                            initMap();
                            showExpirePopup();
                        }

                        @Override
                        public void onDenied(String permission) {
                            Toast.showShortToast(ChoicePoint.this, R.string.toast_location_permission_denied);
                        }
                    });
        } else {
            if (pendingPermission) {
                pendingPermission = false;
            }
            initMap();
        }
    }

    private void initMap() {
        // Guarded so the listeners and zoom are applied only once, however often this is called.
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mapView) {
            mapView.onResume();
            // Restarts location only if activate has already created the client.
            if (mlocationClient != null) {
                mlocationClient.startLocation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mapView) {
            mapView.onPause();
            if (mlocationClient != null) {
                mlocationClient.stopLocation();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (null != mapView) {
            // The map writes its state into outState before super saves the rest.
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }


    private void configureMap() {
        // Registers the listeners, hides the built-in location button, scale and zoom controls,
        // and starts at zoom 15.
        aMap.setLocationSource(this);
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15f));//设置地图默认缩放级别

        // The geocoder is created here, so reverse-geocoding works only after configureMap has
        // run.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        aMap.setOnCameraChangeListener(this);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            // Every fix, good or failed, goes to the map's location layer first.
            locationChangedListener.onLocationChanged(aMapLocation);
            if (aMapLocation.getErrorCode() == 0) {
                if (!locatedOnce) {
                    locatedOnce = true;
                    // On the first good fix in cityName's city, the current location seeds
                    // selectedPoi and poiItems; in either case the camera then moves to
                    // targetLatLng, not to the fix.
                    if (aMapLocation.getCity().equals(cityName)) {
                        selectedPoi = new PoiItem("", new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude())
                                , "", aMapLocation.getAddress());
                        selectedPoi.setCityName(cityName);
                        selectedPoi.setProvinceName(aMapLocation.getProvince());
                        selectedPoi.setDirection(aMapLocation.getDistrict());
                        poiItems.clear();
                        poiItems.add(selectedPoi);
                    }

                    if (null != aMap) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(targetLatLng, 15));
                    }
                }
            } else {
                // The error is always logged, but it is toasted only once until initGrantMap
                // resets the flag.
                locatedOnce = false;
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                if (shouldShowErrorToast) {
                    Toast.showShortToast(this, errText);
                    shouldShowErrorToast = false;
                }
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void deactivate() {
        // Stops, destroys and nulls the client, so a later activate builds a fresh one.
        locationChangedListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker handling in place.
        return false;
    }

    @Override
    public void onMapLoaded() {
        // Service areas are drawn once the map has finished loading.
        showExpirePopup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 with a "poiItem" extra is handled; anything else goes straight to
        // super.
        if (resultCode == 1 && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null && extras.containsKey("poiItem")) {
                selectedPoi = (PoiItem) extras.get("poiItem");
                LatLonPoint latLonPoint = selectedPoi.getLatLonPoint();
                // The pick becomes both targetLatLng and searchedLatLng, so onRegeocodeSearched
                // can recognise a later answer for the same point; a point outside every polygon
                // gets a toast, and the camera does not move.
                searchedLatLng = targetLatLng = new LatLng(latLonPoint.getLatitude(),
                        latLonPoint.getLongitude());
                if (!isInServiceArea(this.targetLatLng)) {
                    Toast.showShortToast(this, R.string.toast_off_point_wrong);
                    return;
                } else {
                    if (null != aMap) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(targetLatLng.latitude, targetLatLng.longitude), 15));
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断点是否在多边形内部
     *
     * @param point   指定的地点
     * @param polygon 多边形
     */
    private boolean isInPolygon(LatLng point, Polygon polygon) {
        return polygon.contains(point);
    }


    /**
     * 判断点是否在多边形区域内
     */
    private boolean isInServiceArea(LatLng latLng) {
        // True when no polygons exist; otherwise true at the first polygon that contains the
        // point. With two areas and a point inside the second, the first check fails and the
        // second returns true.
        if (null == polygons || polygons.size() <= 0) {
            return true;
        }
        for (Polygon p : polygons) {
            if (isInPolygon(latLng, p)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    /**
     * 发起逆地理编码
     */
    private void regeocodeLocation(LatLng latLng) {
        // Points outside the service area get a toast, except the exact coordinate pair below,
        // which gets none; targetLatLng changes only for accepted points.
        if (!isInServiceArea(latLng)) {
            // no warning for this one fixed position
            if (latLng.latitude != 39.92421163425557 || latLng.longitude != 116.39786526560786) {
                Toast.showShortToast(this, R.string.toast_off_point_wrong);
            }
        } else {
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude,
                    latLng.longitude);
            // Radius 10 and the "autonavi" coordinate type go into the query; the answer arrives
            // in onRegeocodeSearched.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 10, "autonavi");
            geocodeSearch.getFromLocationAsyn(regeocodeQuery);
            this.targetLatLng = latLng;
        }
    }

    /**
     * 拖动地图后调用
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The map centre is checked and geocoded each time the camera comes to rest.
        regeocodeLocation(cameraPosition.target);
    }


    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        // Passes the request results to PermissionsManager, with which initGrantMap registered its
        // result action.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
