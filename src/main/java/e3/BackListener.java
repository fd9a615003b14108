/*
 * Dispatches item-child clicks from a quick adapter by the index fixed at construction. Only index
 * 16 acts: owner is taken as a BusExtraListPopup, and its listener gets the clicked row position
 * on the right or submit callback, chosen by view id. Other indexes do nothing.
 */
package e3;


/**
 * Item-child clicks by index. 16: BusExtraListPopup's card rows: the right part opens the card's
 * rights, the submit part chooses it.
 */
public final class BackListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener {

    private final int index;
    private final Object owner;

    public BackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 16: {
                com.caltevan.ticket.expand.bus.widget.BusExtraListPopup o = (com.caltevan.ticket.expand.bus.widget.BusExtraListPopup) owner;
                // With no listener set the click is dropped, and a child view with neither id
                // falls through to break.
                if (o.getListener() == null) {
                    return;
                }
                if (view.getId() == com.caltevan.ticket.client.R.id.item_car_extra_right_click) {
                    o.getListener().onRight(position);
                } else if (view.getId() == com.caltevan.ticket.client.R.id.item_car_extra_submit_click) {
                    o.getListener().onSubmit(position);
                }
                break;
            }
            default:
                break;
        }
    }
}
