package listener

import android.view.View
import com.caltevan.ticket.expand.bus.BusChoiceCityActivity

/**
 * Click listeners by index. 5: the retry button of BusChoiceCityActivity's network error page
 * loads the cities again.
 */
class ButtonClickWrapper(private val index: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (index) {
            5 -> {
                val activity = owner as BusChoiceCityActivity
                activity.mDataBinding.busCityNoData.visibility = View.GONE
                activity.loadInitialCities()
            }
        }
    }
}
