/*
 * Copies one URL to a file on a plain background thread, reporting progress to a Handler, and can
 * open a downloaded package with the system installer. A static Call holds the current download:
 * starting a new one cancels the old, and stopDownLoadFile cancels it from outside. Progress goes
 * out only when the percent changes, and a final 100 follows once the file is closed.
 */
package com.caltevan.ticket.service;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import com.caltevan.ticket.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the app update into FileUtil.getFilePath() and opens it for installing. The handler
 * gets message 2 for progress (arg1 the percent, obj the speed text such as "120KB/s") and 1 on
 * failure; the caller handles 100 percent itself.
 */
public class DownLoadImpl {

    /**
     * The download in flight, shared by all calls; only stopDownLoadFile clears it, so after a
     * download ends it still points at that finished call.
     */
    private static Call call;

    private DownLoadImpl() {
    }

    /**
     * @param size the file size in bytes, used when the answer does not tell its length
     */
    public static void downLoadFile(final String url, final String fileName, final long size, final Handler handler) {
        // Cancels any earlier download first; the old thread then gets an IOException and, since
        // its own call is cancelled, sends no failure message.
        stopDownLoadFile();
        // The thread keeps its own reference because the static field may be replaced or cleared
        // before this download finishes.
        final Call current = new OkHttpClient().newCall(new Request.Builder().url(url).build());
        call = current;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(FileUtil.getFilePath());
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                try (Response response = current.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Falls back to the caller's size when the server gives no length, since
                    // contentLength is -1 then.
                    long total = body.contentLength() > 0 ? body.contentLength() : size;
                    long done = 0;
                    int lastPercent = -1;
                    long start = System.currentTimeMillis();
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            // Example: a total of 2,000,000 with 500,000 done gives 50; capped at
                            // 100, and always 0 when no size is known.
                            int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                            // Holds back 100 so it is sent once, after the stream and file are
                            // closed.
                            if (percent != lastPercent && percent < 100) {
                                lastPercent = percent;
                                sendProgress(handler, percent, done, start);
                            }
                        }
                    }
                    sendProgress(handler, 100, done, start);
                } catch (IOException e) {
                    if (!current.isCanceled()) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }).start();
    }

    private static void sendProgress(Handler handler, int percent, long done, long start) {
        // At least 1 ms, so the speed never divides by zero.
        long millis = Math.max(1, System.currentTimeMillis() - start);
        Message msg = handler.obtainMessage(2);
        msg.arg1 = percent;
        // Average speed over the whole download: 1,228,800 bytes after 10,000 ms gives 122,880
        // bytes per second, shown as 120KB/s.
        msg.obj = (done * 1000 / millis / 1024) + "KB/s";
        handler.sendMessage(msg);
    }

    public static void stopDownLoadFile() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    /**
     * Opens the downloaded package with the system installer.
     */
    public static void openFile(Activity activity, File file) {
        if (activity == null || file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android N a plain file URI cannot be passed to another app, so a content URI from
        // the app's FileProvider is used, with a read grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }
}
