/*
 * Full-screen popup over a caller-supplied view that holds the update's progress bar, a size text
 * and a cancel button; the caller fills and shows them.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;

/**
 * 新版本下载进度：进度条、已下载/总大小、取消（强制升级时不可取消）
 */
public class DownloadPopup extends PopupWindow {

    public final View contentView;
    public final ProgressBar progressBar;
    public final TextView speedText;
    public final TextView cancelButton;
    /**
     * 总大小，显示在已下载大小之后（如 "/12.3M"）
     */
    public String totalText = "";

    public DownloadPopup(View contentView, boolean forcedUpgrade) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.contentView = contentView;
        this.progressBar = contentView.findViewById(R.id.popup_update_progress_bar);
        this.speedText = contentView.findViewById(R.id.popup_update_progress_speed);
        this.cancelButton = contentView.findViewById(R.id.popup_update_progress_cancel);
        // A max of 100 makes the bar's progress a percentage.
        this.progressBar.setMax(100);
        // GONE rather than INVISIBLE also frees the button's space when the upgrade is forced.
        this.cancelButton.setVisibility(forcedUpgrade ? View.GONE : View.VISIBLE);
        this.setClippingEnabled(false);
        // Touches outside the window do not dismiss it.
        this.setOutsideTouchable(false);
    }
}
