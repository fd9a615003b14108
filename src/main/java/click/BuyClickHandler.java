/*
 * As an Rx click action with index 5, closes HandySiteDetail with RESULT_OK and the detail's
 * position in the "position" extra, so the caller learns which site was picked; other indexes do
 * nothing.
 */
package click;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BuyClickHandler implements rx.functions.Action1<Void> {
    private final int index;
    private final Object owner;

    public BuyClickHandler(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 5: {
                com.caltevan.client.car.handy.HandySiteDetail o = (com.caltevan.client.car.handy.HandySiteDetail) owner;
                // 选这个站点
                android.content.Intent data = new android.content.Intent();
                // position is read from the activity's field at click time, not when the handler
                // is built.
                data.putExtra("position", o.position);
                o.setResult(android.app.Activity.RESULT_OK, data);
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
