/*
 * The text is TextUtil.getFolderSize(speed) followed directly by the popup's totalText; without a
 * progress popup nothing is updated.
 */
package home

import com.caltevan.app.main.MainActivity
import com.caltevan.lib.util.TextUtil

/**
 * 下载进度：已下载大小 / 总大小
 */
class DownloadProgressRunnable(private val activity: MainActivity, private val speed: Long) : Runnable {

    override fun run() {
        activity.progressPopup?.let { popup ->
            popup.speedText.text = TextUtil.getFolderSize(speed) + popup.totalText
        }
    }
}
