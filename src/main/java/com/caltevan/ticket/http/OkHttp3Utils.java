package com.caltevan.ticket.http;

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
 * Okhttp3实现类
 */
public class OkHttp3Utils {
    /**
     * Built on the first call and then shared by every caller, including RetrofitClient.
     */
    private static q_2 mOkHttpClient;

    public static q_2 getOkHttpClient() {
        if (mOkHttpClient == null) {
            q_2.a_2 builder = new q_2.a_2();
            builder.a(10L, TimeUnit.SECONDS);
            builder.z = d_2.b("timeout", 30L, TimeUnit.SECONDS);
            builder.b(30L, TimeUnit.SECONDS);
            // Every request sent through this client passes through TicketInterceptor.
            builder.c.add(new TicketInterceptor());
            mOkHttpClient = new q_2(builder);
        }
        return mOkHttpClient;
    }

    public static class TicketInterceptor implements Interceptor{
        /**
         * The private constructor means only this class creates the interceptor.
         */
        private TicketInterceptor() {}

        @NonNull
        @Override
        public x_2 intercept(Chain chain) throws IOException {
            s_2 request = chain.request();
            s_2.a_2 builder = new s_2.a_2(request);
            builder.a("version","");
            x_2 response = chain.proceed(builder.b());
            LogF.e("NET_URL",response.d.b_3+" env_version:"+response.d.d.a("version"));
            y_2 body = response.m;
            if (body != null) {
                o_2 type = body.c();
                String bodyString = body.f();
                LogF.e("NET_返回",bodyString);
                x_2.a_2 responseBuilder = new x_2.a_2(response);
                responseBuilder.g = y_2.d(type, bodyString);
                return responseBuilder.a();
            } else {
                // With no body, the response is passed on as a plain copy.
                return new x_2.a_2(response).a();
            }
        }
    }

}
