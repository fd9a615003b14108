/*
 * Click listener that, for index 5, flips a TrainSort's tickets-first switch, updates the tab icon
 * to the new state, and reports the current sort field, order and switch to the change listener if
 * one is set.
 */
package callback;


/**
 * Click lambdas by index. 5: TrainSort's "tickets first" tab (a switch).
 */
public final class SortTicketClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public SortTicketClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 5: {
                com.caltevan.ticket.expand.train.widget.TrainSort o = (com.caltevan.ticket.expand.train.widget.TrainSort) owner;
                // 只看有票 / 有票优先，开关
                o.moreSelected = !o.moreSelected;
                o.ticketTab.setChoiceIcon(o.moreSelected);
                // The change is reported after the flag flips, so the listener gets the new value.
                if (o.changeListener != null) {
                    o.changeListener.onChange(o.sortField, o.sortOrder, o.moreSelected);
                }
                break;
            }
            default:
                break;
        }
    }
}
