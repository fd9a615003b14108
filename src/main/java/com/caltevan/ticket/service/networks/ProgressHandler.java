/*
 * Owns the loading dialog of one request and creates or dismisses it only in response to
 * SHOW_PROGRESS and DISMISS_PROGRESS messages. The no-argument Handler constructor binds those
 * messages to the looper of the thread that builds the handler. When the dialog is cancelable,
 * cancelling it calls back the ProgressCancelListener given at construction.
 */
package com.caltevan.ticket.service.networks;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.caltevan.ticket.service.interfaces.ProgressCancelListener;
import com.caltevan.ticket.ui.MyApplication;
import com.caltevan.ticket.ui.widget.LoadingDialog;

public class ProgressHandler extends Handler {

    public static final int SHOW_PROGRESS = 0;
    public static final int DISMISS_PROGRESS = 1;

    private ProgressCancelListener mProgressCancelListener;
    private LoadingDialog progressDialog;
    private boolean cancelable;
    private String text;

    public ProgressHandler(ProgressCancelListener listener, boolean cancelable) {
        this.mProgressCancelListener = listener;
        this.cancelable = cancelable;
    }

    public ProgressHandler(ProgressCancelListener listener, boolean isShowProgress, String msg) {
        this.mProgressCancelListener = listener;
        this.cancelable = isShowProgress;
        this.text = msg;
    }

    /**
     * Does nothing while a dialog already exists, so repeated SHOW messages still leave a single
     * dialog.
     */
    public void initProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(MyApplication.getInstance().getContext());
            progressDialog.setCancelable(cancelable);
            if (cancelable) {
                // Cancelling reaches onProgressCanceled, which for ProgressSubscribe unsubscribes
                // the running request.
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onProgressCanceled();
                    }
                });
            }

            if (!progressDialog.isShowing()) {
                progressDialog.showLoading();
            }
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissLoading();
            // Clearing the field lets a later SHOW build a fresh dialog and makes repeated
            // dismisses do nothing.
            progressDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SHOW_PROGRESS:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS:
                dismissProgressDialog();
                break;
        }
    }
}
