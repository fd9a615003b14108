/*
 * Lets the user search for places by keyword and return one that lies inside a set of allowed
 * areas to ChoicePoint. Typing, or pressing the search key, sends the text to doSearchQuery, which
 * starts an asynchronous POI search limited to the city passed in. onPoiSearched copies the first
 * page of results into poiItems, which the list adapter shares and redraws. Tapping a row checks
 * the place against ChoicePoint.polygons and either returns it as the activity result or shows a
 * toast. Once location permission is held, a map is set up with this activity as its location
 * source, and the location client follows the activity's resume, pause and destroy calls.
 */
package com.caltevan.ticket.ui.ticket;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.ui.BaseActivity;
import com.caltevan.ticket.ui.adapter.SearchAddressAdapter;
import com.caltevan.ticket.ui.widget.ClearEditText;
import com.caltevan.ticket.util.Dip;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.grant.PermissionsManager;
import com.caltevan.ticket.util.grant.PermissionsResultAction;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:地址搜索
 */

public class SearchAddress extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener,LocationSource,
        PoiSearch.OnPoiSearchListener{
    /**
     * Stays null until registerResultReceiver runs, and the null check there makes the map setup
     * happen only once.
     */
    private AMap aMap;
    private MapView mapView;
    /**
     * City taken from the "city" intent extra; when it is empty, the search has no area limit.
     */
    private String cityName;
    /**
     * Shared with the adapter: it is cleared and refilled in place before notifyDataSetChanged is
     * called, so this field must keep pointing at the same list object.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Created lazily in activate and set back to null in deactivate; null means no location
     * updates are running.
     */
    public AMapLocationClient mlocationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Holds the latest query; onPoiSearched ignores any result whose query does not equal this
     * one.
     */
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索

    @BindView(R.id.input_off_point_search) ClearEditText inputSearch;
    @BindView(R.id.off_point_choice_list) RecyclerView listView;
    private SearchAddressAdapter adapter;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.off_point_choice_address);
        ButterKnife.bind(this);
        initStatusBar(R.color.title);
        cityName = getIntent().getStringExtra("city");
        listView.setLayoutManager(new LinearLayoutManager(this));

        adapter=new SearchAddressAdapter(poiItems);
        listView.setAdapter(adapter);
        listView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position falls outside the current result list.
                if( poiItems.size() > 0 &&  position < poiItems.size() ) {
                    PoiItem item = poiItems.get(position);
                    LatLonPoint latLonPoint = item.getLatLonPoint();
                    LatLng  latLng = new LatLng( latLonPoint.getLatitude(), latLonPoint.getLongitude() );
                    // Only places inside one of the allowed areas can be picked. For example, when
                    // ChoicePoint.polygons is null or empty, isInAnyPolygon returns false and
                    // every tap shows the wrong-point toast.
                    boolean inAnyPolygon = isInAnyPolygon( latLng );
                    if (inAnyPolygon){
                        returnPoiItem(item);
                    }else {
                        Toast.makeText(SearchAddress.this, R.string.toast_off_point_wrong, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        findViewById(R.id.off_point_search_back).setOnClickListener(this);
        inputSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputSearch
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Pressing the search key with empty text only shows a toast. Returning
                        // false lets the default editor-action handling run as well.
                        String newText = inputSearch.getText().toString();
                        if (TextUtil.isEmptyString(newText)) {
                            com.caltevan.ticket.util.Toast.showShortToast(SearchAddress.this,"请输入关键字！");
                        } else {
                            doSearchQuery(newText);
                        }
                        return false;
                    }
                });

        inputSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charsequence, int i, int j,
                                      int k) {
            }

            @Override
            public void beforeTextChanged(CharSequence charsequence, int i,
                                          int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit that leaves non-empty text starts a new search, so typing "abc" fires
                // three searches. Clearing the field starts none and leaves the last results on
                // screen.
                String newText = inputSearch.getText().toString();
                if (TextUtil.isEmptyString(newText)) {
                } else {
                    doSearchQuery(newText);
                }

            }
        });
        initStatusBar(R.color.title);
        // 6.0以上动态获取权限
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        new PermissionsResultAction() {
                            @Override
                            public void onGranted(String permission) {
                                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))
                                    registerResultReceiver();  //权限回调
                            }

                            @Override
                            public void onDenied(String permission) {
                                if (permission.equals(Manifest.permission.ACCESS_FINE_LOCATION))
                                    com.caltevan.ticket.util.Toast.showShortToast(SearchAddress.this,R.string.toast_location_permission_denied);
                            }
                        });
            } else {
                registerResultReceiver();
            }
        }else { // 6.0以下直接初始化地图
            registerResultReceiver();
        }

        // Resizes the left drawable to a 15dp square. setCompoundDrawables uses each drawable's
        // own bounds, so the bounds must be set before it is reapplied with the other three
        // drawables unchanged.
        Drawable drawable = inputSearch.getCompoundDrawables()[0];
        if (drawable!=null){
            drawable.setBounds(0, 0,Dip.dip2px(this,15), Dip.dip2px(this,15));
            inputSearch.setCompoundDrawables(drawable, inputSearch.getCompoundDrawables()[1],
                    inputSearch.getCompoundDrawables()[2], inputSearch.getCompoundDrawables()[3]);
        }
    }

    // android 6.0 权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to PermissionsManager so the callbacks given to
        // requestPermissionsIfNecessaryForResult are run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * The permission request here does not block: the search below runs whatever the outcome. On
     * denial the field is cleared, and because afterTextChanged skips empty text, no further
     * search follows.
     */
    protected void doSearchQuery(String newText) {
        // 定位权限在6.0之上处理
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)){
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},new PermissionsResultAction() {
                    //允许定位权限
                    @Override
                    public void onGranted(String permission) {
                    }
                    //拒绝定位权限
                    @Override
                    public void onDenied(String permission) {
                        com.caltevan.ticket.util.Toast.showShortToast(SearchAddress.this, R.string.toast_location_permission_denied);
                        inputSearch.setText("");
                    }
                });
            }
        }
        if (TextUtil.isEmptyString(cityName)) {
            // With no city, the third argument is empty and the query has no area limit.
            query = new PoiSearch.Query(newText, "", "");// 第一个参数表示搜索字符串，第二个参数表示热点分类，第三个参数表示搜索区域
        } else {
            query = new PoiSearch.Query(newText, "", cityName);// 第一个参数表示搜索字符串，第二个参数表示热点分类，第三个参数表示搜索区域
        }
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
        // A new PoiSearch is built for each call; with this activity as listener, the result
        // arrives in onPoiSearched.
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Each call creates a new MapView, but the map is taken from it and configured only the first
     * time, while aMap is still null.
     */
    private void registerResultReceiver() {
        mapView = new MapView(this);
        if (aMap == null) {
            aMap = mapView.getMap();
            showExpirePopup();
        }
    }

    /**
     * Registers this activity as the map's location source, so turning on the location layer makes
     * the map call activate, which starts the location client. The camera then zooms to level 12.
     */
    private void showExpirePopup() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        // 设置定位的类型
        aMap.setMyLocationType(1);
        // 显示比例尺
        aMap.getUiSettings().setScaleControlsEnabled(true);
        // 显示缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // 设置缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.off_point_search_back:
                SoftInput.hideSoftInput(this, inputSearch);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Creates and starts the client only on the first call; later calls do nothing while the
        // client exists.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(locationOption);
            mlocationClient.startLocation();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Releases the location client as well as the map, so neither keeps running after the
        // activity is destroyed.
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
        //启动定位
        if (mlocationClient != null) {
            // Restarts location only if activate has already created the client.
            mlocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // 停止定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then clears the field so a later activate builds a fresh
        // one.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Any error code is passed to showMapErro. A success with no result, or no query, shows
        // the no-address toast.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                if (result.getQuery().equals(query)) {// 是否是同一条
                    List<PoiItem> poiItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    // An empty page keeps the previous results on screen and only shows a toast.
                    if (poiItems != null && poiItems.size() > 0) {
                        // Refills the shared list in place so the adapter sees the new items.
                        this.poiItems.clear();
                        this.poiItems.addAll( poiItems );
                        if( adapter != null ){
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        com.caltevan.ticket.util.Toast.showShortToast(this, R.string.toast_search_no_address);
                    }
                }
            } else {
                com.caltevan.ticket.util.Toast.showShortToast(this, R.string.toast_search_no_address);
            }
        } else {
            com.caltevan.ticket.util.Toast.showMapErro(this, rCode);
        }
    }

    @Override
    public void onPoiItemSearched(com.amap.api.services.core.PoiItem poiItem, int i) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    /**
     * 判断点是否在任一多边形内
     */
    private boolean isInAnyPolygon( LatLng latLng ){
        // Reads the allowed areas from the static list on ChoicePoint. Returns true at the first
        // polygon containing the point, and false when the list is null or empty.
        List<Polygon> polygons = ChoicePoint.polygons;
        if( polygons!=null && polygons.size() > 0  ){
            for( Polygon polygon : polygons ){
                if( isInPolygon( latLng , polygon) ){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断点在面里
     */
    private boolean isInPolygon( LatLng point, Polygon poly ) {
        return poly.contains(point);
    }

    /**
     * Hands the chosen place back under the extra "poiItem" with result code 1, hiding the
     * keyboard first.
     */
    private void returnPoiItem(PoiItem poiItem) {
        SoftInput.hideSoftInput(this, inputSearch);
        Intent intent = new Intent( this , ChoicePoint.class );
        intent.putExtra("poiItem" , poiItem );
        this.setResult(1, intent );
        this.finish();
    }
}
