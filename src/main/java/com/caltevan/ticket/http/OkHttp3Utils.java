/*
 * Builds one shared OkHttpClient on first use, with a 10-second connect timeout, 30-second read
 * and write timeouts and an interceptor that adds a version header to each request and logs the
 * URL and full body of each reply. Later calls return the same instance.
 */
package com.caltevan.ticket.http;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Okhttp3实现类
 */
public class OkHttp3Utils {
    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.addInterceptor(new TicketInterceptor());
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * The private constructor means only the enclosing OkHttp3Utils can create one.
     */
    public static class TicketInterceptor implements Interceptor{
        private TicketInterceptor() {}

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.addHeader("version","");
            Response response = chain.proceed(builder.build());
            LogF.e("NET_URL",response.request().url()+" env_version:"+response.request().header("version"));
            ResponseBody body = response.body();
            if (body != null) {
                MediaType type = body.contentType();
                // bytes() reads the whole body into memory and closes it, so the response is
                // rebuilt with a new body from the same bytes and content type; otherwise later
                // readers such as the Gson converter would get a consumed body.
                byte[] bodyBytes = body.bytes();
                LogF.e("NET_返回",new String(bodyBytes));
                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.body(ResponseBody.create(type, bodyBytes));
                return responseBuilder.build();
            } else {
                return response.newBuilder().build();
            }
        }
    }

}
