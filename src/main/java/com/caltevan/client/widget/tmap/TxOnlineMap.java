/*
 * Extends SynchroMap with the ride-hailing map layers: start and end pins, a waiting-for-driver
 * pin, the order route line, recommended pick-up points, large-place scope polygons, a snap guide
 * line, keyword suggestions and the driver bubble with price and remaining time. Most drawing goes
 * through the inherited tencentMap, and markers added by addBeanMarker and addWayPointMark are
 * tracked in the inherited onlineMarkers list. The constructor's camera listener sets isDrag while
 * drag tracking is on, and callers clear it with resetDragState. Recommended points need
 * showRecommend first, which stores the click callback and installs the marker click listener;
 * stopRecommend drops the callback and the markers.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltevan.car.client.R;
import com.caltevan.client.data.dao.SearchBean;
import com.caltevan.client.data.entity.online.POIInfoExt;
import com.caltevan.client.data.entity.online.RoutePathInfo;
import com.caltevan.client.data.entity.online.RoutePriceInfo;
import com.caltevan.client.data.entity.online.RuleResult;
import com.caltevan.client.widget.tmap.manager.RecommendManager;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.ImageUtil;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.map.navi.agent.TencentSearchManager;
import com.tencent.map.navi.agent.data.POIInfo;
import com.tencent.map.navi.agent.data.SearchLatLng;
import com.tencent.map.navi.agent.sug.SugOptions;
import com.tencent.map.navi.agent.sug.beans.SugRsp;
import com.tencent.map.navi.agent.sug.interfaces.SugListener;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.PolygonOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 网约车地图：叫车首页、地址搜索、行程中、订单详情共用。在司乘同显（SynchroMap）之上加入
 * 起终点标记、推荐上车点、拖图选点、订单轨迹、计价规则入口和接驾剩余时间。
 */
public class TxOnlineMap extends SynchroMap {

    /** 地图视角变化（拖图选点）。 */
    public interface OnlineCameraListener {
        void onCameraChange(LatLng latLng);

        void onCameraChangeFinish(LatLng latLng);
    }

    /** 推荐上车点展示完成后，回传实际展示的推荐点。 */
    public interface OnHailingRecommendListener {
        void onRecommendList(List<SearchBean> list);
    }

    /** 检索代理（地点联想）的结果。 */
    public interface OnAgentSearchListener {
        void onSearch(List<POIInfoExt> results);
    }

    /** 点击司机气泡上的价格：查看计价规则。 */
    public interface OnRuleDialogListener {
        void onRuleDialog();
    }

    /** 接驾剩余时间（秒）。 */
    public interface OnLeftTimeListener {
        /**
         * addCarInfoWindow passes remainingTime multiplied by 60, so 5 minutes arrives here as
         * 300.
         */
        void onLeftTime(Long leftTime);
    }

    /** 定时任务（DelayTask）的回调。 */
    public interface OnDelayListener {
        void delay();
    }

    public OnDelayListener delayListener;
    /**
     * Bound to the main looper so posted callbacks run on the UI thread; onDestroy removes
     * everything still queued on it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public long delayMillis = 1000L;

    /** 司机气泡里的价格 */
    public TextView priceView;
    /** 当前选中的预估路线 */
    public RoutePriceInfo selectedRoute;
    /**
     * setPriceRule clears and refills this same list rather than replacing it.
     */
    public List<RuleResult> priceRule = new ArrayList<>();
    /** 已展示“预派单”标记（行程开始前不再重画起点） */
    public boolean isPreSynchro = false;
    /** 用户正在拖动地图选点 */
    public boolean isDrag = false;
    /**
     * Owns the recommended pick-up markers and their bean lists; created in the constructor once
     * the inherited map exists.
     */
    public RecommendManager manager;
    /**
     * Orders suggestions by ascending distance value; Double.compare gives a consistent order
     * without subtracting doubles.
     */
    public final Comparator<POIInfoExt> mPOIInfoExtComparator =
            (o1, o2) -> Double.compare(o1.getDistanceValue(), o2.getDistanceValue());

