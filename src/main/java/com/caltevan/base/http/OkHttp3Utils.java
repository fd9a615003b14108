package com.caltevan.base.http;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kb.o_2;
import kb.q_2;
import kb.s_2;
import kb.x_2;
import kb.y_2;

import lb.d_2;

import okhttp3.Interceptor;

/**
 * One shared client, built on the first call and returned unchanged after that.
 */
public class OkHttp3Utils {

    private static q_2 mOkHttpClient;
    public static q_2 getOkHttpClient(){
        if(mOkHttpClient == null){
            q_2.a_2 builder = new q_2.a_2();
            // The values 10 s and 30 s set here apply to every request made through
            // RetrofitClient.
            builder.a(10, TimeUnit.SECONDS);
            builder.z = d_2.b("timeout", 30L, TimeUnit.SECONDS);
            builder.b(30, TimeUnit.SECONDS);

            TicketInterceptor ticketInterceptor = new TicketInterceptor();
            // Added before the client is built, so every request goes through it.
            builder.c.add(ticketInterceptor);

            mOkHttpClient = new q_2(builder);
        }
        return mOkHttpClient;
    }


    public static class TicketInterceptor implements Interceptor {

        /**
         * Only OkHttp3Utils creates this interceptor.
         */
        private TicketInterceptor() {}

        @NonNull
        @Override
        public x_2 intercept(Chain chain) throws IOException {
            s_2 original = chain.request();
            s_2.a_2 builder = new s_2.a_2(original);

            builder.a("version", "");
            s_2 request = builder.b();


            // The request sent is the copy built above, not the original.
            x_2 response = chain.proceed(request);
            LogF.w("NET_URL", response.d.b_3 + " env_version:" + response.d.d.a("version"));

            y_2 responseBody = response.m;
            o_2 mediaType = responseBody.c();
            // The caller gets this logged string. A new body with the original media type is built
            // from it and put on a copy of the response.
            String content = responseBody.f();
            LogF.w("NET_返回", content);

            x_2.a_2 newbuilder = new x_2.a_2(response);
            y_2 wrappedBody = y_2.d(mediaType, content);
            newbuilder.g = wrappedBody;

            return newbuilder.a();

        }
    }
}
