/*
 * Runs one of three owner actions when the Action1 fires, picked by the construction index. 2
 * calls CharterDayCreate.ensureLoginThenLoad. 3 opens a charter order's payment page. 5 opens
 * IntercityShiftActivity's time popup. Any other index does nothing.
 */
package z2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TitleBackListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public TitleBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                com.caltevan.client.car.charter.CharterDayCreate.ensureLoginThenLoad(o);
                break;
            }
            case 3: {
                // The pay URL is built from the order number and the CAR_CHARTER type code, and
                // customStartWeb receives the same order number and type again, with an empty
                // first argument.
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                // 去支付
                o.customStartWeb("", com.caltevan.client.mvp.UtilCarActivity.getBasePayUrl(o.orderNo, com.caltevan.base.data.enums.BizType.CAR_CHARTER.getType()),
                        o.orderNo, com.caltevan.base.data.enums.BizType.CAR_CHARTER.getType());
                break;
            }
            case 5: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding binding = (com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) o.mDataBinding;
                // getBottom is the filter time view's bottom edge in its parent's coordinates, and
                // that value is passed to showTimePopup.
                o.showTimePopup(binding.vIntercityFilterTime.getBottom());
                break;
            }
            default:
                break;
        }
    }
}
