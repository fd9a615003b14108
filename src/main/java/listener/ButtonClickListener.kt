package listener

import com.caltevan.lib.widget.SideBar
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity

/**
 * Side-bar letters by index. 10: BusChoiceCityActivity's list scrolls to the touched group.
 */
class ButtonClickListener(private val index: Int, private val owner: Any) : SideBar.OnTouchingLetterChangedListener {
    override fun onTouchingLetterChanged(s: String?) {
        when (index) {
            10 -> if (s != null) buscity.scrollToGroup(owner as BusChoiceCityActivity, s)
        }
    }
}
