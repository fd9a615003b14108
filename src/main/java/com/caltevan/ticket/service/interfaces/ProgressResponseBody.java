/*
 * Wraps an OkHttp ResponseBody so that reading its bytes reports download progress to a
 * ProgressResponseListener. source() lazily buffers a ForwardingSource around the original source.
 * Each read adds to a running total and calls the listener in steps of about one twentieth of the
 * total size.
 */
package com.caltevan.ticket.service.interfaces;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 自定义ResponseBody，内部具有ProgressListener，来通知进度情况
 * 要想实现这个功能，我们就必须自定义ResponseBody，
 * 核心思路是自定义ResponseBody，将原始ResponseBody中的inputStream替换成inputStream，添加功能
 */

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressResponseListener progressListener;
    private BufferedSource bufferedSource;
    /** 文件总大小 */
    private long fileTotalSize = 0;
    public ProgressResponseBody(ResponseBody responseBody, long fileTotalSize, ProgressResponseListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        // responseBody must be assigned first because contentLength() delegates to it; when the
        // body reports no length (-1), the caller's fileTotalSize is used instead.
        if(contentLength() == -1) {
            this.fileTotalSize = fileTotalSize;
        } else {
            this.fileTotalSize = contentLength();
        }
    }

    @Override public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override public long contentLength() {
        return responseBody.contentLength();
    }

    @Override public BufferedSource source() {
        // Cached so repeated calls share one buffer and one running byte count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;
            long lastBytesRead = 0;

            // 分段进度，默认5%，也就是说，只有当100*5%整数倍的时候会被回调
            long step = fileTotalSize / 20;

            @Override public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;

                boolean done = bytesRead == -1;

                // Reports when more than step bytes have arrived since the last report, or on the
                // read that reaches the total; e.g. a 2000-byte total gives step 100, so the first
                // report comes once 101 bytes are read. done is true only when read returned -1.
                if(totalBytesRead - lastBytesRead > step || totalBytesRead == fileTotalSize) {
                    progressListener.onResponseProgress(totalBytesRead, fileTotalSize, done);
                    lastBytesRead = totalBytesRead;
                }
                return bytesRead;
            }
        };
    }
}
