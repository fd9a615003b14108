package dispatch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CloseAction implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public CloseAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                com.caltevan.client.car.online.widget.OnlinePrepaidPopup o = (com.caltevan.client.car.online.widget.OnlinePrepaidPopup) owner;
                o.dismiss();
                if (o.listener != null) o.listener.onCancel();
                break;
            }
            default:
                break;
        }
    }
}
