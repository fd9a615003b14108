/*
 * Routes a view's clicks through an RxJava observable, passing the first click of each
 * coolDown-second window to the given action.
 */
package com.caltevan.client.util;

import android.view.View;

import viewclick.ClickObservables;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class RxViewUtils {

    private static final int coolDown = 0;

    public static void clicks(View view, Action1<Void> action) {
        ClickObservables.clicks(view)
                .throttleFirst(coolDown, TimeUnit.SECONDS)
                .subscribe(action);
    }

}
