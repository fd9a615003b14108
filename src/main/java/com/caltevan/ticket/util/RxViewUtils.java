/*
 * Adapts RxBinding streams to plain callbacks. clicks subscribes an action to a view's click
 * events. textChanges delivers an EditText's text as strings once typing pauses for 50 ms,
 * observed on the Android main thread.
 */
package com.caltevan.ticket.util;

import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class RxViewUtils {

    /**
     * 点击回调。它本身就是 clicks 使用的 Action1，点击事件不带 View，所以 onRxClickListener 收到的 v 为 null
     */
    public interface RxClickListener extends Action1<Void> {
        void onRxClickListener(View v);

        @Override
        default void call(Void unused) {
            onRxClickListener(null);
        }
    }

    public static void clicks(View view, Action1<Void> action) {
        RxView.clicks(view)
                .throttleFirst(0, TimeUnit.SECONDS)
                .subscribe(action);
    }

    /**
     * debounce emits only the latest text after 50 ms without a new change, so fast typing
     * produces a single callback. debounce emits from a timer scheduler, so observeOn brings the
     * result back to the main thread for UI work.
     */
    public static void textChanges(EditText editText, Action1<String> action) {
        RxTextView.textChanges(editText)
                .debounce(50, TimeUnit.MILLISECONDS)
                .map(new Func1<CharSequence, String>() {
                    @Override
                    public String call(CharSequence charSequence) {
                        return charSequence.toString();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action);
    }

}
