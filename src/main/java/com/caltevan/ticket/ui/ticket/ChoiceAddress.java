/*
 * Lets the user pick an address with AMap search and hands it back to the calling screen. Typing
 * runs a POI keyword search, limited to `city` when one is known, and the filtered hits fill the
 * list. Once location permission is granted, a map is built whose location source is this
 * activity. A fix taken after a relocate request triggers reverse geocoding, and that in turn runs
 * an empty-keyword search near the device. Tapping a result returns it through setResult with
 * `type` as the result code. For types 6 and 7 the pick is first checked against the service area.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.OpenCityInfo;
import com.caltevan.ticket.data.entity.shuttle.ShiftDetailResult;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.adapter.ChoiceAddressAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.ui.widget.popup.DeletePopup;
import com.caltevan.ticket.util.DistanceUtil;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 地址选择
 */
public class ChoiceAddress extends BaseActivity implements AMapLocationListener, AMap.OnMapLoadedListener
        , LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener {
    /**
     * 城市信息
     */
    private OpenCityInfo.CityInfo cityInfo;
    /**
     * 包车班次信息
     */
    private ShiftDetailResult.ShiftShuttle shuttle;
    /**
     * 城市城区信息
     */
    private Map<String,OpenCityInfo.CityInfo> cityAreaMap;
    private double latitude;
    private double longitude;
    /**
     * Filled only for type 7 from the launch bundle and returned as-is in the type-7 result; the
     * type-6 branch of chooseAddress uses a local variable of the same name instead.
     */
    private String cityCode;
    @BindView(R.id.input_choice_address)
    ClearEditText inputSearch;
    @BindView(R.id.choice_address_list)
    RecyclerView listView;
    @BindView(R.id.choice_address_location)
    TextView location;
    private ChoiceAddressAdapter adapter;
    private DeletePopup deletePopup;
    /**
     * The adapter is built on this same list instance, so onPoiSearched refills it in place and
     * only needs notifyDataSetChanged.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Read from the "type" extra, default 0; it decides which extras are read, how search hits are
     * filtered, which result path a tap takes, and it is also the result code.
     */
    private int type;
    /**
     * Counts rejected picks; chooseAddress shows the no-service popup when it reaches 3 and then
     * resets it to 0.
     */
    private int outOfRangeCount;
    /*true表示尚未提示过定位失败*/
    private boolean locationErrorShown = true;
    /*true表示正在定位，false表示地址显示完毕*/
    private boolean locating;

    /*高德地图相关*/
    /**
     * 位置信息监听
     */
    private OnLocationChangedListener locationListener;
    /**
     * 地图视图
     */
    private MapView mapView;
    /**
     * 地图
     */
    private AMap aMap;
    /**
     * 定位客户端
     */
    public AMapLocationClient mlocationClient = null;
    /**
     * 定位配置
     */
    private AMapLocationClientOption locationOption;
    /**
     * geo信息查询
     */
    private GeocodeSearch geocodeSearch;
    /**
     * 地址详细信息查询条件
     */
    private PoiSearch.Query poiQuery;
    /**
     * 地址详细信息查询
     */
    private PoiSearch poiSearch;
    /**
     * 地址详细信息返回
     */
    private PoiResult poiResult;
    /**
     * 查询城市信息
     */
    private String city;
    /*--------以上为高德相关代码-------*/

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.choice_address);
        ButterKnife.bind(this);
        outOfRangeCount = 0;
        // Types 4/5 carry a shuttle plus city, type 6 a map of service cities keyed by city code,
        // type 7 one city; other values read no extras.
        type =getIntent().getIntExtra("type",0);
        if (type == 4 || type == 5) {
            shuttle = (ShiftDetailResult.ShiftShuttle) getIntent().getSerializableExtra("shuttle");
            latitude = getIntent().getDoubleExtra("latitude",0.0);
            longitude = getIntent().getDoubleExtra("longitude",0.0);
            city = getIntent().getStringExtra("city");
        }else if(type == 6){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            cityAreaMap = (Map<String,OpenCityInfo.CityInfo>) bundle.getSerializable("areaMap");
        }else if(type == 7){
            Bundle bundle = getIntent().getBundleExtra("bundle");
            cityInfo = (OpenCityInfo.CityInfo) bundle.getSerializable("areaList");
            cityCode = bundle.getString("cityCode");
            // Makes every type-7 search start out limited to the service city.
            city = cityInfo.getServiceCityName();
        }
        findViewById(R.id.choice_address_back).setOnClickListener(this);
        findViewById(R.id.layout_choice_address_location).setOnClickListener(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ChoiceAddressAdapter(poiItems);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a tap landing after the list was cleared or shrunk by a newer
                // search.
                if(poiItems != null && poiItems.size() > position){
                    PoiItem item = poiItems.get(position);
                    if (type == 4 || type == 5
                                || type == 6
                                || type == 7
                            ) {
                        // A hit whose district name equals its snippet is treated as too coarse to
                        // use; onPoiSearched already drops such items, so this is a second check.
                        if (item.getAdName().equals(item.getSnippet())){
                            Toast.showShortToast(ChoiceAddress.this,"请选择详细的地点");
                        }else {
                            chooseAddress(item,type);
                        }
                    }else {
                        // All other types return the tapped item straight away, with no
                        // service-area check.
                        returnCharterResult(item);
                    }
                }
            }
        });
        inputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String str = inputSearch.getText().toString();
                if (TextUtil.isEmptyString(str)) {
                    Toast.showShortToast(ChoiceAddress.this,"请输入关键字！");
                } else {
                    doSearchQuery(str);
                }
                // Returning false lets the default editor-action handling run as well.
                return false;
            }
        });
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit starts a fresh search; older responses are ignored in
                // onPoiSearched because their query no longer equals poiQuery.
                final String str = inputSearch.getText().toString();
                if (!TextUtil.isEmptyString(str)) {
                    doSearchQuery(str);
                }
            }
        });
        initStatusBar(R.color.title);
        // Re-armed on each create so the first location failure of this screen shows a toast.
        locationErrorShown = true;
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                handlePermission(permission);
            }

            public void handlePermission(Permission permission) throws Exception {
                // Granted builds the map, which starts location. Permanent denial shows a toast. A
                // denial that may still be asked again does nothing.
                if (permission.granted) {
                    registerResultReceiver();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.showShortToast(ChoiceAddress.this, R.string.toast_location_permission_denied);
                }
            }
        });
    }

    /**
     * 开始进行poi搜索
     */
    protected void doSearchQuery(String keyWords) {
        // With no city known the query has an empty city, so the search is not limited to a city.
        if(TextUtil.isEmptyString(city)) {
            poiQuery = new PoiSearch.Query(keyWords, "", "");
        }else{
            poiQuery = new PoiSearch.Query(keyWords, "", city);
        }
        // Only the first page of up to 30 hits is ever fetched.
        poiQuery.setPageSize(30);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);// 设置查第一页
        // poiQuery is replaced before the async search starts, so onPoiSearched can tell the
        // newest response apart.
        poiSearch = new PoiSearch(this, poiQuery);
        // An empty keyword is the path used after reverse geocoding: results are limited to 1000 m
        // around the client's last known location, so mlocationClient must exist by then.
        if(TextUtil.isEmptyString(keyWords)){
            poiSearch.setBound(new PoiSearch.SearchBound(
                    new LatLonPoint(mlocationClient.getLastKnownLocation().getLatitude(), mlocationClient.getLastKnownLocation().getLongitude())
                    ,1000));
        }
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /*
    * 创建地图并初始化
    * */
    private void registerResultReceiver() {
        // Builds the map only once; relocate nulls aMap so the next grant rebuilds it.
        if (aMap == null) {
            mapView = new MapView(this);
            aMap = mapView.getMap();
            showExpirePopup();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void showExpirePopup() {
        // With this as location source and the location layer enabled, AMap calls activate, and
        // that is where the location client is started.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMapLoadedListener(this);
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));// 设置缩放级别
        // getAddress relies on geocodeSearch, so reverse geocoding works only after this setup has
        // run.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.choice_address_back == id) {
            SoftInput.hideSoftInput(this, inputSearch);
            finish();
        } else if (R.id.layout_choice_address_location == id) { // 定位
            relocate();
        }
    }
    /**
     * Destroys the current map and sets locating so the next successful fix runs getAddress.
     * activate keeps an existing client, so fixes may keep coming from it.
     */
    private void relocate() {
        location.setText("正在定位...");
        if (mapView != null) {
            mapView.onDestroy();
        }
        mapView = null;
        aMap = null;
        locating = true;
        new RxPermissions(this).requestEach(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                handlePermission(permission);
            }

            public void handlePermission(Permission permission) throws Exception {
                if (permission.granted) {
                    registerResultReceiver();
                } else if (!permission.shouldShowRequestPermissionRationale) {
                    Toast.showShortToast(ChoiceAddress.this, R.string.toast_location_permission_denied);
                }
            }
        });
    }
    /**
     * 逆地理编码查询详细地址
     *
     * @param latLonPoint 经纬度
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                GeocodeSearch.AMAP);
        // Looks up within 200 m in AMap coordinates; the answer arrives in onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored once deactivate has cleared the listener.
        if (locationListener != null && amapLocation != null) {
            // Error code 0 means a valid fix.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLonPoint currentPoint = new LatLonPoint(amapLocation.getLatitude(),
                        amapLocation.getLongitude());
                // Keeps a city given by the caller; only an empty city is filled from the fix.
                if(TextUtil.isEmptyString(city)) {
                    city = amapLocation.getCity();
                }
                // locating starts false and only relocate sets it, so a fix reaches getAddress
                // only after the location button was tapped, and only once per tap despite 2 s
                // updates.
                if (locating) {
                    location.setText("定位当前位置");
                    locating = false;
                    getAddress(currentPoint);
                }
            } else {
                // A permission failure stops and destroys the client, because retrying cannot
                // succeed.
                if (amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
                    location.setText("定位当前位置");
                    deactivate();
                }
                String errText = "定位失败:" + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                // Only the first failure per screen shows a toast; every failure is logged.
                if (locationErrorShown) {
                    locationErrorShown = false;
                    Toast.showShortToast(MyApplication.getInstance().getContext(), "定位失败");
                }
                Log.e("AmapErr", errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        // Creates and starts the client once, with fixes every 2000 ms in high-accuracy mode; a
        // later activate only swaps the listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(locationOption);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes any fix still in flight a no-op in onLocationChanged.
        locationListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Map and client follow the activity lifecycle: updates stop in onPause, restart in
        // onResume and are released here.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (mlocationClient != null) {
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Map state is written before the superclass saves the bundle.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onMapLoaded() {
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getRegeocodeAddress() != null
                    && result.getRegeocodeAddress().getFormatAddress() != null) {
                // The geocoded city replaces any earlier value, so later keyword searches are
                // limited to it; the empty keyword then lists places near the device.
                city = result.getRegeocodeAddress().getCity();
                doSearchQuery("");
            } else {
                Toast.showShortToast(this,R.string.toast_search_no_address);
            }
        } else {
            Toast.showMapErro(this, rCode);
        }
    }
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {
                // Drops responses to superseded queries, so fast typing cannot show old results.
                if (result.getQuery().equals(poiQuery)) {
                    poiResult = result;
                    List<PoiItem> poiList = poiResult.getPois();
                    // An empty result leaves the previous list on screen and only shows a toast.
                    if (poiList != null && poiList.size() > 0) {
                        poiItems.clear();
                        for (PoiItem item:poiList
                             ) {
                            // Skips hits whose district name equals the snippet, the same rule the
                            // tap handler enforces.
                            if (!item.getAdName().equals(item.getSnippet())){
                                if (type == 4 || type == 5){
                                    // Types 4/5 keep hits with no city name or whose city name
                                    // contains the shuttle's city name; type 7 does the same with
                                    // the service city.
                                    if (TextUtil.isEmptyString(item.getCityName()) || item.getCityName().contains(shuttle.getCityName())) {
                                        poiItems.add(item);
                                    }
                                }else if(type == 7){
                                    if (TextUtil.isEmptyString(item.getCityName()) || item.getCityName().contains(cityInfo.getCityName())) {
                                        poiItems.add(item);
                                    }
                                } else {
                                    poiItems.add(item);
                                }
                            }
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Toast.showShortToast(this,R.string.toast_search_no_address);
                    }
                }
            } else {
                Toast.showShortToast(this,R.string.toast_search_no_address);
            }
        } else {
            Toast.showMapErro(this, rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    /**
     * 点击地址进入场次详情
     * @param item 选择地址
     */
    private void chooseAddress(PoiItem item,int type){
        if(type == 6){
            String cityCode = "";
            String countyCode = "";
            // Map keys are city codes; each entry's counties are matched by name against the
            // item's district name.
            Iterator<Map.Entry<String,OpenCityInfo.CityInfo>> it = cityAreaMap.entrySet().iterator();
            while(it.hasNext()){
                Map.Entry<String,OpenCityInfo.CityInfo> entry = it.next();
                List<OpenCityInfo.County> countyList = entry.getValue().getCountys();
                if(countyList != null && countyList.size() > 0){
                    //匹配到区县名称时记录城市和区县编码
                    for(OpenCityInfo.County bean : countyList){
                        if(bean.getCountyName().equals(item.getAdName())){
                            cityCode = entry.getKey();
                            countyCode = bean.getCountyCode();
                            // This break leaves only the county loop. The entry loop goes on, so a
                            // later entry with a matching county name replaces both codes.
                            break;
                        }
                    }
                }
                // With no county match yet, falls back to testing the point against the entry's
                // area, passing longitude before latitude; a hit sets the city code, leaves the
                // county code empty and ends the search.
                if(TextUtil.isEmptyString(cityCode)){
                    if(DistanceUtil.isServiceArea(entry.getValue().getArea(), item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude())){
                        cityCode = entry.getKey();
                        break;
                    }
                }
            }
            if(!TextUtil.isEmptyString(cityCode)){
                // The returned address joins city name, district name and snippet with no
                // separators.
                returnAddressResult(item.getCityName() + item.getAdName() + item.getSnippet(),item.getTitle(),cityCode,countyCode,item.getLatLonPoint());
            }else {
                outOfRangeCount++;
                Toast.showShortToast(this,"您选择的地点不在服务范围，请重新选择");
            }
        }else if(type == 7){
            // Type 7 checks one known city: a county name match gives a county code, otherwise
            // only the area test decides, and the city code comes from the launch bundle.
            if(cityInfo != null) {
                String countyCode = "";
                boolean isFind = false;
                List<OpenCityInfo.County> countyList = cityInfo.getCountys();
                if (countyList != null && countyList.size() > 0) {
                    for (OpenCityInfo.County bean : countyList) {
                        if (bean.getCountyName().equals(item.getAdName())) {
                            countyCode = bean.getCountyCode();
                            isFind = true;
                            break;
                        }
                    }
                }
                if (!isFind) {
                    isFind = DistanceUtil.isServiceArea(cityInfo.getArea(), item.getLatLonPoint().getLongitude(), item.getLatLonPoint().getLatitude());
                }
                if (isFind) {
                    returnAddressResult(item.getCityName() + item.getAdName() + item.getSnippet(), item.getTitle(),cityCode,countyCode, item.getLatLonPoint());
                } else {
                    outOfRangeCount++;
                    Toast.showShortToast(this, "您选择的地点不在服务范围，请重新选择");
                }
            }else{
                Toast.showShortToast(this, "未开通服务");
            }
        }
        // Example: three out-of-range picks take the count 1, 2, 3; the third hides the keyboard,
        // shows the popup and resets to 0.
        if(outOfRangeCount >= 3){
            SoftInput.hideSoftInput(this, inputSearch);
            showNoServicePopup();
            outOfRangeCount = 0;
        }
    }

    /**
     * 返回出发地结果集
     * @param address 出发地详细地址
     * @param place 出发地
     * @param cityCode 城市编码
     * @param countyCode 区域编码
     * @param latLonPoint 经纬度
     */
    private void returnAddressResult(String address,String place,String cityCode,String countyCode,LatLonPoint latLonPoint){
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(this, TicketShiftDetail.class);
        intent.putExtra("address",address);
        intent.putExtra("place",place);
        // The county code is sent under the key "countryCode".
        intent.putExtra("countryCode",countyCode);
        intent.putExtra("cityCode",cityCode);
        intent.putExtra("lat",latLonPoint.getLatitude());
        intent.putExtra("lon",latLonPoint.getLongitude());
        // The result code is the launch type.
        setResult(type, intent);
        finish();
    }

    private void returnCharterResult(PoiItem item) {
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent(ChoiceAddress.this, Charter.class);
        // Same joined address format as returnAddressResult, plus the POI title.
        intent.putExtra("address", item.getCityName() + item.getAdName() + item.getSnippet());
        intent.putExtra("title", item.getTitle());
        setResult(type, intent);
        finish();
    }

    /**
     * 获取两点之间的实际距离
     * @param lat1 A点纬度
     * @param lng1 A点经度
     * @param lat2 B点纬度
     * @param lng2 B点经度
     * @return 千米
     */
    public  double getDistance(double lat1, double lng1, double lat2, double lng2) {
        // Great-circle (haversine) distance using an earth radius of 6378.137 km.
        double EARTH_RADIUS = 6378.137;
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        // Rounds to two decimals, e.g. 12.3456 km becomes Math.round(1234.56)/100.0 = 12.35.
        s = Math.round(s * 100) / 100.0;
        return s;
    }
    private static double toRadians(double d) {
        // Degrees to radians, e.g. 180 gives π.
        return d * Math.PI / 180.0;
    }
    /**
     * 提示不在服务范围
     */
    private void showNoServicePopup(){
        final View contentView = getLayoutInflater().inflate(R.layout.popup_delete, null);
        // The popup is built once and reused. Later calls do not use the freshly inflated view.
        if (deletePopup == null) {
            //自适应屏幕
            deletePopup = new DeletePopup(this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            deletePopup.setOnClickEnsureListener(new DeletePopup.onClickEnsureListener() {
                @Override
                public void onClickEnsure(View view) {
                    // Confirming leaves the screen without a result.
                    finish();
                }
            });
            deletePopup.setContent(getString(R.string.choice_address_no_shuttle_service));
            deletePopup.setEnsureButtonText(getString(R.string.choice_address_ensure));
            deletePopup.setCancelButtonText(getString(R.string.choice_address_cancel));
        }
        // Calling again while the popup is open closes it instead of showing it twice.
        if(deletePopup.isShowing()){
            deletePopup.dismiss();
        }else {
            deletePopup.showAtLocation(getWindow().getDecorView(), Gravity.LEFT, 0, 0);
        }
    }
}
