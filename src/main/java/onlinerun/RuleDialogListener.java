/*
 * When the map's rule dialog is requested on an OnlineRunActivity owner, opens the price-rule
 * screen for the order's first chosen business.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RuleDialogListener implements com.caltevan.client.widget.tmap.TxOnlineMap.OnRuleDialogListener {
    private final int index;
    private final Object owner;

    public RuleDialogListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public RuleDialogListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onRuleDialog() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // 司机气泡上的价格：查看本单的计价规则
            com.caltevan.client.data.entity.online.OrderDetailResult detail = o.mPresenter.getOrderDetail();
            // Needs a loaded order with at least one chosen business; otherwise the tap does
            // nothing. Only the business at index 0 is shown, even when several were chosen.
            if (detail != null && detail.getChoiceBiz() != null && !detail.getChoiceBiz().isEmpty()) {
                o.startPriceActivity(detail.getChoiceBiz().get(0));
            }
            return;
        }
    }
}
