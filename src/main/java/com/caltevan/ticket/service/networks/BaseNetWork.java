/*
 * Builds the JSON request envelopes sent to the service and subscribes callers' callbacks to Rx
 * observables. Every envelope has a pubRequest header (encryType, version "2.0", method, token)
 * and a body. With encryType "0" the params go as plain JSON; with "2" they go as DES3-encrypted
 * JSON, and the train builders also add the user's token. Every subscribe helper runs the
 * observable on the io scheduler and delivers on the Android main thread. They differ in how
 * errors reach the callback and whether the observer is wrapped in ProgressSubscribe with a
 * loading text.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.base.util.JasonParsons;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sign.DES3;
import com.caltevan.ticket.util.sign.MD5;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BaseNetWork {
    /**
     * Plain variant: params is nested as an object under body and encryType "0" marks it
     * unencrypted; the sign token is read from MyApplication at each call, so a newer token is
     * picked up automatically.
     */
    protected synchronized static String getBodyParamNotEncry(String method , Map<String,String> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "0");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", params);
        return JasonParsons.parseToString(map_total);
    }

    /**
     * Same envelope as getBodyParamNotEncry, but body values are Objects rather than Strings.
     */
    protected synchronized static String getBodyObjectParamNotEncry(String method , Map<String,Object> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "0");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", params);
        return JasonParsons.parseToString(map_total);
    }
    /**
     * Builds the "sign" request; its token is an empty string, while every other builder here
     * reads getSignToken from MyApplication.
     */
    public synchronized static String getSignBodyParam(){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "2");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", "sign");
        pubRequestMap.put("token", "");
        map_total.put("pubRequest", pubRequestMap);
        Map<String, Object> map = new HashMap<>();
        map.put("channelCode", "YOUR_CHANNEL_CODE");
        map.put("dotCode", "");
        // The timestamp is captured once so the timeStamp field and the md5 input carry the same
        // value; two separate currentTimeMillis calls could differ, and the digest would then not
        // cover the timestamp actually sent.
        long time=System.currentTimeMillis();
        map.put("timeStamp", time);
        // The digest input is channel code, then time, then key, joined with no separators; e.g.
        // time 1000 gives channel code + "1000" + key.
        map.put("md5", MD5.sign("YOUR_CHANNEL_CODE"+time+"YOUR_SECRET_KEY"));
        map_total.put("body", map);
        return JasonParsons.parseToString(map_total);
    }

    /**
     * Encrypted variant: params is serialized to JSON first and that string is DES3-encrypted, so
     * body holds a string instead of an object while the pubRequest header stays readable JSON.
     */
    protected synchronized static String getBodyParam(String method , Map<String,String> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "2");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", DES3.encrypt("YOUR_SECRET_KEY",JasonParsons.parseToString(params)));//注意，这里需要添加加密过的参数数据。
        return JasonParsons.parseToString(map_total);
    }

    protected synchronized static String getBodyObjectParam(String method , Map<String,Object> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "2");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", DES3.encrypt("YOUR_SECRET_KEY",JasonParsons.parseToString(params)));//注意，这里需要添加加密过的参数数据。
        return JasonParsons.parseToString(map_total);
    }

    /**
     * Like getBodyParam, but the header also carries userToken, set to an empty string when
     * getUserInfo() is null, so the key is always present.
     */
    protected synchronized static String getTrainParam(String method , Map<String,String> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "2");
        if(MyApplication.getInstance().getUserInfo() != null)
            pubRequestMap.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        else
            pubRequestMap.put("userToken", "");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", DES3.encrypt("YOUR_SECRET_KEY",JasonParsons.parseToString(params)));//注意，这里需要添加加密过的参数数据。
        return JasonParsons.parseToString(map_total);
    }

    /**
     * Object-valued counterpart of getTrainParam, with the same header and encryption.
     */
    protected synchronized static String getTrainObjectParam(String method , Map<String,Object> params){
        Map<String, Object> map_total = new HashMap<>(); //这里的key和service端定义的key保持一致
        Map<String, String> pubRequestMap = new HashMap<>();
        pubRequestMap.put("encryType", "2");
        if(MyApplication.getInstance().getUserInfo() != null)
            pubRequestMap.put("userToken", MyApplication.getInstance().getUserInfo().getUserToken());
        else
            pubRequestMap.put("userToken", "");
        pubRequestMap.put("version", "2.0");
        pubRequestMap.put("method", method);
        pubRequestMap.put("token", MyApplication.getInstance().getSignToken());
        map_total.put("pubRequest", pubRequestMap);
        map_total.put("body", DES3.encrypt("YOUR_SECRET_KEY",JasonParsons.parseToString(params)));//注意，这里需要添加加密过的参数数据。
        return JasonParsons.parseToString(map_total);
    }

    /**
     * Because delivery is on the main thread, callBack runs on the UI thread; errors go to
     * onFailure with the throwable's message, which may be null.
     */
    protected synchronized static <T> void setSubscribe(
            Observable<T> observable, final CallBack<T> callBack){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    // onCompleted does nothing; callbacks happen only per emitted item or on
                    // error.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(T t) {
                        // A BaseTrainResult whose error code is "S004" is dropped: neither
                        // onSuccess nor onFailure is called for it. Every other value reaches
                        // onSuccess, including non-BaseTrainResult types and a BaseTrainResult
                        // with a null code.
                        if(!(t instanceof BaseTrainResult) || !"S004".equals(((BaseTrainResult)t).getErrorCode()))
                            callBack.onSuccess(t);
                    }
                });
    }

    /**
     * Defaults showErrMsg to true, so failures show the network-error toast.
     */
    protected synchronized static <T> void setSubscribe(
            Observable<T> observable, final SingleCallBack<T> callBack){
        setSubscribe(observable, callBack, true);
    }

    /**
     * The SingleCallBack is only given results; on error it is never called, so a caller waiting
     * on it gets no signal that the request failed.
     */
    protected synchronized static <T> void setSubscribe(
            Observable<T> observable, final SingleCallBack<T> callBack, final boolean showErrMsg){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("BaseNetWork", e.getLocalizedMessage()+ "--" + e.getMessage());
                        // The toast needs a context from MyApplication; when that is null or
                        // showErrMsg is false, the error is only logged.
                        if(MyApplication.getInstance().getContext() != null && showErrMsg)
                            Toast.showShortToast(MyApplication.getInstance().getContext(), MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onResult(t);
                    }
                });
    }

    /**
     * Keeps the caller's showErrMsg and uses the default "加载中..." text.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final SingleCallBack<T> callBack, boolean showErrMsg){
        setSubscribeWithLoading(observable, callBack, showErrMsg, "加载中...");
    }

    /**
     * Custom loading text with error toasts turned on.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final SingleCallBack<T> callBack, String loading){
        setSubscribeWithLoading(observable, callBack, true, loading);
    }

    /**
     * Same error handling as setSubscribe with showErrMsg, but the observer is wrapped in
     * ProgressSubscribe together with the loading text.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final SingleCallBack<T> callBack,
            final boolean showErrMsg, final String loading){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscribe<T>(new Observer<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("BaseNetWork", e.getLocalizedMessage()+ "--" + e.getMessage());
                        if(MyApplication.getInstance().getContext() != null && showErrMsg)
                            Toast.showShortToast(MyApplication.getInstance().getContext(), MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onResult(t);
                    }
                }, loading));
    }

    /**
     * Uses the default loading text and resolves to the (CallBack, String) overload below.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final CallBack<T> callBack){
        setSubscribeWithLoading(observable, callBack, "加载中...");
    }

    /**
     * Resolves to the (SingleCallBack, String) overload, which in turn turns error toasts on.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final SingleCallBack<T> callBack){
        setSubscribeWithLoading(observable, callBack, "加载中...");
    }

    /**
     * Unlike setSubscribe with a CallBack, onNext here has no "S004" check, so every emitted value
     * reaches onSuccess.
     */
    protected synchronized static <T> void setSubscribeWithLoading(
            Observable<T> observable, final CallBack<T> callBack, final String loading){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscribe<T>(new Observer<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        callBack.onFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onSuccess(t);
                    }
                }, loading));
    }

    /**
     * CustomCallBack variant with loading text; results go to onResult and errors are logged under
     * the "NetWorks" tag.
     */
    protected synchronized static <T> void setCustomSubscribeWithLoading(
            Observable<T> observable, final CustomCallBack<T> callBack, final String loading){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscribe<T>(new Observer<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage()+ "--" + e.getMessage());
                        if(observable == null){
                            if(MyApplication.getInstance().getContext() != null)
                                Toast.showShortToast(MyApplication.getInstance().getContext(), MyApplication.getInstance().getContext().getResources().getString(R.string.network_error));
                        }else{
                            // onError receives an empty string rather than the throwable's
                            // message, so the details appear only in the log.
                            callBack.onError("");
                        }
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onResult(t);
                    }
                }, loading));
    }

    /**
     * Same as setCustomSubscribeWithLoading without the ProgressSubscribe wrapper: each error is
     * logged and reported to onError with an empty string.
     */
    protected synchronized static <T> void setCustomSubscribe(
            Observable<T> observable, final CustomCallBack<T> callBack){
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogF.e("NetWorks", e.getLocalizedMessage()+ "--" + e.getMessage());
                        callBack.onError("");
                    }

                    @Override
                    public void onNext(T t) {
                        callBack.onResult(t);
                    }
                });
    }
}
