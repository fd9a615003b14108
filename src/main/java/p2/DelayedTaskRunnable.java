package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DelayedTaskRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object a1;

    public DelayedTaskRunnable(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public DelayedTaskRunnable(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void run() {
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterMapChoice) {
            com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
            // 初始城市：隐藏城市选择
            o.hideCityChoice();
            return;
        }
    }
}
