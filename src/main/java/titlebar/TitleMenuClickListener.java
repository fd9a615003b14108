/*
 * With index 13, handles TrainContactActivity's title menu tap. With no passenger selected in the
 * presenter, it shows a toast asking for one; otherwise it calls returnChoiceResult. Other indexes
 * ignore the tap.
 */
package titlebar;


/**
 * Title menu lambdas by index. 13: TrainContactActivity's "确定" returns the chosen passengers.
 */
public final class TitleMenuClickListener implements com.caltevan.lib.widget.TitleView.OnMenuListener {

    private final int index;
    private final Object owner;

    public TitleMenuClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onMenu() {
        switch (index) {
            case 13: {
                com.caltevan.ticket.expand.train.TrainContactActivity o = (com.caltevan.ticket.expand.train.TrainContactActivity) owner;
                // 确定：带回所选乘车人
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
