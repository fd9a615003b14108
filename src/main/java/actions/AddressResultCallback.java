/*
 * RxJava click consumer with two roles chosen by index. With 12 it scans the owner
 * BusMultiPointActivity's points and finishes with the first checked one as the result. With 13 it
 * tells a BusRevenuePopup's listener about the cancel and then closes the popup. Other indexes do
 * nothing.
 */
package actions;


/**
 * Click actions by index. 12: BusMultiPointActivity's button returns the chosen point; 13:
 * BusRevenuePopup's cancel button.
 */
public final class AddressResultCallback implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public AddressResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                com.caltevan.ticket.expand.bus.BusMultiPointActivity o = (com.caltevan.ticket.expand.bus.BusMultiPointActivity) owner;
                // 确定：返回选中的上车点或下车点
                for (com.caltevan.ticket.data.entity.bus.BusPointBean bean : o.getPointBeans()) {
                    // Only the first checked point is returned. The return skips the toast, so the
                    // toast shows only when no point is checked.
                    if (bean.isChecked()) {
                        android.content.Intent data = new android.content.Intent();
                        // Each board is put only when non-null, so the caller may get choiceStart,
                        // choiceEnd, both or neither.
                        if (bean.getStartBoard() != null) {
                            data.putExtra("choiceStart", bean.getStartBoard());
                        }
                        if (bean.getEndBoard() != null) {
                            data.putExtra("choiceEnd", bean.getEndBoard());
                        }
                        o.setResult(android.app.Activity.RESULT_OK, data);
                        o.finish();
                        return;
                    }
                }
                o.toast("请选择站点");
                break;
            }
            case 13: {
                com.caltevan.ticket.expand.bus.widget.BusRevenuePopup o = (com.caltevan.ticket.expand.bus.widget.BusRevenuePopup) owner;
                if (o.getListener() != null) {
                    o.getListener().onCancel();
                }
                // The popup is dismissed whether or not a listener is set.
                o.dismiss();
                break;
            }
            default:
                break;
        }
    }
}
