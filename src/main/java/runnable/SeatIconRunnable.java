/*
 * Squares an ImageView to its measured width when run: the layout height is set to the current
 * width, and an owner of any other type makes run do nothing.
 */
package runnable;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SeatIconRunnable implements java.lang.Runnable {
    private final int index;
    private final Object owner;
    private final Object a1;

    public SeatIconRunnable(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public SeatIconRunnable(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void run() {
        // The owner's runtime type picks the case, and an ImageView is the only one with work
        // here.
        if (owner instanceof android.widget.ImageView) {
            android.widget.ImageView o = (android.widget.ImageView) owner;
            // 不显示座位号时图标铺满
            android.view.ViewGroup.LayoutParams params = o.getLayoutParams();
            // Width 0 means the view is not measured yet, and params is null when it has no
            // parent, so nothing is resized then; otherwise a 96 px wide icon becomes 96 px tall.
            if (params != null && o.getWidth() > 0) {
                params.height = o.getWidth();
                o.setLayoutParams(params);
            }
            return;
        }
    }
}
