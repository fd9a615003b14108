package com.caltevan.base.http;

import com.caltevan.base.http.factory.GsonFactory;

import java.util.Objects;

import kb.q_2;

import retrofit2.Retrofit;

import uc.h_2;

import vc.a_2;

/**
 * @purpose 网络请求入口
 */
public class RetrofitClient {

    //声明Retrofit对象
    private static Retrofit mGlobalRetrofit;


    /**
     * Fetched from OkHttp3Utils once and kept with the Retrofit built from it.
     */
    private static q_2 mGlobalClient;

    /**
     * 获取到Retrofit对象
     * @return Retrofit对象
     */
    public static Retrofit getGlobalRetrofit() {
        // Built on the first call. The base URL, Gson converter and adapter stay fixed for the
        // life of the process.
        if (mGlobalRetrofit == null) {
            if (mGlobalClient == null) {
                mGlobalClient = OkHttp3Utils.getOkHttpClient();
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.c("https://gateway.example/");
            builder.b(a_2.a(GsonFactory.getSingletonGson()));
            //这里添加回调适配器
            builder.a(new h_2());
            // Fails with "client == null" before a null client can reach the builder.
            Objects.requireNonNull(mGlobalClient, "client == null");
            builder.b_3 = mGlobalClient;
            mGlobalRetrofit = builder.d();
        }

        return mGlobalRetrofit;
    }
}
