/*
 * Shows a map tab that centres on the device position and puts one marker on the map for each
 * station fetched from the network. createView inflates the layout once and keeps it in rootView.
 * setupMap then binds the AMap instance and registers this fragment as the location source and the
 * handler for markers and info windows. Enabling the my-location layer makes the map call
 * activate, which builds the location client; each successful fix moves the camera and stops the
 * updates. loadStations fetches stations asynchronously, handleStations copies them into stations,
 * buildMarkers turns them into markerOptions, and refreshMarkers redraws the map. The info
 * window's navigation button opens a MapPopup using the selected marker and the last known
 * position.
 */
package com.caltevan.ticket.ui.fragment;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.MapStationModel;
import com.caltevan.ticket.data.entity.ticket.MapStationResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.popup.MapPopup;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map, location and click callback interfaces so that every SDK callback lands on
 * this one object and shares its fields.
 */
public class TabMap extends BaseFragment implements View.OnClickListener, AMapLocationListener,
        AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, LocationSource {
    /**
     * Activity context, or the application context when the fragment is detached; used to build
     * the location client and to decode the marker icon.
     */
    private Context context;
    private Title titleBar;
    /**
     * The fragment forwards its lifecycle calls to this view, each one guarded by a null check
     * except in onDestroy.
     */
    public MapView mapView;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so onClick and onResume
     * must check it for null.
     */
    public AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption;
    private AMap aMap;
    /**
     * Supplied by the map in activate and cleared in deactivate; onLocationChanged reports fixes
     * only while this is set.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * Replaced each time getInfoWindow builds a window; the close and navigation handlers and the
     * popup all act on it.
     */
    private Marker selectedMarker;
    private View infoWindowView;
    private View rootView;
    private MapPopup mapPopup;
    private boolean loadingStations;
    /**
     * Holds a preset coordinate until the first successful fix replaces it; this value is what the
     * navigation popup receives.
     */
    private LatLng currentLatLng = new LatLng(34.061, 103.834);
    private LatLng defaultLatLng = new LatLng(34.061, 103.834);
    /**
     * Rebuilt from stations by buildMarkers and re-added as a whole on every refresh.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    private List<MapStationModel> stations = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated only the first time so that MapView.onCreate runs once; later calls
        // return the same retained view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.map_list, container, false);
            titleBar = (Title) rootView.findViewById(R.id.map_title);
            titleBar.init("\u7f51\u70b9", null);
            titleBar.hideBack();
            titleBar.resetStatusBar();
            mapView = (MapView) rootView.findViewById(R.id.tab_map);
            rootView.findViewById(R.id.map_location_reset).setOnClickListener(this);
            mapView.onCreate(savedInstanceState);
        }
        context = getActivity();
        if (null == context)
            context = MyApplication.getInstance().getContext();
        // Runs on every createView: the map is configured only once because of the aMap check, but
        // stations are fetched again each time.
        setupMap();
        loadStations();
        return rootView;
    }

    private void setupMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            configureMap();
        }
    }

    @Override
    public void onClick(View paramView) {
        switch (paramView.getId()) {
            // With no location client yet, this calls setupMap, which configures only while aMap
            // is null. Otherwise it starts a new request, and onLocationChanged recentres the
            // camera on the fix.
            case R.id.map_location_reset:
                if (mlocationClient == null)
                    setupMap();
                else
                    mlocationClient.startLocation();
                break;
        }
    }

    private void refreshStations() {
        MobclickAgent.onEvent(getActivity(), Count.Count_Map_Station);
        // Fetches again only when the list is empty; the map is redrawn from the current
        // markerOptions in either case.
        if (stations == null || stations.size() <= 0)
            loadStations();
        refreshMarkers();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the retained rootView from its old container so the next createView can add it
        // to a new one; Android throws if a view that still has a parent is added again.
        if (rootView != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
            // Restarts location on each resume, because a successful fix stops the client.
            if (mlocationClient != null)
                mlocationClient.startLocation();
            if (getActivity() != null) {
                MobclickAgent.onResume(getActivity());
            }
        }
    }

    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
            if (mlocationClient != null) {
                // Stops location requests while the tab is not visible.
                mlocationClient.stopLocation();
            }
            if (getActivity() != null) {
                MobclickAgent.onPause(getActivity());
            }
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            // Lets the MapView save its state into the bundle before the fragment saves its own.
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void configureMap() {
        // Registering as the location source makes the my-location layer drive activate and
        // deactivate on this fragment.
        aMap.setLocationSource(this);
        // Hides the built-in location button; the map_location_reset view takes its role.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // Starting zoom level 15; each location fix reuses the same level.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15.0F));
        aMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    private void refreshMarkers() {
        if (aMap != null) {
            // Clearing first stops repeated refreshes from stacking duplicate markers, since every
            // option is added again.
            aMap.clear();
            if (markerOptions != null && markerOptions.size() > 0) {
                // The false flag keeps the camera where it is instead of moving it to fit the
                // markers.
                aMap.addMarkers(markerOptions, false);
            }
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Ignores fixes that arrive after deactivate, null locations and results with an error
        // code.
        if (locationChangedListener != null) {
            if (location != null) {
                if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    locationChangedListener.onLocationChanged(location);// 显示系统小蓝点
                    currentLatLng = null;
                    currentLatLng = new LatLng(location.getLatitude(), location
                            .getLongitude());
                    if (aMap != null)
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15.0F));
                    // Stops after the first good fix, so each start gives one recentre; onResume
                    // and the reset button start it again.
                    mlocationClient.stopLocation();
                }
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationChangedListener = listener;
        // The client is built only when none exists, so a second activate keeps the existing
        // client and only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mlocationClient.setLocationOption(locationOption);
            locationOption.setInterval(2000);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and then nulls it, so the next activate builds a fresh
        // one.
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
        // Returning false lets the map apply its default marker behaviour, which shows the window
        // built by getInfoWindow.
        return false;
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new window is inflated for every marker shown, and selectedMarker is updated first so
        // that its buttons act on this marker.
        selectedMarker = marker;
        infoWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.station, null);
        bindInfoWindow(infoWindowView);
        return infoWindowView;
    }

    private void bindInfoWindow(View view) {
        view.findViewById(R.id.tab_map_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击了后关掉小蒙版
                selectedMarker.hideInfoWindow();
            }
        });
        TextView title = (TextView) view.findViewById(R.id.tab_map_popup_title);
        title.setText(selectedMarker.getTitle());
        TextView content = (TextView) view.findViewById(R.id.tab_map_popup_content);
        // 设置支持Html解析，通过Html.fromHtml()来指定一个String实例即可。
        content.setText(Html.fromHtml(selectedMarker.getSnippet()));
        view.findViewById(R.id.tab_map_popup_station_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(), Count.Count_Map_Navigation);
                showNavigationPopup();
                // Hides the info window after the popup opens, so only the popup stays on screen.
                selectedMarker.hideInfoWindow();
            }
        });
    }

    private void showNavigationPopup() {
        // A new layout is inflated on every call, but only the first one goes into the MapPopup
        // constructor; after that it serves only as the anchor for showAtLocation.
        View rootView = LayoutInflater.from(getActivity())
                .inflate(R.layout.popup_choice_map, null);

        // The popup is created once; its list, marker and position are refreshed on every call so
        // that it matches the current selection.
        if (mapPopup == null)
            mapPopup = new MapPopup(getActivity(), MyApplication.getInstance().getMapData(), rootView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mapPopup.setList(MyApplication.getInstance().getMapData());
        mapPopup.setMarker(selectedMarker);
        mapPopup.setCurrentLatLng(currentLatLng);

        // Calling this while the popup is open closes it instead.
        if (mapPopup.isShowing()) {
            mapPopup.dismiss();
        } else {
            mapPopup.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window.
        return null;
    }

    private void loadStations() {
        loadingStations = true;
        NetTicket.getStations("", new SingleCallBack<MapStationResult>() {
            @Override
            public void onResult(MapStationResult mapStationResult) {
                onStationsResult(mapStationResult);
            }

            public void onStationsResult(MapStationResult mapStationResult) {
                // Only a successful result replaces the stations; a failure leaves the earlier
                // markers in place. The flag is cleared either way.
                if (mapStationResult.isSucceedWithOutMsg())
                    handleStations(mapStationResult);
                loadingStations = false;
            }
        });
    }

    private void handleStations(MapStationResult mapStationResult) {
        List<MapStationModel> models = mapStationResult.getData();
        // Empty or missing data keeps the previous stations rather than blanking the map.
        if (models == null || models.size() <= 0)
            return;

        stations.clear();
        stations.addAll(models);
        buildMarkers();
    }

    private void buildMarkers() {
        // Builds one marker per station, titled with its name, with a snippet that joins the
        // address, business hours and phone number using br tags.
        if (stations != null && stations.size() > 0) {
            markerOptions.clear();
            MarkerOptions markerOption = null;
            for (MapStationModel item : stations) {
                markerOption = new MarkerOptions();
                markerOption.position(new LatLng(item.getLatitude(), item.getLongitude()));
                markerOption.title(item.getName());
                markerOption.snippet("\u5730\u5740\uff1a" + item.getAddress() + "<br>\u65f6\u95f4\uff1a" + item.getBusinessTime()
                        + "</br><br>\u7535\u8bdd\uff1a" + item.getTelephone() + "</br>");
                // The icon bitmap is decoded again for every station.
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.mipmap.icon_station)));
                markerOption.draggable(true);
                markerOption.setInfoWindowOffset(0, 10);
                markerOption.setFlat(true);
                markerOptions.add(markerOption);
            }
            // stations is non-empty at this point, so refreshStations skips the fetch and only
            // logs the event and redraws the markers.
            refreshStations();
        }
    }
}
