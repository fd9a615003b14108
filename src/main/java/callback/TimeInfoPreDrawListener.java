/*
 * One-shot pre-draw listener for a CharterDayCreate screen: before the time line is drawn, it
 * unregisters itself and, when the text wraps past one line, sends message 1 to the screen's
 * handler.
 */
package callback;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TimeInfoPreDrawListener implements android.view.ViewTreeObserver.OnPreDrawListener {
    private final int index;
    private final Object owner;

    public TimeInfoPreDrawListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public TimeInfoPreDrawListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public boolean onPreDraw() {
        if (owner instanceof com.caltevan.client.car.charter.CharterDayCreate) {
            com.caltevan.client.car.charter.CharterDayCreate o = (com.caltevan.client.car.charter.CharterDayCreate) owner;
            // 出发信息一行放不下时改为两行显示
            android.widget.TextView view = o.mDataBinding.charterDayCreateInfoTime;
            // Removing itself first keeps this from running on every frame.
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            if (view.getLineCount() > 1 && o.callbackHandler != null) o.callbackHandler.sendEmptyMessage(1);
            // Returning true lets the current draw go ahead.
            return true;
        }
        return true;
    }
}
