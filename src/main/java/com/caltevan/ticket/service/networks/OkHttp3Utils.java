/*
 * Supplies three lazily built OkHttp clients that share the same timeouts (10 s connect, 30 s
 * write and read) and differ only in their interceptors: one logs and reshapes responses, one also
 * renews a token, and one has no interceptor. The interceptors log the URL-decoded request body
 * and the raw response text. They then flatten the {"body", "head"} or {"body", "pubResponse"}
 * JSON envelope into a single JSON text for the converters. Token renewal goes through
 * updateToken, which fetches a new token synchronously, stores it in MyApplication and uploads it.
 * MyApplication's count is set to 1 during renewal and reset to 0 after each response.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.ticket.data.entity.ticket.SignResult;
import com.caltevan.ticket.data.entity.train.BaseTrainResult;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.util.Log.LogF;
import com.caltevan.ticket.util.TextUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class OkHttp3Utils {

    /**
     * Each client is created on the first call to its getter and returned as-is afterwards.
     */
    private static OkHttpClient mOkHttpClient;
    private static OkHttpClient mTokenLogClient;
    private static OkHttpClient mGETOkHttpClient;
    private static String TAG = OkHttp3Utils.class.getSimpleName();
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * 构造http全局实例
     */
    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {

            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())
                    .build();
        }
        return mOkHttpClient;

    }

    public static OkHttpClient getSignOkHttpClient() {
        if (mTokenLogClient == null) {
            mTokenLogClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new TokenRetryInterceptor())//token设置
                    .build();
        }
        return mTokenLogClient;
    }

    public static OkHttpClient GETOkHttpClient() {
        if (mGETOkHttpClient == null) {
            mGETOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return mGETOkHttpClient;
    }

    /**
     * Does the same logging and envelope rewriting as LogInterceptor, plus a token renewal and
     * resend step when the response text carries code S004 or 058.
     */
    private static class TokenRetryInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            //获取请求参数
            Buffer buffer = new Buffer();
            // request.body() is dereferenced here, so every request through this client must carry
            // a body, such as a POST. The buffer is filled only so the body can be logged.
            request.body().writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                // Uses the charset declared in the content type, falling back to UTF-8 when none
                // is declared.
                charset = contentType.charset(UTF8);
            }
            // With an empty body, the request line is logged instead.
            if (buffer.size() == 0) {
                LogF.e(TAG, "request body:" + decodeForLog(request.toString()));
            } else {
                LogF.e(TAG, "request body:" + decodeForLog(buffer.readString(charset)));
            }

            Response response = chain.proceed(chain.request());
            MediaType mediaType = response.body().contentType();
            // string() consumes the response stream, so every return path below builds a new
            // ResponseBody from the text read here.
            String responseContent = response.body().string();
            LogF.e(TAG, "response body:" + responseContent);

            // This is plain substring matching on the raw text: "code":"S004 matches any code
            // starting with S004, such as S0041, while "058" must match exactly.
            if (responseContent.contains("\"code\":\"S004") || responseContent.contains("\"code\":\"058\"")) {
                // The resend runs only when updateToken returns true and MyApplication's count is
                // below 1 when read. The count is read after updateToken has run and set it to 1.
                if (updateToken() && MyApplication.getInstance().getCount() < 1) {//token获取成功
                    //构建请求体
                    RequestBody requestBody = RequestBody.create(
                            MediaType.parse("application/json; charset=utf-8")
                            , BaseNetWork.getSignBodyParam());
                    //构建请求
                    request = new Request.Builder().url(request.url()).post(requestBody).build();
                    //重发请求
                    response = chain.proceed(request);
                    //获取请求结果
                    responseContent = response.body().string();
                    LogF.e(TAG, "response body:" + responseContent);
                }
            }
            // The count is reset after every response, whether or not a resend happened.
            MyApplication.getInstance().setCount(0);
            String body = "";
            try {
                JSONObject jsonObject = new JSONObject(responseContent);

                // If the text is not JSON or has no "body" field, JSONException is thrown and body
                // stays "". The code then returns an empty response body.
                body = jsonObject.getString("body");
                // An empty "body" string returns the raw response text unchanged.
                if (!TextUtil.isEmptyString(body)) {
                    if (jsonObject.has("head")) {
                        // When body is exactly {}, only the head object is returned.
                        if (body.equals("{}")) {
                            String head = jsonObject.getString("head");
                            return response.newBuilder().body(ResponseBody.create(mediaType, head)).build();
                        } else {
                            String head = jsonObject.getString("head");
                            // Splices head into body by dropping body's final character, so body
                            // must be object text ending in }. For example, body {"a":1} and head
                            // {"code":"0"} give {"a":1,"head":{"code":"0"}}.
                            String subBody = body.substring(0, body.length() - 1);
                            body = subBody + ",\"head\":" + head + "}";
                        }
                    } else if (jsonObject.has("pubResponse")) {
                        if (body.equals("{}")) {
                            String pubResponse = jsonObject.getString("pubResponse");
                            return response.newBuilder().body(ResponseBody.create(mediaType, pubResponse)).build();
                        } else {
                            return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
                        }
                    }
                } else {
                    return response.newBuilder().body(ResponseBody.create(mediaType, responseContent)).build();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // This line is reached after head splicing, when neither head nor pubResponse is
            // present (the body alone), or after a JSONException (an empty body).
            return response.newBuilder().body(ResponseBody.create(mediaType, body)).build();
        }
    }

    /**
     * Logs and rewrites exactly like TokenRetryInterceptor, without the token check or resend; it
     * likewise needs a request body.
     */
    private static class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            //获取请求参数
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Charset charset = UTF8;
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            if (buffer.size() == 0) {
                LogF.e(TAG, "request body:" + decodeForLog(request.toString()));
            } else {
                LogF.e(TAG, "request body:" + decodeForLog(buffer.readString(charset)));
            }

            Response originalResponse = chain.proceed(chain.request());

            MediaType mediaType = originalResponse.body().contentType();
            String responseContent = originalResponse.body().string();
            LogF.e(TAG, "response body:" + responseContent);
            String body = "";
            try {
                JSONObject jsonObject = new JSONObject(responseContent);

                body = jsonObject.getString("body");
                if (!TextUtil.isEmptyString(body)) {
                    if (jsonObject.has("head")) {
                        if (body.equals("{}")) {
                            String head = jsonObject.getString("head");
                            return originalResponse.newBuilder().body(ResponseBody.create(mediaType, head)).build();
                        } else {
                            String head = jsonObject.getString("head");
                            String subBody = body.substring(0, body.length() - 1);
                            body = subBody + ",\"head\":" + head + "}";
                        }
                    } else if (jsonObject.has("pubResponse")) {
                        if (body.equals("{}")) {
                            String pubResponse = jsonObject.getString("pubResponse");
                            return originalResponse.newBuilder().body(ResponseBody.create(mediaType, pubResponse)).build();
                        } else {
                            return originalResponse.newBuilder().body(ResponseBody.create(mediaType, body)).build();
                        }
                    }
                } else {
                    return originalResponse.newBuilder().body(ResponseBody.create(mediaType, responseContent)).build();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return originalResponse.newBuilder().body(ResponseBody.create(mediaType, body)).build();
        }
    }

    /**
     * Uses execute(), so the token request blocks the interceptor's thread until it finishes. Only
     * a non-null result with isSucceed() true returns true; null, unsuccessful results and an
     * IOException all return false. It sets the count to 1 and leaves it there, and the caller
     * resets it.
     */
    private static boolean updateToken() {
        try {

            MyApplication.getInstance().setCount(1);
            NetTicket.NetService service = RetrofitUtils.GETTicketRetrofit().create(NetTicket.NetService.class);
            RequestBody param = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8")
                    , BaseNetWork.getSignBodyParam());
            SignResult result = service.signToken(param).execute().body();
            if (result != null) {
                if (result.isSucceed()) {
                    MyApplication.getInstance().setSignToken(result.getToken());
                    postDeviceToken(result.getToken());
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decodes percent-escapes so logs are readable: "a%20b+c" becomes "a b c". A malformed escape
     * such as "100%" throws IllegalArgumentException, and the text is then logged as it was.
     */
    private static String decodeForLog(String text) throws IOException {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException e) {
            return text;
        }
    }

    /**
     * 上传设备标识
     */
    private static void postDeviceToken(String deviceToken) {
        // The upload goes through NetTicket's callback, so updateToken's return value does not
        // depend on it, and only a result is logged.
        String userToken = MyApplication.getInstance().getUserInfo().getUserToken();
        Map<String, String> map = new HashMap<>();
        map.put("userToken", userToken);
        map.put("deviceToken", deviceToken);
        map.put("deviceType", "android");
        NetTicket.uploadDeviceInfo(map, new SingleCallBack<BaseTrainResult>() {
            @Override
            public void onResult(BaseTrainResult result) {
                LogF.e("http3", "上传token成功");
            }
        });
    }
}
