/*
 * Counts down 5 seconds in 1-second ticks and, when it finishes, hides an ImMsgNoticeView owner.
 * Ticks do nothing, other owner types are ignored, and the index is never read.
 */
package timer;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class NoticeCountDownTimer extends android.os.CountDownTimer {
    private final int index;
    private final Object owner;

    public NoticeCountDownTimer(int index, Object owner) {
        // Runs 5000 ms in total, with a tick every 1000 ms. As with any CountDownTimer, nothing
        // runs until start() is called.
        super(5000L, 1000L);
        this.index = index;
        this.owner = owner;
    }

    public NoticeCountDownTimer(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (owner instanceof com.caltevan.client.car.online.widget.ImMsgNoticeView) {
            return;
        }
    }

    @Override
    public void onFinish() {
        if (owner instanceof com.caltevan.client.car.online.widget.ImMsgNoticeView) {
            com.caltevan.client.car.online.widget.ImMsgNoticeView o = (com.caltevan.client.car.online.widget.ImMsgNoticeView) owner;
            o.hide();
            return;
        }
    }
}
