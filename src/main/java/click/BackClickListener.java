/*
 * Serves three listener interfaces from one class and picks the action by the index given at
 * construction. As an Rx click, index 18 tells TakeView's listener to cancel. As a CheckLeft text
 * tap, index 13 asks OnlinePrepaidPopup's listener for onProtocol. As a title back, index 4 closes
 * IntercityCity. Any other index does nothing on all three callbacks.
 */
package click;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BackClickListener implements rx.functions.Action1<Void>, com.caltevan.lib.widget.CheckLeft.OnTextListener, com.caltevan.lib.widget.TitleView.OnBackListener {
    private final int index;
    private final Object owner;

    public BackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 18: {
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                // A TakeView without a listener ignores the click.
                if (o.getListener() != null) o.getListener().onCancel();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick() {
        switch (index) {
            case 13: {
                com.caltevan.client.car.online.widget.OnlinePrepaidPopup o = (com.caltevan.client.car.online.widget.OnlinePrepaidPopup) owner;
                // The same null guard applies here: with no listener, there is no action.
                if (o.listener != null) o.listener.onProtocol();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onBack() {
        switch (index) {
            case 4: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
