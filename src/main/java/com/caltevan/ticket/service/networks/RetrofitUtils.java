/*
 * Builds lazily and caches three Retrofit instances, each with Gson conversion and RxJava call
 * adapting but with its own base URL passed through NetGlobal.baseUrl and its own OkHttp client
 * from OkHttp3Utils. Callers in this package reach them through the protected static getters. Each
 * instance is built on its first call and reused afterwards. getTicketRetrofit and
 * GETTicketRetrofit fill the same cached field, so whichever runs first decides the client both
 * return.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.base.http.NetGlobal;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /**
     * The clients are cached separately per Retrofit. Each is fetched once from OkHttp3Utils, and
     * only while its Retrofit is still unbuilt.
     */
    private static OkHttpClient mOkHttpClient,mOldTicketClient;
    private static Retrofit mRetrofit,mPerRetrofit,mTicketRetrofit;

    protected static Retrofit getRetrofit() {
        if (mRetrofit == null) {
            if (mOldTicketClient == null) {
                mOldTicketClient = OkHttp3Utils.getOkHttpClient();
            }
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobal.baseUrl("https://innerapi.ticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOldTicketClient)
                    .build();
        }
        return mRetrofit;
    }

    protected static Retrofit getShuttleRetrofit() {
        if (mPerRetrofit == null) {
            if (mOkHttpClient == null) {
                mOkHttpClient = OkHttp3Utils.getOkHttpClient();
            }
            mPerRetrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobal.baseUrl("https://car-front.ticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(mOkHttpClient)
                    .build();
        }
        return mPerRetrofit;
    }

    /**
     * Uses the signing client from OkHttp3Utils. Once this is built, GETTicketRetrofit returns
     * this same instance.
     */
    protected static Retrofit getTicketRetrofit() {
        if (mTicketRetrofit == null) {
            mTicketRetrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobal.baseUrl("https://innerapiv2.ticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttp3Utils.getSignOkHttpClient())
                    .build();
        }
        return mTicketRetrofit;
    }

    /**
     * Shares mTicketRetrofit with getTicketRetrofit. If that method ran first, the client named
     * here is never used.
     */
    protected static Retrofit GETTicketRetrofit() {
        if (mTicketRetrofit == null) {
            mTicketRetrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobal.baseUrl("https://innerapiv2.ticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttp3Utils.GETOkHttpClient())
                    .build();
        }
        return mTicketRetrofit;
    }
}
