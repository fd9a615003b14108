/*
 * Builds multipart form requests on the caller's thread and posts each one from a new thread,
 * turning the JSON answer into the callback's data, code and message. Both uploads share post,
 * which reads the pubResponse header: code "0000" gives 1 with the body, any other code gives 0,
 * and a network or parse error gives -1.
 */
package com.caltevan.ticket.service;

import com.caltevan.base.http.NetGlobal;
import com.caltevan.ticket.service.interfaces.RequestCallBack;
import com.caltevan.ticket.ui.MyApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Multipart uploads on a background thread: the feedback form with its images, and the user's
 * head image. The callback gets code 1 and the answer's body (the head image address) on success,
 * otherwise another code and the message to show. It is called on the upload thread.
 */
public class UploadThread {

    private static final String BASE_URL = "https://innerapi.ticket.example/";
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");

    /**
     * Feedback: the text fields and up to five images (paths on disk).
     */
    public void upload(final List<String> imagePaths, final Map<String, String> textParams,
                       final RequestCallBack callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (textParams != null) {
            for (Map.Entry<String, String> entry : textParams.entrySet()) {
                // Null values are sent as empty fields rather than skipped, so every key reaches
                // the server.
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        if (imagePaths != null) {
            for (String path : imagePaths) {
                File file = new File(path);
                // Missing files are left out without notice; all images share the "files" part
                // name.
                if (file.exists()) {
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(file, IMAGE));
                }
            }
        }
        post("upload/feedback", builder, callBack);
    }

    /**
     * The signed-in user's head image.
     */
    public void uploadHead(final String filePath, final RequestCallBack callBack) {
        File file = new File(filePath);
        // The token is read here, while the form is built on the calling thread.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("userToken", MyApplication.getInstance().getUserInfo().getUserToken())
                .addFormDataPart("file", file.getName(), RequestBody.create(file, IMAGE));
        post("upload/head", builder, callBack);
    }

    private void post(final String path, final MultipartBody.Builder builder, final RequestCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder()
                        .url(NetGlobal.baseUrl(BASE_URL) + path)
                        .post(builder.build())
                        .build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    // A missing body, bad JSON or an answer that is not an object throws, and the
                    // catch below turns that into code -1.
                    JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    JsonObject head = answer.getAsJsonObject("pubResponse");
                    // Without a pubResponse header the code is empty and the upload counts as
                    // failed; a header lacking "code" throws instead.
                    String code = head == null ? "" : head.get("code").getAsString();
                    String msg = head == null || !head.has("msg") ? "" : head.get("msg").getAsString();
                    if ("0000".equals(code)) {
                        JsonElement body = answer.get("body");
                        // A string or number body is passed as its text, an object or array as its
                        // JSON text, and a missing or JSON null body as null.
                        Object data = body == null || body.isJsonNull() ? null
                                : body.isJsonPrimitive() ? body.getAsString() : body.toString();
                        callBack.onResult(data, 1, msg);
                    } else {
                        callBack.onResult(null, 0, msg);
                    }
                } catch (IOException | RuntimeException e) {
                    // Any failure, even an answer that cannot be read, reports -1 with a fixed
                    // message, because no server message is at hand.
                    callBack.onResult(null, -1, "上传失败");
                }
            }
        }).start();
    }
}
