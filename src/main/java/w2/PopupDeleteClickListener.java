package w2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PopupDeleteClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public PopupDeleteClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.client.car.online.widget.WifiView o = (com.caltevan.client.car.online.widget.WifiView) owner;
                // 打开 WLAN 设置
                o.context.startActivity(new android.content.Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                break;
            }
            case 7: {
                // ticket: BusExtraListPopup's close button
                ((com.caltevan.ticket.expand.bus.widget.BusExtraListPopup) owner).dismiss();
                break;
            }
            case 8: {
                // ticket: a tap on BusTicketCodePopup's backdrop
                ((com.caltevan.ticket.expand.bus.widget.BusTicketCodePopup) owner).dismiss();
                break;
            }
            default:
                break;
        }
    }
}
