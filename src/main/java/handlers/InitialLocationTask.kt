package handlers

import com.caltevan.ticket.expand.bus.BusDriverLocation
import java.util.TimerTask

/**
 * BusDriverLocation's first load of the order (boarding point and car), on the main thread.
 */
class InitialLocationTask(private val activity: BusDriverLocation) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                activity.mPresenter.loadOrderDetail(true)
            }
        }
    }
}
