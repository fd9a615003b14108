package com.caltevan.lib.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its context weakly and passes messages to an optional
 * callback. Once the context is gone, or is an Activity that is finishing, messages are dropped.
 */
public class MyHandler extends Handler {

    /** Receives the messages sent to a MyHandler. */
    public interface HandlerCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<Context> contextReference;
    private final HandlerCallback callback;

    public MyHandler(Context context) {
        this(context, null);
    }

    public MyHandler(Context context, HandlerCallback callback) {
        super(Looper.getMainLooper());
        this.contextReference = new WeakReference<>(context);
        this.callback = callback;
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        Context context = contextReference.get();
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (callback != null) {
            callback.handleMessage(msg);
        }
    }
}
