/*
 * Handles a date picked in a DatePickerDialog. When the owner is a ReportRoadActivity, the picked
 * day goes into that screen's presenter report timestamp, and the view is told that the time
 * changed. Any other owner makes onDateSet do nothing.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    private final int index;
    private final Object owner;

    public DateSetListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public DateSetListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        if (owner instanceof com.caltevan.client.car.online.report.ReportRoadActivity) {
            com.caltevan.client.car.online.report.ReportRoadActivity o = (com.caltevan.client.car.online.report.ReportRoadActivity) owner;
            java.util.Calendar c = java.util.Calendar.getInstance(java.util.Locale.CHINA);
            com.caltevan.client.car.online.report.presenter.ReportRoadPresenter p = o.getMPresenter();
            if (p == null) return;
            // Starting from the stored timestamp keeps its time of day, and only year, month and
            // day are replaced. With no timestamp yet (0 or less), the current time of day is kept
            // instead.
            if (p.getReportTimestamp() > 0) c.setTimeInMillis(p.getReportTimestamp());
            c.set(year, month, dayOfMonth);
            p.setReportTimestamp(c.getTimeInMillis());
            p.mView.onNotifyReportTimeChanged();
            return;
        }
    }
}
