/*
 * One click listener shared by several views, dispatched first by construction index and then by
 * view id. For index 6 the owner is an InsureNoticeDialog, and each of three view ids calls its
 * own method on that dialog's listenerAdapter.
 */
package e3;


/**
 * Click lambdas by index. 6: InsureNoticeDialog's description, refund and ensure views (one listener, told apart by id).
 */
public final class DialogClickListener implements android.view.View.OnClickListener {

    private final int index;
    private final Object owner;

    public DialogClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 6: {
                com.caltevan.ticket.expand.bus.widget.InsureNoticeDialog o = (com.caltevan.ticket.expand.bus.widget.InsureNoticeDialog) owner;
                // An id outside the three is ignored; listenerAdapter must already be set when
                // these views become clickable.
                int id = view.getId();
                if (id == com.caltevan.ticket.client.R.id.tv_insure_desc) {
                    o.listenerAdapter.onInsureInfo();
                } else if (id == com.caltevan.ticket.client.R.id.tv_refund) {
                    o.listenerAdapter.onRefundInsure();
                } else if (id == com.caltevan.ticket.client.R.id.tv_ensure) {
                    o.listenerAdapter.onEnsureInsure();
                }
                break;
            }
            default:
                break;
        }
    }
}
