/*
 * Runs the live driver-passenger shared map view for one order on top of MapWidget.
 * initLocusSynchro sets up a TSLPassengerManager and a PositionDataListener; each successful pull
 * moves the car marker, updates the remaining time and distance, and redraws the traffic-coloured
 * route polyline, zooming to fit it. Order fields set by setOrder decide whether a line is drawn,
 * which car icon is used and which start path startSynchro takes. The static mapOrderNo filters
 * pulled data and keys the driver's last point, which is held in saveLastDriverPoint and in
 * LocalCache. initLocusSynchro must run before startMapSynchro, because startMapSynchro uses
 * passengerManager without a null check.
 */
package com.caltevan.client.widget.tmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;

import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.DeviceUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.sign.Md5;
import com.caltevan.car.client.R;
import com.caltevan.client.car.online.presenter.OnlineHelper;
import com.caltevan.client.data.entity.online.CarpoolOrder;
import com.caltevan.client.data.entity.online.OrderDetailResult;
import com.caltevan.lib.util.Dip;
import com.caltevan.lib.util.LocalCache;
import com.caltevan.lib.util.TextUtil;
import com.tencent.map.carpreview.anima.MarkerTranslateAnimator;
import com.tencent.map.lspassenger.TSLPassengerManager;
import com.tencent.map.lspassenger.lsp.listener.SimplePsgDataListener;
import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBRouteTrafficItem;
import com.tencent.map.lssupport.bean.TLSConfigPreference;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.Polyline;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

import order.CarTypeHelper;
import route.OrderState;
import route.OrderType;
import route.OrderType2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import p2.MarkerClickListener;

/**
 * 同显地图
 */
public abstract class SynchroMap extends MapWidget {

  /**
   * Null until initLocusSynchro runs; isStopSynchro treats null as stopped.
   */
  public TSLPassengerManager passengerManager;
  /**
   * eraseThread and eraseHandler are created lazily by sendEraseMessage and then reused for every
   * later erase request.
   */
  public HandlerThread eraseThread;
  public EraseHandler eraseHandler;
  public Polyline polyline;
  public Marker carMarker;
  /**
   * carType selects the marker icon in getCarIcon; orderId is what startSynchro hands to
   * startPreSynchro.
   */
  public String carType = "", orderId;
  public OrderState orderState;
  /**
   * needInitialRoute and isCarpoolSuccess together choose the path in startSynchro; isHelpOld
   * raises the zoom padding from 300 to 380; zoomEnabled gates both zoomToSpan overloads.
   */
  public boolean isOffline = false, isCarpoolSuccess = false,
      isPoolOrder = false, isHelpOld = false, needInitialRoute = false, zoomEnabled = true;

  /**
   * lastRouteId stops repeated zooms onto the same untrimmed route; saveLastDriverPoint is the
   * in-memory copy of the last driver point.
   */
  public String lastRouteId = "", saveLastDriverPoint = "";

  // True when the current route was cut to start at the driver's position.
  private boolean routeTrimmed = false;

  public SynchroMap(Activity context) {
    super(context);
  }

