/*
 * The index picks a case in each method. Index 14 in call forwards a police request from TakeView,
 * and 11 asks the presenter for price rules. Index 13 in onCheck stores the prepaid agreement
 * choice and restyles the pay button.
 */
package action;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BuyClickHandler implements rx.functions.Action1<Void>, com.caltevan.lib.widget.CheckLeft.OnCheckListener {
    private final int index;
    private final Object owner;

    public BuyClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 14: {
                com.caltevan.client.car.online.widget.TakeView o = (com.caltevan.client.car.online.widget.TakeView) owner;
                // With no listener set, the click does nothing.
                if (o.getListener() != null) o.getListener().onPolice();
                break;
            }
            case 11: {
                com.caltevan.client.car.online.price.OnlinePriceActivity o = (com.caltevan.client.car.online.price.OnlinePriceActivity) owner;
                // Rules are queried with the page's city, trade type and whether the ride is
                // reserved.
                o.getMPresenter().queryRules(o.getCityNo(), o.getTradeTypeNo(), o.isReserved());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCheck(boolean isCheck) {
        switch (index) {
            case 13: {
                // Checked is stored as "1" and unchecked as "", so the choice is kept for later
                // visits.
                com.caltevan.client.car.online.widget.OnlinePrepaidPopup o = (com.caltevan.client.car.online.widget.OnlinePrepaidPopup) owner;
                // 勾选预付款协议：记住选择，支付按钮可用
                com.caltevan.lib.util.LocalCache.writeSimpleString(o.contentView.getContext(), "onlineCheckPrepaidProtocol", isCheck ? "1" : "");
                // Only the background changes with the check; the button's clickability isn't set
                // here.
                o.payButton.setBackgroundResource(isCheck ? com.caltevan.car.client.R.drawable.shape_blue_gradient_8 : com.caltevan.car.client.R.drawable.shape_grey_8);
                break;
            }
            default:
                break;
        }
    }
}
