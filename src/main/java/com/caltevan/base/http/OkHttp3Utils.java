/*
 * Builds one shared OkHttpClient with fixed timeouts and an interceptor. The interceptor sets a
 * version header on each request and logs each request URL and response body. The body is read in
 * full for the log and replaced with an in-memory copy, so callers still receive it.
 */
package com.caltevan.base.http;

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

public class OkHttp3Utils {

    private static OkHttpClient mOkHttpClient;
    public static OkHttpClient getOkHttpClient(){
        // Once built, the cached client is returned from then on, so the timeouts and interceptor
        // set here apply to every caller.
        if(mOkHttpClient == null){
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10, TimeUnit.SECONDS);
            builder.readTimeout(30, TimeUnit.SECONDS);
            builder.writeTimeout(30, TimeUnit.SECONDS);

            TicketInterceptor ticketInterceptor = new TicketInterceptor();
            builder.addInterceptor(ticketInterceptor);

            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }


    public static class TicketInterceptor implements Interceptor {

        /**
         * The constructor is private, so only code inside OkHttp3Utils can create the interceptor,
         * even though the class is public.
         */
        private TicketInterceptor() {}

        @NonNull
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();

            // header() replaces any version header the request already had instead of adding a
            // second one.
            builder.header("version", "");
            Request request = builder.build();


            Response response = chain.proceed(request);
            // Logs the request as recorded on the response, so the logged version is the header
            // value that went out.
            LogF.w("NET_URL", response.request().url() + " env_version:" + response.request().header("version"));

            ResponseBody responseBody = response.body();
            // The media type is taken before bytes() consumes and closes the original body.
            MediaType mediaType = responseBody.contentType();
            // The caller gets these logged bytes. A new body with the original media type is built
            // from them and put on a copy of the response.
            byte[] content = responseBody.bytes();
            // The bytes are decoded with the platform default charset for the log only; the bytes
            // passed on are unchanged.
            LogF.w("NET_返回", new String(content));

            Response.Builder newbuilder = response.newBuilder();
            ResponseBody wrappedBody = ResponseBody.create(mediaType, content);
            newbuilder.body(wrappedBody);

            return newbuilder.build();

        }
    }
}
