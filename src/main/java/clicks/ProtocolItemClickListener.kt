package clicks

import com.caltevan.ticket.expand.bus.widget.BusShiftTipView
import enums.BusProtocolType
import rx.functions.Action1

/**
 * Click actions by index. 1: a protocol name under BusShiftTipView opens that protocol.
 */
class ProtocolItemClickListener(
    private val index: Int,
    private val owner: Any,
    private val protocol: BusProtocolType
) : Action1<Void?> {

    override fun call(unused: Void?) {
        when (index) {
            1 -> (owner as BusShiftTipView).protocolListener?.onProtocol(protocol)
        }
    }
}
