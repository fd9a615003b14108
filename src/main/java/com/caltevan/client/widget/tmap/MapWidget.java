/*
 * Wraps a map view as one Android view that tracks the device location, shows nearby cars, runs
 * place search and reverse geocoding, and draws service-area polygons. At construction it either
 * builds the map through initMap, or, while PrivacyManager reports a restriction, shows a text
 * placeholder and routes tencentMap calls to a dynamic proxy until reInitMap is called. Continuous
 * location runs through the map's LocationSource contract: startRepeatLocation registers this view
 * as the source, the map then calls activate and deactivate, and results arrive in
 * onLocationChanged. Each accepted result updates cachedLatLng, the app-wide location cache, the
 * location marker and the listeners. Nearby cars, the dotted guide line and the polygons are
 * overlays held in fields, and refreshMap clears them together.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.enums.PermissionType;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.PermissionUtil;
import com.caltevan.base.util.PrivacyManager;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.widget.tmap.BaseMapHelper;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.tmap.RangePolygon;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.lib.util.ToastUtil;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.carpreview.CarTypeConfig;
import com.tencent.map.carpreview.PreviewMapManager;
import com.tencent.map.carpreview.nearby.beans.NearbyBean;
import com.tencent.map.carpreview.nearby.contract.INearbyListener;
import com.tencent.map.carpreview.ui.TencentCarsMap;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.regeo.RegeoOptions;
import com.tencent.map.navi.agent.regeo.interfaces.RegeoListener;
import com.tencent.map.navi.agent.sug.SugOptions;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.Projection;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polygon;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import route.LocationState;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import mapsupport.PlaceholderMapHandler;
import mapsupport.PoiComparator;
import mapsupport.ProtocolClickSpan;

/**
 * 地图控件
 * 支持持续定位、附近车辆、地点搜索及电子围栏
 */
public class MapWidget extends FrameLayout implements TencentLocationListener, LocationSource {

    /**
     * Passed to the location request as its update interval in milliseconds, so repeat results
     * come roughly every nine seconds.
     */
    public static final int REPEAT_LOCATION_INTERVAL = 9000;
    /**
     * Gets noService once when location services go from enabled to disabled, and location for
     * every accepted result. Setting it also resets lastLocation.
     */
    public OnRepeatLocationListener repeatLocationListener;//持续定位回调监听
    public  TencentMap tencentMap;
    public Context   context;
    /**
     * Non-null only while the privacy placeholder is on screen; initMap removes the view and
     * clears this field.
     */
    public TextView  privacyTipView;//隐私协议未同意时显示的占位

    /**
     * 地图
     */
    public Projection           projection;
    /**
     * Null until initMap runs, so it stays null while privacy is restricted; needReInitMap and the
     * lifecycle forwarders test it for that reason.
     */
    public TencentCarsMap       carsMap;
    /**
     * Created lazily by the first startNearby; stopNearby does nothing while it is null.
     */
    public PreviewMapManager   previewMapManager = null;
    /**
     * Reference point for isMoreThanDistance. It is set only through setLastLocation and reset to
     * null by setRepeatLocationListener.
     */
    public LatLng              lastLocation;//最后一个定位位置
    /**
     * Parsed by setCameraCityCode and passed as the city to the nearby-car manager. It stays 0
     * until a code is set.
     */
    public int                 cameraCityCode;

    /**
     * 地图标记
     */
    public List<com.tencent.tencentmap.mapsdk.maps.model.Marker> otherMarkers  = new ArrayList<>();
    /**
     * Markers registered through addMarkerForList; addCustomInfoWindow hides their info windows
     * and removeOnlineMark removes them from the map.
     */
    public List<com.tencent.tencentmap.mapsdk.maps.model.Marker> onlineMarkers = new ArrayList<>();//在线标记

    /**
     * 地图定位
     */
    public LocationState locationState = LocationState.WAIT_LOCATION;//定位标识
    /**
     * Built in startRepeatLocation and read later in activate, so activate depends on
     * startRepeatLocation having run first.
     */
    public TencentLocationRequest locationRequest;
    /**
     * Stops startRepeatLocation from registering twice; refreshMap, stopRepeatLocation and
     * deactivate's callers reset it.
     */
    public boolean                   locationRepeating = false;
    /**
     * Reused and moved on each location update rather than re-created; every path that removes it
     * also sets it to null so the next update builds a new one.
     */
    public   Marker           currentLocationMarker;//当前位置图标
    /**
     * Latest accepted position from onLocationChanged; getLocationLatLng prefers it over the
     * app-wide cache.
     */
    public  LatLng                   cachedLatLng      = null;//记录当前位置
    /**
     * When false, the next location update removes the marker instead of drawing it. refreshMap
     * sets it back to true.
     */
    public  boolean                  showLocationMarker = true;//是否显示定位图标
    /**
     * Metres a new location must exceed, measured from lastLocation, for isMoreThanDistance to
     * return true; setRepeatMaxDistance accepts only positive values.
     */
    public double                    repeatMaxDistance = 20;//持续定位有效距离限制

    /**
     * 附近车辆
     */
    public  boolean nearbyStopped = false;
    /**
     * Sorts suggestion results in doSearchQuery when recommended ordering is requested and the
     * search position is valid.
     */
    public Comparator<POIInfo>         comparator   = new PoiComparator();//推荐地点排序

    /**
     * 搜地点，转地址
     */
    public TencentSearchManager  searchManager;             //搜索管理器


    /**
     * 虚线
     */
    public Polyline dottedLine;
    /**
     * Popup marker drawn at the user's position together with dottedLine; hideDottedLine removes
     * both.
     */
    public Marker   dottedLineMarker;

    /**
     * 搜索回调
     */
    public OnSearchListener onSearchListener;

    /**
     * 电子围栏
     */
    public List<RangePolygon> polygons    = new ArrayList<>();//电子围栏
    /**
     * Separate from polygons: isInPolyGons and getRangeIndex never look at these, and refreshMap
     * does not remove them.
     */
    public List<RangePolygon> subPolygons = new ArrayList<>();//子电子围栏

