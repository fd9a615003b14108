/*
 * Wraps the shuttle backend's JSON-over-POST operations as static methods that take a parameter
 * map and a SingleCallBack. Each public method builds a signed envelope of the form {"head": ...,
 * "body": ...} through getBodyParam or getBodyParamObject, hands it to the matching ShuttleApi
 * call, and subscribes through setSubscribe or setSubscribeWithLoading depending on isLoad.
 * Several operations post to the same URL path and differ only by the "server" value written into
 * the head. The envelope builders read the shared TicketConstant.IP and the current user from
 * MyApplication on every call. Results arrive on the Android main thread; failures only log and
 * show a toast.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.TicketConstant;
import com.caltevan.ticket.data.entity.BaseResult;
import com.caltevan.ticket.data.entity.OpenCityInfo;
import com.caltevan.ticket.data.entity.PlaceOrder;
import com.caltevan.ticket.data.entity.shuttle.AutoRefundFee;
import com.caltevan.ticket.data.entity.shuttle.AutoShuttlePrice;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderDetail;
import com.caltevan.ticket.data.entity.shuttle.BookingOrderList;
import com.caltevan.ticket.data.entity.shuttle.CarTimeResult;
import com.caltevan.ticket.data.entity.shuttle.ShuttleCommentRecord;
import com.caltevan.ticket.data.entity.shuttle.ShuttleLabels;
import com.caltevan.ticket.data.entity.shuttle.ShuttleOrderConfirm;
import com.caltevan.ticket.data.entity.shuttle.ShuttlePayChannel;
import com.caltevan.ticket.data.entity.shuttle.ShuttlePayResultInfo;
import com.caltevan.ticket.data.entity.shuttle.ShuttlePrice;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Stateless apart from the shared service proxy, so every method can be called from anywhere as
 * long as MyApplication has been set up first.
 */
public class NetShuttle extends RetrofitUtils {
    /**
     * Created once when the class loads, using the shuttle Retrofit instance from RetrofitUtils,
     * and shared by every request method below.
     */
    protected static final ShuttleApi service = getShuttleRetrofit().create(ShuttleApi.class);

    /**
     * Paths repeat on purpose: the server side picks the operation from the "server" field in the
     * JSON head, so, for example, getOpenCityInfo and getCarTime both post to shuttle/city but
     * send "getOpenCityInfo" and "getCarTime" respectively.
     */
    private interface ShuttleApi {
        @POST("shuttle/city")
        public Observable<OpenCityInfo> getOpenCityInfo(@Body RequestBody body);

        @POST("shuttle/city")
        public Observable<CarTimeResult> getCarTime(@Body RequestBody body);

        @POST("shuttle/charging")
        public Observable<AutoShuttlePrice> getAutoShuttlePrice(@Body RequestBody body);

        @POST("shuttle/charging")
        public Observable<AutoRefundFee> getAutoRefundFee(@Body RequestBody body);

        @POST("shuttle/passengerOrder")
        public Observable<BaseResult> backOrder(@Body RequestBody body);

        @POST("shuttle/passengerOrder")
        public Observable<BookingOrderList> getBookingOrderList(@Body RequestBody body);

        @POST("shuttle/passengerOrder")
        public Observable<BookingOrderDetail> getBookingOrderDetail(@Body RequestBody body);

        @POST("shuttle/passengerOrder")
        public Observable<ShuttleOrderConfirm> queryOrderConfirmInfo(@Body RequestBody body);

        @POST("shuttle/payment")
        public Observable<ShuttlePayChannel> getShuttlePayChannel(@Body RequestBody body);

        @POST("shuttle/payment")
        public Observable<ShuttlePayResultInfo> getShuttlePay(@Body RequestBody body);

        @POST("common/comment")
        public Observable<ShuttleCommentRecord> getCommentRecord(@Body RequestBody body);

        @POST("common/comment")
        public Observable<ShuttleLabels> getShuttleLabels(@Body RequestBody body);

        @POST("common/comment")
        public Observable<PlaceOrder> placeOrder(@Body RequestBody body);

        @POST("common/comment")
        public Observable<ShuttleLabels> shuttleExecComment(@Body RequestBody body);

