/*
 * Activity result callback. It copies the date that the calendar screen returned into an
 * IntercityShiftActivity's shift calendar view. Dispatch goes by the owner's runtime type, so any
 * other owner, or null, leaves the result unhandled.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ActivityResultHandler implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    private final int index;
    private final Object owner;
    private final Object a1;

    public ActivityResultHandler(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public ActivityResultHandler(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onActivityResult(androidx.activity.result.ActivityResult result) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityShiftActivity) {
            com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
            // 日历返回选中的日期
            android.content.Intent data = result.getData();
            // A cancelled return carries no Intent, so the selection stays as it was.
            if (data == null) return;
            String date = data.getStringExtra("selectDate");
            // A missing or empty "selectDate" extra keeps the calendar's current date.
            if (date == null || date.isEmpty()) return;
            ((com.caltevan.car.client.databinding.ActivityCarIntercityShiftListBinding) o.mDataBinding).intercityShiftCalendar.setSelectDate(date);
            return;
        }
    }
}