  public SynchroMap(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  //初始化同显
  public void initLocusSynchro(String orderNo) {
    // The manager and listener are created before setPassengerSync, which calls init on
    // passengerManager.
    passengerManager = TSLPassengerManager.newInstance();
    passengerListener = new PositionDataListener();
    setPassengerSync(orderNo);
    //地图开启路况，设置true
    tencentMap.setTrafficEnabled(false);
  }

  //重进行同显
  public void reLocusSynchro(String orderNo) {
    // An existing manager is re-initialised for the new order instead of being replaced.
    if (passengerManager != null) {
      setPassengerSync(orderNo);
    } else {
      initLocusSynchro(orderNo);
    }
  }

  //设置同显
  private void setPassengerSync(final String orderNo) {
    // The account id is Md5.sign of the order number, or the literal "userId" when the number is
    // empty.
    passengerManager.init(context,
        TLSConfigPreference.create()
            .setKey(BaseLibUtil.getTencentMapKey()) //腾讯地图apikey
            .setAccountId(TextUtil.isEmptyString(orderNo) ? "userId" : Md5.sign(orderNo))//账户id
            .setDeviceId(DeviceUtil.getDeviceId(context)) //设备唯一标识
            .setDebuggable(false));
  }

  //设置订单信息
  public void setOrder(CarpoolOrder carpoolOrder, String carType) {
    // This overload always marks the order as carpool-successful, not offline and not pooled, and
    // leaves isHelpOld unchanged; with needInitialRoute false, startSynchro then goes straight to
    // startMapSynchro.
    this.orderId = carpoolOrder.getOrderId();
    this.mapOrderNo = carpoolOrder.getOrderNo();
    this.needInitialRoute = false;
    this.orderState = OrderState.fromCode(carpoolOrder.getStateCode());
    this.isOffline = false;
    this.isCarpoolSuccess = true;
    this.isPoolOrder = false;
    this.carType = carType;
  }

  //设置订单信息
  public void setOrder(OrderDetailResult result) {
    this.orderId = result.getOrderId();
    this.mapOrderNo = result.getOrderNo();
    this.needInitialRoute = false;
    this.orderState = result.getOrderState();
    this.isOffline = result.isOrderType(OrderType.OFFLINE);
    this.isCarpoolSuccess = result.isCarpoolSuccess();
    this.isPoolOrder = result.isPoolOrder();
    this.isHelpOld = result.isType(OrderType2.HELP_OLD);
    this.carType = result.getCarInfo().getCarType();
  }

  //初始化订单号和价格
  public void initOrder() {
    // Resets the static fields; onPullLsInfoSuc compares each pull's order id against mapOrderNo.
    priceText = "--元";
    mapOrderNo = "-1";
    orderId = "";
  }

  /**
   * 司乘同显
   */
  public final class PositionDataListener extends SimplePsgDataListener {

    public PositionDataListener() {
    }

    @Override
    public void onPullLsInfoSuc(TLSDFetchedData data) {
      // A pull is ignored when it is null or when its order id differs from mapOrderNo.
      if (data == null) {
        return;
      }
      if (!mapOrderNo.equals(data.getOrder().getOrderId())) {
        return;
      }
      //预计到达时间和预计距离
      TLSBRoute route = data.getRoute();
      if (route != null) {
        remainingTime = route.getRemainingTime();
        remainingDistance = route.getRemainingDistance();
      }
      List<TLSBDriverPosition> list = data.getPositions();
      //更新轨迹线路
      List<LatLng> latLngList = new ArrayList<>();
      //司机位置
      LatLng latLng = null;
      if (list != null && !list.isEmpty()) {
        // Every non-null position goes into the animation path, but the marker target is the first
        // position with both coordinates non-zero; for example, positions (0,0) and (31.2,121.4)
        // give a two-point path and the target (31.2,121.4).
        for (TLSBDriverPosition position : list) {
          if (position == null) continue;
          latLngList.add(new LatLng(position.getLatitude(), position.getLongitude()));
          if (latLng == null && position.getLatitude() != 0 && position.getLongitude() != 0) {
            latLng = new LatLng(position.getLatitude(), position.getLongitude());
          }
        }
      }
      TLSBDriverPosition driverPosition = data.getDriverPosition();
      if (driverPosition != null) {
        // The driver position is stored only when the pull carried a position list; its attach
        // point is the second fallback for the marker target.
        if (list != null) {
          SynchroMap.this.driverPosition = driverPosition;
        }
        if (latLng == null && driverPosition.getAttachLat() != 0 && driverPosition.getAttachLng() != 0) {
          latLng = new LatLng(
              driverPosition.getAttachLat(),
              driverPosition.getAttachLng());
        }
      }
      // Third fallback: the route's first point, again only when both coordinates are non-zero.
      if (route != null && latLng == null) {
        List<TLSLatlng> routePoints = route.getPoints();
        if (routePoints != null && !routePoints.isEmpty()) {
          TLSLatlng tlsLatlng = routePoints.get(0);
          if (tlsLatlng != null && tlsLatlng.getLatitude() != 0 && tlsLatlng.getLongitude() != 0) {
            latLng = new LatLng(tlsLatlng.getLatitude(), tlsLatlng.getLongitude());
          }
        }
      }
      //定位无信息时，不添加司机标点
      if (latLng != null) {
        // Without any target the marker is neither added nor moved.
        addCarMarker(latLngList.toArray(new LatLng[0]), latLng, null);
      }
      List<TLSBRoute> routes = data.getRoutes();
      if (routes != null && !routes.isEmpty()) {
        int currentIndex = 0;
        if (data.getDriverPosition() == null) {
          currentIndex = 0;
        } else {
          currentIndex = data.getDriverPosition().getPointIndex();
        }
        // A point index of -1 is treated as 0, so the sub-route starts at the beginning of the
        // route.
        if (currentIndex == -1) {
          currentIndex = 0;
        }
        TLSBRoute tlsbRoute;
        routeTrimmed = false;
        // The get-off waypoint takes precedence over the get-in waypoint; the route from the
        // driver's index up to that waypoint replaces the manager's current route, and
        // routeTrimmed tells addSynchroRoute that its points now start at the driver.
        if (data.getGetOffWayPoint() != null) {
          tlsbRoute = RouteManager.subRouteByIndex(data.getRoute(), currentIndex, data.getGetOffWayPoint().getPointIndex());
          passengerManager.getRouteManager().editCurrent().copy(tlsbRoute);
          routeTrimmed = true;
        } else if (data.getGetInWayPoint() != null) {
          tlsbRoute = RouteManager.subRouteByIndex(data.getRoute(), currentIndex, data.getGetInWayPoint().getPointIndex());
          passengerManager.getRouteManager().editCurrent().copy(tlsbRoute);
          routeTrimmed = true;
        }
        // The route id is passed on so that addSynchroRoute can skip a repeated zoom for an
        // unchanged route.
        addSynchroRoute(data.getRoute().getRouteId());
      }
    }

    @Override
    public void onPullLsInfoFail(int errCode, String message) {
    }

    @Override
    public void onPushPositionFail(int errCode, String message) {
    }

    @Override
    public void onPushPositionSuc() {
    }
  }

  //更新完整路线信息
  public void addSynchroRoute(String routeId) {
    // Points come from the route manager, so they reflect any trimming done in onPullLsInfoSuc;
    // nothing is drawn unless both the points and the traffic items are non-empty.
    List<TLSLatlng> latLngs = passengerManager.getRouteManager().getPoints();
    //TLSBRouteTrafficItem 实时路况
    List<TLSBRouteTrafficItem> trafficItems = passengerManager.getRouteManager().getUsingRoute().getTrafficItems();
    if (latLngs == null || latLngs.isEmpty() || trafficItems == null || trafficItems.isEmpty()) {
      return;
    }
    //画轨迹线时加上色值信息
    int[] index = new int[trafficItems.size()];
    int[] colors = new int[trafficItems.size()];
    for (int i = 0; i < trafficItems.size(); i++) {
      TLSBRouteTrafficItem item = trafficItems.get(i);
      int color = item.getColor();
      // Each traffic item's colour starts one point after its getFrom; for example, an item with
      // from 4 and level 2 gives index 5 and the colour of case 2.
      index[i] = item.getFrom() + 1;
      colors[i] = getTrafficColor(color);
    }
    List<LatLng> list = new ArrayList<>();
    for (int i = 0; i < latLngs.size(); i++) {
      list.add(new LatLng(latLngs.get(i).getLatitude(), latLngs.get(i).getLongitude()));
    }
    // zoomToSpan is true here, so a newly created polyline also starts the erase.
    drawSynchroLine(list.toArray(new LatLng[0]), true, colors, index);
    if (driverPosition != null) {
      // For example, with 100 points, an untrimmed route and point index 30, the zoom covers the
      // 70 points from index 30 onward; with a trimmed route all 100 points are used.
      int currentIndex = routeTrimmed ? 0 : driverPosition.getPointIndex();
      LatLng[] latLngArr = new LatLng[latLngs.size() - currentIndex];
      if (currentIndex > 0 || routeTrimmed) {
        for (int i = 0; i < latLngs.size() - currentIndex; i++) {
          latLngArr[i] = new LatLng(latLngs.get(i + currentIndex).getLatitude(), latLngs.get(i + currentIndex).getLongitude());
        }
        zoomToSpan(!isHelpOld ? 300 : 380, latLngArr);
      } else {
        // With the driver at index 0 on an untrimmed route, the whole route is zoomed only once
        // per non-empty route id.
        if (!TextUtil.isEmptyString(lastRouteId) && lastRouteId.equals(routeId)) {
          return;
        }
        lastRouteId = routeId;
        zoomToSpan(!isHelpOld ? 300 : 380, list);
      }
    } else {
      // Without a stored driver position, every call zooms to the whole route.
      zoomToSpan(!isHelpOld ? 300 : 380, list);
    }
  }

  /**
   * Maps a traffic level to a line colour; levels -1 and 0 share a colour, and any level outside
   * -1 to 4 falls to the default.
   */
  public static int getTrafficColor(int ti) {
    String colorStr;
    //按路况等级取线路颜色
    switch (ti) {
      case -1:
      case 0:
        colorStr = "#11BD75";
        break;
      case 1:
        colorStr = "#F4BB45";
        break;
      case 2:
        colorStr = "#E85854";
        break;
      case 3:
        colorStr = "#A4CFF9";
        break;
      case 4:
        colorStr = "#AF333D";
        break;
      default:
        colorStr = "#11BD80";
        break;
    }
    return Color.parseColor(colorStr);
  }

  /**
   * Static, so every SynchroMap instance shares one current order number and one priceText.
   */
  public static String mapOrderNo;
  public TLSBDriverPosition driverPosition;
  public PositionDataListener passengerListener;
  public int remainingTime, remainingDistance;
  public static String priceText = "--元";

  //是否可以同显
  public boolean isCanSynchro() {
    // True only when the marker, the manager and the line are each absent, removed or stopped.
    return isCarRemove() && isStopSynchro() && isLineRemove();
  }

  //车是否回收
  public boolean isCarRemove() {
    return carMarker == null || carMarker.isRemoved();
  }

  //是否停止同显
  public boolean isStopSynchro() {
    return passengerManager == null || !passengerManager.isRuning();
  }

  //路线是否回收
  public boolean isLineRemove() {
    return polyline == null || polyline.isRemoved();
  }

  //开始同显
  public void startMapSynchro() {
    LogF.w("ONLINE_LOG_SYNCHRO", "开启司乘同显");
    // The subclass's pre-synchro push is stopped before the SDK session starts.
    stopPreSynchro();
    //当前使用的单子信息
    boolean driving = orderState == OrderState.DRIVING || orderState == OrderState.ARRIVE;
    passengerManager.getOrderManager().editCurrent()
        //设置订单ID
        .setOrderId(mapOrderNo)
        //设置订单类型
        .setOrderType(0)
        //设置订单状态
        .setOrderStatus(driving ? 3 : 2);
    // Without a listener, start is not called and nothing is pulled.
    if (passengerListener != null) {
      //同显监听
      passengerManager.addTLSPassengerListener(passengerListener);
      //开始同显
      passengerManager.start();
    }
  }


  //停止同显消息推送
  public abstract void stopPreSynchro();

  //开始同显消息推送
  public abstract void startPreSynchro(String orderNo);

  //开启当前地图同显
  public void startSynchro() {
    // The pre-synchro path is taken only when an initial route is needed and the carpool has not
    // succeeded; it first clears the line and the marker.
    boolean isHalfInter = needInitialRoute && !isCarpoolSuccess;
    LogF.w("ONLINE_LOG_SYNCHRO", " <<<<<<<<<<<<<<<<<<是否拼车成功:" + isCarpoolSuccess);
    if (isHalfInter) {
      // 使用接口初始轨迹数量
      LogF.w("ONLINE_LOG_SYNCHRO", "使用接口初始轨迹数量：");
      stopSynchro();
      startPreSynchro(orderId);
    } else {
      startMapSynchro();
    }
  }

  /**
   * 同显-添加司机位置
   */
  public void addCarMarker(LatLng[] arr, LatLng latLng, Float rotation) {
    // A zero latitude or longitude skips the save and the marker update, but the animation below
    // can still run on an existing marker.
    if (latLng.latitude == 0 || latLng.longitude == 0) {
      //定位无信息时，不添加司机标点
    } else {
      // The point is saved under mapOrderNo before the marker is drawn.
      saveLastPoint(mapOrderNo, latLng.latitude + "," + latLng.longitude);
      // A new marker is created only when there is none or it was removed; otherwise the existing
      // marker is moved.
      if (carMarker == null || carMarker.isRemoved()) {
        MarkerOptions carOptions = new MarkerOptions(latLng)
            .anchor(0.5f, 0.5f)
            .icon(BitmapDescriptorFactory.fromResource(getCarIcon()))
            //设置是否平贴地图，默认为false
            .flat(true)
            .clockwise(false)
            .viewInfoWindow(true)
            .clockwise(false);
        if (rotation != null) {
          //覆盖物自身旋转角度
          carOptions.rotation(rotation);
        }
        //添加车标
        carMarker = tencentMap.addMarker(carOptions);
        if (carMarker != null) {
          carMarker.setClickable(false);
        }
      } else {
        carMarker.setPosition(latLng);
      }
      addCarInfoWindow();
    }
    // Animates the marker along the pulled path over 5000 ms.
    if (arr != null && arr.length != 0 && carMarker != null) {
      MarkerTranslateAnimator animator
          = new MarkerTranslateAnimator(carMarker, 5000L, arr, true);
      animator.startAnimation();
      animator.setFloatValuesListener(new MarkerClickListener(14, this));
    }
  }

  //同显信息窗口
  public abstract void addCarInfoWindow();

  //车位置信息
  public LatLng getCarLatLng() {
    return carMarker == null || carMarker.isRemoved() ? null : carMarker.getPosition();
  }

  //车标类型
  public int getCarIcon() {
    // Black is the default icon; CarTypeHelper switches it to white or orange.
    int resIcon = R.mipmap.car_driver_location_black;
    if (CarTypeHelper.isWhiteCar(carType)) {
      resIcon = R.mipmap.car_driver_location_white;
    } else if (CarTypeHelper.isOrangeCar(carType)) {
      resIcon = R.mipmap.car_driver_location_orange;
    }
    return resIcon;
  }

  //停止同显
  public void stopSynchro() {
    LogF.w("ONLINE_LOG_SYNCHRO", "停止司乘同显:" + carMarker);
    // The line and the session are stopped first, then the marker is removed.
    stopSynchroLine();
    removeCarMark();
  }

  //移除司机信息
  public void removeCarMark() {
    // The field keeps the removed marker; isCarRemove still reports true through isRemoved.
    if (carMarker != null) {
      carMarker.hideInfoWindow();
      //清除司机标点
      carMarker.remove();
    }
  }

  //停止同显画线
  public void stopSynchroLine() {
    //停止同显
    if (passengerManager != null) {
      passengerManager.stop();
    }
    if (polyline != null) {
      polyline.remove();
      // Clearing the field makes the next drawSynchroLine create a fresh polyline.
      polyline = null;
    }
  }

  //同显画线
  public void drawSynchroLine
  (LatLng[] list, boolean zoomToSpan, int[] colors, int[] index) {
    // Nothing is drawn unless OnlineHelper.isDrawLine allows it for the current state and pool
    // flag.
    if (OnlineHelper.isDrawLine(orderState, isPoolOrder)) {
      if (polyline == null) {
        PolylineOptions polylineOptions = new PolylineOptions()
            .add(list)
            //擦除部分的颜色
            .eraseColor(0xFFA1A6B1)
            //是否带方向箭头,默认false
            .arrow(true);
        // Traffic colours are used only when both arrays are given; otherwise the line is plain
        // with a border.
        if (null != colors && null != index) {
          polylineOptions.colors(colors, index);
        } else {
          //边框宽度
          polylineOptions.borderWidth(Dip.dip2px(1)).color(Color.parseColor("#11BD75")).borderColor(Color.parseColor("#089D6B"));
        }
        polyline = tencentMap.addPolyline(polylineOptions);
        // Erasing starts only for a new line while the session runs, from the first point of the
        // list.
        if (polyline != null && !isStopSynchro()) {
          //设置此为false才能让轨迹线上的消失点可以设置新的点，不设置为false，设置完不生效
          polyline.setEraseable(false);
          if (zoomToSpan && list.length > 0) {
            if (list[0] != null) {
              sendEraseMessage(list[0]);
            }
          }
        }
      } else {
        // Reusing the polyline replaces its points and sends no erase message.
        polyline.setPoints(Arrays.asList(list));
        //设置此为false才能让轨迹线上的消失点可以设置新的点，不设置为false，设置完不生效
        polyline.setEraseable(false);
      }
    }
  }

  /**
   * Erase work runs on a single background looper; each request carries the target point in obj
   * with what 0.
   */
  public final void sendEraseMessage(LatLng latLng) {
    if (eraseThread == null) {
      eraseThread = new HandlerThread("car_erase_line");
      eraseThread.start();
    }
    if (eraseHandler == null) {
      eraseHandler = new EraseHandler(eraseThread.getLooper());
    }
    Message message = Message.obtain();
    message.obj = latLng;
    message.what = 0;
    eraseHandler.sendMessage(message);
  }

  //擦除司机当前位置之前的轨迹线
  public final class EraseHandler extends Handler {
    public EraseHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      try {
        switch (msg.what) {
          case 0:
            LatLng latLng = (LatLng) msg.obj;
            if (latLng != null && polyline != null) {
              // Erases up to the driver's point index, or 0 when none is stored; removing the
              // queued what-0 messages afterwards drops any backlog, and exceptions are only
              // logged.
              polyline.eraseTo(driverPosition != null ? driverPosition.getPointIndex() : 0, latLng);
            }
            eraseHandler.removeMessages(0);
            break;
          default:
            break;
        }
      } catch (Exception e) {
        LogF.w("ONLINE_LOG_SYNCHRO", "erase handler handle message error:" + e.getMessage());
      }
    }
  }

