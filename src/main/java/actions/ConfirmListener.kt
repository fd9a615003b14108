package actions

import com.caltevan.ticket.expand.bus.widget.BusOrderCarView
import rx.functions.Action1

/**
 * Click actions by index. 16: BusOrderCarView's driver-location button shows the car on a map.
 */
class ConfirmListener(private val index: Int, private val owner: Any) : Action1<Void?> {

    override fun call(unused: Void?) {
        when (index) {
            16 -> (owner as BusOrderCarView).carClickListener?.onLocation()
        }
    }
}