    /**
     * Both constructors store the context before initView, because initView and initMap read it.
     */
    public MapWidget(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    public MapWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Chooses between the placeholder and the real map, depending on whether PrivacyManager
     * reports a restriction at the moment of construction.
     */
    public void initView() {
        if (PrivacyManager.isRestricted(context)) {
            //未同意隐私协议时不初始化腾讯地图，显示占位并使用空实现的地图代理
            setBackgroundColor(0xFFE8E8E8);
            TextView placeholderView = new TextView(context);
            privacyTipView = placeholderView;
            placeholderView.setText("地图功能需同意隐私协议后使用");
            placeholderView.setTextColor(0xFF999999);
            placeholderView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            placeholderView.setGravity(Gravity.CENTER);
            addView(placeholderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // A dynamic proxy takes the place of the map, so calls made on tencentMap while
            // restricted are handled by PlaceholderMapHandler instead of a real map.
            tencentMap = (TencentMap) Proxy.newProxyInstance(
                    TencentMap.class.getClassLoader(),
                    new Class<?>[]{TencentMap.class},
                    new PlaceholderMapHandler());
            return;
        }
        initMap();
    }

    /**
     * Safe to reach from reInitMap after consent: it first drops the placeholder, then writes the
     * API key metadata, and only then constructs the map view.
     */
    public final void initMap() {
        //初始化地图
        if (privacyTipView != null) {
            removeView(privacyTipView);
            privacyTipView = null;
        }
        // Runs before TencentCarsMap is constructed, so the key entries are already in the
        // metadata when the map view is built.
        initMateData();
        carsMap = new TencentCarsMap(context);
        addView(carsMap);
        //审图号
        TextView approvalNumber = new TextView(context);
        String  number          = "深圳市腾讯计算机系统有限公司\nGS（2024）4454号";
        approvalNumber.setText(number);
        approvalNumber.setPadding(Dip.dip2px(3), 0, 0, 0);
        approvalNumber.setTextColor(ContextCompat.getColor(context, com.caltevan.base.R.color.black));
        approvalNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip.dip2px(9));
        int numberId = R.id.map_approval_number;
        approvalNumber.setId(numberId);
        addView(approvalNumber);

        carsMap.hidePoiMaker();//隐藏指示点
        // The map, its projection and its UI settings are read only after carsMap exists; every
        // later tencentMap call uses this instance.
        tencentMap = carsMap.getTencentMap();
        projection = tencentMap.getProjection();
        //地图参数
        tencentMap.setDrawPillarWith2DStyle(true);//3D地图 竖直立起
        tencentMap.getUiSettings().setTiltGesturesEnabled(false);//关闭3D倾斜
        tencentMap.getUiSettings().setRotateGesturesEnabled(false);//关闭3D旋转
        tencentMap.getUiSettings().setGestureScaleByMapCenter(true);//缩放中心点
        tencentMap.setMapStyle(1);//样式风格

        // Initialises the search manager that doSearchQuery and the regeo overload of toGeoAddress
        // create instances of.
        TencentSearchManager.init(context, BaseLibUtil.getTencentMapKey(), "YOUR_MAP_SECRET_KEY");//搜索key
    }

    /**
     * 定位变化回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        // When services are disabled, noService fires only on the change into NO_SERVICE, so
        // repeated updates while disabled do not call it again.
        if (tencentLocation == null) return;
        if (BaseLibUtil.isLocationUnEnabled(context)) {
            if (locationState != LocationState.NO_SERVICE && repeatLocationListener != null) {
                repeatLocationListener.noService();
            }
            locationState = LocationState.NO_SERVICE;
            return;
        }

        // A successful result may still be dropped when a one-shot location request completed
        // recently.
        if (error == TencentLocation.ERROR_OK) {
            //距上一次单次定位不足8.5秒时，丢弃本次持续定位结果
            boolean needIntercept = false;
            // Milliseconds since the last one-shot location. For example, a one-shot result 5000
            // ms ago gives 0 <= 5000 < 8500, so this result is dropped; 9000 ms ago passes. A
            // negative gap, as when the clock moves backwards, is not dropped.
            long    startTime     = PermissionUtil.lastOnceLocationTime;
            if (startTime > 0) {
                startTime = System.currentTimeMillis() - startTime;
                if (startTime >= 0 && startTime < 8500) {
                    needIntercept = true;
                }
            }
            if (needIntercept) {//丢弃后续定位
                LogF.w("locationReq", "距单次定位结果不足9000毫秒，丢弃本次持续定位结果");
                return;
            } else {
                LogF.w("locationReq", "持续定位成功");
            }
            locationState = LocationState.LOCATION_SUCCESS;//定位成功
            //获取经纬度，修改地图定位
            float direction;
            // GPS results carry a bearing, while other providers use the location's direction
            // value, so the marker rotation comes from whichever the provider supplies.
            if (tencentLocation.getProvider().equals("gps")) {
                direction = tencentLocation.getBearing();
            } else {
                direction = (float) tencentLocation.getDirection();
            }
            // Stored before the marker and listeners run, so getLocationLatLng already returns
            // this position inside those callbacks.
            cachedLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            addCurrentLocationMarker(tencentLocation.getLatitude(), tencentLocation.getLongitude(), direction);

            //地图数据转换
            TencentPoi mapCache = null;
            // Only the first POI of the result is passed to the bean conversion, and null is
            // passed when the list is missing or empty.
            if (tencentLocation.getPoiList() != null &&
                    tencentLocation.getPoiList().size() > 0) {
                mapCache = tencentLocation.getPoiList().get(0);
            }
            LocationBean locationBean = BaseMapHelper.changeMapToLocationBean(tencentLocation, mapCache);
            // Written to the application-wide cache, which getLocationLatLng falls back to when
            // cachedLatLng is null.
            BaseApplication.getInstance().setLocationCache(locationBean);
            //持续定位
            if (repeatLocationListener != null) {
                repeatLocationListener.location(locationBean);
            }

            //单次定位，回调数据
            if (PermissionUtil.isInOnceLocation) {
                PermissionUtil.isInOnceLocation = false;
                if (PermissionUtil.onLocationListener != null) {
                    PermissionUtil.onLocationListener.onSuccess(locationBean);
                }
            }

        } else {
            //定位失败
            locationState = LocationState.LOCATION_FAIL;
            if (PermissionUtil.isInOnceLocation) {
                PermissionUtil.isInOnceLocation = false;
                if (PermissionUtil.onLocationListener != null) {
                    PermissionUtil.onLocationListener.onFailed("定位失败：" + reason);
                }
            }
        }
    }


    /*===============基础方法===============*/

    /**
     * 刷新地图
     */
    public void refreshMap() {
        // Resets overlays, nearby cars, polygons, the dotted line, location updates and the
        // location marker together, leaving the view ready for a new screen state.
        LogF.w("ONLINE_LOG_MAP_CLEAR", "--------执行地图清除操作");
        showLocationMarker = true; //显示定位图标
        // Overlays are cleared on the map first; each reference is then removed and nulled so that
        // later calls build fresh objects instead of reusing removed ones.
        tencentMap.clearAllOverlays();//清除所有的图钉图标
        stopNearby();
        removeRanger();

        if (dottedLine != null) {
            dottedLine.remove();
            dottedLine = null;
        }

        TencentLocationManager.getInstance(context).removeUpdates(null);
        locationRepeating = false;
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
            currentLocationMarker = null;
        }
    }


