package com.caltevan.ticket.http;

import com.caltevan.base.http.factory.GsonFactory;

import java.util.Objects;

import kb.q_2;

import retrofit2.Retrofit;

import uc.h_2;

import vc.a_2;

/**
 * Built once on first use and then reused. It shares the single OkHttp client from OkHttp3Utils.
 */
public class RetrofitClient {
    private static Retrofit mTicketRetrofit;
    private static q_2 mTicketClient;

    public static Retrofit getTicketRetrofit() {
        if (mTicketRetrofit == null) {
            if (mTicketClient == null) {
                mTicketClient = OkHttp3Utils.getOkHttpClient();
            }
            Retrofit.Builder builder = new Retrofit.Builder();
            // Retrofit requires the base URL to end in a slash. The NetTicket paths are appended
            // to it, so "train/" becomes the base followed by train/.
            builder.baseUrl("https://api.ticket.example/");
            builder.b(a_2.a(GsonFactory.getSingletonGson()));
            builder.a(new h_2());
            Objects.requireNonNull(mTicketClient, "client == null");
            builder.callFactory = mTicketClient;
            mTicketRetrofit = builder.build();
        }
        return mTicketRetrofit;
    }
}
