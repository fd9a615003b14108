/*
 * Carries three listener interfaces, and the index picks a case in each. In call, 14 shares the
 * trip and 11 closes the report popup, then asks for feedback. In onItemChildClick, 12 prices the
 * tapped vehicle. In onPriceRule, 10 closes the price page.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AgreementToggleListener implements rx.functions.Action1<Void>, com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, w4.PriceRuleReceiver.OnPriceRuleListener {
    private final int index;
    private final Object owner;

    public AgreementToggleListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                // Each click builds a new ShareHandler from the view's context and order detail
                // and sends it message 1.
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                // 分享行程到微信小程序
                new com.caltevan.client.car.online.widget.TakeView.ShareHandler(o.getContext(), o.getOrderDetail()).sendEmptyMessage(1);
                break;
            }
            case 11: {
                com.caltevan.client.car.online.report.widget.ReportChoicePopup o = (com.caltevan.client.car.online.report.widget.ReportChoicePopup) owner;
                // Closed before the listener runs, and closed even when no listener is set.
                o.dismiss();
                if (o.listener != null) o.listener.onFeedback();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        switch (index) {
            case 12: {
                com.caltevan.client.car.online.widget.FindView o = (com.caltevan.client.car.online.widget.FindView) owner;
                // Positions outside vehicleBizList are skipped, as is a missing listener.
                if (o.listener != null && position >= 0 && position < o.vehicleBizList.size()) {
                    o.listener.onPrice(o.vehicleBizList.get(position));
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPriceRule() {
        switch (index) {
            case 10: {
                // The price page finishes when the price-rule event arrives with index 10.
                com.caltevan.client.car.online.price.OnlinePriceActivity o = (com.caltevan.client.car.online.price.OnlinePriceActivity) owner;
                // 行程已开始，预估价不再适用
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
