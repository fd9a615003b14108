/*
 * With index 2, works on an ImageView: once the view has a width, its layout height is set to
 * three quarters of that width.
 */
package task;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ShowErrorTask implements java.lang.Runnable {
    private final int index;
    private final Object owner;

    public ShowErrorTask(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (index) {
            case 2: {
                android.widget.ImageView o = (android.widget.ImageView) owner;
                // 显示座位号时图标按宽度缩小
                android.view.ViewGroup.LayoutParams params = o.getLayoutParams();
                // Skips when there are no layout params or the view has no width yet. Example:
                // width 200 gives height 200*3/4 = 150; integer division drops fractions, so width
                // 10 gives 7.
                if (params != null && o.getWidth() > 0) {
                    params.height = o.getWidth() * 3 / 4;
                    o.setLayoutParams(params);
                }
                break;
            }
            default:
                break;
        }
    }
}
