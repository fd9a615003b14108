/*
 * Rx Action1 that carries a BusProtocolType fixed at construction. On case 3 it hands that
 * protocol to the InsureProtocolPopup owner's listener, so each link's instance tells the listener
 * which protocol was tapped.
 */
package k4;

import com.caltevan.ticket.expand.bus.widget.InsureProtocolPopup;

import enums.BusProtocolType;
import rx.functions.Action1;

/**
 * Click lambdas by index, with the protocol they open. 3: a protocol link of InsureProtocolPopup.
 */
public final class AlterCallback implements Action1<Void> {

    private final int index;
    private final Object owner;
    private final BusProtocolType protocol;

    public AlterCallback(int index, Object owner, BusProtocolType protocol) {
        this.index = index;
        this.owner = owner;
        this.protocol = protocol;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3: {
                InsureProtocolPopup o = (InsureProtocolPopup) owner;
                // With no listener set, the tap is dropped.
                if (o.listener != null) {
                    o.listener.onProtocol(protocol);
                }
                break;
            }
            default:
                break;
        }
    }
}
