package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChildBirthdayClickListener implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 12: {
                com.caltevan.client.car.online.OnlineOrderList o = (com.caltevan.client.car.online.OnlineOrderList) owner;
                o.pushToFeedBack("网约车订单", "网约车", "", com.caltevan.base.data.enums.BizType.CAR_HAILING.getCode());
                break;
            }
            default:
                break;
        }
    }
}
