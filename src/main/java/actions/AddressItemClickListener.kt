package actions

import com.caltevan.ticket.expand.bus.widget.BusOrderCarView
import rx.functions.Action1

/**
 * Click actions by index. 16: BusOrderCarView's phone icon calls the driver.
 */
class AddressItemClickListener(private val index: Int, private val owner: Any) : Action1<Void?> {

    override fun call(unused: Void?) {
        when (index) {
            16 -> {
                val view = owner as BusOrderCarView
                view.carClickListener?.onCall(view.driverPhone)
            }
        }
    }
}
