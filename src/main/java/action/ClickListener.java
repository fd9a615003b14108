/*
 * Serves as both an RxJava click consumer and a price-rule listener, and the index set at
 * construction chooses which owner type is cast and which action runs. In call, index 12 closes a
 * ReportChoicePopup and 14 closes an OnlineRecommendPopup, each then notifying its listener when
 * one is set. In onPriceRule, index 11 finishes an OnlinePriceCarpool screen. Any other index does
 * nothing in both methods.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ClickListener implements rx.functions.Action1<Void>, w4.PriceRuleReceiver.OnPriceRuleListener {
    private final int index;
    private final Object owner;

    public ClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                com.caltevan.client.car.online.report.widget.ReportChoicePopup o = (com.caltevan.client.car.online.report.widget.ReportChoicePopup) owner;
                // The popup is dismissed before its listener is called, so it is already closed
                // when the listener reacts.
                o.dismiss();
                if (o.listener != null) o.listener.onRoad();
                break;
            }
            case 14: {
                com.caltevan.client.car.online.widget.OnlineRecommendPopup o = (com.caltevan.client.car.online.widget.OnlineRecommendPopup) owner;
                o.dismiss();
                if (o.recommendListener != null) o.recommendListener.onRecommend(true);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPriceRule() {
        switch (index) {
            case 11: {
                com.caltevan.client.car.online.price.OnlinePriceCarpool o = (com.caltevan.client.car.online.price.OnlinePriceCarpool) owner;
                // 行程已开始，预估价不再适用
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
