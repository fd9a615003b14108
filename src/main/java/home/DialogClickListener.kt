/*
 * For index 0 the owner must be a MainActivity: the presenter's cancelled flag is raised first,
 * then the progress popup, if any, is dismissed. Other indexes do nothing.
 */
package home

import android.view.View
import com.caltevan.app.main.MainActivity
import com.caltevan.app.main.presenter.MainPresenter

/**
 * 下载进度弹窗的取消：停止下载并关闭弹窗
 */
class DialogClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val activity = owner as MainActivity
                (activity.mPresenter as MainPresenter).cancelled = true
                activity.progressPopup?.dismiss()
            }
        }
    }
}
