package c6;

import android.os.Message;

import com.caltevan.lib.util.MyHandler;
import com.caltevan.ticket.expand.bus.BusPdfWebActivity;

/**
 * Download messages of BusPdfWebActivity: progress updates the loading text, -1 (failure) closes it
 * and tells the user.
 */
public final class PdfHandlerCallback implements MyHandler.HandlerCallback {

    private final BusPdfWebActivity activity;

    public PdfHandlerCallback(BusPdfWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == BusPdfWebActivity.MSG_DOWNLOAD_PROGRESS) {
            activity.showDownloadProgress(msg.arg1);
        } else if (msg.what == -1) {
            activity.stopLoading();
            activity.toast("下载失败");
        }
    }
}
