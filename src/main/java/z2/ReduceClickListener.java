/*
 * Decrements a CharterStepView counter when the index is 1. The guard keeps count from going below
 * minCount; a tap already at the minimum changes nothing. Only a real decrement updates the text,
 * the buttons and the step listener.
 */
package z2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReduceClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ReduceClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.charter.widget.CharterStepView o = (com.caltevan.client.car.charter.widget.CharterStepView) owner;
                if (o.count > o.minCount) {
                    o.count--;
                    // The count becomes a string for subZeroAndDot; the listener is told the new
                    // value only after the view and buttons are updated.
                    o.countView.setText(com.caltevan.lib.util.TextUtil.subZeroAndDot(o.count + ""));
                    o.refreshButtons();
                    if (o.stepListener != null) o.stepListener.onCount(o.count);
                }
                break;
            }
            default:
                break;
        }
    }
}
