/*
 * Lazily builds one Retrofit for the gateway. It combines the OkHttp3Utils client, the Gson that
 * GsonFactory supplies, and the RxJava2 call adapter that NetGlobal's Observable return types
 * need.
 */
package com.caltevan.base.http;

import com.caltevan.base.http.factory.GsonFactory;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @purpose 网络请求入口
 */
public class RetrofitClient {

    //声明Retrofit对象
    private static Retrofit mGlobalRetrofit;


    private static OkHttpClient mGlobalClient;

    /**
     * 获取到Retrofit对象
     * @return Retrofit对象
     */
    public static Retrofit getGlobalRetrofit() {
        if (mGlobalRetrofit == null) {
            if (mGlobalClient == null) {
                mGlobalClient = OkHttp3Utils.getOkHttpClient();
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            // NetGlobal.baseUrl reads the backend property only here, on the first build; setting
            // the property later has no effect on this Retrofit.
            builder.baseUrl(NetGlobal.baseUrl("https://gateway.example/"));
            builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()));
            //这里添加回调适配器
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            Objects.requireNonNull(mGlobalClient, "client == null");
            builder.client(mGlobalClient);
            mGlobalRetrofit = builder.build();
        }

        return mGlobalRetrofit;
    }
}
