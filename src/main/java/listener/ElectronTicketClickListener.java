/*
 * One object serves as a pull-to-refresh listener and as an RxJava Action1 click action. The
 * constructor's index picks the owner's type and what runs. onRefresh acts only for index 9, and
 * call acts only for 3, 5, 13 and 16. Any other index does nothing. The owner must be the type
 * that its case casts to, or a ClassCastException is thrown.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ElectronTicketClickListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, rx.functions.Action1<Void> {
    // Selects the case in both callbacks and is set once at construction.
    private final int index;
    private final Object owner;

    public ElectronTicketClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        switch (index) {
            case 9: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                com.caltevan.client.car.online.OnlineOrderList.refreshList(o);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 3: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                o.showVehicleDetailPopup();
                break;
            }
            case 5: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.requestPriceRule(o);
                break;
            }
            case 13: {
                // ticket: BusPreCancelActivity's "main page" button
                com.caltevan.ticket.expand.bus.BusPreCancelActivity o = (com.caltevan.ticket.expand.bus.BusPreCancelActivity) owner;
                // Case 13 starts the application's main activity and then calls
                // CacheActivity.finishActivity after the start.
                android.content.Intent intent = new android.content.Intent(o, com.caltevan.base.BaseApplication.getInstance().getMainActivity());
                // FLAG_ACTIVITY_CLEAR_TOP removes the activities above the main activity if it is
                // already in the task, instead of stacking a new copy on top.
                intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
                o.customStartSingleActivity(intent);
                com.caltevan.base.util.CacheActivity.finishActivity();
                break;
            }
            case 16: {
                // ticket: GrabTrainTicketActivity's trains
                ((com.caltevan.ticket.expand.grab.GrabTrainTicketActivity) owner).showShiftPopup();
                break;
            }
            default:
                break;
        }
    }
}
