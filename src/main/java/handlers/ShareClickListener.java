package handlers;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShareClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ShareClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 10: {
                com.caltevan.client.car.online.widget.OnlineCancelPopup o = (com.caltevan.client.car.online.widget.OnlineCancelPopup) owner;
                o.dismiss();
                if (o.listener != null) o.listener.onCallDriver();
                break;
            }
            default:
                break;
        }
    }
}
