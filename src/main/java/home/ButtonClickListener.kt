/*
 * For index 0 the owner must be a ChangeToActivity. The login intent goes out through that
 * activity's resultLauncher, so the result comes back to it. Other indexes do nothing.
 */
package home

import android.view.View
import com.caltevan.app.main.ChangeToActivity
import com.caltevan.base.sdk.BstApiImpl

/**
 * 业务页登录引导：去登录，返回后刷新
 */
class ButtonClickListener(private val index: Int, private val owner: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val activity = owner as ChangeToActivity
                BstApiImpl.getInstance().accountApi.toLogin { intent -> activity.customStartLauncher(activity.resultLauncher, intent) }
            }
        }
    }
}
