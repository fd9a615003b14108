package com.caltevan.base.web;

import android.os.Message;

import com.caltevan.lib.util.MyHandler;

/**
 * Download messages of BasePdfActivity: progress updates the loading text, -1 (failure) closes it and tells the user.
 */
public final class PdfHandlerCallback implements MyHandler.HandlerCallback {

    private final BasePdfActivity activity;

    public PdfHandlerCallback(BasePdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BasePdfActivity.MSG_DOWNLOAD_PROGRESS) {
            activity.showDownloadProgress(msg.arg1);
        } else if (msg.what == -1) {
            activity.stopLoading();
            activity.toast("下载失败");
        }
    }
}
