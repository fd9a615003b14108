/*
 * Index 1 closes RefundAlternatePopup and then calls its listener's onEnsure.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AlternateLeftClick implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public AlternateLeftClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                com.caltevan.client.car.intercity.widget.RefundAlternatePopup o = (com.caltevan.client.car.intercity.widget.RefundAlternatePopup) owner;
                // Closed first, so the popup is gone when onEnsure runs; with no listener the tap
                // only closes it.
                o.dismiss();
                if (o.listener != null) o.listener.onEnsure();
                break;
            }
            default:
                break;
        }
    }
}
