/*
 * Turns a tapped city row into a choice for one of two owners, told apart by runtime type.
 * CharterLineCity returns the city at that position as its RESULT_OK result under "choiceCity" and
 * closes. CharterMapChoice passes the city to its static selectCity instead. The row is read from
 * the owner's own list, not from the adapter.
 */
package citypicker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CityItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public CityItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public CityItemClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            int index = position;
            // Positions outside the cities list, such as -1 or cities.size(), are dropped before
            // get, which would otherwise throw.
            if (index < 0 || index >= o.mPresenter.cities.size()) return;
            com.caltevan.client.data.entity.charter.CharterCityResult city = o.mPresenter.cities.get(index);
            android.content.Intent data = new android.content.Intent();
            data.putExtra("choiceCity", city);
            o.setResult(android.app.Activity.RESULT_OK, data);
            o.finish();
            return;
        }
        if (owner instanceof com.caltevan.client.car.charter.widget.CharterMapChoice) {
            com.caltevan.client.car.charter.widget.CharterMapChoice o = (com.caltevan.client.car.charter.widget.CharterMapChoice) owner;
            int index = position;
            // The same bounds check is applied against cityList, so an out-of-range tap selects
            // nothing.
            if (index >= 0 && index < o.cityList.size()) com.caltevan.client.car.charter.widget.CharterMapChoice.selectCity(o, o.cityList.get(index));
            return;
        }
    }
}