    public OnlineCameraListener onlineCameraListener;
    public OnAgentSearchListener onAgentSearchListener;
    public OnRuleDialogListener onRuleDialogListener;
    public OnLeftTimeListener leftTimeListener;
    public View externalScrollView;

    /**
     * At most one order line exists; drawOrderLine removes the previous one before drawing.
     */
    private Polyline orderLine;
    /**
     * At most one guide line exists; drawAdsorbGuideLine clears the previous one first.
     */
    private Polyline adsorbLine;
    /**
     * The single waiting-for-driver marker; addFindPointMark removes the old one before adding a
     * new one.
     */
    private Marker findMarker;
    /**
     * Set by showRecommend and cleared by stopRecommend; the marker click listener does nothing
     * while it is null.
     */
    private Function0<Unit> recommendClick;
    /**
     * When true, camera changes set isDrag; turned on by startGestureListenerForDrag and off by
     * startGestureListenerForZoom.
     */
    private boolean gestureForDrag = false;

    /**
     * The context must be an Activity, since it is cast for the superclass and the cast throws
     * ClassCastException otherwise. The camera listener is installed here once and forwards
     * map-center changes whenever a listener is set.
     */
    public TxOnlineMap(Context context) {
        super((Activity) context);
        manager = new RecommendManager(context, tencentMap);
        tencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // isDrag is set to true here and stays true until resetDragState clears it; the
                // finish callback below does not touch it.
                if (gestureForDrag && cameraPosition != null) {
                    isDrag = true;
                }
                if (onlineCameraListener != null && cameraPosition != null) {
                    onlineCameraListener.onCameraChange(cameraPosition.target);
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                if (onlineCameraListener != null && cameraPosition != null) {
                    onlineCameraListener.onCameraChangeFinish(cameraPosition.target);
                }
            }
        });
    }

    /** 地图中心点上移（默认 0.35，屏幕上方的三分之一处）。 */
    public void upCenterPoint() {
        upCenterPoint(0.35f);
    }

    public void upCenterPoint(float ratio) {
        // The horizontal proportion stays 0.5; only the vertical proportion changes, e.g. 0.35
        // instead of 0.5.
        tencentMap.setCameraCenterProportion(0.5f, ratio);
    }

    public Point getScreenCenter() {
        // Center of this view in pixels; a 1080 by 1920 view gives (540, 960), and an unlaid-out
        // view gives (0, 0).
        return new Point(getWidth() / 2, getHeight() / 2);
    }

    public void moveCameraNoPoi(double latitude, double longitude, boolean animate, float zoom) {
        // A zoom of 0 or less means none was given, and the two-argument overload is used.
        if (zoom > 0) {
            moveCamera(latitude, longitude, zoom);
        } else {
            moveCamera(latitude, longitude);
        }
    }

    public void setOnlineCameraListener(OnlineCameraListener listener) {
        onlineCameraListener = listener;
    }

    /** 地图视角变化时计入拖动（拖图选点）。 */
    public void startGestureListenerForDrag() {
        gestureForDrag = true;
    }

    /** 行程中：用户缩放地图后不再自动调整视野。 */
    public void startGestureListenerForZoom() {
        // Turns off drag tracking so zoom gestures during a trip do not set isDrag, and enables
        // the inherited zoomEnabled flag.
        gestureForDrag = false;
        zoomEnabled = true;
    }

    public void resetDragState() {
        isDrag = false;
    }

    public void setExternalScrollView(View scrollView) {
        externalScrollView = scrollView;
    }

    // ---- 标记 ----

    private Marker addBeanMarker(SearchBean bean, int icon, String title) {
        // A null bean gives null; callers check the result before attaching an info window.
        if (bean == null) {
            return null;
        }
        // Anchored at bottom center so the pin's tip sits on the coordinate; the info window is
        // enabled only when a title is given, so addOrderMark's null titles produce plain pins.
        MarkerOptions options = new MarkerOptions(bean.toLatLng())
                .icon(BitmapDescriptorFactory.fromResource(icon))
                .anchor(0.5f, 1f)
                .title(title)
                .infoWindowEnable(title != null)
                .viewInfoWindow(true);
        Marker marker = tencentMap.addMarker(options);
        // Tracked in the inherited onlineMarkers list with the other markers this map adds.
        if (marker != null) {
            onlineMarkers.add(marker);
        }
        return marker;
    }

    /** 起点、终点标记（气泡显示地点名称）。 */
    public void addDefaultMarkPopup(SearchBean start, SearchBean end) {
        if (start != null) {
            Marker marker = addBeanMarker(start, R.mipmap.car_start_icon_2, start.getTitle());
            if (marker != null) {
                addCustomInfoWindow(marker, new PopupAdapter(ContextColor.START));
            }
        }
        if (end != null) {
            Marker marker = addBeanMarker(end, R.mipmap.car_end_icon, end.getTitle());
            if (marker != null) {
                addCustomInfoWindow(marker, new PopupAdapter(ContextColor.END));
            }
        }
    }

    private enum ContextColor { START, END }

    private final class PopupAdapter implements TencentMap.InfoWindowAdapter {
        private final ContextColor color;

        PopupAdapter(ContextColor color) {
            this.color = color;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            // The whole bubble comes from buildPopupView with the marker's title; START uses the
            // same color as the default order line, END another.
            return buildPopupView(marker.getTitle(), color == ContextColor.START
                    ? Color.parseColor("#11BD75") : Color.parseColor("#FF6A00"));
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /** 起点标记，气泡显示一段说明（如“正在改派中...”）。 */
    public void addPointMarkByText(SearchBean bean, String text, int icon) {
        Marker marker = addBeanMarker(bean, icon, text);
        if (marker != null) {
            addCustomInfoWindow(marker, new FindInfoWindowAdapter(this));
        }
    }

    /** 等待接单：起点标记和寻车气泡。 */
    public void addFindPointMark(SearchBean start, boolean reserved) {
        // Removing the previous marker first keeps only one find marker across repeated calls.
        if (findMarker != null) {
            findMarker.remove();
        }
        findMarker = addBeanMarker(start, R.mipmap.car_start_icon_2,
                reserved ? "预约单，正在为您安排司机" : "正在为您寻找车辆");
        if (findMarker != null) {
            addCustomInfoWindow(findMarker, new FindInfoWindowAdapter(this));
        }
    }

    /** 标题加图标的标记视图（已预派单的起点）。 */
    public View getDecView(String title, int icon) {
        // Inflated without a parent, so the view is not yet measured; a null title is shown as
        // empty text.
        View view = LayoutInflater.from(context).inflate(R.layout.marker_car_dec, null);
        TextView textView = view.findViewById(R.id.marker_dec_name);
        ImageView iconView = view.findViewById(R.id.marker_dec_icon);
        textView.setText(title == null ? "" : title);
        iconView.setImageResource(icon);
        return view;
    }

    public void addWayPointMark(LatLng latLng, View decView, int iconWidth) {
        // The horizontal anchor puts the icon's center, assumed at the view's left edge, on the
        // coordinate: a 200 px wide view with a 40 px icon gives 20 / 200 = 0.1. A view of width 0
        // falls back to 0.5 instead of dividing by zero.
        float anchorU = decView.getWidth() > 0 ? iconWidth / 2f / decView.getWidth() : 0.5f;
        MarkerOptions options = new MarkerOptions(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(ImageUtil.convertViewToBitmap(decView)))
                .anchor(anchorU, 1f);
        Marker marker = tencentMap.addMarker(options);
        if (marker != null) {
            onlineMarkers.add(marker);
        }
    }

    /** 订单详情 / 费用明细：起终点标记。 */
    public void addOrderMark(SearchBean start, SearchBean end) {
        // Null titles mean these pins show no info window.
        addBeanMarker(start, R.mipmap.car_start_icon_2, null);
        addBeanMarker(end, R.mipmap.car_end_icon, null);
    }

    /** 订单轨迹（默认绿色）。 */
    public void drawOrderLine(List<RoutePathInfo> route) {
        drawOrderLine(route, Color.parseColor("#11BD75"), Color.parseColor("#089D6B"));
    }

    public void drawOrderLine(List<RoutePathInfo> route, int color, int borderColor) {
        // The old line is removed before the empty check, so passing null or an empty route just
        // clears it.
        if (orderLine != null) {
            orderLine.remove();
            orderLine = null;
        }
        if (route == null || route.isEmpty()) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (RoutePathInfo info : route) {
            // Coordinates arrive as strings and are converted with TextUtil.strToDouble.
            points.add(new LatLng(TextUtil.strToDouble(info.getLat()), TextUtil.strToDouble(info.getLng())));
        }
        orderLine = tencentMap.addPolyline(new PolylineOptions()
                .addAll(points)
                .width(Dip.dip2px(4))
                .color(color)
                .borderColor(borderColor)
                .borderWidth(Dip.dip2px(1)));
    }

    // ---- 推荐上车点 ----

    /** 展示推荐上车点，点击推荐点时回调 onClick。 */
    public void showRecommend(List<SearchBean> list, Function0<Unit> onClick) {
        // Stored first so the click listener installed at the end already sees it.
        recommendClick = onClick;
        // Old markers and both bean lists are cleared before the new list is copied in, so
        // resolveOverlaps works only on this call's beans.
        manager.clearMarkers();
        manager.getSortedBeans().clear();
        manager.getRemovableBeans().clear();
        manager.getSortedBeans().addAll(list);
        manager.resolveOverlaps();
        addRecommendMarkerListener();
    }

    public void addRecommendMarkerListener() {
        // Replaces the map's single marker click listener, so it sees every marker; only markers
        // the manager owns react, and only while recommendClick is set.
        tencentMap.setOnMarkerClickListener(marker -> {
            if (manager.getMarkers().contains(marker) && recommendClick != null) {
                // Centers the camera on the tapped spot before notifying the caller.
                moveCamera(marker.getPosition().latitude, marker.getPosition().longitude);
                recommendClick.invoke();
            }
        });
    }

    public void stopRecommend() {
        // Clearing the callback first makes later taps on any leftover marker do nothing.
        recommendClick = null;
        clearRecommendPointMarker();
    }

    public void clearRecommendPointMarker() {
        manager.clearMarkers();
    }

    /** 大型地点（车站、机场）的上车范围。 */
    public void showBigPoiScopeMap(List<List<LatLng>> scope) {
        // Old scope polygons are removed first, so each call replaces the whole set.
        removeSubPolygons();
        for (List<LatLng> polygon : scope) {
            // Fewer than three points cannot enclose an area, so such rings are skipped.
            if (polygon.size() < 3) {
                continue;
            }
            // The fill is the stroke color with alpha 0x22 instead of 0xFF, so the area is
            // translucent under its solid outline.
            addSubPolygons(new PolygonOptions()
                    .add(polygon)
                    .fillColor(0x2211BD75)
                    .strokeColor(0xFF11BD75)
                    .strokeWidth(2f));
        }
    }

    /** 拖图选点时连到最近推荐点的吸附引导线。 */
    public void drawAdsorbGuideLine(List<LatLng> line) {
        // Clearing first keeps at most one guide line.
        clearAdsorbGuideLine();
        adsorbLine = tencentMap.addPolyline(new PolylineOptions()
                .addAll(line)
                .width(Dip.dip2px(2))
                .color(Color.parseColor("#11BD75")));
    }

    public void clearAdsorbGuideLine() {
        if (adsorbLine != null) {
            adsorbLine.remove();
            adsorbLine = null;
        }
    }

    // ---- 地点联想（检索代理） ----

    public void setOnAgentSearchListener(OnAgentSearchListener listener) {
        onAgentSearchListener = listener;
    }

    /** 联想检索：结果经 handleAgentSearchResult 排序、过滤后回调 onAgentSearchListener。 */
    public void doSearchQueryByAgent(String keyword, double lat, double lng, String cityNo, String cityName,
                                     int type, boolean isSort, boolean isPoly) {
        // A new search agent is created per call; results come back through the listener, not as a
        // return value.
        TencentSearchManager agent = new TencentSearchManager(context);
        // Policy is "1" for type 0 and "2" for any other type; the region prefers cityName and
        // falls back to cityNo when the name is empty.
        SugOptions options = new SugOptions().setPolicy(type == 0 ? "1" : "2")
                .setRegion(TextUtil.isEmptyString(cityName) ? cityNo : cityName)
                .setKeyword(keyword);
        // Zero in either coordinate is taken as no origin, so no location is sent and toPoiInfoExt
        // keeps the service's distance.
        if (lat != 0 && lng != 0) {
            options.setLocation(new SearchLatLng(lat, lng));
        }
        agent.setSugListener(new SugListener() {
            @Override
            public void onSuccess(SugRsp sugRsp) {
                List<POIInfoExt> list = new ArrayList<>();
                if (sugRsp != null && sugRsp.getPoiInfoList() != null) {
                    for (POIInfo info : sugRsp.getPoiInfoList()) {
                        list.add(toPoiInfoExt(info, lat, lng));
                    }
                }
                handleAgentSearchResult(list, keyword, lat, lng, cityNo, cityName, type, isSort, isPoly);
            }

            @Override
            public void onError(int code, String message) {
                // Errors yield an empty list, so the listener is still called once and can clear
                // its results.
                handleAgentSearchResult(new ArrayList<>(), keyword, lat, lng, cityNo, cityName, type, isSort, isPoly);
            }
        });
        agent.getSug(options);
    }

    private static POIInfoExt toPoiInfoExt(POIInfo info, double lat, double lng) {
        // A place without a location gets 0 for both coordinates.
        double pLat = info.getLocation() == null ? 0 : info.getLocation().getLat();
        double pLng = info.getLocation() == null ? 0 : info.getLocation().getLng();
        // With a known origin, the distance is computed locally from the origin to the place; with
        // origin 0, the service's own distance is kept.
        double distance = lat != 0 && lng != 0 ? TencentLocationUtils.distanceBetween(lat, lng, pLat, pLng) : info.getDistance();
        // The location is packed as "lat,lng", e.g. 31.2 and 121.5 give "31.2,121.5", and the
        // distance is passed as a string.
        return new POIInfoExt(info.getId(), info.getTitle(), pLat + "," + pLng, String.valueOf(distance),
                info.getAdcode(), null, null, info.getCity(), null, info.getAddress(),
                null, null, null, null, null, null, null);
    }

    /** 排序（isSort：按距离）并按电子围栏过滤（isPoly），最多 20 条。 */
    public void handleAgentSearchResult(List<POIInfoExt> data, String keyword, double lat, double lng, String cityNo,
                                        String cityName, int type, boolean isSort, boolean isPoly) {
        List<POIInfoExt> list = new ArrayList<>();
        if (data != null) {
            for (POIInfoExt item : data) {
                // Geofence filtering applies only when isPoly is set and polygons exist; with no
                // polygons every item is kept.
                if (isPoly && !polygons.isEmpty()
                        && !isInPolyGons(new LatLng(item.getLatitude(), item.getLongitude()))) {
                    continue;
                }
                list.add(item);
            }
        }
        if (isSort) {
            // Sorting happens before the cut below, so with isSort the 20 nearest are kept;
            // without it, the first 20 in arrival order.
            Collections.sort(list, mPOIInfoExtComparator);
        }
        if (list.size() > 20) {
            // Copied because subList is only a view of the larger list; 35 results become a new
            // list of 20.
            list = new ArrayList<>(list.subList(0, 20));
        }
        // Called even with an empty list.
        if (onAgentSearchListener != null) {
            onAgentSearchListener.onSearch(list);
        }
    }

    // ---- 计价规则、价格、接驾时间 ----

    public void setOnRuleDialogListener(OnRuleDialogListener listener) {
        onRuleDialogListener = listener;
    }

    public void setPriceRule(List<RuleResult> rule) {
        // A null rule leaves the list empty.
        priceRule.clear();
        if (rule != null) {
            priceRule.addAll(rule);
        }
    }

    /** 行程中的实时价格，显示在司机气泡里。 */
    public void setPriceText(String price) {
        // An empty price shows "--元", and "12.5" becomes "12.5元". The text is kept in the
        // inherited priceText and also pushed to priceView when that view exists.
        priceText = TextUtil.isEmptyString(price) ? "--元" : price + "元";
        if (priceView != null) {
            priceView.setText(priceText);
        }
    }

    public void setLeftTimeListener(OnLeftTimeListener listener) {
        leftTimeListener = listener;
    }

    /** 接驾剩余距离（米）。 */
    public String getPickUpDistance() {
        // Text of the inherited remainingDistance value, unformatted.
        return String.valueOf(remainingDistance);
    }

    /** 接驾剩余时间（分钟）。 */
    public String getPickUpLeftTime() {
        return String.valueOf(remainingTime);
    }

    // ---- 司乘同显 ----

    @Override
    public void stopPreSynchro() {
        isPreSynchro = false;
    }

    /** 拼车未成功时，先画接口给出的初始轨迹，同显开始后由同显接管。 */
    @Override
    public void startPreSynchro(String orderNo) {
        // The flag is set even when synchro cannot start yet; it starts only when both
        // passengerManager and passengerListener exist.
        isPreSynchro = true;
        if (passengerManager != null && passengerListener != null) {
            startMapSynchro();
        }
    }

    /** 在定位点放司机车标（没有轨迹动画）。 */
    public void addCarMark(double latitude, double longitude, Float rotation) {
        addCarMarker(null, new LatLng(latitude, longitude), rotation);
    }

    /** 司机位置更新：行驶中显示剩余路程，接驾中显示司机与剩余时间，并回调剩余时间。 */
    @Override
    public void addCarInfoWindow() {
        // ARRIVE counts as driving, so after arrival the bubble still shows the distance to the
        // destination.
        boolean driving = orderState == route.OrderState.DRIVING || orderState == route.OrderState.ARRIVE;
        String title;
        if (driving) {
            // Two lines: the formatted remaining distance, then e.g. "预计5分钟到达" when remainingTime
            // is 5.
            title = "距终点" + TextUtil.caluaDistance(remainingDistance) + "\n预计" + remainingTime + "分钟到达";
            addInfoWindowCar(carMarker, isOffline ? new TripInfoWindowAdapter(this) : new DrivingInfoWindowAdapter(this));
        } else {
            title = "司机距您" + TextUtil.caluaDistance(remainingDistance) + "\n预计" + remainingTime + "分钟到达";
            addInfoWindowCar(carMarker, new DriverInfoWindowAdapter(this));
        }
        // The title is set after the adapter, and refreshInfoWindow redraws the bubble with the
        // new text; a null carMarker skips this.
        if (carMarker != null) {
            carMarker.setTitle(title);
            carMarker.refreshInfoWindow();
        }
        if (leftTimeListener != null) {
            // remainingTime is cast to long, then multiplied by 60 to give seconds, e.g. 5 becomes
            // 300.
            leftTimeListener.onLeftTime((long) remainingTime * 60);
        }
    }

    @Override
    public void onDestroy() {
        // A null token removes every pending callback and message, so no queued task runs after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Recommendation markers are cleared through the manager before the superclass tears down
        // the map.
        clearRecommendPointMarker();
        super.onDestroy();
    }
}
