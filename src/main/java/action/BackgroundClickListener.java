/*
 * With index 8, a tap on the backdrop closes TrainScreenListPopup; other indexes ignore it.
 */
package action;


/**
 * Click lambdas by index. 8: a tap on TrainScreenListPopup's backdrop closes it.
 */
public final class BackgroundClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public BackgroundClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 8: {
                com.caltevan.ticket.expand.train.widget.TrainScreenListPopup o = (com.caltevan.ticket.expand.train.widget.TrainScreenListPopup) owner;
                // Only dismisses the popup; no selection is passed on.
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