  //最后一次位置信息
  public LatLng getLastLatLng() {
    // Returns null when there is no order number; otherwise it parses the point found by
    // getLastPoint.
    return !TextUtil.isEmptyString(mapOrderNo) ? getLatLng(getLastPoint(mapOrderNo)) : null;
  }

  public void setLastPoint(LatLng latLng) {
    if (!TextUtil.isEmptyString(mapOrderNo) && latLng != null) {
      saveLastPoint(mapOrderNo, latLng.getLatitude() + "," + latLng.getLongitude());
    }
  }

  public void saveLastPoint(String orderNo, String point) {
    // Memory is updated even without a context; the disk copy is stored as "orderNo,lat,lng" and
    // only when both parts are non-empty.
    saveLastDriverPoint = point;
    if (context == null) {
      return;
    }
    if (!TextUtil.isEmptyString(orderNo) && !TextUtil.isEmptyString(point)) {
      LocalCache.writeSimpleString(context, "saveLastDriverPoint", orderNo + "," + point);
    }
  }

  public LatLng getLatLng(String point) {
    LatLng latLng = null;
    if (!TextUtil.isEmptyString(point)) {
      String[] arr = point.split(",");
      // Only the first two comma-separated fields are read; for example, "31.2,121.4" gives
      // LatLng(31.2, 121.4).
      latLng = new LatLng(Double.parseDouble(arr[0]), Double.parseDouble(arr[1]));
    }
    return latLng;
  }

