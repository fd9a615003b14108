/*
 * ViewPager listener that moves FeedbackActivity's page indicator to each newly selected page;
 * scroll progress and scroll-state changes are ignored.
 */
package r2

import androidx.viewpager.widget.ViewPager
import com.caltevan.app.main.feedback.FeedbackActivity

/**
 * 服务电话翻页：移动页码指示器
 */
class PageChangeListener(private val activity: FeedbackActivity) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        activity.updatePageIndicator(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
