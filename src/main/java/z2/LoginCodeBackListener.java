/*
 * Serves as both an RxJava Action1 and a SwipeRefreshLayout refresh listener, with the
 * construction index picking the action inside each callback. call handles 4 (CharterDayCreate's
 * price rule) and 8 (finishes IntercityShiftActivity); onRefresh handles only 5
 * (CharterOrderDetail.reloadDetail). An index that a callback does not list does nothing there.
 */
package z2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LoginCodeBackListener implements rx.functions.Action1<Void>, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    private final int index;
    private final Object owner;

    public LoginCodeBackListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
                com.caltevan.client.car.charter.CharterDayCreate.showPriceRule(o);
                break;
            }
            case 8: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                o.finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The two callbacks keep separate index sets: an instance built for 4 or 8 does nothing on
        // refresh, and one built for 5 does nothing in call.
        switch (index) {
            case 5: {
                com.caltevan.client.car.charter.CharterOrderDetail o = (com.caltevan.client.car.charter.CharterOrderDetail) owner;
                com.caltevan.client.car.charter.CharterOrderDetail.reloadDetail(o);
                break;
            }
            default:
                break;
        }
    }
}
