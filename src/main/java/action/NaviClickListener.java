/*
 * Combines an RxJava click consumer and a TitleView back listener, and both dispatch on the index
 * fixed at construction. In call, index 14 forwards a police request from a TakeView to its
 * listener, and 8 moves an IntercityElectronic screen to the next ticket. onBack with index 11
 * runs NetCityPhone's doBack. Other indexes are ignored.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NaviClickListener implements rx.functions.Action1<Void>, com.caltevan.lib.widget.TitleView.OnBackListener {
    private final int index;
    private final Object owner;

    public NaviClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                if (o.getListener() != null) o.getListener().onPolice();
                break;
            }
            case 8: {
                com.caltevan.client.car.intercity.IntercityElectronic o = (com.caltevan.client.car.intercity.IntercityElectronic) owner;
                // With 3 tickets, current indexes 0 and 1 advance to 1 and 2. At index 2 the click
                // is ignored, so the count is never exceeded.
                if (o.getCurrentIndex() < o.getTicketCount() - 1) o.showTicket(o.getCurrentIndex() + 1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        switch (index) {
            case 11: {
                com.caltevan.client.car.netcity.NetCityPhone o = (com.caltevan.client.car.netcity.NetCityPhone) owner;
                o.doBack();
                break;
            }
            default:
                break;
        }
    }
}
