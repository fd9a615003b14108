/*
 * Reacts to an activity result according to the index. For index 0 the owner is treated as
 * ChangeToActivity, which updates its coupon visibility and then refreshes its fragment. Every
 * other index ignores the result.
 */
package home

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.caltevan.app.main.ChangeToActivity

/**
 * 业务页从登录返回：刷新登录引导与业务页面
 */
class ShareClickListener(private val index: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (index) {
            0 -> {
                val activity = owner as ChangeToActivity
                activity.updateCouponVisibility()
                activity.refreshFragment()
            }
        }
    }
}
