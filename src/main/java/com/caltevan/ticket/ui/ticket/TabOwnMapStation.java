/*
 * Shows a map of stations together with the device's position. Station records are fetched over
 * the network, turned into marker options and drawn on the map, while a location client supplies
 * one fix per start that recenters the camera. Tapping a marker opens a custom info window whose
 * navigation button opens a popup of map choices, given the selected marker and the last fix.
 * Shared fields link these steps: stations feeds markerOptions, getInfoWindow sets selectedMarker
 * for its buttons, and onLocationChanged sets currentLatLng. The map view follows the activity's
 * lifecycle callbacks.
 */
package com.caltevan.ticket.ui.ticket;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.MapChoice;
import com.caltevan.ticket.data.entity.ticket.MapStationModel;
import com.caltevan.ticket.data.entity.ticket.MapStationResult;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.service.networks.SingleCallBack;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.popup.MapPopup;
import com.caltevan.ticket.util.RxViewUtils;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TabOwnMapStation extends BaseActivity implements View.OnClickListener, AMapLocationListener,AMap.InfoWindowAdapter,
        AMap.OnInfoWindowClickListener,AMap.OnMapLoadedListener,AMap.OnMarkerClickListener, LocationSource {

    @BindView(R.id.tab_map) MapView mapView;
    @BindView(R.id.map_location_reset) ImageView locationView;

    private AMap aMap;
    /**
     * Holds the latest callback value, including null or a failed fix, because it is assigned
     * before the error code is checked.
     */
    private AMapLocation lastLocation;

    /**
     * Created lazily in activate and set back to null in deactivate, so a null value means
     * location is not active.
     */
    public AMapLocationClient mLocationClient;
    private OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption;

    /**
     * Set to true before each station request and back to false after each response, whether or
     * not that response succeeded.
     */
    private boolean loadingStations;
    private Marker selectedMarker;

    /**
     * Rebuilt from stations on every successful load; addMarkersToMap passes this list to the map
     * in one call.
     */
    private ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
    /**
     * Stays null until the first successful fix, so the map-choice popup can receive null.
     */
    private LatLng currentLatLng;
    private View infoWindowView;

    private MapPopup mapPopup;
    private List<MapStationModel> stations = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.map_list);
        initStatusBar();
        ButterKnife.bind(this);

        // The map view needs the saved state before getMap is called; the lifecycle overrides
        // below forward resume, pause, save and destroy to it.
        mapView.onCreate(savedInstanceState);

        // If location was never activated, this calls registerResultReceiver, which acts only
        // while aMap is null; otherwise it restarts the existing client for a fresh fix.
        RxViewUtils.clicks(locationView, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mLocationClient == null){
                    registerResultReceiver();
                }else{
                    mLocationClient.startLocation();
                }
            }
        });
        // The request starts before the map is obtained; markers are drawn only if aMap is already
        // set when the response is handled, because addMarkersToMap skips a null map.
        loadStations();
        registerResultReceiver();
    }

    /**
     * Obtains the map once and configures it through showExpirePopup; later calls do nothing
     * because aMap is then non-null.
     */
    private  void registerResultReceiver() {
        if (aMap == null) {
            aMap = mapView.getMap();
            showExpirePopup();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(mapView!=null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    private void showExpirePopup(){
        // Enabling my-location with this activity as the location source makes the map call
        // activate, which creates and starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(1);
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);

        aMap.getUiSettings().setScaleControlsEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(true);

        // Sets the starting zoom of 15, the same level that onLocationChanged uses when it
        // recenters on a fix.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        aMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    public void onClick(View v) {
        // Handles the same reset button as the click stream set up in create, using the same
        // logic.
        switch (v.getId()){
            case R.id.map_location_reset:
                if (mLocationClient==null){
                    registerResultReceiver();
                }else{
                    mLocationClient.startLocation();
                }
                break;
        }
    }

    private void showStations(){
        MobclickAgent.onEvent(this, Count.Count_Map_Station);
        // Starts another request when there is no station data yet; markers from earlier data are
        // still added right after.
        if(stations==null || stations.size()<=0){
            loadStations();
        }
        addMarkersToMap();
    }

    private void addMarkersToMap(){
        // Skips the call when the map has not been obtained or no markers have been built yet.
        if(aMap!=null && markerOptions!=null&&markerOptions.size()>0) {
            aMap.addMarkers(markerOptions, false);
        }
    }

    /**获取车站数据
     */
    private void loadStations(){
        loadingStations = true;
        NetTicket.getStations("",new SingleCallBack() {
            @Override
            public void onResult(Object data) {
                handleResponse((MapStationResult)data);
            }

            public void handleResponse(MapStationResult result){
                // Markers are built only on success; on failure the previous stations and markers
                // stay as they were.
                if(result.isSucceedWithOutMsg()){
                    handleStationResult(result);
                }
                loadingStations = false;
            }
        });
    }
    /**处理车站数据
     */
    private void handleStationResult(MapStationResult result){
        List<MapStationModel> data = result.getData();
        // An empty or missing list keeps the previous stations, so a successful but empty response
        // does not clear the map.
        if (data!=null && data.size()>0){
            stations.clear();
            stations.addAll(data);
            buildStationMarkers();
        }
    }
    /**生成标识
     */
    private void buildStationMarkers(){
        if(stations!=null && stations.size()>0){
            markerOptions.clear();
            for (MapStationModel model : stations){
                MarkerOptions options = new MarkerOptions();
                options.position(new LatLng(model.getLatitude(),model.getLongitude()));
                options.title(model.getName());
                // The snippet is HTML that bindInfoWindow renders with Html.fromHtml. The time and
                // phone parts are left out when empty, so a station with only an address and a
                // phone gets the address label and address, then a break tag, then the phone label
                // and number.
                options.snippet("地址："+model.getAddress()+
                        (TextUtil.isEmptyString(model.getBusinessTime())?"":"<br>时间："+model.getBusinessTime())+
                        (TextUtil.isEmptyString(model.getTelephone())?"":"</br><br>电话："+model.getTelephone())+"</br>" );

                options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_station)));
                options.draggable(true);
                options.setInfoWindowOffset(0,10);
                options.setFlat(true);

                markerOptions.add(options);
            }
            // Stations are non-empty at this point, so showStations only adds the markers and does
            // not fetch again.
            showStations();
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // Guards against creating a second client if the map activates location again before
        // deactivate.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);
            locationOption = new AMapLocationClientOption();

            mLocationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(locationOption);
            locationOption.setInterval(2000);

            mLocationClient.startLocation();
        }
    }

    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        lastLocation = amapLocation;
        // Only a fix with error code 0 moves the blue dot, updates currentLatLng and recenters; a
        // null or failed fix is just stored in lastLocation.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);
                currentLatLng = null;
                currentLatLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                if(aMap!=null){
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15));
                }
                // Stopping after the first good fix keeps the camera from jumping back while the
                // user pans; the reset button and onResume start location again.
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Marker callback
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Returning false leaves the click to the map's default handling, which opens the info
        // window built by getInfoWindow.
        return false;
    }

    /**
     * Marker callback
     */
    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    /**
     * Marker callback
     */
    @Override
    public View getInfoWindow(Marker marker) {
        selectedMarker=marker;
        // A new view is inflated for each info window; bindInfoWindow fills it from
        // selectedMarker, so selectedMarker must be set first.
        infoWindowView = LayoutInflater.from(this).inflate(R.layout.station, null);
        bindInfoWindow(infoWindowView);
        return infoWindowView;
    }
    /**
     * Marker callback
     */
    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole window.
        return null;
    }

    /**
     * Map callback
     */
    @Override
    public void onMapLoaded() {

    }

    private void bindInfoWindow(View target) {
        target.findViewById(R.id.tab_map_popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These listeners use the selectedMarker field as it is at click time, not the
                // marker that was current when this view was built.
                selectedMarker.hideInfoWindow();
            }
        });
        ((TextView)target.findViewById(R.id.tab_map_popup_title)).setText(selectedMarker.getTitle());
        ((TextView)target.findViewById(R.id.tab_map_popup_content)).setText(Html.fromHtml(selectedMarker.getSnippet()));
        target.findViewById(R.id.tab_map_popup_station_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(TabOwnMapStation.this, Count.Count_Map_Navigation);// 地图-导航
                showMapChoices();
                selectedMarker.hideInfoWindow();

            }
        });
    }



    private void showMapChoices(){
        List<MapChoice> maps = MyApplication.getInstance().getMapData();
        if(maps!=null&&maps.size()>0){
            View view = LayoutInflater.from(this).inflate(R.layout.popup_choice_map, null);
            // The popup is built once with the application's map list and then reused; the list,
            // marker and position are set again on every call.
            if(mapPopup==null){
                mapPopup = new MapPopup(this, MyApplication.getInstance().getMapData(), view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
            mapPopup.setList(maps);
            mapPopup.setMarker(selectedMarker);
            mapPopup.setCurrentLatLng(currentLatLng);
            // Calling this again while the popup is open closes it instead of showing it twice.
            if(mapPopup.isShowing()){
                mapPopup.dismiss();
            }else{
                mapPopup.showAtLocation(view, Gravity.CENTER,0,0);
            }
        }else{
            Toast.showShortToast(this,"没有可用的地图");
        }

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The client is destroyed and set to null, so the next activate builds a new client with
        // fresh options.
        locationListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Covers the case where the map never called deactivate, so the location client is still
        // released.
        if(mLocationClient!=null){
            mLocationClient.onDestroy();
        }
    }
    /**
     * Override activity lifecycle callback to handle map view
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mapView!=null){
            mapView.onResume();
            // Restarts location only if it was activated before, since onPause stopped it.
            if (mLocationClient!=null){
                mLocationClient.startLocation();
            }
            MobclickAgent.onResume(this);
        }
    }
    /**
     * Override activity lifecycle callback to handle map view
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mapView!=null){
            mapView.onPause();
            if (mLocationClient!=null) {
                mLocationClient.stopLocation();
            }
            MobclickAgent.onPause(this);
        }
    }
}
