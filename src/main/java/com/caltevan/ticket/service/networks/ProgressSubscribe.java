/*
 * Subscriber that wraps a plain Observer, showing a loading dialog when the subscription starts
 * and dismissing it before forwarding completion or an error. onNext passes straight through. It
 * is also the dialog's cancel listener, so cancelling the dialog unsubscribes the request.
 */
package com.caltevan.ticket.service.networks;

import com.caltevan.ticket.service.interfaces.ProgressCancelListener;

import rx.Observer;
import rx.Subscriber;

public class ProgressSubscribe<T> extends Subscriber<T>  implements ProgressCancelListener {

    private Observer
            mOnNextListener;
    private ProgressHandler mProgressHandler;

    public ProgressSubscribe(Observer listener, String msg) {
        this.mOnNextListener = listener;
        // Both branches make the dialog cancelable; msg only decides whether text is passed to the
        // handler.
        if (msg != null) {
            mProgressHandler = new ProgressHandler(this, true, msg);
        } else {
            mProgressHandler = new ProgressHandler(this, true);
        }
    }

    public void showProgressDialog() {
        if (mProgressHandler != null) {
            mProgressHandler.obtainMessage(ProgressHandler.SHOW_PROGRESS).sendToTarget();
        }
    }

    public void disMissProgressDialog() {
        if (mProgressHandler != null) {
            mProgressHandler.obtainMessage(ProgressHandler.DISMISS_PROGRESS).sendToTarget();
            // Clearing the handler after one dismiss means a later onCompleted or onError sends no
            // second message.
            mProgressHandler = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        showProgressDialog();
    }

    @Override
    public void onCompleted() {
        disMissProgressDialog();
        mOnNextListener.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        disMissProgressDialog();
        mOnNextListener.onError(e);
    }

    @Override
    public void onNext(T t) {
        mOnNextListener.onNext(t);
    }

    @Override
    public void onProgressCanceled() {
        // Guards against a second unsubscribe once the subscription has already ended.
        if (!this.isUnsubscribed()) {
            this.unsubscribe();
        }
    }
}
