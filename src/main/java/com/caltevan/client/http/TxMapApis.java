/*
 * Builds one shared Retrofit client for the map web service and sends its requests. The
 * constructor combines the OkHttp client with Gson parsing and the RxJava2 adapter, so each method
 * in NetMapApis returns an Observable. getInstance keeps one TxMapApis. Callers either subscribe
 * to a NetMapApis call directly or go through subscribeWithCallback. That helper runs the request
 * on the IO scheduler and hands each parsed result to a SingleCallBack on the Android main thread.
 * searchPlaces is a ready-made keyword search that fills in the fixed query values and the key
 * from BaseLibUtil.
 */
package com.caltevan.client.http;

import androidx.annotation.NonNull;

import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.OkHttp3Utils;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.base.http.factory.GsonFactory;
import com.caltevan.base.util.BaseLibUtil;
import com.caltevan.base.util.log.LogF;
import com.caltevan.client.data.tmap.NearPoiResult;
import com.caltevan.client.data.tmap.PoiSearchResult;
import com.caltevan.client.data.tmap.RecommendResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求抽取
 */

public final class TxMapApis {

    public Retrofit retrofit;
    public final NetMapApis netMapApis;
    public static TxMapApis instance;
    public OkHttpClient okHttpClient = null;

    public TxMapApis() {
        if (okHttpClient == null)
            okHttpClient = OkHttp3Utils.getOkHttpClient();
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            // The host string goes through NetGlobal.baseUrl before use, so the final base URL is
            // whatever that method returns. Every relative path in NetMapApis is resolved against
            // it.
            builder.baseUrl(NetGlobal.baseUrl("https://apis.map.qq.com/"));
            builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()));//设置使用Gson解析(记得加入依赖)
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());//设置使用RxJava
            builder.client(okHttpClient);
            retrofit = builder.build();
        }
        netMapApis = retrofit.create(NetMapApis.class);
    }

    public interface NetMapApis {

        //获取附近车
        @GET("ws/tls/v1/lbs/nearby")
        Observable<Object> getNearbyCar(@Query("key") String key,
                                                 @Query("reqid") String traceId,
                                                 @Query("reqtime") long reqtime,
                                                 @Query("lat") double lat,
                                                 @Query("lng") double lng,
                                                 @Query("radius") double radius,
                                                 @Query("num") int num,
                                                 @Query("status") int status,
                                                 @Query("time_delta") int time_delta,
                                                 @Query("mock") int mock);

        //文件上传
        @POST("feedback/fileupload")
        Observable<Object> upLoadFile(@Query("key") String key,
                                                         @Query("reqid") String traceId,
                                                         @Query("reqtime") String time,
                                                         @Body MultipartBody body);

        /**
         * Keyword suggestion search. searchPlaces is the only caller shown, and it supplies
         * region_fix, get_subpois, policy and page_size.
         */
        @GET("ws/place/v1/suggestion")
        Observable<PoiSearchResult> searchQuery(@Query("key") String key,
                                                                    @Query("keyword") String query,
                                                                    @Query("region") String region,
                                                                    @Query("region_fix") int region_fix,
                                                                    @Query("location") String location,
                                                                    @Query("get_subpois") int get_subpois,
                                                                    @Query("policy") int policy,
                                                                    @Query("page_size") int pageSize);

        @GET("ws/tpp/v1/search")
        Observable<RecommendResult> recommendUpPoint(@Query("key") String key,
                                                                         @Query("location") String location,
                                                                         @Query("user_id") String user_id);

        /**
         * Unlike the bicycling and walking calls, this one also takes from_poi, to_poi and a
         * policy string. The key is the last argument here, not the first.
         */
        @GET("ws/direction/v1/driving")
        Observable<Object> routeDriving(@Query("from") String from,
                                                           @Query("from_poi") String from_poi,
                                                           @Query("to") String to,
                                                           @Query("to_poi") String to_poi,
                                                           @Query("policy") String policy,
                                                           @Query("key") String key);

        @GET("ws/direction/v1/bicycling")
        Observable<Object> routeBicycling(@Query("from") String from,
                                                             @Query("to") String to,
                                                             @Query("key") String key);

        @GET("ws/direction/v1/walking")
        Observable<Object> routeWalking(@Query("from") String from,
                                                           @Query("to") String to,
                                                           @Query("key") String key);

        /**
         * Reverse lookup from a location string to nearby POIs, parsed into NearPoiResult.
         */
        @GET("ws/geocoder/v1")
        Observable<NearPoiResult> latLngToNearPoi(@Query("location") String latLng,
                                                                      @Query("get_poi") String get_poi,
                                                                      @Query("poi_options") String poi_options,
                                                                      @Query("key") String key);
    }

    /**
     * Creates the object on the first call and returns that same object on every later call. There
     * is no locking around the check.
     */
    public static TxMapApis getInstance() {
        if (instance == null)
            instance = new TxMapApis();
        return instance;
    }

    /**
     * Takes a raw Observable, so the emitted type is not checked against the callback's type
     * parameter. Each onNext value is passed unchanged to callBack.onResult. An error is only
     * logged under the tag NET_错误, so the callback gets no call when a request fails.
     */
    public static void subscribeWithCallback(Observable observable, final SingleCallBack callBack) {
        //发起请求
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                }

                @Override
                public void onNext(@NonNull Object systemConfigData) {
                    callBack.onResult(systemConfigData);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    LogF.w("NET_错误", e + "");
                }

                @Override
                public void onComplete() {
                }
            });
    }

    //地图搜索
    public final void searchPlaces(String keyword, String location, String city, final int searchType, final SingleCallBack<PoiSearchResult> callBack) {
        // Only searchType 0 maps to policy 10. Every other value, such as 1 or -1, maps to 11.
        int policy;
        if (searchType == 0)
            policy = 10;
        else
            policy = 11;
        // Arguments in order: key, keyword, city as region, region_fix 1, location, get_subpois 1,
        // the chosen policy, and page_size 100.
        Observable<PoiSearchResult> requestObservable = netMapApis.searchQuery(BaseLibUtil.getTencentMapKey(),keyword, city, 1, location, 1, policy, 100);
        subscribeWithCallback(requestObservable, callBack);
    }
}
