/*
 * Click action that switches on its construction index. Only index 12 acts: it calls a
 * BusHotView's station listener with null.
 */
package p2;

import com.caltevan.ticket.expand.bus.widget.BusHotView;

import rx.functions.Action1;

/**
 * Click actions (RxViewUtils.clicks) by index. 12: BusHotView's "more stations" opens the station
 * map with every station (onStation(null)).
 */
public final class ButtonClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ButtonClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                BusHotView view = (BusHotView) owner;
                // With no listener set, the click is dropped silently.
                if (view.getOnBusHotListener() != null) {
                    view.getOnBusHotListener().onStation(null);
                }
                break;
            }
            default:
                break;
        }
    }
}
