package handlers

import com.caltevan.ticket.expand.bus.BusDriverLocation
import java.util.TimerTask

/**
 * BusDriverLocation's periodic refresh of the car position, on the main thread.
 */
class RefreshLocationTask(private val activity: BusDriverLocation) : TimerTask() {

    override fun run() {
        activity.runOnUiThread {
            if (!activity.isFinishing) {
                activity.mPresenter.loadOrderDetail(false)
            }
        }
    }
}
