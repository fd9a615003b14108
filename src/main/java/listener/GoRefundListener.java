/*
 * One object backs three callbacks of car screens, and the constructor's index chooses the branch.
 * As an Action1 click, it closes a ReportChoicePopup (8) or an OnlineRecommendPopup (9) and then
 * tells that popup's listener. As an adapter child click, it toggles a Q&A row (7) or routes a
 * driver row's buttons (4). As the electronic-ticket listener, it opens ticket 0 of a
 * QuickOrderDetail (2). Any other index is ignored in each callback.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class GoRefundListener implements rx.functions.Action1<Void>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.caltevan.client.car.intercity.widget.OrderElectronic.OnElectronicListener {
    private final int index;
    private final Object owner;

    public GoRefundListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.online.report.widget.ReportChoicePopup o = (com.caltevan.client.car.online.report.widget.ReportChoicePopup) owner;
                // The popup is dismissed before onCorrect runs. With a null listener the popup
                // only closes.
                o.dismiss();
                if (o.listener != null) o.listener.onCorrect();
                break;
            }
            case 9: {
                com.caltevan.client.car.online.widget.OnlineRecommendPopup o = (com.caltevan.client.car.online.widget.OnlineRecommendPopup) owner;
                o.dismiss();
                if (o.recommendListener != null) o.recommendListener.onRecommend(false);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.online.adapter.OnlineQAAdapter qa = (com.caltevan.client.car.online.adapter.OnlineQAAdapter) adapter;
                // Expanded rows are kept as a collection of positions. Integer.valueOf selects
                // remove(Object), so the stored value is removed rather than an element at that
                // index. Example: with [3] stored, tapping row 3 empties it, and tapping row 5
                // adds 5.
                if (qa.getExpandedPositions().contains(position)) qa.getExpandedPositions().remove(Integer.valueOf(position));
                else qa.getExpandedPositions().add(position);
                qa.notifyItemChanged(position);
                break;
            }
            case 4: {
                com.caltevan.client.car.intercity.widget.OrderAssign o = (com.caltevan.client.car.intercity.widget.OrderAssign) owner;
                // An out-of-range position or a missing listener ends the click with no callback.
                if (position < 0 || position >= o.drivers.size() || o.listener == null) return;
                com.caltevan.client.data.entity.car.VehiclesInfo driver = o.drivers.get(position);
                int id = view.getId();
                // The call button passes the driver's phone, and the location button passes the
                // plate and coordinate. Any other child view of the row goes to evaluate with the
                // whole driver.
                if (id == com.caltevan.car.client.R.id.item_assign_call) o.listener.call(driver.getDriverPhone());
                else if (id == com.caltevan.car.client.R.id.item_assign_location) o.listener.location(driver.getVehicleNo(), driver.getCoordinateNo());
                else o.listener.evaluate(driver);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void electronic() {
        switch (index) {
            case 2: {
                com.caltevan.client.car.intercity.QuickOrderDetail o = (com.caltevan.client.car.intercity.QuickOrderDetail) owner;
                o.startElectronicTicket(0);
                break;
            }
            default:
                break;
        }
    }
}
