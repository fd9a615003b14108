/*
 * Back listener for a title bar that, for index 14, sends a TrainChangeSuccessActivity to its
 * order detail instead of a plain back; other indexes do nothing.
 */
package callback;


/**
 * Title back lambdas by index. 14: TrainChangeSuccessActivity goes to the order detail.
 */
public final class TitleBackListener implements com.caltevan.lib.widget.TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 14: {
                // owner must be a TrainChangeSuccessActivity for index 14, or the cast throws.
                com.caltevan.ticket.expand.train.TrainChangeSuccessActivity o = (com.caltevan.ticket.expand.train.TrainChangeSuccessActivity) owner;
                // 返回：改签已成功，回到订单详情
                com.caltevan.ticket.expand.train.TrainChangeSuccessActivity.goToOrderDetail(o);
                break;
            }
            default:
                break;
        }
    }
}
