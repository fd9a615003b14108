package z2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class TitleImageClickListener implements android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public TitleImageClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 2: {
                com.caltevan.client.car.intercity.IntercityShiftActivity o = (com.caltevan.client.car.intercity.IntercityShiftActivity) owner;
                o.finish();
                break;
            }
            default:
                break;
        }
    }
}
