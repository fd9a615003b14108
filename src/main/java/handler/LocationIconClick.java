/*
 * Handles clicks delivered through an Action1 and branches on index. Only case 20 acts: it builds
 * a title-and-one-button TextPopup with the name-rule title in black and the rule text, then
 * toggles it. Every other index does nothing.
 */
package handler;


/**
 * Click lambdas by index. 20: TrainAddChildActivity's name rule.
 */
public final class LocationIconClick implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public LocationIconClick(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 20: {
                // For index 20, owner must be a TrainAddChildActivity, or the cast throws.
                com.caltevan.ticket.expand.train.TrainAddChildActivity o = (com.caltevan.ticket.expand.train.TrainAddChildActivity) owner;
                // 姓名填写规则
                com.caltevan.lib.popup.TextPopup popup = new com.caltevan.lib.popup.TextPopup(o);
                popup.setLayoutMode(com.caltevan.lib.popup.TextPopup.TITLE_ONE_BUTTON);
                popup.setTitle(androidx.core.content.ContextCompat.getColor(o, com.caltevan.ticket.client.R.color.black), o.getString(com.caltevan.ticket.client.R.string.ticket_name_rule_title));
                popup.setContent(o.getString(com.caltevan.ticket.client.R.string.ticket_name_rule));
                popup.togglePopup();
                break;
            }
            default:
                break;
        }
    }
}
