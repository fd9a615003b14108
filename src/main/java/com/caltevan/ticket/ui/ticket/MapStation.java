/*
 * Shows one station, taken from the launching intent, on an AMap map along with its name, address,
 * hours, a call button and a navigation button. After create, a fine-location permission is
 * requested, and only a grant fetches and configures the map. Configuring the map registers this
 * activity as the location source, so the map calls activate and the location client starts. The
 * first successful fix is stored and updates stop. Navigation passes that fix and the station's
 * coordinates to an installed map app picked from a popup. Lifecycle callbacks forward to the
 * MapView and start, stop or destroy the location client.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.MapStationModel;
import com.caltevan.ticket.service.interfaces.ChoiceCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.ChoiceItemPopup;
import com.caltevan.ticket.util.AppUtil;
import com.caltevan.ticket.util.IntentUtil;
import com.caltevan.ticket.util.MapUtil;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MapStation extends BaseActivity implements
        View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource {

    @BindView(R.id.map_station_title)
    Title title;

    @BindView(R.id.map_station_view)
    MapView mapView;

    @BindView(R.id.map_location_address_layout)
    LinearLayout addressLayout;

    @BindView(R.id.map_location_station_name)
    TextView stationName;

    @BindView(R.id.map_location_address)
    TextView address;

    @BindView(R.id.map_location_time)
    TextView timeView;

    @BindView(R.id.map_location_navigation)
    LinearLayout navigation;

    @BindView(R.id.map_location_tel)
    ImageView callClick;

    /**
     * When this is null or empty, create hides the call button; otherwise tapping the button dials
     * this number.
     */
    private String telephone;

    //LocationSource
    private OnLocationChangedListener locationListener;
    /**
     * Built lazily in activate, then destroyed and nulled in deactivate; the lifecycle methods
     * check for null before touching it.
     */
    public AMapLocationClient mLocationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Lets only the first location failure after each initGrantMap call raise a toast; later
     * failures are only logged.
     */
    private boolean locationErrorShown = true;

    private AMap aMap;
    private MapStationModel station;
    /**
     * Set in addStationMarker and used as the navigation destination.
     */
    private LatLng stationLatLng;
    private Marker marker;
    /**
     * The last successful fix; while it is still null, choosing a map app does nothing.
     */
    private AMapLocation location;


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.map_station);
        ButterKnife.bind(this);
        // Requires a bundle extra named data that holds the station parcelable under the key data;
        // without it the calls below on station fail with a null reference.
        station = getIntent().getBundleExtra("data").getParcelable("data");
        // The MapView gets the saved state here, before registerResultReceiver fetches its map.
        mapView.onCreate(savedInstanceState);
        title.init(station.getName(), this);
        // The map is set up only after the permission is granted, while the text fields below are
        // filled in every case.
        initGrantMap();

        addressLayout.setVisibility(View.VISIBLE);
        stationName.setText(station.getName());
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMapAppChoice();
            }
        });
        address.setText(station.getAbsAddress());
        timeView.setText(station.getBusinessTime());
        telephone = station.getTelephone();
        callClick.setVisibility(TextUtil.isEmptyString(telephone) ? View.GONE : View.VISIBLE);
        callClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.call(context, telephone);
            }
        });
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Each call inflates a fresh view that shows only the marker's title.
        View view = getLayoutInflater().inflate(R.layout.map_location,null);
        TextView title = view.findViewById(R.id.map_location_title);
        title.setText(marker.getTitle());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already returns a complete view, so no separate contents view is supplied.
        return null;
    }


    public void initGrantMap() {
        // Reset so that a location failure after this request can show its toast again.
        locationErrorShown = true;
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                handlePermission(permission);
            }

            public void handlePermission(Permission permission) throws Exception {
                // A grant configures the map. A denial whose rationale flag is false, as after
                // choosing not to be asked again, shows a toast. Other denials pass silently.
                if (permission.granted) {
                    registerResultReceiver();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.showShortToast(MapStation.this, R.string.toast_location_permission_denied);
                }
            }
        });
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(locationOption);
            locationOption.setInterval(2000);
            mLocationClient.startLocation();
        }
    }

    private void registerResultReceiver() {
        // This guard makes the map be fetched and configured only once, even if a grant arrives
        // again.
        if (aMap == null) {
            aMap = mapView.getMap();
            showExpirePopup();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Restarts updates on return to the foreground; the next successful fix replaces location
        // and stops updates again.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Updates stop while the activity is paused, but the client itself lives on until
        // deactivate or onDestroy.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            // The map state goes into the same bundle that create later passes to
            // mapView.onCreate.
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void showExpirePopup() {
        // Setting this activity as the source and enabling my-location lead the map to call
        // activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        // Built-in controls and the rotate and tilt gestures are turned off; the other gestures
        // keep their defaults.
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Sets an initial zoom of 15. addStationMarker then recenters on the station at zoom 17,
        // and onMapLoaded sets zoom 15 again later.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        addStationMarker();
    }

    private void addStationMarker() {
        if (station != null) {
            MarkerOptions markOptions = new MarkerOptions();
            // The coordinates come straight from the station model, and this value is also the
            // navigation destination.
            stationLatLng = new LatLng(station.getLatitude(), station.getLongitude());
            markOptions.position(stationLatLng);
            markOptions.draggable(true);
            markOptions.setInfoWindowOffset(0, -18);
            markOptions.setFlat(true);
            // The center anchor puts the middle of the icon on the coordinates, and the info
            // window sits 18 units above the marker.
            markOptions.anchor(0.5f, 0.5f);
            markOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_station)));
            // Any earlier marker is removed first, so repeated calls leave a single station
            // marker.
            if (marker != null)
                marker.remove();
            markOptions.title(station.getName());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stationLatLng, 17));
            marker = aMap.addMarker(markOptions);
            // Opening the info window right away shows the station name without a tap.
            marker.showInfoWindow();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null && aMapLocation != null) {
            // Error code 0 means success. The fix is stored and updates stop, so each start keeps
            // only its first good fix.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                Log.e("TabMap", "定位成功:" + "lat=" + aMapLocation.getLatitude() + "\n" + "lon=" + aMapLocation.getLongitude());
                location = aMapLocation;
                mLocationClient.stopLocation();
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                if (locationErrorShown) {
                    locationErrorShown = false;
                    Toast.showShortToast(MyApplication.getInstance().getContext(), "定位失败");
                }
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void deactivate() {
        // Nulling the client makes a later activate build a new one.
        locationListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Destroys a client that is still alive because deactivate never ran.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default handling of a marker tap.
        return false;
    }

    @Override
    public void onMapLoaded() {
        // Resets the zoom once the map has loaded, keeping the center that addStationMarker set.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
    }

    private List<String> getInstalledMapApps() {
        // Checks three map-app package names in a fixed order and adds the display name of each
        // one found. Those exact strings are what navigateWithMapApp passes to MapUtil to choose
        // the app.
        List<String> appList = new ArrayList<>();
        if (AppUtil.getApplicationInfo(this, "com.autonavi.minimap") != null) {
            appList.add("高德地图");
        }
        if (AppUtil.getApplicationInfo(this, "com.baidu.BaiduMap") != null) {
            appList.add("百度地图");
        }
        if (AppUtil.getApplicationInfo(this, "com.tencent.map") != null) {
            appList.add("腾讯地图");
        }
        return appList;
    }

    private void showMapAppChoice() {
        final List<String> mapApps = getInstalledMapApps();
        // If none of the apps is installed, a toast is shown and no popup opens.
        if (mapApps == null || mapApps.size() <= 0) {
            Toast.showShortToast(this, "请先安装高德、百度或者腾讯地图！");
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.popup_choice_item, null);
        ChoiceItemPopup popup = new ChoiceItemPopup(this, view,
                "", -1, -1);
        popup.setCallBack(new ChoiceCallBack() {
            @Override
            public void choiceItem(int i) {
                // The chosen index maps back into mapApps, the same list given to setNewList, so
                // index i names the app.
                navigateWithMapApp(mapApps.get(i));
            }
        });
        popup.setNewList(mapApps);
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAtLocation(view, Gravity.TOP, 0, 0);
        }
    }

    private void navigateWithMapApp(String mapAppName) {
        // A current fix is needed as the start point; before the first successful fix, a choice is
        // ignored.
        if (location != null) {
            MapUtil.startToMapNavigationByAPPName(this, mapAppName, station.getName(),
                    new LatLng(location.getLatitude(), location.getLongitude()), stationLatLng);
        }
    }
}
