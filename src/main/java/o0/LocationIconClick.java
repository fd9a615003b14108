package o0;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LocationIconClick implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public LocationIconClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                OnlineOrderList.openInvoice(o);
                break;
            }
            case 15: {
                com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
                o.submitReport();
                break;
            }
            default:
                break;
        }
    }
}
