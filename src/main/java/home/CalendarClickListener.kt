/*
 * Result callback that, for index 0, asks the owning MainActivity's MainPresenter to start the APK
 * download whatever result code came back. Both casts assume those exact types.
 */
package home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caltevan.app.main.MainActivity
import com.caltevan.app.main.presenter.MainPresenter

/**
 * 从"安装未知应用"设置页返回后开始下载
 */
class CalendarClickListener(private val index: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> ((owner as MainActivity).mPresenter as MainPresenter).downloadApk()
        }
    }
}
