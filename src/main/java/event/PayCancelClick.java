/*
 * Click listener that acts on an OrderPay owner: a tap calls onCancel on that OrderPay's listener
 * when one is set. The two-argument constructor passes -1 as the index.
 */
package event;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PayCancelClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public PayCancelClick(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public PayCancelClick(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onClick(android.view.View view) {
        // The choice is made by the owner's type, not the index, so any owner other than OrderPay
        // makes the tap do nothing.
        if (owner instanceof com.caltevan.client.car.intercity.widget.OrderPay) {
            com.caltevan.client.car.intercity.widget.OrderPay o = (com.caltevan.client.car.intercity.widget.OrderPay) owner;
            // A null listener makes the tap a no-op.
            if (o.listener != null) o.listener.onCancel();
            return;
        }
    }
}