        /*区间价查询*/
        @POST("shuttle/query")
        Observable<ShuttlePrice> getShuttlePrice(@Body RequestBody body);
    }

    /**
     *  获取时刻表和是否开通城市
     **/
    public static void getOpenCityInfo(boolean isLoad, final SingleCallBack<OpenCityInfo> callBack) {
        // A null parameter map sends the request down getBodyParam's unsigned-body branch, which
        // signs the head fields instead and posts an empty body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getOpenCityInfo",null));
        // isLoad only chooses between the plain subscriber and the one wrapped in
        // ProgressSubscribe; the request body is identical in both cases.
        if (isLoad) {
            setSubscribeWithLoading(service.getOpenCityInfo(body), callBack,null);
        } else {
            setSubscribe(service.getOpenCityInfo(body), callBack);
        }
    }

    /**
     * Goes to the same shuttle/city path as getOpenCityInfo; only the "getCarTime" server name and
     * the signed map in the body tell the two apart.
     */
    public static void getCarTime(boolean isLoad, Map<String, String> map, final SingleCallBack<CarTimeResult> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getCarTime", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getCarTime(body), callBack,null);
        } else {
            setSubscribe(service.getCarTime(body), callBack);
        }
    }

    /**
     *  航班车检价
     **/
    public static void getAutoShuttlePrice(boolean isLoad, Map<String, String> map, final SingleCallBack<AutoShuttlePrice> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getAutoShuttlePrice", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getAutoShuttlePrice(body), callBack,null);
        } else {
            setSubscribe(service.getAutoShuttlePrice(body), callBack);
        }
    }

    /**
     * Shares the shuttle/charging path with getAutoShuttlePrice and is told apart only by the
     * "getAutoRefundFee" server name.
     */
    public static void getAutoRefundFee(boolean isLoad, Map<String, String> map, final SingleCallBack<AutoRefundFee> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getAutoRefundFee", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getAutoRefundFee(body), callBack,null);
        } else {
            setSubscribe(service.getAutoRefundFee(body), callBack);
        }
    }

    /**
     * The reply is parsed only as BaseResult, so callers see just the generic result fields of
     * shuttle/passengerOrder.
     */
    public static void backOrder(boolean isLoad, Map<String, String> map, final SingleCallBack<BaseResult> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("backOrder", map));
        if (isLoad) {
            setSubscribeWithLoading(service.backOrder(body), callBack,null);
        } else {
            setSubscribe(service.backOrder(body), callBack);
        }
    }

    /**
     * 获取订单列表
     */
    public static void getBookingOrderList(boolean isLoad, Map<String, String> map, final SingleCallBack<BookingOrderList> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getBookingOrderList", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getBookingOrderList(body), callBack,null);
        } else {
            setSubscribe(service.getBookingOrderList(body), callBack);
        }
    }

    /**
     * 获取订单详情
     */
    public static void getBookingOrderDetail(boolean isLoad, Map<String, String> map, final SingleCallBack<BookingOrderDetail> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getBookingOrderDetail", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getBookingOrderDetail(body), callBack,null);
        } else {
            setSubscribe(service.getBookingOrderDetail(body), callBack);
        }
    }

    /**
     * The Java method name differs from the server name: the head carries "queryOrderConfirmInfo",
     * which is the value the backend matches on.
     */
    public static void shuttleQueryOrderConfirmInfo(boolean isLoad, Map<String, String> map, final SingleCallBack<ShuttleOrderConfirm> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("queryOrderConfirmInfo", map));
        if (isLoad) {
            setSubscribeWithLoading(service.queryOrderConfirmInfo(body), callBack,null);
        } else {
            setSubscribe(service.queryOrderConfirmInfo(body), callBack);
        }
    }

    /**
     * Sends server name "getPayChannel", not the Java method name; getShuttlePay uses the same
     * shuttle/payment path with "getPayInfo".
     */
    public static void getShuttlePayChannel(boolean isLoad, Map<String, String> map, final SingleCallBack<ShuttlePayChannel> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getPayChannel", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getShuttlePayChannel(body), callBack, null);
        } else {
            setSubscribe(service.getShuttlePayChannel(body), callBack);
        }
    }

    /**
     * title is passed to ProgressSubscribe only when isLoad is true; without loading it is
     * ignored.
     */
    public static void getShuttlePay(boolean isLoad,String title, Map<String, String> map, final SingleCallBack<ShuttlePayResultInfo> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getPayInfo", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getShuttlePay(body), callBack, title);
        } else {
            setSubscribe(service.getShuttlePay(body), callBack);
        }
    }

    public static void getCommentRecord(boolean isLoad, Map<String, String> map, final SingleCallBack<ShuttleCommentRecord> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getCommentRecord", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getCommentRecord(body), callBack, null);
        } else {
            setSubscribe(service.getCommentRecord(body), callBack);
        }
    }

    public static void getShuttleLabels(boolean isLoad, Map<String, String> map, final SingleCallBack<ShuttleLabels> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParam("getLabels", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getShuttleLabels(body), callBack, null);
        } else {
            setSubscribe(service.getShuttleLabels(body), callBack);
        }
    }

    /**
     * Takes an Object-valued map so nested values can go in the body, and is signed through
     * MD5.signObject in getBodyParamObject; it posts to common/comment with server name
     * "placeOrder".
     */
    public static void placeOrder(boolean isLoad, Map<String, Object> map, final SingleCallBack<PlaceOrder> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParamObject("placeOrder", map));
        if (isLoad) {
            setSubscribeWithLoading(service.placeOrder(body), callBack, null);
        } else {
            setSubscribe(service.placeOrder(body), callBack);
        }
    }

    public static void shuttleExecComment(boolean isLoad, Map<String, Object> map, final SingleCallBack<ShuttleLabels> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParamObject("execComment", map));
        if (isLoad) {
            setSubscribeWithLoading(service.shuttleExecComment(body), callBack, null);
        } else {
            setSubscribe(service.shuttleExecComment(body), callBack);
        }
    }

    /**
     * Uses server name "queryShuttlePrice" on the shuttle/query path and, like the other
     * Object-map methods, needs a non-null map.
     */
    public static void getShuttlePrice(boolean isLoad, Map<String, Object> map, final SingleCallBack<ShuttlePrice> callBack) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                getBodyParamObject("queryShuttlePrice", map));
        if (isLoad) {
            setSubscribeWithLoading(service.getShuttlePrice(body), callBack, null);
        } else {
            setSubscribe(service.getShuttlePrice(body), callBack);
        }
    }

    /**
     * With a map, the signature covers the body entries plus the agent key and the head is not
     * signed; without a map, the signature covers the head entries instead. For example, a map
     * {a=1} is signed as {a=1, key=...}, and then {a=1} goes out as the body with that signature
     * in the head.
     */
    protected static String getBodyParam(String server, Map<String, String> map) {
        // Writes a fixed default into the shared TicketConstant.IP when it is empty, so later
        // calls, including those through getBodyParamObject, also see the default.
        if (TextUtil.isEmptyString(TicketConstant.IP)) {
            TicketConstant.IP = "192.168.1.55";
        }
        Map<String, Object> mapBody = new HashMap<>();
        /**
         * 为了保证
         * 调用签名 不修改map的内容
         * */
        if (null != map) {
            // The caller's map is changed in place: "key" is added only for signing and removed
            // right after, so the body never carries it. Any "key" entry the caller put in the map
            // is overwritten and then dropped.
            map.put("key", "YOUR_AGENT_KEY");
            String sign = MD5.sign(map);
            map.remove("key");

            // Nothing in this head takes part in the signature; it only carries the signature and
            // the routing and auth fields.
            Map<String, Object> mapHead = new HashMap<>();
            mapHead.put("sign", sign);
            mapHead.put("signType", "MD5");
            mapHead.put("version", "2.0");
            mapHead.put("server", server);
            mapHead.put("token", "YOUR_API_TOKEN");
            mapHead.put("ip", TicketConstant.IP);
            mapHead.put("proId", "");
            // An empty string is sent when no user is logged in, so endpoints that need a session
            // fail on the server side, not here.
            mapHead.put("userToken", MyApplication.getInstance().getUserInfo() != null ? MyApplication.getInstance().getUserInfo().getUserToken() : "");
            mapBody.put("head", mapHead);
            mapBody.put("body", map);
        } else {
            // String-typed head because in this branch it is itself the map passed to MD5.sign.
            Map<String, String> mapHead = new HashMap<>();
            mapHead.put("signType", "MD5");
            mapHead.put("version", "2.0");
            mapHead.put("server", server);
            mapHead.put("token", "YOUR_API_TOKEN");
            mapHead.put("ip", TicketConstant.IP);
            mapHead.put("key", "YOUR_AGENT_KEY");
            // Covers signType, version, server, token, ip and key only. "sign" is added after
            // signing, and proId and userToken after that, so none of those three are covered.
            String sign = MD5.sign(mapHead);
            mapHead.remove("key");
            mapHead.put("sign", sign);
            mapHead.put("proId", "");
            mapHead.put("userToken", MyApplication.getInstance().getUserInfo() != null ? MyApplication.getInstance().getUserInfo().getUserToken() : "");
            mapBody.put("head", mapHead);
            // An empty object is still sent so the envelope always has both "head" and "body".
            mapBody.put("body", new HashMap<String, String>());
        }
        // The whole envelope, head and body, is serialized into a single JSON string that becomes
        // the POST body.
        return JasonParsons.parseToString(mapBody);
    }

    /**
     * The map must not be null: unlike getBodyParam there is no null branch, and map.put would
     * throw NullPointerException. It also does not apply the default address, so it sends whatever
     * TicketConstant.IP holds at the time.
     */
    private static String getBodyParamObject(String server, Map<String, Object> map) {
        Map<String, Object> mapBody = new HashMap<>();
        /**
         * 为了保证
         * 调用签名 不修改map的内容
         * */
        map.put("key", "YOUR_AGENT_KEY");
        // Object-valued maps go through signObject rather than sign; as in getBodyParam, the
        // temporary "key" entry is removed again, so the body never carries it.
        String sign = MD5.signObject(map);
        map.remove("key");

        Map<String, Object> mapHead = new HashMap<>();
        mapHead.put("sign", sign);
        mapHead.put("signType", "MD5");
        mapHead.put("version", "2.0");
        mapHead.put("server", server);
        mapHead.put("token", "YOUR_API_TOKEN");
        mapHead.put("ip", TicketConstant.IP);
        mapHead.put("proId", "");
        mapHead.put("userToken", MyApplication.getInstance().getUserInfo() != null ? MyApplication.getInstance().getUserInfo().getUserToken() : "");
        mapBody.put("head", mapHead);
        mapBody.put("body", map);
        return JasonParsons.parseToString(mapBody);
    }

    /**
     * Used when no loading indicator is wanted; the callback gets a value only through onNext, and
     * a failed request never reaches it.
     */
    public static <T> void setSubscribe(Observable<T> observable
            , final SingleCallBack<T> callBack) {
        // In RxJava the subscribeOn nearest the source wins, so the network call runs on an io
        // scheduler thread. observeOn then moves every result to the main thread, so callbacks can
        // touch views.
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            // Errors are handled here and not forwarded: the callback is not called, so screens
            // that wait for onResult get no signal beyond the toast.
            @Override
            public void onError(Throwable e) {
                LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                // The toast is skipped when the application context is null; the error is still
                // logged above.
                if (null != MyApplication.getInstance().getContext()) {
                    Toast.showShortToast(MyApplication.getInstance().getContext(), MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                }
            }
            // Called once per emitted response; a Retrofit call emits a single parsed body, which
            // is passed through unchanged.
            @Override
            public void onNext(T t) {
                callBack.onResult(t);
            }
        });
    }

    /**
     * Same threading and error handling as setSubscribe; msg is forwarded to ProgressSubscribe,
     * and only getShuttlePay passes a non-null value.
     */
    public static <T> void setSubscribeWithLoading(Observable<T> observable
            , final SingleCallBack<T> callBack,String msg) {
        observable.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscribe(new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogF.e("NetWorks", e.getLocalizedMessage() + "--" + e.getMessage());
                if (null != MyApplication.getInstance().getContext()) {
                    Toast.showShortToast(MyApplication.getInstance().getContext(), MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                }
            }

            @Override
            public void onNext(T t) {
                callBack.onResult(t);
            }
        },msg));
    }
}
