/*
 * Downloads a file over HTTP with OkHttp and saves it, under a given name, in the app's internal
 * files directory, reporting through a listener. getInstance must run before downLoad, because it
 * sets the static filePath that the response handler reads later. downLoad enqueues the request,
 * so progress, completion and most failures arrive on OkHttp's background thread rather than the
 * caller's. The body is copied in 2048-byte chunks with a percentage after each chunk, then the
 * saved File is reported.
 */
package com.caltevan.base.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.caltevan.base.util.log.LogF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载PDF
 */

public class LoadPdf {
    /**
     * Static and overwritten on every getInstance call, so a download uses whichever path was set
     * last before its response arrived.
     */
    private static String filePath;
    static LoadPdf loadPdf;
    /**
     * One client per singleton, reused by every download.
     */
    OkHttpClient okHttpClient = new OkHttpClient();

    private LoadPdf() {
    }

    public static String getFilePath() {
        return filePath;
    }

    public static LoadPdf getInstance(Context context) {
        if (loadPdf == null) loadPdf = new LoadPdf();
        // Runs on every call, not only the first, so each call refreshes the path from the
        // supplied Context.
        filePath = context.getFilesDir().getAbsolutePath();
        return loadPdf;
    }

    public void downLoad(final String url, final String fileName, final OnLoadPdfListener onLoadPdfListener) {
        // With no listener, nothing is requested, since there would be nowhere to report results.
        if (onLoadPdfListener == null)return;
        // A null or empty URL fails at once on the caller's thread.
        if (TextUtils.isEmpty(url)) {
            onLoadPdfListener.onFailureListener();
            return;
        }
        Request request;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(url);
            // A malformed URL makes the builder throw, and the outer catch then reports failure
            // synchronously.
            request = builder.build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    LogF.e("pdf", "加载失败" + e);
                    onLoadPdfListener.onFailureListener();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    byte[] buf = new byte[2048];
                    int len;
                    File dir = new File(getFilePath());
                    if (!dir.exists()) {
                        boolean isDir;
                        isDir = dir.mkdirs();
                        if (isDir) {
                            LogF.e("isDir", "创建成功");
                        }
                    }
                    // Writing to an existing name replaces that file's contents, because
                    // FileOutputStream truncates.
                    File file = new File(dir, fileName);
                    InputStream is = null;
                    FileOutputStream fos = null;
                    try {
                        if (!response.isSuccessful()) {
                            LogF.e("pdf", "加载失败 " + response.code());
                            response.close();
                            onLoadPdfListener.onFailureListener();
                            return;
                        }
                        if (response.body() == null) return;
                        is = response.body().source().inputStream();
                        long total = response.body().contentLength();
                        long currentLength = 0;
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            currentLength += len;
                            // Truncated percentage, e.g. total 10000 bytes: after the first chunk
                            // 2048/10000*100 = 20.48 gives 20; after the last chunk it gives 100.
                            int progress = (int) (currentLength * 1.0f / total * 100);
                            onLoadPdfListener.onProgressListener(progress);
                        }
                        fos.flush();
                        // Called after flush but before the finally block closes the streams.
                        onLoadPdfListener.onCompleteListener(file);
                    } catch (Exception e) {
                        {
                            LogF.e("pdf", "加载失败" + e);
                            onLoadPdfListener.onFailureListener();

                        }
                    } finally {
                        // Close errors are swallowed so a completed download is not followed by a
                        // failure callback.
                        try {
                            if (is != null) is.close();
                            if (fos != null) fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogF.e("pdf", "加载失败 " + e);
            onLoadPdfListener.onFailureListener();
        }
    }

    public interface OnLoadPdfListener {
        void onCompleteListener(File file);//下载成功监听
        void onFailureListener();//下载失败监听
        void onProgressListener(int progress);//下载进度监听
    }
}
