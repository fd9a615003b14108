package touch;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChangeBottomClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ChangeBottomClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ChangeBottomClickListener() {
        this(-1, null);
    }

    public ChangeBottomClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onClick(android.view.View view) {
        // 底部区域吃掉点击，不关闭弹框
    }
}
