/*
 * Handles clicks by the construction index: for index 2 the owner is cast to RefundPricePopup,
 * which is dismissed and then its leftListener's onEnsure runs. Any other index ignores the click.
 */
package mainclick;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ToMainClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ToMainClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.intercity.widget.RefundPricePopup o = (com.caltevan.client.car.intercity.widget.RefundPricePopup) owner;
                // Dismissal comes first, so the popup is already closed when onEnsure runs. With
                // no leftListener set, the click only closes it.
                o.dismiss();
                if (o.leftListener != null) o.leftListener.onEnsure();
                break;
            }
            default:
                break;
        }
    }
}
