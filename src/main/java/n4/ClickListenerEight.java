/*
 * Click handler whose behaviour is chosen by the index given at construction. Index 7 treats the
 * owner as a date popup, gathers every checked date across all its groups and passes them to the
 * popup's listener. Any other index does nothing.
 */
package n4;


/**
 * Click lambdas by index. 7: ChoiceGrabTicketDatePopup's "确定" hands over the checked dates.
 */
public final class ClickListenerEight implements android.view.View.OnClickListener {

    private final int index;
    /**
     * Cast to the popup type inside the matching case, so the index and owner must be supplied as
     * a matching pair or the cast fails.
     */
    private final Object owner;

    public ClickListenerEight(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup o = (com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketDatePopup) owner;
                // 确定：交出所有选中的日期
                java.util.ArrayList<com.caltevan.ticket.data.entity.train.TrainDateInfo> checked = new java.util.ArrayList<>();
                if (o.dateAdapter != null) {
                    for (com.caltevan.ticket.data.entity.train.TrainDateGroup group : o.dateAdapter.getData()) {
                        // Groups without a date list are skipped rather than iterated.
                        if (group.getDateList() == null) {
                            continue;
                        }
                        for (com.caltevan.ticket.data.entity.train.TrainDateInfo date : group.getDateList()) {
                            if (date.isChecked()) {
                                checked.add(date);
                            }
                        }
                    }
                }
                // With nothing checked, the popup stays open and a toast asks for a departure
                // date.
                if (checked.isEmpty()) {
                    com.caltevan.lib.util.ToastUtil.showShortToast(o.context, "请选择出发日期");
                    return;
                }
                // Dismissed before the listener runs, so the listener is called with the popup
                // already closed.
                o.dismiss();
                if (o.listener != null) {
                    o.listener.onDateChecked(checked);
                }
                break;
            }
            default:
                break;
        }
    }
}
