/*
 * Runs an action chosen by the type of its owner. Only an OnlinePrepaidPopup owner is handled: the
 * popup closes, then its listener is told the user chose another way to pay.
 */
package payment;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class OtherPayCallback implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;
    private final Object a1;

    public OtherPayCallback(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public OtherPayCallback(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void call(Void unused) {
        if (owner instanceof com.caltevan.client.car.online.widget.OnlinePrepaidPopup) {
            com.caltevan.client.car.online.widget.OnlinePrepaidPopup o = (com.caltevan.client.car.online.widget.OnlinePrepaidPopup) owner;
            o.dismiss();
            // The listener is optional; when none is set, the popup just closes.
            if (o.listener != null) o.listener.onOtherPay();
            return;
        }
    }
}
