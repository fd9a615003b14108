package w2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public LocationClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.online.widget.WifiView o = (com.caltevan.client.car.online.widget.WifiView) owner;
                o.wifiLayout.setVisibility(android.view.View.GONE);
                break;
            }
            case 7: {
                // ticket: BusTicketCodePopup's close icon
                ((com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup) owner).dismiss();
                break;
            }
            default:
                break;
        }
    }
}
