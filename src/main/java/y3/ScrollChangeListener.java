/*
 * Forwards the new vertical scroll offset to CharterOrderDetail.updateRefreshEnabled whenever the
 * owner is a CharterOrderDetail. The owner's type picks the action, not the index, so the
 * one-argument constructor's index of -1 behaves the same as any other. An owner of any other type
 * ignores scroll events.
 */
package y3;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ScrollChangeListener implements androidx.core.widget.NestedScrollView.OnScrollChangeListener {
    private final int index;
    private final Object owner;

    public ScrollChangeListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ScrollChangeListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onScrollChange(androidx.core.widget.NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (owner instanceof com.caltevan.client.car.charter.CharterOrderDetail) {
            com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
            com.caltevan.client.car.charter.CharterOrderDetail.updateRefreshEnabled(o, scrollY);
            return;
        }
    }
}
