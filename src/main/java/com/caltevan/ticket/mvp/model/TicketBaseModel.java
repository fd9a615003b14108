/*
 * Provides the shared plumbing for the ticket models: it creates the ticket and intercity Retrofit
 * clients, builds the JSON request envelopes and subscribes to the resulting observables. Each
 * builder fills a pubRequest map with fixed protocol fields, the method name, the user token and
 * device details, then serializes the caller's map to JSON and encrypts it with EncryptUtil. It
 * then serializes {pubRequest, body} into the string that subclasses wrap in a RequestBody.
 * setSubscribe runs the call off the main thread and routes results and errors to the callback
 * through onResultCallback and onErrorCallback.
 */
package com.caltevan.ticket.mvp.model;

import android.os.Build;
import android.util.Log;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.http.NetQuick;
import com.caltevan.ticket.http.NetTicket;
import com.caltevan.ticket.http.RetrofitClient;

import java.util.HashMap;
import java.util.Map;

import crypto.EncryptUtil;
import crypto.MD5Util;
import network.NetRetrofit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TicketBaseModel extends IBaseModel {

    //车票的API
    protected final NetTicket ticketApi;

    //城际班车的API
    protected final NetQuick intercityApi;

    /**
     * Both clients are final and built in the constructor, so every subclass instance has them
     * before any request method runs; ticketApi comes from the ticket Retrofit instance and
     * intercityApi from the shared NetRetrofit one.
     */
    public TicketBaseModel() {
        ticketApi = RetrofitClient.getTicketRetrofit().create(NetTicket.class);
        intercityApi = NetRetrofit.getRetrofit().create(NetQuick.class);
    }

    /**
     * 拼接body对象
     *
     * @param method pubRequest中的method参数
     */
    public String getBodyParam(String method, Map<String, String> map) {
        // The result is a JSON object with two keys: pubRequest, which is sent in clear, and body,
        // which holds the encrypted JSON of map. For example, the method "getHoliday" appears as
        // pubRequest.method "getHoliday".
        Map<String, Object> dataMap = new HashMap<>(2);

        Map<String, Object> totalParam = new HashMap<>(4);
        totalParam.put("encryType", "2");
        totalParam.put("version", "3.0.1");
        totalParam.put("method", method);
        totalParam.put("token", "YOUR_API_TOKEN");
        // userToken and appVersion are read from the application on every call, so a change of
        // login shows up in the next request without rebuilding the model.
        totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        totalParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        // The SDK level becomes a string by concatenation, so 30 is sent as "30".
        totalParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        totalParam.put("appOsBrand", Build.MANUFACTURER);
        totalParam.put("appOsBrandModel", Build.MODEL);
        dataMap.put("pubRequest", totalParam);
        // Only when LogF.DEBUG is true are the plaintext parameters logged next to the header,
        // before encryption.
        if (LogF.DEBUG) {
            Map<String, Object> tempMap = new HashMap<>(2);
            tempMap.put("pubRequest", totalParam);
            tempMap.put("body", map);
            LogF.e("NET_请求", method + "::" + JasonParsons.parseToString(tempMap));
        }
        // The map is serialized to JSON first and that string is then encrypted, so body is a
        // single string value rather than a nested object.
        dataMap.put("body", EncryptUtil.encrypt(JasonParsons.parseToString(map)));
        return JasonParsons.parseToString(dataMap);
    }

    /**
     * 拼接body对象
     *
     * @param method pubRequest中的method参数
     */
    public String getBodyObjectParam(String method, Map<String, Object> map) {
        // Builds the same envelope as getBodyParam but accepts Object values, so non-string
        // parameters keep their JSON types; it is an instance method and not synchronized.
        Map<String, Object> dataMap = new HashMap<>(2);

        Map<String, Object> totalParam = new HashMap<>(4);
        totalParam.put("encryType", "2");
        totalParam.put("version", "3.0.1");
        totalParam.put("method", method);
        totalParam.put("token", "YOUR_API_TOKEN");
        totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        totalParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        totalParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        totalParam.put("appOsBrand", Build.MANUFACTURER);
        totalParam.put("appOsBrandModel", Build.MODEL);
        dataMap.put("pubRequest", totalParam);
        if (LogF.DEBUG) {
            Map<String, Object> tempMap = new HashMap<>(2);
            tempMap.put("pubRequest", totalParam);
            tempMap.put("body", map);
            LogF.e("`NET_请求", method + "::" + JasonParsons.parseToString(tempMap));
        }
        dataMap.put("body", EncryptUtil.encrypt(JasonParsons.parseToString(map)));
        return JasonParsons.parseToString(dataMap);
    }

    //拼接火车票接口的请求参数
    public String getTrainParam(String method, Map<String, String> map) {
        // Builds the envelope for the train endpoints with the same layout as getBodyParam and its
        // own debug log tag.
        Map<String, Object> dataMap = new HashMap<>(2);
        Map<String, Object> totalParam = new HashMap<>(6);
        totalParam.put("encryType", "2");

        if (BaseApplication.getInstance().getUserToken() != null) {
            totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        } else {
            totalParam.put("userToken", "");
        }

        totalParam.put("version", "3.0.1");
        totalParam.put("method", method);
        totalParam.put("token", "YOUR_API_TOKEN");
        totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        totalParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        totalParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        totalParam.put("appOsBrand", Build.MANUFACTURER);
        totalParam.put("appOsBrandModel", Build.MODEL);
        dataMap.put("pubRequest", totalParam);
        if (LogF.DEBUG) {
            Map<String, Object> tempMap = new HashMap<>(2);
            tempMap.put("pubRequest", totalParam);
            tempMap.put("body", map);
            // Logs through android.util.Log instead of LogF, still only when LogF.DEBUG is set.
            Log.e("NET_火车票", method + "::" + JasonParsons.parseToString(tempMap));
        }
        dataMap.put("body", EncryptUtil.encrypt(JasonParsons.parseToString(map)));
        return JasonParsons.parseToString(dataMap);
    }

    /**
     * 拼接火车票接口的加密body请求参数
     */
    public synchronized static String encryptBodyParam(String method, Map<String, Object> map) {
        // As a static synchronized method it locks TicketBaseModel.class, the same monitor sign
        // holds while building its envelope, so these two never build envelopes at the same
        // moment; it also needs no model instance.
        Map<String, Object> dataMap = new HashMap<>(2);
        Map<String, Object> totalParam = new HashMap<>(6);
        totalParam.put("encryType", "2");

        if (BaseApplication.getInstance().getUserToken() != null) {
            totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        } else {
            totalParam.put("userToken", "");
        }

        totalParam.put("version", "3.0.1");
        totalParam.put("method", method);
        totalParam.put("token", "YOUR_API_TOKEN");
        totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
        totalParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
        totalParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
        totalParam.put("appOsBrand", Build.MANUFACTURER);
        totalParam.put("appOsBrandModel", Build.MODEL);
        dataMap.put("pubRequest", totalParam);

        if (LogF.DEBUG) {
            Map<String, Object> tempMap = new HashMap<>(2);
            tempMap.put("pubRequest", totalParam);
            tempMap.put("body", map);
            LogF.e("NET_火车票加密对象请求", method + "::" + JasonParsons.parseToString(tempMap));
        }
        dataMap.put("body", EncryptUtil.encrypt(JasonParsons.parseToString(map)));
        return JasonParsons.parseToString(dataMap);
    }


    //封装Rxjava订阅函数
    public <T extends BaseResult<?>> void setSubscribe(Observable<T> observableIO, final SingleCallBack<T> callBack, final AuthenticateCallBack authenticateCallBack) {
        // The subscribeOn nearest the source decides where the request runs, so it executes on the
        // io scheduler; observeOn moves results and errors to the Android main thread, so
        // callbacks can touch views.
        Observable<T> scheduled = observableIO.subscribeOn(Schedulers.io()).subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread());
        // A successful response goes to onResultCallback, and any error, including a network
        // failure, goes to onErrorCallback.
        Disposable observer = scheduled.subscribe(t -> onResultCallback(callBack, t), throwable -> onErrorCallback(callBack, throwable));
        // The Disposable is handed to the inherited addDisposable instead of being returned to the
        // caller.
        addDisposable(observer);
    }

    //请求结果的回调
    public static void onResultCallback(SingleCallBack callBack, BaseResult result) throws Exception {
        // A null callback is allowed; the result is then dropped.
        if (callBack != null) callBack.onResult(result);
    }

    //请求错误的回调
    public static void onErrorCallback(SingleCallBack callBack, Throwable e) throws Exception {
        // The error is logged even when no callback is registered, so failures stay visible in the
        // log.
        LogF.e("NET_ERROR_TICKET", "" + e);
        if (callBack != null) callBack.onError(e);
    }


    /**
     * 上传设备Token
     */
    public void postDeviceToken() {
        // The upload holds userToken, deviceToken and a fixed deviceType of "android"; both tokens
        // are read from the application at call time.
        Map<String, String> param = new HashMap<>(3);
        param.put("userToken", BaseApplication.getInstance().getUserToken());
        param.put("deviceToken", BaseApplication.getInstance().getDeviceToken());
        param.put("deviceType", "android");
        uploadDeviceInfo(param, new SingleCallBack<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                LogF.e("NET_ERROR", "postDeviceToken：" + e);
            }

            @Override
            public void onResult(BaseResult<Object> result) {
                // Only a result that passes isSuccessWithOutMsg is logged; errors are only logged
                // and get no other handling.
                if (result.isSuccessWithOutMsg()) {
                    LogF.e("deviceToken", "token上传成功");
                }
            }
        });
    }

    //上传设备信息
    public void uploadDeviceInfo(Map<String, String> param, SingleCallBack<BaseResult<Object>> singleCallBack) {
        // Device info goes to globalApi with the global envelope through the two-argument
        // setSubscribe.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getGlobalBodyParam("uploadDevice", param));
        setSubscribe(globalApi.uploadDeviceInfo(body), singleCallBack);
    }

    //获取Token
    public void sign(final SingleCallBack<BaseResult<Object>> callBack) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String param;
        // Unlike the other builders, this one sends token empty and leaves body as a plain nested
        // object, not an encrypted string.
        synchronized (TicketBaseModel.class) {
            Map<String, Object> dataMap = new HashMap<>(2);
            Map<String, Object> totalParam = new HashMap<>(4);
            totalParam.put("encryType", "2");
            totalParam.put("version", "3.0.1");
            totalParam.put("method", "sign");
            totalParam.put("token", "");
            totalParam.put("userToken", BaseApplication.getInstance().getUserToken());
            totalParam.put("appVersion", BaseApplication.getInstance().getAppVersion());
            totalParam.put("appOsVersion", "" + Build.VERSION.SDK_INT);
            totalParam.put("appOsBrand", Build.MANUFACTURER);
            totalParam.put("appOsBrandModel", Build.MODEL);
            dataMap.put("pubRequest", totalParam);

            Map<String, Object> bodyMap = new HashMap<>(4);
            bodyMap.put("channelCode", "GZHX");
            bodyMap.put("dotCode", "");
            // One timestamp reading feeds both timeStamp and the md5 input, so the two always
            // agree; for example, a timestamp of 1000 is hashed as "android1000" followed by the
            // fixed salt.
            long timestamp = System.currentTimeMillis();
            bodyMap.put("timeStamp", timestamp);
            bodyMap.put("md5", MD5Util.md5("android" + timestamp + "YOUR_SIGN_SALT"));
            dataMap.put("body", bodyMap);

            LogF.e("NET_Token", "sign::" + JasonParsons.parseToString(dataMap));
            param = JasonParsons.parseToString(dataMap);
        }
        RequestBody body = RequestBody.create(mediaType, param);
        // null is passed as the AuthenticateCallBack, so this request carries no reload action.
        setSubscribe(ticketApi.sign(body), callBack, null);
    }

    //重新加载请求的回调接口
    public interface AuthenticateCallBack {
        //重新发送请求
        void reLoad();
    }
}
