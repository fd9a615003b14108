package c6

import com.caltevan.ticket.expand.bus.BusOrderListActivity

/**
 * BusOrderListActivity's pull-to-refresh: loads the first page again.
 */
class ReloadTask(private val activity: BusOrderListActivity) : Runnable {
    override fun run() {
        if (!activity.isFinishing) {
            activity.reloadFirstPage(false)
        }
    }
}