    /**
     * Does nothing without the location permission or while privacy is restricted. It does not
     * request updates itself: registering this view as the location source and enabling
     * my-location makes the map call activate, which uses locationRequest built here.
     */
    public void startRepeatLocation() {
        if (ContextCompat.checkSelfPermission(context, PermissionType.LOCATION.getPermission()) != PackageManager.PERMISSION_GRANTED ||
                PrivacyManager.isRestricted(context)) return;
        if (locationRepeating) return;//定位中，不再定位
        locationRepeating = true;//设定定位中的标识
        LogF.w("ONLINE_LOG_MANY_LOCATION", "--------开启持续定位" + currentLocationMarker);
        //持续定位
        locationRequest = TencentLocationRequest.create();
        locationRequest.setInterval(REPEAT_LOCATION_INTERVAL);
        locationRequest.setAllowDirection(true);
        locationRequest.setIndoorLocationMode(true);
        locationRequest.setAllowGPS(true);
        locationRequest.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI);

        tencentMap.setLocationSource(this);
        tencentMap.setMyLocationEnabled(true);
    }

    /**
     * Removes the marker, unregisters the location source and stops updates; it checks tencentMap
     * for null because it may run on teardown paths.
     */
    public void stopRepeatLocation() {
        LogF.w("ONLINE_LOG_MANY_LOCATION", "--------停止持续定位");
        //UI回调
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
            currentLocationMarker = null;
        }

        if (tencentMap != null) {
            tencentMap.setMyLocationEnabled(false);
            tencentMap.setLocationSource(null);
        }
        TencentLocationManager.getInstance(context).removeUpdates(null);
        locationRepeating = false;
    }


    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * 定位回调
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Registers this view as the listener, with callbacks on the current thread's looper. The
        // non-zero codes are only logged, with the meaning given in each log text, and they leave
        // locationRepeating set.
        int error = TencentLocationManager.getInstance(context).requestLocationUpdates
                (locationRequest, this, Looper.myLooper());
        switch (error) {
            case 1:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "设备缺少使用腾讯定位服务需要的基本条件");
                break;
            case 2:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "manifest 中配置的 key 不正确");
                break;
            case 3:
                LogF.w("ONLINE_LOG_MANY_LOCATION", "自动加载libtencentloc.so失败");
                break;
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        LogF.w("ONLINE_LOG_MANY_LOCATION", "持续定位停止回调");
        // Failures while removing updates are logged and swallowed, so marker cleanup below always
        // runs.
        if (TencentLocationManager.getInstance(context) != null) {
            try {
                TencentLocationManager.getInstance(context).removeUpdates(null);
            } catch (Exception e) {
                LogF.w("ONLINE_LOG_MANY_LOCATION", "清除监听异常" + e);
            }
        }
        //UI回调
        if (currentLocationMarker != null) {
            currentLocationMarker.remove();
        }
        // Set to null even when the marker was already null, so the next location update creates a
        // new marker.
        currentLocationMarker = null;
    }

    /**
     * 添加标记
     */
    public Marker addMarker(LatLng latLng, int resId, float rotation,
                               float anchorU, float anchorV) {
        // The icon comes from a drawable resource id. The anchor is a fraction of the icon size,
        // so 0.5, 0.5 centres the icon on the position.
        MarkerOptions markerOption = new MarkerOptions(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromResource(resId));
        markerOption.rotation(rotation);
        markerOption.anchor(anchorU, anchorV);

        return tencentMap.addMarker(markerOption);
    }

    /**
     * 添加标记，并启用信息窗口
     */
    public Marker addCustomMarker(LatLng latLng, int resId, float rotation,
                                  float anchorU, float anchorV,
                                  String title) {
        // Same as addMarker, but the marker carries a title and has a view-based info window
        // enabled, so it can show through an InfoWindowAdapter.
        MarkerOptions options = new MarkerOptions(latLng).icon(BitmapDescriptorFactory.fromResource(resId))
                .rotation(rotation).title(title)
                .infoWindowEnable(true)//infoWindow显示
                .viewInfoWindow(true)
                .anchor(anchorU, anchorV);
        return tencentMap.addMarker(options);
    }

    /**
     * 显示infoWindow
     */
    public void addInfoWindowCar(Marker carMarker, TencentMap.InfoWindowAdapter infoWindowAdapter) {
        // The adapter is installed on the map even when carMarker is null, and it then applies to
        // later info windows on every marker.
        tencentMap.setInfoWindowAdapter(infoWindowAdapter);

        if (carMarker == null) {
            return;
        }

        // Shows the window and then refreshes it, so the adapter redraws content that may have
        // changed since the window was last shown.
        carMarker.showInfoWindow();
        carMarker.refreshInfoWindow();
    }

    // 创建弹出气泡视图
    public View buildPopupView(String text, int color) {
        // The layout root is cast to AppCompatTextView, so popup_car_online_2 must have a text
        // view as its root.
        AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(context).inflate(
                R.layout.popup_car_online_2, null);
        textView.setTextColor(color);
        textView.setText(text);
        return textView;
    }


    /**
     * 添加信息窗口
     */
    public void addCustomInfoWindow(com.tencent.tencentmap.mapsdk.maps.model.Marker carMarker,
                                    com.tencent.tencentmap.mapsdk.maps.TencentMap.InfoWindowAdapter infoWindowAdapter) {
        // Hides the info window of every registered online marker first, so at most the chosen
        // marker's window stays open.
        if (onlineMarkers != null) {
            //隐藏所有信息窗口
            for (int i = 0; i < onlineMarkers.size(); i++) {
                onlineMarkers.get(i).hideInfoWindow();
            }
        }

        tencentMap.setInfoWindowAdapter(infoWindowAdapter);
        if (carMarker == null) {
            return;
        }

        carMarker.showInfoWindow();
        carMarker.refreshInfoWindow();
    }


    /**
     * 在地图上添加或更新当前位置标记点
     */
    public void addCurrentLocationMarker(double lat, double lng, double directionAngle) {
        // When the marker is switched off, an existing marker is removed here, so the flag takes
        // effect on the next location update.
        if (!showLocationMarker) {
            if (currentLocationMarker != null) {
                currentLocationMarker.remove();
                currentLocationMarker = null;
            }
            return;
        }

        // Created once with a centred anchor and made non-clickable; later updates only move and
        // rotate the same marker.
        if (currentLocationMarker == null) {
            currentLocationMarker = addMarker(new LatLng(lat, lng),
                    com.caltevan.base.R.mipmap.lib_main_ic_location, (float) directionAngle, 0.5f, 0.5f);
            if (currentLocationMarker != null) {
                currentLocationMarker.setClickable(false);
                LogF.w("ONLINE_LOG_MANY_LOCATION", "创建图钉:" + currentLocationMarker.isVisible());
            }
        } else {
            currentLocationMarker.setPosition(new LatLng(lat, lng));
            currentLocationMarker.setRotation((float) directionAngle);
        }
    }

    /**
     * 向地图添加线
     */
    public Polyline addPolyline(PolylineOptions polylineOptions) {
        // Returns null instead of throwing when the map is absent.
        if (tencentMap == null) {
            return null;
        }
        return tencentMap.addPolyline(polylineOptions);
    }

    /**
     * 进行输入提示搜索
     *
     * @param keyword 关键字
     * @param city    城市，为空时使用areaCode
     */
    public void doSearchQuery(String keyword, double lat, double lng,
                              String city, String areaCode, int policy,
                              boolean isOrderRecommend,
                              boolean isPolyContained) {
        // A new local manager is used for every query, so concurrent queries keep separate
        // listeners; the searchManager field is not touched.
        TencentSearchManager searchManager = new TencentSearchManager(context);

        SugOptions sugOptions = new SugOptions();

        //cityCode
        String mCityCode = areaCode;
        if (!TextUtil.isEmptyString(city)) {
            mCityCode = city;

            int max = 6;//最大字符
            if (mCityCode.length() > max) {
                mCityCode = mCityCode.substring(0, max);
            }
        }

        // A policy of 0 maps to "1", and every other value maps to "2".
        SugOptions options = sugOptions.setPolicy(policy == 0 ? "1" : "2")
                .setRegion(mCityCode)
                .setKeyword(keyword);
        // The position is attached only when both coordinates are non-zero, so 0, 0 means no
        // position.
        if (lat != 0 && lng != 0) {
            SearchLatLng searchLatLng = new SearchLatLng(lat, lng);
            options.setLocation(searchLatLng);
        }


        searchManager.getSug(options);//发起搜索
        searchManager.setSugListener(new SugListener() {

            @Override
            public void onSuccess(SugRsp sugRsp) {

                // A non-zero status shows the service message as a toast and gives no callback.
                if (sugRsp.getStatus() != 0) {
                    ToastUtil.showShortToast(context, sugRsp.getMessage());
                    return;
                }

                if (onSearchListener == null) {
                    return;
                }
                List<POIInfo> pois = sugRsp.getPoiInfoList();
                if (pois == null) {
                    pois = new ArrayList<>();
                }

                //推荐地点排序
                if (pois.size() > 0 && isOrderRecommend && OnlineHelper.isValid(lat, lng)) {
                    Collections.sort(pois, comparator);
                }

                List<POIInfo> poiInfoList = new ArrayList<>();

                // Only suggestions inside some polygon in polygons are kept, and suggestions
                // outside every polygon do not count towards the limit.
                if (isPolyContained) {
                    int listSize = 0;
                    for (int i = 0; i < pois.size(); i++) {
                        /*判断是否符合范围*/
                        LatLng latLng = new LatLng(pois.get(i).getLocation().getLat(), pois.get(i).getLocation().getLng());
                        if (isInPolyGons(latLng)) {
                            poiInfoList.add(pois.get(i));
                            listSize++;
                        }

                        // The check runs after the add, so the list stops at 11 entries: the 11th
                        // add makes listSize 11, which is over 10.
                        if (listSize > 10) {
                            break;
                        }
                    }

                } else {
                    int listSize = 0;
                    for (int i = 0; i < pois.size(); i++) {
                        poiInfoList.add(pois.get(i));
                        listSize++;

                        if (listSize > 10) {
                            break;
                        }
                    }
                }

                if (onSearchListener != null) {
                    // The city passed back is the caller's raw city argument, not the truncated
                    // region.
                    onSearchListener.search(poiInfoList, city);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShortToast(context, message);
            }
        });
    }

    /**
     * 绘制虚线
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param haveMark 是否展示标记
     */
    public void drawDottedLine(double latitude, double longitude, boolean haveMark) {
        // Without location service or permission there is no user position to connect, so the line
        // and popup are removed.
        if (locationState == LocationState.NO_SERVICE ||
                locationState == LocationState.NO_PERMISSION) {
            hideDottedLine();
            return;
        }

        LatLng locationLatLng = getLocationLatLng();
        if (locationLatLng == null) {
            hideDottedLine();
            return;
        }

        // Distance in metres between the target and the user. For example 15 m or 1200 m hides the
        // line, while 500 m draws it; both 20 and 1000 still draw.
        double distance = TencentLocationUtils.distanceBetween(latitude, longitude,
                locationLatLng.getLatitude(), locationLatLng.getLongitude());

        if (distance < 20 || distance > 1000) {//距离上车点20-1000米范围显示虚线
            hideDottedLine();
            return;
        }

        LatLng targetLatLng = new LatLng(latitude, longitude);

        // Line order is target first, then the user's position.
        List<LatLng> points = new ArrayList<>();
        points.add(targetLatLng);
        points.add(locationLatLng);

        PolylineOptions polylineOptions;
        // The polyline is added once and then moved with setPoints, so repeated calls do not stack
        // lines on the map.
        if (dottedLine == null || dottedLine.isRemoved()) {
            polylineOptions = new PolylineOptions().addAll(points)
                    .zIndex(0)
                    .level(2)
                    .lineType(1)
                    .colorTexture(BitmapDescriptorFactory.fromAsset("polyline_point_blue.png"))
                    .width(Dip.dip2px(8));
            dottedLine = tencentMap.addPolyline(polylineOptions);
        } else {
            dottedLine.setPoints(points);
        }

        // The popup is turned into a bitmap once and then only repositioned. The anchor 0.5, 1
        // puts its bottom centre on the user's position.
        if (haveMark) {
            if (dottedLineMarker == null || dottedLineMarker.isRemoved()) {
                String text = "距上车点过远，请尽快到达上车点";
                int color = Color.parseColor("#FFEC5700");
                View content = buildPopupView(text, color);
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(content));

                dottedLineMarker = tencentMap.addMarker(new MarkerOptions(locationLatLng)
                        .zIndex(1.0f)
                        .icon(bitmap)
                        .anchor(0.5f, 1));
            } else {
                dottedLineMarker.setPosition(locationLatLng);
            }
        }
    }

    /**
     * Removes only what is still on the map and clears the fields, so the next drawDottedLine
     * creates fresh overlays.
     */
    public void hideDottedLine() {
        if (dottedLine != null && !dottedLine.isRemoved()) {
            dottedLine.remove();
            dottedLine = null;
        }

        if (dottedLineMarker != null && !dottedLineMarker.isRemoved()) {
            dottedLineMarker.remove();
            dottedLineMarker = null;
        }
    }

    /**
     * 展示用户和司机的最佳视野
     *
     * @param latLngList list<LatLng>
     * @param left       int
     * @param top        int
     * @param right      int
     * @param bottom     int
     */
    public void fitsWithRoute(List<LatLng> latLngList, int left, int top, int right, int bottom) {
        // Nothing happens when the list or the map is null. The work is posted to a Handler on the
        // current thread's looper, so it runs after the current message, and the padding is passed
        // in the order left, right, top, bottom.
        if (latLngList != null && tencentMap != null) {
            new Handler().post(new ProtocolClickSpan(this, latLngList, left, right, top, bottom));
        }
    }

    /**
     * 缩放展示区域
     *
     * @param one one
     * @param two two
     */
    public void zoomToSpan(LatLng one, LatLng two) {
        // Copies both points into a two-element list and uses the default padding.
        if (one == null || two == null) return;
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(new LatLng(one.getLatitude(), one.getLongitude()));
        latLngList.add(new LatLng(two.getLatitude(), two.getLongitude()));
        zoomToSpan(latLngList);
    }

    public void zoomToSpan(LatLng one, LatLng two, int bottom) {
        if (one == null || two == null) return;
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(new LatLng(one.getLatitude(), one.getLongitude()));
        latLngList.add(new LatLng(two.getLatitude(), two.getLongitude()));
        zoomToSpan(latLngList, bottom);
    }

    /**
     * Default padding in dp is 60 left, 100 top, 60 right and 300 bottom; the overload below takes
     * the bottom in pixels as given.
     */
    public void zoomToSpan(List<LatLng> latLngList) {
        fitsWithRoute(latLngList,
                Dip.dip2px(60), //左
                Dip.dip2px(100), //上
                Dip.dip2px(60), //右
                Dip.dip2px(300));//下
    }

    public void zoomToSpan(List<LatLng> latLngList, int bottom) {
        fitsWithRoute(latLngList,
                Dip.dip2px(60), //左
                Dip.dip2px(100), //上
                Dip.dip2px(60), //右
                bottom);
    }

    /**
     * 修改屏幕区域透视区域
     */
    public void moveCamera(double latitude, double longitude) {
        // Jumps without animation to zoom 17, with both other camera angles set to 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latitude, longitude), 17f, 0f, 0f));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(cameraUpdate);
    }

    /**
     * 设置摄像机移动位置
     */
    public void moveCamera(double latitude, double longitude, float zoom) {
        // Same as the two-argument version, but the caller chooses the zoom.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                new LatLng(latitude, longitude), zoom, 0, 0));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(cameraUpdate);
    }

    public void moveCamera(LatLng latLng, float zoom) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(
                latLng, zoom, 0, 0));
        LogF.w("ONLINE_LOG_CAMERA", "moveCamera：start");
        tencentMap.moveCamera(cameraUpdate);
    }

    /*================方法================*/

    //获取定位
    public LatLng getLocationLatLng() {
        // Prefers the last position accepted by this view and falls back to the application-wide
        // location cache; it returns null when neither exists.
        if (cachedLatLng != null) return cachedLatLng;
        LocationBean locationBean = BaseApplication.getInstance().getLocationCache();
        return locationBean != null ? new LatLng(locationBean.getLatitude(), locationBean.getLongitude()) : null;
    }

    /*==================地图附近车辆=========================*/

    /**
     * 初始化附近车辆
     */
    public void initNearCar(Context context, ArrayList<String> carsType, HashMap<String, CarTypeConfig> configs,
                             OnMostNearListener mostNearListener) {
        // Cars are requested around the current camera centre, so without a camera target the
        // manager is not created and a later startNearby tries again.
        CameraPosition position = tencentMap.getCameraPosition();
        if (position == null) return;
        LatLng mapLatLng = position.target;
        if (mapLatLng == null) return;

        PreviewMapManager.init(context);
        previewMapManager = new PreviewMapManager();
        previewMapManager.setWebServiceKey(BaseLibUtil.getTencentMapKey(), true);
        previewMapManager.setKey(BaseLibUtil.getTencentMapKey());
        //设置返回车辆数量
        previewMapManager.setCarsCount(12);
        //设置返回范围,单位为米
        previewMapManager.setRadius(3000);
        //设置需要展示的车型编码的集合
        previewMapManager.setCarsType(carsType);
        //设置城市码
        previewMapManager.setCity(cameraCityCode);
        //不使用模拟数据
        previewMapManager.setMock(false);

        //关闭日志
        previewMapManager.isOpenLog(false);

        //开启周边车辆自动刷新
        previewMapManager.startRefresh(8);
        //周边车辆显示
        previewMapManager.isNearCarShow(true);

        previewMapManager.attachCarsMap(carsMap);
        //获取地图中心点周边的车辆
        previewMapManager.getNearbyCars(mapLatLng);

        // A failure while applying car-type configs is logged and does not stop the listener
        // registration below.
        try {
            //可单独更新车型的相应配置：
            previewMapManager.setCarTypeConfigMap(configs);
        } catch (Exception e) {
            LogF.w("ONLINE_LOG_NEAR_CAR", "附近车辆报错" + e.getMessage());
            e.printStackTrace();
        }

        previewMapManager.registerNearbyCarsListener(new INearbyListener() {
            @Override
            public void onNearbyDataSu(ArrayList<NearbyBean.DriversBean> list) {
                //已停止附近车辆时清除车辆标记
                if (nearbyStopped) {
                    carsMap.clearCarsMarkers();
                }
                //更新数据回调
                if (mostNearListener != null) {
                    mostNearListener.onNear();
                }
            }

            @Override
            public void onNearbyDataErr(String msg) {
            }
        });
    }

    /**
     * 开启附近车辆
     */
    public void startNearby(ArrayList<String> carsType, HashMap<String, CarTypeConfig> configs,
                            OnMostNearListener mostNearListener) {
        // Restricted privacy leaves nearbyStopped and the manager unchanged.
        if (PrivacyManager.isRestricted(context)) {
            return;
        }
        nearbyStopped = false;
        // The car types, configs and listener are used only when the manager is first created.
        // Later calls show cars again and restart auto refresh.
        if (previewMapManager == null) {
            initNearCar(context, carsType, configs, mostNearListener);
        } else {
            // The show flag and auto refresh are restarted only when cars are hidden, so repeated
            // calls do not restart refresh while it is already running.
            if (!previewMapManager.isNearByShow()) {
                previewMapManager.isNearCarShow(true);
                previewMapManager.startRefresh(8);
            }
        }
    }

    /**
     * 停止附近车辆
     */
    public void stopNearby() {
        // Before the first startNearby there is no manager, so nearbyStopped keeps its value.
        if (previewMapManager != null) {
            previewMapManager.isNearCarShow(false);
            previewMapManager.stopRefresh();//关闭自动刷新
            carsMap.clearCarsMarkers();
            nearbyStopped = true;

            LogF.w("ONLINE_LOG_NEAR_CAR", "周边车辆清除");
        }
    }

    /*==================地图地理搜索=========================*/

    /**
     * 腾讯WebService-地理逆解析
     */
    public void toGeoAddress(LatLng latLng, HttpResponseListener<Geo2AddressResultObject> listener) {
        // Builds a new search client for every call. The reverse geocode asks for nearby POIs:
        // three results, first page, within 200 m.
        if (latLng == null) return;
        TencentSearch tencentSearch = new TencentSearch(context, BaseLibUtil.getTencentMapKey(),
                "YOUR_MAP_SECRET_KEY");

        //逆地址搜索周边结果
        Geo2AddressParam param;
        param = new Geo2AddressParam(latLng).getPoi(true);
        Geo2AddressParam.PoiOptions poiOptions = new Geo2AddressParam.PoiOptions()
                .setPageSize(3) //周边检索返回数量
                .setPageIndex(1)//第几页
                .setRadius(200)
                .setPolicy(1);//周边排序策略

        param.setPoiOptions(poiOptions);
        //将请求参数对象传入请求函数，并设置响应监听回调
        tencentSearch.geo2address(param, listener);
    }

    /**
     * 腾讯-地理逆解
     */
    public void toGeoAddress(LatLng latLng, RegeoListener listener) {
        if (latLng == null) return;
        // The manager is created on first use and shared by later calls; each call replaces its
        // regeo listener, so when calls overlap the listener of the latest call receives the
        // results.
        if (searchManager == null) {
            searchManager = new TencentSearchManager(context);
        }
        searchManager.setRegeoListener(listener);

        RegeoOptions options = new RegeoOptions();
        SearchLatLng searchLatLng = new SearchLatLng();
        searchLatLng.setLat(latLng.latitude);
        searchLatLng.setLng(latLng.longitude);

        options.setSearchLatLng(searchLatLng);
        searchManager.getRegeo(options);
    }

    /**
     * Only markers added here are affected by addCustomInfoWindow and removeOnlineMark.
     */
    public void addMarkerForList(com.tencent.tencentmap.mapsdk.maps.model.Marker marker) {
        onlineMarkers.add(marker);
    }

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    /*==================电子围栏=====================*/

    public void initRanger(List<LatLng> latLngList) {
        // Copies the list into an array in the same order and delegates to the array overload.
        LatLng[] latLngs = new LatLng[latLngList.size()];
        for (int i = 0; i < latLngList.size(); i++) {
            LatLng latLng = latLngList.get(i);
            latLngs[i] = latLng;
        }

        initRanger(latLngs);
    }

    public void initRanger(LatLng[] latLngs) {
        // Draws the polygon with the base colours and records it under an empty name. The order of
        // polygons is the index that getRangeIndex returns.
        Polygon polygon = tencentMap.addPolygon(new PolygonOptions().add(latLngs)
                .strokeColor(ContextCompat.getColor(context, com.caltevan.base.R.color.base_map_line))
                .fillColor(ContextCompat.getColor(context, com.caltevan.base.R.color.base_map_area))
                .strokeWidth(2));
        polygons.add(new RangePolygon(polygon, ""));
    }

    /**
     * 判断经纬度是否在任一电子围栏内
     *
     * @param latLng           LatLng
     * @return boolean
     */
    public boolean isInPolyGons(LatLng latLng) {
        LogF.w("ONLINE_LOG_POLYGON", polygons != null ?
                "电子围栏数量："+polygons.size():
                "无服务范围");
        // Returns true on the first polygon that contains the point; an empty list gives false.
        if (polygons != null && polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (isInPolyGons(latLng, polygons.get(i).getPolygon())) return true;
            }
        }

        return false;
    }

    /**
     * Index in polygons of the first containing polygon, or -1. With overlapping polygons at 0 and
     * 1 and a point inside both, the result is 0.
     */
    public int getRangeIndex(LatLng latLng) {
        LogF.w("ONLINE_LOG_POLYGON", polygons != null ?
                "电子围栏数量："+polygons.size():
                "无服务范围");
        if (polygons != null && polygons.size() > 0) {
            for (int i = 0; i < polygons.size(); i++) {
                if (isInPolyGons(latLng, polygons.get(i).getPolygon())) return i;
            }
        }
        return -1;
    }

    /**
     * 判断是否在电子围栏范围内
     *
     * @param latLng 为空时返回false
     * @return boolean
     */
    public boolean isInPolyGons(LatLng latLng, Polygon polygon) {
        // A null point or polygon gives false instead of reaching contains.
        return polygon != null && latLng != null && polygon.contains(latLng);
    }

    /**
     * Each polygon is removed from the map before the list is cleared, so no drawn polygon is left
     * without a reference.
     */
    public void removeRanger() {
        if (polygons == null) return;
        for (int i = 0; i < polygons.size(); i++) {
            polygons.get(i).getPolygon().remove();
        }
        polygons.clear();
    }

    /*===========================子电子围栏(可选择服务类)=======================*/

    /**
     * 增加子范围点位
     *
     * @param latLng      latLng
     * @param fillColor   fillColor
     * @param colorInt    colorInt
     * @param borderWidth borderWidth
     */
    public void addSubPolygons(List<LatLng> latLng, int fillColor, int colorInt, float borderWidth) {
        // The list overload takes fillColor before the stroke colour, while the array overload
        // below takes the stroke colour first.
        PolygonOptions options = new PolygonOptions()
                .add(latLng)
                .strokeColor(colorInt)//边框颜色
                .fillColor(fillColor)
                .strokeWidth(borderWidth);//边框宽度
        addSubPolygons(options);
    }

    public void addSubPolygons(LatLng[] latLngs, int colorInt, int fillColor, float borderWidth) {
        PolygonOptions options = new PolygonOptions()
                .add(latLngs)
                .strokeColor(colorInt)//边框颜色
                .fillColor(fillColor)
                .strokeWidth(borderWidth);//边框宽度
        addSubPolygons(options);
    }

    /**
     * Both overloads end here; the polygon is drawn and recorded under the name "sub".
     */
    public void addSubPolygons(PolygonOptions options) {
        Polygon polygon = tencentMap.addPolygon(options);
        subPolygons.add(new RangePolygon(polygon, "sub"));
    }

    /**
     * 判断当前点位是否在指定子电子围栏内
     *
     * @param latLng LatLng
     * @return boolean
     */
    public boolean isInSubPolygons(LatLng latLng) {
        // An empty list gives false.
        for (RangePolygon subPolygon : subPolygons) {
            if (isInPolyGons(latLng, subPolygon.getPolygon())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 删除所有子电子围栏
     */
    public void removeSubPolygons() {
        for (RangePolygon subPolygon : subPolygons) {
            subPolygon.getPolygon().remove();
        }
        subPolygons.clear();
    }

    /*========================地图转换模式========================================*/

    /**
     * 判断是否需要重新初始化地图
     */
    public boolean needReInitMap() {
        // True while the view was built under a privacy restriction and no real map exists yet.
        return carsMap == null;
    }

    /**
     * 未受隐私限制且地图未初始化时，初始化地图
     */
    public void reInitMap() {
        // Checks the restriction again, so calling this before consent leaves the placeholder in
        // place.
        if (!PrivacyManager.isRestricted(context) && carsMap == null) {
            initMap();
        }
    }

    /**
     * 设置是否启用所有地图手势
     */
    public void setGesturesEnabled(boolean enabled) {
        // Fails on a missing map only if tencentMap is null; under privacy restriction the call
        // reaches the proxy.
        tencentMap.getUiSettings().setAllGesturesEnabled(enabled);
    }

    /**
     * The lifecycle forwarders pass host activity events to the map view, and do nothing while the
     * placeholder is shown.
     */
    public void onStart() {
        if (carsMap != null) {
            carsMap.onStart();
        }
    }

    public void onResume() {
        if (carsMap != null) {
            carsMap.onResume();
        }
    }

    public void onPause() {
        if (carsMap != null) {
            carsMap.onPause();
        }
    }

    public void onStop() {
        if (carsMap != null) {
            carsMap.onStop();
        }
    }

    public void onRestart() {
        if (carsMap != null) {
            carsMap.onRestart();
        }
    }

    public void onDestroy() {
        if (carsMap != null) {
            carsMap.onDestroy();
        }
    }

    /**
     * 是否超过最小定位移动距离
     *
     * @return boolean
     */
    public boolean isMoreThanDistance() {
        // With no known position the answer is false; with a position but no reference the answer
        // is true. For example, with the default limit of 20 m, a move of 25 m gives true and 15 m
        // gives false.
        LatLng newTarget = getLocationLatLng();
        if (newTarget == null) return false;
        if (lastLocation == null) return true;
        double distance = TencentLocationUtils.distanceBetween(newTarget.getLatitude(), newTarget.getLongitude(),
                lastLocation.getLatitude(), lastLocation.getLongitude());

        return distance > repeatMaxDistance;
    }


    /**
     * 设置最大移动距离
     *
     * @param distance distance
     */
    public void setRepeatMaxDistance(double distance) {
        // Zero or negative values are ignored and the previous limit stays.
        if (distance > 0) {
            this.repeatMaxDistance = distance;
        }
    }

    public void setLastLocation(double latitude, double longitude) {
        lastLocation = new LatLng(latitude, longitude);
    }

    public LocationState getLocationState() {
        return locationState;
    }

    public String getCameraLatLngStr() {
        String latLngStr = "";
        // Returns "latitude,longitude" of the camera centre, or an empty string when the camera
        // has no position or target.
        CameraPosition position = tencentMap.getCameraPosition();
        if (position != null) {
            LatLng target = position.target;
            if (target != null) {
                latLngStr = target.latitude + "," + target.longitude;
            }
        }
        return latLngStr;
    }

    public void setLocationState(LocationState locationState) {
        this.locationState = locationState;
    }

    public TencentMap getTencentMap() {
        return tencentMap;
    }

    public void setRepeatLocationListener(OnRepeatLocationListener listener) {
        // Resetting the reference makes the first isMoreThanDistance check after a new listener
        // return true whenever a position is known.
        this.lastLocation = null; //重置比较位置
        this.repeatLocationListener = listener;
    }

    public void setCameraCityCode(String cityCode) {
        if (TextUtil.isEmptyString(cityCode)) {
            return;
        }

        // Cut to nine characters before parsing, so "1234567890123" becomes 123456789, which fits
        // in an int. A code that is not numeric throws NumberFormatException.
        int limit = 9;//最大字符
        cityCode = cityCode.length() > limit ? cityCode.substring(0, limit) : cityCode;

        cameraCityCode = Integer.parseInt(cityCode);
    }

    public void pauseRepeatLocationByOnce() {
    }

    public void resumeRepeatLocationByOnce() {
    }

    /**
     * @param isGone 是否隐藏审图号
     */
    public void setMapApprovalNumberGone(boolean isGone) {
        // While the placeholder is shown the approval view does not exist, and the exception from
        // the null lookup is swallowed.
        try {
            findViewById(R.id.map_approval_number).setVisibility(isGone ? GONE : VISIBLE);
        } catch (Exception e) {
            // 忽略
        }
    }

    public void setShowLocationMarker(boolean isShow) {
        this.showLocationMarker = isShow;
    }

    public void setLogoPosition(int margin) {
        // A positive margin places the logo using the given margin and a 15 dp offset; zero or
        // negative uses the other logo position constant.
        if (margin > 0) {
            int[] point = new int[]{margin, Dip.dip2px(15)};
            tencentMap.getUiSettings().setLogoPosition(0, point);
        } else {
            tencentMap.getUiSettings().setLogoPosition(2);
        }
    }

    public void setOnMarkerClickListener(TencentMap.OnMarkerClickListener onMarkerClickListener) {
        tencentMap.setOnMarkerClickListener(onMarkerClickListener);
    }

    /**
     * Info windows are hidden before any marker is removed, and null entries are skipped in both
     * passes.
     */
    public void removeOnlineMark() {
        if (onlineMarkers != null) {
            for (int i = 0; i < onlineMarkers.size(); i++) {
                if (onlineMarkers.get(i) != null) {
                    onlineMarkers.get(i).hideInfoWindow();
                }
            }
            for (int i = 0; i < onlineMarkers.size(); i++) {
                if (onlineMarkers.get(i) != null) {
                    onlineMarkers.get(i).remove();
                }
            }
            onlineMarkers.clear();
        }


        if (otherMarkers != null) {
            for (int i = 0; i < otherMarkers.size(); i++) {
                if (otherMarkers.get(i) != null) {
                    otherMarkers.get(i).remove();
                }
            }
            otherMarkers.clear();
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect which markers this view hides
     * and removes.
     */
    public List<Marker> getMarks() {
        return onlineMarkers;
    }

    /*================初始化==================*/

    public void initMateData() {
        // The same map key is written under every metadata name the map, search, geocoding and
        // car-preview components read.
        HashMap<String, String> map = new HashMap<>();
        String key = BaseLibUtil.getTencentMapKey();
        map.put("TencentMapSDK", key);
        map.put("com.tencent.map.subhub.api.key", key);
        map.put("com.tencent.map.hub.api.key", key);
        map.put("com.tencent.map.regeo.api.key", key);
        map.put("com.tencent.map.geo.api.key", key);
        map.put("com.tencent.map.recospot.api.key", key);
        map.put("com.tencent.map.carpreview.api_key", key);
        BaseLibUtil.putMetaData(context, map);
    }

    /*================接口==================*/

    public interface OnRepeatLocationListener {
        /**
         * Called only on the change into NO_SERVICE, not on every update while services stay off.
         */
        void noService();
        void location(LocationBean locationBean);//定位成功
    }

    public interface OnMostNearListener {
        void onNear();
    }

    public interface OnSearchListener {
        /**
         * Receives at most 11 results, already filtered and sorted as doSearchQuery requested.
         */
        void search(List<POIInfo> pois, String city);
    }
}
