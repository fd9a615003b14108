/*
 * Base for the network models. It builds the shared request envelope, sends it through the
 * NetGlobal Retrofit API and delivers results to SingleCallBack listeners on the Android main
 * thread. Each public call wraps its map with getGlobalBodyParam or getGlobalBodyObjectParam,
 * posts it as a JSON RequestBody, and then subscribes through setSubscribe or a custom chain.
 * Every subscription goes into one CompositeDisposable, so dispose() cancels all pending requests.
 * After that, RxJava disposes anything added at once.
 */
package com.caltevan.base.mvp;

import android.os.Build;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.AdvertisementResultG;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.data.global.MaxDiscountCoupon;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.RetrofitClient;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.StringCallBack;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.base.util.sign.Des3;
import com.caltevan.lib.bean.LocationBean;
import com.caltevan.lib.util.TextUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class IBaseModel {
    /**
     * Created once per model from the global Retrofit client and shared by all request methods.
     */
    protected final NetGlobal globalApi;
    /**
     * Collects every subscription made by this model so they can be cancelled together.
     */
    private final CompositeDisposable disposables;

    public IBaseModel() {
        disposables = new CompositeDisposable();
        globalApi = RetrofitClient.getGlobalRetrofit().create(NetGlobal.class);
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * The isDisposed check makes repeated calls harmless. Once disposed, this model cannot run
     * further requests, because new subscriptions are disposed as soon as they are added.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Uses the Object-valued envelope because the payload nests a properties map inside it.
     */
    private void recordUpload(Map<String, Object> params, SingleCallBack<BaseResult<Object>> listener) {
        RequestBody recordUpload = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyObjectParam("upload", params));
        setSubscribe(globalApi.recordUpload(recordUpload), listener);
    }

    /**
     * Returns the JSON string {pubRequest, body}. pubRequest carries app, device and token headers
     * read at call time, and body is the list map serialised to JSON and then passed through
     * Des3.encrypt, so only the headers stay readable. If the application has no user token at
     * that moment, userToken holds whatever getUserToken returns.
     */
    public String getGlobalBodyObjectParam(String method, Map<String, Object> list) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> headParam = new HashMap<>(7);
        headParam.put("encryType", "2");
        headParam.put("version", "1.0");
        headParam.put("method", method);
        headParam.put("token", "YOUR_API_TOKEN");
        headParam.put("userToken", BaseApplication.getInstance().getUserToken());
        headParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        headParam.put("appType", "ANDROID");
        headParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        headParam.put("appOsBrand", Build.MANUFACTURER);
        headParam.put("appOsBrandModel", Build.MODEL);
        map.put("pubRequest", headParam);
        // The debug log shows the unencrypted body next to the headers, which lets a developer see
        // what was actually sent.
        if (LogF.DEBUG) {
            Map<String, Object> jsonS = new HashMap<>(2);
            // tokens are left out of the debug log
            Map<String, Object> logHead = new HashMap<>(headParam);
            logHead.remove("token");
            logHead.remove("userToken");
            jsonS.put("pubRequest", logHead);
            jsonS.put("body", list);
            LogF.w("NET_请求", method + "::" + JasonParsons.parseToString(jsonS));
        }
        map.put("body", Des3.encrypt("YOUR_DES3_KEY", JasonParsons.parseToString(list)));
        return JasonParsons.parseToString(map);
    }

    /**
     * Same envelope as getGlobalBodyObjectParam, but for flat string maps, which is what most
     * endpoints below pass.
     */
    public String getGlobalBodyParam(String method, Map<String, String> list) {
        Map<String, Object> map = new HashMap<>(2);
        Map<String, Object> headParam = new HashMap<>(7);
        headParam.put("encryType", "2");
        headParam.put("version", "1.0");
        headParam.put("method", method);
        headParam.put("token", "YOUR_API_TOKEN");
        headParam.put("userToken", BaseApplication.getInstance().getUserToken());
        headParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        headParam.put("appType", "ANDROID");
        headParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        headParam.put("appOsBrand", Build.MANUFACTURER);
        headParam.put("appOsBrandModel", Build.MODEL);
        map.put("pubRequest", headParam);
        if (LogF.DEBUG) {
            Map<String, Object> jsonS = new HashMap<>(2);
            // tokens are left out of the debug log
            Map<String, Object> logHead = new HashMap<>(headParam);
            logHead.remove("token");
            logHead.remove("userToken");
            jsonS.put("pubRequest", logHead);
            jsonS.put("body", list);
            LogF.w("NET_请求", method + "::" + JasonParsons.parseToString(jsonS));
        }
        map.put("body", Des3.encrypt("YOUR_DES3_KEY", JasonParsons.parseToString(list)));
        return JasonParsons.parseToString(map);
    }

    /**
     * The single path most requests use. Upstream work runs on the io scheduler, because the
     * subscribeOn nearest the source decides the thread, and both callbacks run on the main
     * thread. The returned Disposable lets a caller cancel one request, and it is also tracked for
     * dispose().
     */
    public <T extends BaseResult<?>> Disposable setSubscribe(Observable<T> ob, SingleCallBack<T> listener) {
        Observable<T> com = ob.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = com.subscribe(
                result -> handleResult(listener, result), e -> handleError(listener, e));
        addDisposable(observer);
        return observer;
    }

    /**
     * With no listener, the result is dropped silently. The raw types let one helper serve every
     * BaseResult payload.
     */
    private static void handleResult(SingleCallBack listener, BaseResult result) throws Exception{
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Errors are always logged, even when there is no listener to receive them.
     */
    private static void handleError(SingleCallBack listener, Throwable e) throws Exception{
        LogF.w("NET_ERROR_LIB", "" + e);
        if (listener != null) {
            listener.onError(e);
        }
    }

    /**
     * Same threading and tracking as setSubscribe, but with no BaseResult bound, for endpoints
     * that return some other type.
     */
    public <T> Disposable setSubscribeAny(Observable<T> ob, SingleCallBack<T> listener) {
        Observable<T> com = ob.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread());
        Disposable observer = com.subscribe(
                result -> handleAnyResult(listener, result), e -> handleAnyError(listener, e));
        addDisposable(observer);
        return observer;
    }

    private static void handleAnyResult(SingleCallBack listener, Object result) throws Exception{
        if (listener != null) {
            listener.onResult(result);
        }
    }

    private static void handleAnyError(SingleCallBack listener, Throwable e) throws Exception{
        LogF.w("NET_ERROR_LIB", "" + e);
        if (listener != null) {
            listener.onError(e);
        }
    }

    /**
     * The Disposable is not returned, but it is still tracked, so dispose() can cancel it.
     */
    public void addMobileAdClicks(Map<String, String> body, SingleCallBack<BaseResult<Object>> listener) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("addMobileAdClicks", body));
        setSubscribe(globalApi.addMobileAdClicks(reqBody), listener);
    }

    public Disposable getMobileAds(Map<String, String> body, SingleCallBack<BaseResult<List<AdvertisementResultG>>> listener) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMobileAds", body));
        return setSubscribe(globalApi.getMobileAds(reqBody), listener);
    }

    /**
     * Fire-and-forget event record whose result and errors are both ignored. Coordinates are
     * written as "lng,lat", for example "120.1,30.2", and they appear together with regionNo only
     * when a cached location exists. orderNo is always put in, even when null.
     */
    public void recordUploadToBst(String eventId, String bizType, String orderNo) {
        Map<String, Object> data = new HashMap<>(4);
        data.put("eventId", eventId);
        data.put("bizType", bizType);
        data.put("channelVer", BaseApplication.getInstance().getAppVersion());
        Map<String, Object> info = new HashMap<>(3);
        LocationBean locationCache = BaseApplication.getInstance().getLocationCache();
        if (locationCache != null) {
            info.put("coordinates", locationCache.getLng() + "," + locationCache.getLat());
            info.put("regionNo", locationCache.getAdCode());
        }
        info.put("orderNo", orderNo);
        data.put("properties", info);
        recordUpload(data, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onResult(BaseResult<Object> result) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }


    /**
     * The envelope method name is "getApplication", not the Java method name.
     */
    public void getHomeConfig(Map<String, String> body, SingleCallBack<BaseResult<HomeConfigResultG>> listener) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getApplication", body));
        setSubscribe(globalApi.getAppConfig(reqBody), listener);
    }

    /**
     * 获取最大优惠金额的优惠券
     */
    public void getMaxDiscountAmountCouponByUserNo(Map<String, String> body, SingleCallBack<BaseResult<MaxDiscountCoupon>> listener) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("getMaxDiscountAmountCouponByUserNo", body));
        setSubscribe(globalApi.getMaxDiscountAmountCouponByUserNo(reqBody), listener);
    }

    /**
     * Builds its own chain instead of using setSubscribe so that a successful response can also
     * produce a summary string for callBack.
     */
    public Disposable getPassengerList(Map<String, String> body, SingleCallBack<BaseResult<List<Passenger>>> listener, StringCallBack callBack) {
        RequestBody reqBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("queryRider", body));
        Observable<BaseResult<List<Passenger>>> observable = globalApi.queryRider(reqBody).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = observable.subscribe(
                result -> handlePassengerResult(listener, callBack, result), e -> handlePassengerError(listener, e));
        addDisposable(disposable);
        return disposable;
    }

    /**
     * callBack fires only when a listener exists, the result reports success, and BaseLibUtil
     * produces a non-empty summary from the passenger list. In that case callBack must not be
     * null. The cast assumes the body holds a list of Passenger.
     */
    private static void handlePassengerResult(SingleCallBack listener, StringCallBack callBack, BaseResult result) throws Exception{
        if (listener != null) {
            listener.onResult(result);
            if (result.isSuccessWithOutMsg()) {
                String summary = BaseLibUtil.getChangePassengerText((List<Passenger>) result.getBody());
                if (!TextUtil.isEmptyString(summary)) {
                    callBack.callBack(summary);
                }
            }
        }
    }

    /**
     * On error only the listener is told. callBack is never invoked on this path.
     */
    private static void handlePassengerError(SingleCallBack listener, Throwable e) throws Exception{
        LogF.w("NET_ERROR_LIB", "" + e);
        if (listener != null) {
            listener.onError(e);
        }
    }
}
