/*
 * Keeps the passenger side of a sync session in step with the driver. Once onCreate supplies a
 * delegate, onStart registers a pull listener that copies each pulled order and route into this
 * manager's own order and route managers. It finds waypoints the driver has passed by comparing
 * the old and new waypoint lists, and hands the fetched data to every passenger listener.
 * searchRoutes plans routes through TencentSearch while the order is in init or pick-up status;
 * otherwise it returns stored routes or pulls them from the server. Route selection by index or
 * route id reports to route-select listeners and asks the server to change route only when the
 * chosen route has an id.
 */
package com.tencent.map.lspassenger;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.DrivingParam;
import com.tencent.lbssearch.object.param.RoutePlanningParam;
import com.tencent.lbssearch.object.result.DrivingResultObject;
import com.tencent.map.lspassenger.lsp.listener.PsgDataListener;
import com.tencent.map.lspassenger.protocol.PassengerProtocol;
import com.tencent.map.lspassenger.protocol.SearchProtocol;
import com.tencent.map.lssupport.bean.TLSAccount;
import com.tencent.map.lssupport.bean.TLSBDriverPosition;
import com.tencent.map.lssupport.bean.TLSBOrder;
import com.tencent.map.lssupport.bean.TLSBPosition;
import com.tencent.map.lssupport.bean.TLSBRoute;
import com.tencent.map.lssupport.bean.TLSBWayPoint;
import com.tencent.map.lssupport.bean.TLSDFetchedData;
import com.tencent.map.lssupport.bean.TLSLatlng;
import com.tencent.map.lssupport.constant.ErrorCode;
import com.tencent.map.lssupport.protocol.BaseSyncProtocol;
import com.tencent.map.lssupport.protocol.OrderManager;
import com.tencent.map.lssupport.protocol.RouteManager;
import com.tencent.map.lssupport.protocol.SyncDelegate;
import com.tencent.map.lssupport.protocol.SyncProtocol;
import com.tencent.map.lssupport.utils.ConvertUtil;
import com.tencent.map.lssupport.utils.Logger;
import com.tencent.map.lssupport.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class TSLPassengerManager extends BaseSyncProtocol implements PassengerProtocol {

    /**
     * Only stored by the setter and returned by the getter in this class.
     */
    private boolean driverAllSyncDataEnabled;

    /**
     * Set by onCreate and possibly null. The route-select methods and the pull listener call it
     * without a check, so they expect onCreate to have run first with a non-null delegate.
     */
    private SyncDelegate delegate;

    /**
     * A single listener instance, so the object that onStart adds is the same one that onStop
     * removes.
     */
    private final SyncDelegate.Listener listener = new DriverPositionListener();

    /**
     * Pull interval in seconds from before the one-second boost in onSetOrderStatus; the delayed
     * task puts it back.
     */
    private int savedPullInterval;

    /**
     * Null until onCreate receives a non-null delegate; while it is null, searchRoutes sends no
     * route-plan request.
     */
    private TencentSearch tencentSearch;

    /**
     * Waypoints from the previous pull, or null before the first one; getPassedWayPoints compares
     * them with the newly pulled list.
     */
    private List<TLSBWayPoint> wayPoints = null;

    private TSLPassengerManager() {
        // Registers this manager with the base sync protocol as the passenger account.
        super(TLSAccount.PASSENGER);
    }

    private static class InstanceHolder {

        /**
         * Built lazily the first time getInstance loads the holder class.
         */
        private static final TSLPassengerManager INSTANCE = new TSLPassengerManager();

        private InstanceHolder() {
        }
    }

    public static TSLPassengerManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static TSLPassengerManager newInstance() {
        // Returns an instance separate from the shared one, with its own delegate, search client
        // and waypoint state.
        return new TSLPassengerManager();
    }

    @Override
    public boolean getDriverAllSyncDataEnabled() {
        return driverAllSyncDataEnabled;
    }

    @Override
    public void addTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener) {
        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public void setDriverAllSyncDataEnabled(boolean enable) {
        this.driverAllSyncDataEnabled = enable;
    }

    @Override
    public void onCreate(Context context, SyncDelegate delegate) {
        if (delegate != null) {
            // The search client uses the delegate's secret key and runs in debug mode when the
            // delegate reports a test environment.
            tencentSearch = new TencentSearch(context, delegate.getSecretKey());
            tencentSearch.setDebuggable(delegate.isTestEnv());
        }
        // Assigned even when null, which leaves the search client and delegate from any earlier
        // call unusable together.
        this.delegate = delegate;
    }

    @Override
    public void uploadPassengerPositionsEnabled(boolean enable) {
        enablePushPosition(enable);
    }

    @Override
    public void onStart() {
        // The base class start runs first, then the pull listener is attached so pulled data
        // reaches onPullInfoWith.
        super.onStart();

        if (delegate != null) {
            delegate.addListener(listener);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }

    /**
     * For statuses 2 and 3, pulls every second for one interval, then restores the previous interval.
     */
    @Override
    public void onSetOrderStatus(int status) {
        super.onSetOrderStatus(status);
        // Example: an interval of 5 becomes 1, and 5000 ms later it is restored to 5. An interval
        // of 1 or less is left as it is, so a second call during the boost sees 1 and does not
        // overwrite the saved value.
        if (status == 2 || status == 3) {
            int pullInterval = getPullTimeInterval();
            if (pullInterval > 1) {
                savedPullInterval = pullInterval;
                setPullTimeInterval(1);
                // The restore runs on the main thread through the main looper, after a delay of
                // one saved interval.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setPullTimeInterval(savedPullInterval);
                    }
                }, savedPullInterval * 1000L);
            }
        }
    }


    /**
     * Receives each pull result and turns it into passenger callbacks: passed waypoints first,
     * then the full fetched data.
     */
    public final class DriverPositionListener implements SyncProtocol.PullInfoListener {

        @Override
        public void onPullInfoWith(TLSBOrder order, RouteManager routeManager,
        		List<TLSBPosition> positions) {
            // The pulled order is copied into the order in use, so that getTLSPOrder and later
            // status checks see the server state.
            getOrderManager().getUsingOrder().copy(order);

            List<TLSBDriverPosition> list = filterDriverPositions(positions);
            updateLastPositionTime(list);

            // Fetched once and reused for both callback rounds below.
            List<PsgDataListener.ITLSPassengerListener> listeners = delegate
                    .getListeners(PsgDataListener.ITLSPassengerListener.class);
            final List<TLSBWayPoint> newWayPoints = routeManager.getWayPoints();
            Logger.devLog(TLSAccount.PASSENGER, "old wayPoints size: " + (wayPoints == null ? 0 : wayPoints.size()) + ", new wayPoints size: " + (newWayPoints == null ? 0 : newWayPoints.size()));
            // Must run before copyFrom, because wayPoints still holds the previous pull's list at
            // this point.
            List<TLSBWayPoint> passedWayPoints = getPassedWayPoints(newWayPoints);
            if (!passedWayPoints.isEmpty())  {
                if (!listeners.isEmpty()) {
                    Logger.usrLog(TLSAccount.PASSENGER, "passedWayPoints: " + passedWayPoints.size());
                    for (PsgDataListener.ITLSPassengerListener listener : listeners) {
                        listener.onWayPointPassed(passedWayPoints);
                    }
                }
            }
            getRouteManager().copyFrom(routeManager);
            // Kept for comparison with the next pull.
            wayPoints = getRouteManager().getWayPoints();
            // A position whose route id differs from the current route id gets point index -1.
            // Positions with a null route id keep their index.
            for (TLSBDriverPosition position : list) {
                if (position != null && position.getRouteId() != null &&
                        !position.getRouteId().equals(getRouteManager().getRouteId())) {
                    position.setPointIndex(-1);
                    Logger.usrLog(TLSAccount.PASSENGER, "position route id unequals using route id.");
                }
            }
            if (!listeners.isEmpty()) {
                // The first driver position is passed on its own, or null when there is none,
                // together with the whole list.
                TLSDFetchedData data = new TLSDFetchedData(getOrderManager().getUsingOrder(), getRouteManager().getUsingRoute(), getRouteManager().getRoutes(), getRouteManager().getRelayRoutes(), getRouteManager().getWayPoints(), list.isEmpty() ? null : list.get(0), list);
                for (PsgDataListener.ITLSPassengerListener listener : listeners) {
                    listener.onPullLsInfoSuc(data);
                }
            }
        }

        /**
         * Keeps only the driver positions, in their original order; other position types are
         * dropped.
         */
        private List<TLSBDriverPosition> filterDriverPositions(List<TLSBPosition> list) {
            List<TLSBDriverPosition> result = new ArrayList<>(list.size());
            for (TLSBPosition position : list) {
                if (position instanceof TLSBDriverPosition) {
                    result.add((TLSBDriverPosition) position);
                }
            }
            return result;
        }

        private void updateLastPositionTime(List<TLSBDriverPosition> list) {
            if (list != null) {
                int size = list.size();
                // Uses the last element's time. For a list of three, index 2 is used. An empty
                // list or a null last entry leaves the time unchanged.
                if (size > 0 && list.get(size - 1) != null) {
                    setLastPositionTime(list.get(list.size() - 1).getTime());
                }
            }
        }

    }

    /**
     * Treats the waypoints dropped from the front of the list as passed. Example: old size 5 and
     * new size 3 gives subList(0, 2), the first two old waypoints. Equal or larger new lists, or a
     * null list on either side, give an empty list.
     */
    private List<TLSBWayPoint> getPassedWayPoints(List<TLSBWayPoint> newWayPoints) {
        if (newWayPoints != null && this.wayPoints != null && this.wayPoints.size() > newWayPoints.size()) {
            int fromIndex = 0;
            int newSize = newWayPoints.size();
            int oldSize = this.wayPoints.size();
            int toIndex = oldSize - newSize;
            // Copied so the result is not a view that changes when wayPoints is replaced or
            // modified.
            return new ArrayList<>(this.wayPoints.subList(fromIndex, toIndex));
        }
        return new ArrayList<>(0);
    }

    @Override
    public OrderManager.Editor getTLSPOrder() {
        return getOrderManager().editCurrent();
    }

    @Override
    public void removeTLSPassengerListener(PsgDataListener.ITLSPassengerListener listener) {
        if (delegate != null) {
            delegate.removeListener(listener);
        }
    }

    @Override
    public void searchRoutes(final TLSLatlng startPosition, final TLSLatlng destPosition,
                             DrivingParam.Policy policy, DrivingParam.Preference[] preferences,
                             final SearchProtocol.OnSearchResultListener listener) {

        // A live route-plan request is made only while the order is in init or pick-up status; in
        // any other status the server's routes are used.
        if (getOrderManager().getUsingOrder().isInitStatus() || getOrderManager().getUsingOrder().isPickUpStatus()) {
            // Asks for multiple routes with traffic speeds. The extra fields request the route id
            // and navigation session that the results are mapped to below.
            RoutePlanningParam drivingParam = new DrivingParam()
                    .policy(policy, preferences)
                    .trafficSpeed(true)
                    .setMultRoute(1)
                    .cache(true)
                    .setExtraFields("route_id", "nav_session_id")
                    .fromPOI(startPosition.getPoiId())
                    .from(ConvertUtil.toLatLng(startPosition))
                    .to(ConvertUtil.toLatLng(destPosition))
                    .toPOI(destPosition.getPoiId());
            // When the search client or the listener is null, no request is sent and no callback
            // is made.
            if (tencentSearch != null && listener != null) {
                tencentSearch.getRoutePlan(drivingParam, new HttpResponseListener() {
                    @Override
                    public void onSuccess(int requestCode, Object object) {
                        DrivingResultObject drivingResult = (DrivingResultObject) object;
                        // A fresh route manager collects the results, so this manager's current
                        // routes are not touched by the search.
                        RouteManager routeManager = new RouteManager(TLSAccount.PASSENGER);
                        if (drivingResult != null) {
                            DrivingResultObject.Result result = drivingResult.result;
                            if (result != null) {
                                List<DrivingResultObject.Route> routes = result.routes;
                                if (routes != null) {
                                    for (DrivingResultObject.Route item : routes) {
                                        // Each returned route becomes a passenger-sourced route
                                        // carrying the current order id, the requested start and
                                        // destination, and distance and duration cast to int.
                                        routeManager.addNewRoute()
                                                .setRouteId(item.routeId)
                                                .setOrderId(getOrderManager().getOrderId())
                                                .setStartPosition(startPosition)
                                                .setDestPosition(destPosition)
                                                .setPoints(ConvertUtil.convertLatLngToTLS(item.polyline))
                                                .setSegments(ConvertUtil.convertStepsToSegments(item.steps))
                                                .setTrafficItems(ConvertUtil.convertTrafficSpeedToTrafficItem(item.trafficSpeeds))
                                                .setRemainingDistance((int) item.distance)
                                                .setSourceFrom(TLSAccount.PASSENGER)
                                                .setTags(ConvertUtil.convertTagsToString(item.tags))
                                                .setRemainingTime((int) item.duration)
                                                .setNaviSession(drivingResult.result.naviSessionId)
                                                .setRemainingTrafficCount(item.traffic_light_count);
                                    }
                                }
                            }
                        }
                        // Called even when the result or its route list is missing, with whatever
                        // routes were added, possibly none.
                        listener.onSuccess(routeManager.getRoutes());
                    }

                    @Override
                    public void onFailure(int statusCode, String message, Throwable throwable) {
                        listener.onFail(statusCode, message);
                    }
                });
            }
        } else {
            // Stored routes are returned at once if there are any. In this branch the listener is
            // called without a null check, so it must be non-null.
            List<TLSBRoute> routes = getRouteManager().getRoutes();
            if (routes != null && !routes.isEmpty()) {
                listener.onSuccess(routes);
                return;
            }
            requestPositionInfo(true, false, new SyncProtocol.IPullLsInfoListener() {
                @Override
                public void onPullLsInfoSuc(String json) {
                    // The pulled JSON is parsed first into an order and then into routes for that
                    // order.
                    RouteManager routeManager
                            = Util.getRouteFromJson(TLSAccount.PASSENGER, Util.getOrderFromJson(TLSAccount.PASSENGER, json), json);
                    // The pulled routes replace this manager's routes before the listener reads
                    // them back.
                    getRouteManager().copyFrom(routeManager);
                    listener.onSuccess(getRouteManager().getRoutes());
                }

                @Override
                public void onPullLsInfoFail(int err_code, String err_message) {
                    listener.onFail(err_code, err_message);
                }
            });
        }
    }

    @Override
    public void routeSelectByIndex(int index) {
        List<SyncProtocol.OnRouteSelectResultListener> listeners
                = delegate.getListeners(SyncProtocol.OnRouteSelectResultListener.class);
        // Choosing the route already in use is reported to every route-select listener as a
        // bad-parameter failure.
        if (getRouteManager().getMainRouteIndex() == index) {
            for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                listener.onRouteSelectFail(ErrorCode.REQUEST_PARAMS_KEY_BAD.getCode(),
                        ErrorCode.REQUEST_PARAMS_KEY_BAD.appendMsg("所选路线与当前使用路线一致").getMessage());
            }
        } else {
            // A false result means no route exists at this index, which is reported as a failure
            // below.
            if (getRouteManager().useRouteAndSelectedByIndex(index)) {
                TLSBRoute usingRoute = getRouteManager().getUsingRoute();
                // A route with no id is only switched locally and succeeds at once; a route with
                // an id needs the server to accept the change.
                if (TextUtils.isEmpty(usingRoute.getRouteId())) {
                    for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                        listener.onRouteSelectSuccess();
                    }
                } else {
                    requestRouteChange(usingRoute, listeners);
                }
            } else {
                for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                    listener.onRouteSelectFail(ErrorCode.REQUEST_PARAMS_KEY_BAD.getCode(),
                            ErrorCode.REQUEST_PARAMS_KEY_BAD.appendMsg("未找到index[" + index + "]的路线").getMessage());
                }
            }
        }
    }

    @Override
    public void routeSelectByRouteId(String routeId) {
        List<SyncProtocol.OnRouteSelectResultListener> listeners
                = delegate.getListeners(SyncProtocol.OnRouteSelectResultListener.class);
        // Despite the name, this holds the route's index, and -1 means the route id was not found.
        int name = getRouteManager().getRouteIndexByRouteId(routeId);
        if (name == -1) {
            for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                listener.onRouteSelectFail(ErrorCode.REQUEST_PARAMS_KEY_BAD.getCode(),
                        ErrorCode.REQUEST_PARAMS_KEY_BAD.appendMsg("未找到routeId[" + routeId + "]的路线").getMessage());
            }
        } else {
            // Reuses the index path, so the same-route, not-found and server-change rules apply to
            // it as well.
            routeSelectByIndex(name);
        }
    }

    /**
     * Turns the single server callback into one callback per route-select listener, using the list
     * captured when the selection began.
     */
    private void requestRouteChange(TLSBRoute usingRoute, final List<SyncProtocol.OnRouteSelectResultListener> listeners) {
        requestChangeRoute(usingRoute, new SyncProtocol.OnRouteSelectResultListener() {
            @Override
            public void onRouteSelectFail(int err_code, String err_message) {
                for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                    listener.onRouteSelectFail(err_code, err_message);
                }
            }

            @Override
            public void onRouteSelectSuccess() {
                for (SyncProtocol.OnRouteSelectResultListener listener : listeners) {
                    listener.onRouteSelectSuccess();
                }
            }
        });
    }
}
