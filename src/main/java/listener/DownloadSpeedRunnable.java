/*
 * Runnable that updates AboutActivity's download popup: the speed value, formatted by
 * TextUtil.getFolderSize, is joined with the popup's totalText to form one line.
 */
package listener;

import com.caltevan.app.main.AboutActivity;
import com.caltevan.lib.util.TextUtil;

/**
 * 下载进度：已下载大小 / 总大小
 */
public final class DownloadSpeedRunnable implements Runnable {

    private final AboutActivity activity;
    private final long speed;

    public DownloadSpeedRunnable(AboutActivity activity, long speed) {
        this.activity = activity;
        this.speed = speed;
    }

    @Override
    public void run() {
        // Does nothing when no progress popup is set.
        if (activity.progressPopup != null) {
            activity.progressPopup.speedText.setText(TextUtil.getFolderSize(speed) + activity.progressPopup.totalText);
        }
    }
}
