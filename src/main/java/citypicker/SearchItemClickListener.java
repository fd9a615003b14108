/*
 * Closes CharterLineCity with the tapped search result: the entry at that position in the
 * presenter's searchResults goes back as the RESULT_OK result under "choiceCity". Only a
 * CharterLineCity owner reacts.
 */
package citypicker;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SearchItemClickListener extends com.chad.library.adapter.base.listener.OnItemClickListener {
    private final int index;
    private final Object owner;

    public SearchItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public SearchItemClickListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void onSimpleItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, android.view.View view, int position) {
        if (owner instanceof com.caltevan.client.car.charter.CharterLineCity) {
            com.caltevan.client.car.charter.CharterLineCity o = (com.caltevan.client.car.charter.CharterLineCity) owner;
            // An out-of-range position returns before anything changes, so the search stays open.
            if (position < 0 || position >= o.mPresenter.searchResults.size()) return;
            // The search view is hidden before the city is read, the result is set and the
            // activity finishes.
            com.caltevan.client.car.charter.CharterLineCity.hideSearch(o);
            com.caltevan.client.data.entity.charter.CharterCityResult city = o.mPresenter.searchResults.get(position);
            android.content.Intent data = new android.content.Intent();
            data.putExtra("choiceCity", city);
            o.setResult(android.app.Activity.RESULT_OK, data);
            o.finish();
            return;
        }
    }
}
