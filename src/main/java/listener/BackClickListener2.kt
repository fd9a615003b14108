package listener

import com.caltevan.lib.widget.TitleView
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity

/**
 * Title back buttons by index. 13: BusChoiceCityActivity goes back like the back key.
 */
class BackClickListener2(private val index: Int, private val owner: Any) : TitleView.OnBackListener {
    override fun onBack() {
        when (index) {
            13 -> (owner as BusChoiceCityActivity).onBackPressedDispatcher.onBackPressed()
        }
    }
}
