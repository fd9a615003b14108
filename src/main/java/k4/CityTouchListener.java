/*
 * Item-click listener that acts only for an IntercityCity owner. It maps the tapped position into
 * the presenter's sorted city list and finishes the screen with that city through
 * IntercityCity.finishWithCity.
 */
package k4;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityTouchListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public CityTouchListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityTouchListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityCity) {
            com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
            int index = position;
            // Positions outside the sorted list are ignored; for example, with 10 cities, position
            // 10 does nothing.
            if (index >= 0 && index < o.getMPresenter().getSortedCities().size()) com.caltevan.client.car.intercity.IntercityCity.finishWithCity(o, o.getMPresenter().getSortedCities().get(index));
            return;
        }
    }
}
