/*
 * Runs an address picker: it locates the device with the AMap location client, reverse-geocodes
 * that fix (or a default point from the intent) and lists nearby points of interest, and it also
 * runs keyword searches while the user types. Every listed or tapped point is checked against
 * service-area polygons built from the shuttle passed in the intent, and only request types 4 and
 * 5 keep or accept points. A chosen point goes back to the caller as an activity result whose code
 * is the request type. Granting location permission builds the map with this class as its location
 * source, which starts the location client and leads to onLocationChanged.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.shuttle.ShiftDetailResult;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.ChoiceAddressAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class ShuttleAddress extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.input_choice_address)
    ClearEditText inputSearch;
    @BindView(R.id.choice_address_list)
    RecyclerView listView;
    @BindView(R.id.choice_address_location)
    TextView location;

    private MapView mapView;
    private AMap aMap;
    public AMapLocationClient mLocationClient;
    private AMapLocationClientOption locationOption;
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private GeocodeSearch geocodeSearch;

    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    private PoiResult poiResult;

    private List<PoiItem> poiItems = new ArrayList<>();
    @BindView(R.id.choice_address_text)
    TextView tipView;

    private ChoiceAddressAdapter adapter;

    /**
     * Request type from the intent. Only 4 and 5 read the shuttle, default position and city
     * names. Only 4 and 5 let points be listed in showPoiResults or accepted on tap.
     */
    private int type;

    private ShiftDetailResult.ShiftShuttle shuttle;
    /**
     * Fallback point that is reverse-geocoded when the first fix lies outside the service area. It
     * is 0 when the intent has no value.
     */
    private double defaultLatitude;
    private double defaultLongitude;

    private String city;
    private String serverCityName;

    /**
     * While true, the next location failure shows a toast and then sets this to false. Later
     * failures are only logged.
     */
    private boolean locationErrorShown = true;

    /**
     * Counts taps on out-of-service points. The third one opens the popup and resets the count to
     * 0.
     */
    private int outOfServiceCount = 0;

    private DeletePopup deletePopup;
    /**
     * Static, so it is shared by every instance of this activity. drawServiceArea clears and
     * refills it, and isInService reads it.
     */
    public static List<Polygon> polygons = new ArrayList<>();
    private List<LatLng> polygonPoints = new ArrayList<>();

    /**
     * Set by the locate button so the next out-of-service fix is geocoded at the real position
     * instead of the default one. It is reset after each handled fix.
     */
    private boolean locateRequested = false;

    @Override
    protected void create(Bundle bundle) {
        setContentView(R.layout.choice_address);
        ButterKnife.bind(this);
        outOfServiceCount = 0;

        type = getIntent().getIntExtra("type",0);

        // The shuttle, default coordinates and city names stay null or 0 for other types. With no
        // shuttle, no polygon is drawn.
        if(type == 4 || type == 5){
            shuttle = (ShiftDetailResult.ShiftShuttle) getIntent().getSerializableExtra("shuttle");
            defaultLatitude = getIntent().getDoubleExtra("latitude",0);
            defaultLongitude = getIntent().getDoubleExtra("longitude",0);
            city = getIntent().getStringExtra("city");
            serverCityName = getIntent().getStringExtra("serverCityName");
        }

        findViewById(R.id.choice_address_back).setOnClickListener(this);
        findViewById(R.id.layout_choice_address_location).setOnClickListener(this);

        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceAddressAdapter(poiItems);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a stale position after poiItems was cleared and refilled by a
                // newer result.
                if(poiItems == null || poiItems.size() <= position) return;

                PoiItem poiItem = poiItems.get(position);

                if((type == 4 || type == 5)) {
                    // A snippet equal to the district name means the point carries no street-level
                    // address, so it is refused.
                    if (poiItem.getAdName().equals(poiItem.getSnippet()))
                        Toast.showShortToast(ShuttleAddress.this, "请选择详细的地点");
                    else if (!isInService(new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()))) {
                        Toast.showShortToast(ShuttleAddress.this, "您选择的地点不在服务范围，请重新选择");
                        showOutOfServicePopup();
                    } else
                        returnSelectedPoi(poiItem);
                }
            }
        });

        inputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String key = inputSearch.getText().toString();
                // Searches are centred on the last known fix. If the client or fix is missing, a
                // non-empty key starts no search and gives no message.
                if (TextUtil.isEmptyString(key))
                    Toast.showShortToast(ShuttleAddress.this, "请输入关键字！");
                else if (mLocationClient != null && mLocationClient.getLastKnownLocation() != null)
                    doSearchQuery(key, new LatLonPoint(mLocationClient.getLastKnownLocation().getLatitude(), mLocationClient.getLastKnownLocation().getLongitude()));
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });

        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                String key = inputSearch.getText().toString();
                // Fires a new search on every edit. onPoiSearched drops replies to older queries
                // because query is overwritten each time.
                if(!TextUtil.isEmptyString(key) && mLocationClient != null && mLocationClient.getLastKnownLocation() != null)
                    doSearchQuery(key, new LatLonPoint(mLocationClient.getLastKnownLocation().getLatitude(), mLocationClient.getLastKnownLocation().getLongitude()));
            }
        });

        initStatusBar(R.color.title);

        requestLocationPermission();
        // Re-arms the one-time location-failure toast for this activity instance.
        locationErrorShown = true;
    }

    protected void doSearchQuery(String keyword, LatLonPoint lp) {
        listView.setVisibility(View.GONE);
        tipView.setText("搜索结果加载中..");
        tipView.setVisibility(View.VISIBLE);
        // With no city known yet, the search is not tied to a city. Otherwise setCityLimit(true)
        // keeps results inside that city.
        if(TextUtil.isEmptyString(city))
            query = new PoiSearch.Query(keyword, "", "");
        else
            query = new PoiSearch.Query(keyword, "", city);
        // Only the first page of up to 30 results is ever requested.
        query.setPageSize(30);
        query.setPageNum(0);
        query.setCityLimit(true);

        // The query is kept in a field so onPoiSearched can tell whether a reply matches the
        // latest search.
        poiSearch = new PoiSearch(this, query);
        if (TextUtil.isEmptyString(keyword))
            poiSearch.setBound(new PoiSearch.SearchBound(lp, 1000));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void registerResultReceiver(){
        // Builds a fresh map. requestLocationPermission has already destroyed the old one and set
        // aMap to null, so the branch below always runs on this path.
        mapView = new MapView(this);

        if(aMap == null){
            aMap = mapView.getMap();
            showExpirePopup();
        }

        // Drawing needs aMap, so it must come after the map setup above.
        drawServiceArea();
    }

    private void showExpirePopup(){
        // Registering this class as the location source means the map calls activate when
        // my-location is enabled. That call creates and starts the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);

        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(true);

        aMap.moveCamera(CameraUpdateFactory.zoomTo(12f));

        // The geocoder only exists after permission is granted. getAddress depends on this.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choice_address_back:
                SoftInput.hideSoftInput(ShuttleAddress.this, inputSearch);
                finish();
                break;
            case R.id.layout_choice_address_location:
                // Marks this as a user request so onLocationChanged geocodes the real fix even
                // outside the service area.
                locateRequested = true;
                requestLocationPermission();
                // Restarts an existing client at once. A new client is started by activate after
                // the map is rebuilt.
                if(mLocationClient != null)
                    mLocationClient.startLocation();
                break;
            default:
        }
    }

    private void requestLocationPermission(){
        // Each call tears down any current map first. After permission is granted, the map, its
        // listeners and the polygons are built again.
        if(mapView != null)
            mapView.onDestroy();
        mapView = null;
        aMap = null;
        final RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one Permission per requested permission, here only fine location. The
        // map is built only on the granted branch.
        rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            registerResultReceiver();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                        } else {
                            // Denied permission with ask never again
                            Toast.showShortToast(ShuttleAddress.this, R.string.toast_location_permission_denied);
                        }
                    }
                });
        // Set at once, before the permission answer arrives. onLocationChanged replaces the text
        // once a fix comes in.
        location.setText("正在定位...");
    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // Asks for addresses and nearby POIs within 300 metres of the point, using AMap
        // coordinates. The reply arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 300, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored until activate sets the listener. Fixes are also ignored after
        // deactivate clears it, including after error 12.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLonPoint latLngD = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());

                if(TextUtil.isEmptyString(city))
                    city = amapLocation.getCity();

                // The choice of point to geocode follows these cases. In the area: the real fix.
                // Outside and the user tapped locate: still the real fix. Outside on an automatic
                // fix: the default point from the intent.
                if(isInService(new LatLng(latLngD.getLatitude(), latLngD.getLongitude()))){
                    location.setText("重新定位当前位置");
                    getAddress(latLngD);
                } else {
                    location.setText("定位当前位置");
                    if(locateRequested){
                        getAddress(latLngD);
                    }
                    else{
                        //当前位置不在服务范围，定到设定的初始位置
                        getAddress(new LatLonPoint(defaultLatitude, defaultLongitude));
                    }
                }

                // Location stops after the first good fix. Later fixes come only from onResume or
                // the locate button.
                mLocationClient.stopLocation();
            } else {
                if (amapLocation.getErrorCode() == 12){
                    //错误码12时停止定位
                    location.setText("定位当前位置");
                    // Destroys the client and clears the listener, so no further fixes are handled
                    // until activate runs again.
                    deactivate();
                }
                String errText = "定位失败:" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                if (locationErrorShown) {
                    locationErrorShown = false;
                    Toast.showShortToast(MyApplication.getInstance().getContext(), "定位失败");
                }
                Log.e("AmapErr", errText);
            }
            // Runs after success and after failure, so a locate tap affects only the next fix that
            // is handled.
            locateRequested = false;
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only once. Later calls just replace the listener unless deactivate
        // has cleared the client.
        locationChangedListener = onLocationChangedListener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            mLocationClient.setLocationListener(this);
            // Fixes are requested every 2000 ms in high-accuracy mode. onLocationChanged stops the
            // client after the first success anyway.
            locationOption.setInterval(2000);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationClient.setLocationOption(locationOption);

            mLocationClient.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null)
            mapView.onDestroy();
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mapView != null)
            mapView.onResume();
        // Restarting here means returning to the activity triggers a fresh fix and a fresh nearby
        // list.
        if(mLocationClient != null)
            mLocationClient.startLocation();
    }


    @Override
    public void onPause() {
        super.onPause();
        if(mapView != null)
            mapView.onPause();
        if(mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null)
            mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void deactivate() {
        // Setting the client to null lets the next activate build a new one.
        locationChangedListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                RegeocodeAddress address = result.getRegeocodeAddress();
                // Nearby POIs from the reverse geocode share the same filtered list as keyword
                // search results.
                showPoiResults(address.getPois());
            } else {
                showEmptyTip();
            }
        }else{
            Toast.showMapErro(this, rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) { }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Only the reply to the most recent query is shown. A reply to an older keyword is
                // dropped without any change to the screen.
                if (result.getQuery().equals(query)) {
                    poiResult = result;
                    List<PoiItem> poiItems = poiResult.getPois();
                    showPoiResults(poiItems);
                }
            } else {
                showEmptyTip();
            }
        }else{
            Toast.showMapErro(this, rCode);
        }
    }

    private void showPoiResults(List<PoiItem> items){
        if(items != null && items.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.GONE);
            // The list is cleared in place rather than replaced, so the field keeps the list
            // object that was handed to the adapter.
            poiItems.clear();
            for (PoiItem item : items) {
                // A point is kept only if all three hold: the type is 4 or 5, the point lies
                // inside a service polygon, and it has a non-empty snippet. With no polygons,
                // nothing is kept.
                if ((type == 4 || type == 5) && isInService(new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude())) &&
                        !TextUtil.isEmptyString(item.getSnippet()))
                    poiItems.add(item);
            }
            // If every item was filtered out, this hides the list that was just made visible.
            if(poiItems.size() == 0)
                showEmptyTip();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        else{
            showEmptyTip();
        }
    }

    private void showEmptyTip(){
        tipView.setVisibility(View.VISIBLE);
        // Shows the server city name from the intent. For types other than 4 and 5 that name is
        // null.
        tipView.setText("【"+ serverCityName +"】范围内暂未找到该地址");
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) { }

    private void returnSelectedPoi(PoiItem poiItem){
        SoftInput.hideSoftInput(ShuttleAddress.this, inputSearch);
        Intent intent = new Intent(ShuttleAddress.this, TicketShiftDetail.class);
        // The address is the city, district and snippet joined with no separator. The title goes
        // separately as the place name.
        intent.putExtra("address", poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        intent.putExtra("place", poiItem.getTitle());
        intent.putExtra("lat", poiItem.getLatLonPoint().getLatitude());
        intent.putExtra("lon", poiItem.getLatLonPoint().getLongitude());
        // The request type serves as the result code, so the caller can tell which address was
        // picked.
        setResult(type, intent);
        finish();
    }

    private void drawServiceArea(){
        // Clearing first keeps the shared list at one polygon per draw. This matters because the
        // method runs both after map setup and again in onMapLoaded.
        polygons.clear();
        polygonPoints.clear();
        // Each non-null area entry becomes one vertex, in list order, of a single polygon. Null
        // entries are skipped.
        if(shuttle != null && shuttle.getArea().size() > 0){
            for(ShiftDetailResult.Area area : shuttle.getArea()){
                if(area != null)
                    polygonPoints.add(new LatLng(area.getLatitude(), area.getLongitude()));
            }

            PolygonOptions polygonOptions = new PolygonOptions();
            for(LatLng latLng : polygonPoints)
                polygonOptions.add(latLng);
            polygonOptions.strokeWidth(2)
                    .strokeColor(ContextCompat.getColor(this, R.color.map_line))
                    .fillColor(ContextCompat.getColor(this, R.color.map_area));
            Polygon polygon = aMap.addPolygon(polygonOptions);
            polygons.add(polygon);
        }
    }

    private boolean isInService(LatLng latLng){
        // Returns true if any polygon contains the point. An empty list makes every point count as
        // outside the service area.
        if (polygons != null && polygons.size() > 0) {
            for (Polygon polygon : polygons) {
                if(isInPolygon(latLng, polygon))
                    return true;
            }
        }
        return false;
    }

    private boolean isInPolygon(LatLng p, Polygon polygon) {
        return polygon.contains(p);
    }

    private void showOutOfServicePopup(){
        outOfServiceCount++;
        // The popup appears on every third out-of-service tap. If it is already showing on that
        // tap, it is dismissed instead.
        if(outOfServiceCount >= 3){
            View popView = getLayoutInflater().inflate(R.layout.popup_delete, null);

            if(deletePopup == null){
                deletePopup = new DeletePopup(ShuttleAddress.this, popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Confirming the popup closes this picker without returning any result.
                deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                    @Override
                    public void onClickEnsure(View view) {
                        ShuttleAddress.this.finish();
                    }
                });
                deletePopup.setContent(getString(R.string.choice_address_no_shuttle_service));
                deletePopup.setEnsureButtonText(getString(R.string.choice_address_ensure));
                deletePopup.setCancelButtonText(getString(R.string.choice_address_cancel));
            }

            if(deletePopup.isShowing()){
                deletePopup.dismiss();
            }
            else{
                deletePopup.showAtLocation(popView, Gravity.LEFT, 0, 0);
            }
            outOfServiceCount = 0;
        }
    }

    @Override
    public void onMapLoaded() {
        // Draws the area again once the map has loaded. The earlier draw from map setup is cleared
        // by drawServiceArea.
        drawServiceArea();
    }
}
