package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PrepaidDismissListener implements android.widget.PopupWindow.OnDismissListener {
    private final int index;
    private final Object owner;

    public PrepaidDismissListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public PrepaidDismissListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onDismiss() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.setPrePaymentPopup(null);
            return;
        }
    }
}
