/*
 * Keeps the failure text so it can run later as a Runnable; the dismissal is skipped when
 * progressPopup is null.
 */
package home

import com.caltevan.app.main.MainActivity

/**
 * 下载失败：提示并关闭进度弹窗
 */
class DownloadFailRunnable(private val activity: MainActivity, private val fail: String) : Runnable {

    override fun run() {
        activity.toast(fail)
        activity.progressPopup?.dismiss()
    }
}
