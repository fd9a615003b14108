package productlayout;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductLayoutClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public ProductLayoutClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ProductLayoutClickListener(int index) {
        this(index, null);
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 1: {
                // 产品区：吃掉点击，不关闭
                break;
            }
            default:
                break;
        }
    }
}
