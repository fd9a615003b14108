/*
 * Lazily builds one Retrofit for the ticket API on the shared OkHttp client, with Gson conversion
 * through the app's singleton Gson and an RxJava2 adapter so service methods can return
 * Observables.
 */
package com.caltevan.ticket.http;

import com.caltevan.base.http.NetGlobal;
import com.caltevan.base.http.factory.GsonFactory;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
    private static Retrofit mTicketRetrofit;
    private static OkHttpClient mTicketClient;

    public static Retrofit getTicketRetrofit() {
        if (mTicketRetrofit == null) {
            if (mTicketClient == null) {
                mTicketClient = OkHttp3Utils.getOkHttpClient();
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            // The URL must end in a slash, since Retrofit's builder throws otherwise, and the
            // slash-less paths in NetTicket resolve against it.
            builder.baseUrl(NetGlobal.baseUrl("https://api.ticket.example/"));
            builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            // Fails at once with a NullPointerException naming the client if none was obtained.
            Objects.requireNonNull(mTicketClient, "client == null");
            builder.client(mTicketClient);
            mTicketRetrofit = builder.build();
        }
        return mTicketRetrofit;
    }
}
