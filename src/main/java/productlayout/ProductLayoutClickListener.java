package productlayout;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductLayoutClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;
    private final Object a1;

    public ProductLayoutClickListener(int index, Object owner, Object a1) {
        this.index = index;
        this.owner = owner;
        this.a1 = a1;
    }

    public ProductLayoutClickListener() {
        this(-1, null, null);
    }

    public ProductLayoutClickListener(Object owner, Object a1) {
        this(-1, owner, a1);
    }

    @Override
    public void onClick(android.view.View view) {
        // 产品区：吃掉点击，不关闭
    }
}
