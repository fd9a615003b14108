/*
 * Click listener dispatched by its construction index: index 5 dismisses the QuickBackPopup given
 * as owner, and any other index ignores the click.
 */
package e3;


/**
 * Click lambdas by index. 5: a tap on QuickBackPopup's backdrop closes it.
 */
public final class CityToggleClick implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public CityToggleClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.bus.widget.QuickBackPopup o = (com.caltevan.ticket.expand.bus.widget.QuickBackPopup) owner;
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
