/*
 * Carries the road report view's events to ReportRoadActivity, the only owner type handled; for
 * any other owner every callback does nothing. The pickup flag goes to the presenter, taps on the
 * report order and report type hide the keyboard, the time row opens the date picker, and the map
 * row opens the map choice through the companion.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportRoadListener implements com.caltevan.client.car.online.report.widget.CarReportRoadView.OnReportRoadViewListener {
    private final int index;
    private final Object owner;

    public ReportRoadListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ReportRoadListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onTimeTypeChanged(boolean pickup) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            // The view reports whether the pickup time type is chosen, and the boolean goes to the
            // presenter unchanged.
            o.getMPresenter().setPickup(pickup);
            return;
        }
    }

    @Override
    public void onClickReportOrder() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            o.hideKeyboard();
            return;
        }
    }

    @Override
    public void onClickTime() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            // Only the picker is opened here; this listener gets no time back.
            o.showDatePicker();
            return;
        }
    }

    @Override
    public void onClickReportType() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            o.hideKeyboard();
            return;
        }
    }

    @Override
    public void onClickMap() {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            com.caltevan.client.car.online.report.ReportRoadActivity.Companion.openMapChoice(o);
            return;
        }
    }
}
