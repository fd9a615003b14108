/*
 * Routes a tap on a product row to the chooseProduct method of the CharterDayChoice presenter,
 * passing the tapped position; for any other owner the tap is ignored.
 */
package daychoice;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public ProductTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ProductTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.charter.CharterDayChoice) {
            com.caltevan.client.car.charter.CharterDayChoice o = (com.caltevan.client.car.charter.CharterDayChoice) owner;
            // Only the position is passed on, and chooseProduct decides which product it refers
            // to.
            o.mPresenter.chooseProduct(position);
            return;
        }
    }
}
