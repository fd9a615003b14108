/*
 * Click handler with two cases chosen by index: index 1 steps a CharterStepView's count up by one,
 * and index 4 dismisses a ServicePackagePopup.
 */
package q3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DeleteClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public DeleteClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.charter.widget.CharterStepView o = (com.caltevan.client.car.charter.widget.CharterStepView) owner;
                // The count is capped at maxCount. With count 2 and maxCount 3, a click makes it
                // 3, and a further click does nothing, not even a listener call.
                if (o.count < o.maxCount) {
                    o.count++;
                    // The count is formatted through subZeroAndDot before display. After that, the
                    // buttons are refreshed and the listener gets the new value.
                    o.countView.setText(com.caltevan.lib.util.TextUtil.subZeroAndDot(o.count + ""));
                    o.refreshButtons();
                    if (o.stepListener != null) o.stepListener.onCount(o.count);
                }
                break;
            }
            case 4: {
                com.caltevan.client.car.intercity.widget.ServicePackagePopup o = (com.caltevan.client.car.intercity.widget.ServicePackagePopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
