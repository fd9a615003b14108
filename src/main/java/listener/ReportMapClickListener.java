/*
 * One class serves three callback types, each acting for a single index: 8 for an activity result,
 * 11 for a check change and 9 for a click action. Any other index does nothing. The owner is cast
 * to the type that index expects, so a mismatched pair throws ClassCastException.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ReportMapClickListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>, com.caltevan.lib.inter.OnCheckListener, rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ReportMapClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        switch (index) {
            case 8: {
                com.caltevan.client.car.online.OnlineRunActivity o = (com.caltevan.client.car.online.OnlineRunActivity) owner;
                // 支付页返回后重新获取订单详情
                o.mPresenter.loadOrderDetailWithStatus(o.mPresenter.getOrderDetail() == null ? null : o.mPresenter.getOrderDetail().getOrderNo(), null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCheck(boolean isCheck) {
        switch (index) {
            case 11: {
                com.caltevan.client.car.online.widget.OnlineMapChoice o = (com.caltevan.client.car.online.widget.OnlineMapChoice) owner;
                // The checked state maps straight to whether the city view is shown.
                o.setCityViewVisible(isCheck);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 9: {
                com.caltevan.client.car.online.report.widget.CarReportMap o = (com.caltevan.client.car.online.report.widget.CarReportMap) owner;
                // The map's listener may be unset, and then the click is dropped.
                if (o.listener != null) o.listener.onClick();
                break;
            }
            default:
                break;
        }
    }
}
