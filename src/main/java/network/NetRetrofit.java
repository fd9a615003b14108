/*
 * Lazily builds one Retrofit instance for the intercity services and returns that same instance to
 * every caller. It parses JSON with the shared Gson, adapts calls to RxJava 2 and reuses the
 * shared OkHttp client.
 */
package network;

import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.OkHttp3Utils;
import com.caltevan.base.http.factory.GsonFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit of the intercity shuttle API, built once and shared.
 */
public final class NetRetrofit {

    private static Retrofit retrofit;

    private NetRetrofit() {
    }

    /**
     * Synchronized so concurrent first calls cannot build two instances.
     */
    public static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetGlobal.baseUrl("https://car-front.ticket.example/"))
                    .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(OkHttp3Utils.getOkHttpClient())
                    .build();
        }
        return retrofit;
    }
}
