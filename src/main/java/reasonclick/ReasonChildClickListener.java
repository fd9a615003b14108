/*
 * Handles a tap on a child row of an expandable list by passing the group and child positions to
 * OnlineCancelReason.updateCancelSelection, with the owner as the screen to update. Every tap is
 * consumed: true is returned whether or not the owner is that screen.
 */
package reasonclick;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReasonChildClickListener implements android.widget.ExpandableListView.OnChildClickListener {
    private final int index;
    private final Object owner;

    public ReasonChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    // For callers without an index; it stores -1.
    public ReasonChildClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public boolean onChildClick(android.widget.ExpandableListView parent, android.view.View v, int groupPosition, int childPosition, long id) {
        if (owner instanceof com.caltevan.client.car.online.OnlineCancelReason) {
            com.caltevan.client.car.online.OnlineCancelReason o = (com.caltevan.client.car.online.OnlineCancelReason) owner;
            com.caltevan.client.car.online.OnlineCancelReason.updateCancelSelection(o, groupPosition, childPosition);
            return true;
        }
        return true;
    }
}
