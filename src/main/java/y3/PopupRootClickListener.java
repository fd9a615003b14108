/*
 * Routes a click by the index given at construction; index 7 treats owner as a TicketAddPhone. A
 * tap with no choiceListener set does nothing, and any other index ignores the click.
 */
package y3;


/**
 * Click lambdas by index. 7: TicketAddPhone's add button asks its listener to choose a phone.
 */
public final class PopupRootClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public PopupRootClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.bus.widget.TicketAddPhone o = (com.caltevan.ticket.expand.bus.widget.TicketAddPhone) owner;
                if (o.choiceListener != null) {
                    o.choiceListener.onChoice();
                }
                break;
            }
            default:
                break;
        }
    }
}