  public String getLastPoint(String orderNo) {
    if (context == null) {
      return "";
    }
    // Memory is checked first; the disk value is read only on a miss.
    if (!TextUtil.isEmptyString(saveLastDriverPoint) && saveLastDriverPoint.startsWith(orderNo)) {
      return saveLastDriverPoint;
    }
    String point = LocalCache.getSimpleString(context, "saveLastDriverPoint");
    LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:getLastPoint:" + orderNo + "===" + point);
    if (!TextUtil.isEmptyString(point) && point.startsWith(orderNo)) {
      // Strips the "orderNo," prefix, so "A1,31.2,121.4" for order "A1" yields "31.2,121.4".
      saveLastDriverPoint = point.substring(orderNo.length() + 1);
      LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:saveLastDriverPoint:" + saveLastDriverPoint);
    } else {
      // A stored point that belongs to another order is cleared from disk, and the in-memory value
      // is returned unchanged.
      LocalCache.writeSimpleString(context, "saveLastDriverPoint", "");
      LogF.w("ONLINE_LOG_DRIVER_POINT", "LocalCache:remove");
    }
    return saveLastDriverPoint;
  }

  //缩放地图以显示路线
  public void zoomToSpan(int padding, List<LatLng> list) {
    if (zoomEnabled) {
      // padding becomes the last of four dp margins passed to fitsWithRoute; the other three are
      // fixed at 40, 85 and 40.
      fitsWithRoute(list, Dip.dip2px(40), Dip.dip2px(85), Dip.dip2px(40), Dip.dip2px(padding));
    }
  }

  public void zoomToSpan(int padding, LatLng[] latLngs, LatLng... extraLatLngs) {
    if (zoomEnabled) {
      // Extra points are appended after the route points before fitting.
      List<LatLng> list = new ArrayList<>(Arrays.asList(latLngs));
      if (extraLatLngs != null && extraLatLngs.length > 0) {
        list.addAll(Arrays.asList(extraLatLngs));
      }
      fitsWithRoute(list, Dip.dip2px(40), Dip.dip2px(85), Dip.dip2px(40), Dip.dip2px(padding));
    }
  }

}
