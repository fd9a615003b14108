/*
 * With index 15, an Rx click on TrainContactActivity either shows a toast when no passenger is
 * selected or returns the selection through returnChoiceResult; no other index has an action.
 */
package clickactions;


/**
 * Click lambdas by index. 15: TrainContactActivity's "next" returns the chosen passengers.
 */
public final class ReportMapClickListener implements rx.functions.Action1<Void> {

    private final int index;
    private final Object owner;

    public ReportMapClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 15: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                // 下一步：带回所选乘车人
                if (o.mPresenter.selectedPassengers.isEmpty()) {
                    o.toast("请选择乘车人");
                } else {
                    o.returnChoiceResult();
                }
                break;
            }
            default:
                break;
        }
    }
}
