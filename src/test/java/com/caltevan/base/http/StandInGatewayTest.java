/*
 * Checks the app's request path end to end against StandInServer. IBaseModel wraps a body in an
 * envelope with pubRequest in the clear and the body DES3-encrypted. getHomeConfig sends it, and
 * the callback receives a decoded HomeConfigResultG, which is compared with the server's own data.
 * The second test adds an interceptor to the app's OkHttp client that answers with fixed bytes,
 * showing that the client's other interceptors pass a binary body through unchanged.
 */
package com.caltevan.base.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.caltevan.base.BaseApplication;
import com.caltevan.base.data.dao.HomeConfigResultG;
import com.caltevan.base.mvp.IBaseModel;
import com.caltevan.base.util.sign.Des3;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import stub.server.StandInData;
import stub.server.StandInServer;

/**
 * A request built by the app's model code goes DES3-encrypted through RetrofitClient / NetGlobal to the
 * stand-in server and its answer comes back decoded into the app's beans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StandInGatewayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @Test
    public void homeConfigGoesThroughTheGatewayAndComesBackDecoded() throws Exception {
        IBaseModel model = new IBaseModel();
        Map<String, String> body = new HashMap<>();
        body.put("getAppType", "ALL");
        body.put("adcode", "520100");

        // the envelope: pubRequest in clear, body DES3 with the code's key
        JsonObject envelope = JsonParser.parseString(model.getGlobalBodyParam("getApplication", body)).getAsJsonObject();
        // The method name travels in the clear inside pubRequest, so it can be read without
        // decryption.
        assertEquals("getApplication", envelope.getAsJsonObject("pubRequest").get("method").getAsString());
        JsonObject sent = JsonParser.parseString(
                Des3.decrypt("YOUR_DES3_KEY", envelope.get("body").getAsString())).getAsJsonObject();
        assertEquals("520100", sent.get("adcode").getAsString());

        List<BaseResult<HomeConfigResultG>> answers = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        // The callbacks only collect results; the loop below idles the main looper so callbacks
        // posted to it can run.
        model.getHomeConfig(body, new SingleCallBack<BaseResult<HomeConfigResultG>>() {
            @Override
            public void onResult(BaseResult<HomeConfigResultG> result) {
                answers.add(result);
            }

            @Override
            public void onError(Throwable e) {
                errors.add(e);
            }
        });
        long end = System.currentTimeMillis() + 15000;
        // Stops at the first answer or error, or after 15 s. If both lists are still empty, the
        // size check below fails.
        while (answers.isEmpty() && errors.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }

        // Errors are checked first, with their text in the message, so a transport failure shows
        // its cause instead of a bare size mismatch.
        assertTrue("errors: " + errors, errors.isEmpty());
        assertEquals(1, answers.size());
        BaseResult<HomeConfigResultG> answer = answers.get(0);
        assertTrue(answer.isSuccessWithOutMsg());
        HomeConfigResultG config = answer.getBody();
        assertNotNull(config);
        // The expected app name comes from the data the server answers from, found by adCode
        // 520100, so the test holds no copy of it.
        JsonObject expected = StandInServer.data().find("applications", "adCode", "520100");
        assertEquals(StandInData.text(expected, "appName"), config.getAppName());
        assertEquals("520100", config.getAdCode());
    }

    @Test
    public void imageBodyComesThroughTheClientUnchanged() throws Exception {
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n', 0, 0, 0, 0x0d, (byte) 0xff, (byte) 0xd8};
        // newBuilder keeps the app client's settings and interceptors. The added interceptor runs
        // after them and returns a fixed 200 response typed image/png, so the call never reaches
        // the URL.
        OkHttpClient client = OkHttp3Utils.getOkHttpClient().newBuilder()
                .addInterceptor(chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK").body(ResponseBody.create(MediaType.parse("image/png"), png)).build())
                .build();
        try (Response response = client.newCall(new Request.Builder().url(StandInServer.url() + "ad/open_window.png").build()).execute()) {
            // bytes() reads the whole body. Equality shows that the interceptors the response
            // passed back through left every byte as it was.
            assertArrayEquals(png, response.body().bytes());
        }
    }
}
