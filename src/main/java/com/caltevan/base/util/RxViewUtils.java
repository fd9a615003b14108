package com.caltevan.base.util;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewUtils {


    /**
     * Only the first click in each one-second window reaches action; further taps in that window
     * are dropped.
     */
    public static void clicks(View view, Action1<Void> action) {
        RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(action);
    }
}
