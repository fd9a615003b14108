package callback

import android.view.View
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity

/**
 * Click listeners by index. 15: the delete button of BusChoiceCityActivity's search box leaves the
 * search.
 */
class BackListener(private val index: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            15 -> (owner as BusChoiceCityActivity).resetSearchView()
        }
    }
}
