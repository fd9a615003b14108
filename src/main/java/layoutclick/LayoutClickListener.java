package layoutclick;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class LayoutClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public LayoutClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public LayoutClickListener() {
        this(-1, null, null);
    }

    public LayoutClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onClick(android.view.View view) {
        // 弹框内容区：吃掉点击，不关闭
    }
}
