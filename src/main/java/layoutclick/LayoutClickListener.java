package layoutclick;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LayoutClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public LayoutClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public LayoutClickListener(int index) {
        this(index, null);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                // 弹框内容区：吃掉点击，不关闭
                break;
            }
            default:
                break;
        }
    }
}
