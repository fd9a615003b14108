/*
 * The owner's runtime type chooses the action: for a RefundCheckPopup owner, a click dismisses the
 * popup. Clicks with any other owner do nothing.
 */
package handler;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RefundRightClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public RefundRightClick(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    // Sets index to -1, which does not matter because onClick branches only on owner.
    public RefundRightClick(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onClick(android.view.View view) {
        if (owner instanceof com.caltevan.client.car.intercity.widget.RefundCheckPopup) {
            com.caltevan.client.car.intercity.widget.RefundCheckPopup o = (com.caltevan.client.car.intercity.widget.RefundCheckPopup) owner;
            o.dismiss();
            return;
        }
    }
}
