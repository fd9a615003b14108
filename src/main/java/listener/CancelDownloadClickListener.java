/*
 * Click handler for the download progress popup that, for index 0, cancels the download through
 * AboutActivity's static helper; other indexes do nothing.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.AboutActivity;

/**
 * 下载进度弹窗：取消下载
 */
public final class CancelDownloadClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public CancelDownloadClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // The owner must be an AboutActivity, or the cast throws.
                AboutActivity.cancelDownload((AboutActivity) owner);
                break;
            default:
                break;
        }
    }
}
