/*
 * Handles the prepaid popup's buttons for an OnlineRunActivity owner, holding the ApplyResult the
 * popup was opened for. Both pay buttons pass that result to checkApplyAndPay and differ only in
 * the mode argument: 1 for onOtherPay and 0 for onToPay. The protocol button opens the prepay
 * protocol for the car-hailing business type. Cancel clears the screen's prepayment popup
 * reference.
 */
package onlinerun;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PrepaidClickListener implements com.caltevan.client.car.online.widget.OnlinePrepaidPopup.OnPrepaidListener {
    private final int index;
    private final Object owner;
    // Cast to ApplyResult in both pay callbacks, so it must hold an ApplyResult or be null.
    private final Object applyResult;

    public PrepaidClickListener(int index, Object owner, Object applyResult) {
        this.index = index;
        this.owner = owner;
        this.applyResult = applyResult;
    }

    public PrepaidClickListener(Object owner, Object applyResult) {
        this(-1, owner, applyResult);
    }

    @Override
    public void onOtherPay() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.mPresenter.checkApplyAndPay((com.caltevan.client.data.entity.online.ApplyResult) applyResult, 1);
            return;
        }
    }

    @Override
    public void onProtocol() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // The "prepay_protocol" key and the CAR_HAILING type together select the protocol page
            // that opens.
            o.jumpToProtocol("prepay_protocol", com.caltevan.base.data.enums.BizType.CAR_HAILING.getType());
            return;
        }
    }

    @Override
    public void onToPay() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            o.mPresenter.checkApplyAndPay((com.caltevan.client.data.entity.online.ApplyResult) applyResult, 0);
            return;
        }
    }

    @Override
    public void onCancel() {
        if (owner instanceof com.caltevan.client.car.online.OnlineRunActivity) {
            com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
            // Cancel only clears the screen's popup reference, the same thing
            // PrepaidDismissListener does when the popup is dismissed.
            o.setPrePaymentPopup(null);
            return;
        }
    }
}
