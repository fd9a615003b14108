package gridmenu

import androidx.viewpager2.widget.ViewPager2
import com.caltevan.base.widget.advent.GridMenuView

/**
 * Moves the page indicator of the grid menu to the selected page.
 */
class PageChangeCallback(private val view: GridMenuView) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        view.setPagePosition(position)
    }
}
