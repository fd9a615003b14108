/*
 * Item click listener that opens the content detail screen for the clicked position of the
 * FeedbackActivity list.
 */
package r2

import android.view.View
import com.caltevan.app.main.feedback.FeedbackActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 常见问题点击：打开问题详情
 */
class OnlinePriceModel(private val activity: FeedbackActivity) : OnItemClickListener() {

    override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The adapter and view are not read; only the position selects the entry.
        FeedbackActivity.startContentDetail(activity, position)
    }
}
