/*
 * Runs a click handler picked by the index fixed at construction and ignores the Void event. Index
 * 17 treats the owner as a TrainContactActivity and shows a one-button text popup with a black
 * title and the passenger-notes strings. Every other index does nothing.
 */
package actions;


/**
 * Click lambdas by index. 17: TrainContactActivity's passenger notes.
 */
public final class DescriptionClickAction implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public DescriptionClickAction(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 17: {
                // If the owner given with index 17 is not a TrainContactActivity, this cast throws
                // ClassCastException on the first click.
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                // 乘车人说明
                com.caltevan.lib.popup.TextPopup popup = new com.caltevan.lib.popup.TextPopup(o);
                popup.setLayoutMode(com.caltevan.lib.popup.TextPopup.TITLE_ONE_BUTTON);
                popup.setTitle(androidx.core.content.ContextCompat.getColor(o, com.caltevan.ticket.client.R.color.black), o.getString(com.caltevan.ticket.client.R.string.ticket_train_contact_desc_title));
                popup.setContent(o.getString(com.caltevan.ticket.client.R.string.ticket_train_contact_desc));
                popup.togglePopup();
                break;
            }
            default:
                break;
        }
    }
}
