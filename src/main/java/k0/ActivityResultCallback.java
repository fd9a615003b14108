/*
 * Activity-result callback dispatched on index; only case 9 acts, on an IntercityEditActivity
 * owner that receives a picked start point.
 */
package k0;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    private final int index;
    private final Object owner;

    public ActivityResultCallback(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        switch (index) {
            case 9: {
                com.caltevan.client.car.intercity.IntercityEditActivity o = (com.caltevan.client.car.intercity.IntercityEditActivity) owner;
                // 上车点
                android.content.Intent data = result.getData();
                // A result without data, or without an address extra, leaves the start point
                // unchanged.
                if (data == null) return;
                com.caltevan.client.data.bean.PointBean point = data.getParcelableExtra("address");
                if (point == null) return;
                // The point is stored before validation, so it is kept even when validatePoints
                // fails; only the displayed start address waits for a passing check.
                o.setStartPoint(point);
                if (o.validatePoints()) o.getMDataBinding().tvIntercityEditStartAddress.setText(point.getAddress());
                break;
            }
            default:
                break;
        }
    }
}
