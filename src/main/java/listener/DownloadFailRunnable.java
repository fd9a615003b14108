/*
 * Runnable for a failed download on AboutActivity: it shows the message as a toast, then dismisses
 * the progress popup if there is one.
 */
package listener;

import com.caltevan.app.main.AboutActivity;

/**
 * 下载失败：提示并关闭进度弹窗
 */
public final class DownloadFailRunnable implements Runnable {

    private final AboutActivity activity;
    private final String message;

    public DownloadFailRunnable(AboutActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.toast(message);
        // The null check lets run work when no progress popup is set.
        if (activity.progressPopup != null) {
            activity.progressPopup.dismiss();
        }
    }
}
