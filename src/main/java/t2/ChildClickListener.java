/*
 * With index 7, filters IntercityCity's city list on a search callback. A null or blank query, or
 * showTip set, hides the search layout and shows the full city layout. Otherwise the presenter's
 * search list is cleared and refilled with each sorted city that matches the trimmed key. A city
 * matches when its display name contains the key, or its full or short English name contains it
 * ignoring case. Each match gets the key highlighted. Then the search layout is shown and the view
 * is notified.
 */
package t2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ChildClickListener implements com.caltevan.lib.widget.SearchView.OnSearchCallBack {
    private final int index;
    private final Object owner;

    public ChildClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onSearch(String content, boolean showTip) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                // 搜索城市：名称、全拼或简拼包含关键字
                com.caltevan.client.car.intercity.presenter.IntercityCityPresenter presenter = o.getMPresenter();
                if (showTip || content == null || content.trim().isEmpty()) {
                    o.getMDataBinding().intercityCitySearchLayout.setVisibility(android.view.View.GONE);
                    o.getMDataBinding().intercityCityLayout.setVisibility(android.view.View.VISIBLE);
                    return;
                }
                String key = content.trim();
                presenter.getSearchCities().clear();
                for (com.caltevan.client.data.dao.CarCityResult city : presenter.getSortedCities()) {
                    // Null names are treated as empty, so contains never sees null.
                    String name = city.getDisplayName() == null ? "" : city.getDisplayName();
                    String en = city.getEnName() == null ? "" : city.getEnName();
                    String shortEn = city.getShortEnName() == null ? "" : city.getShortEnName();
                    // Only the English names are lowercased on both sides. For example, key "BJ"
                    // matches a short English name "bj", but the display name check stays case
                    // sensitive.
                    if (name.contains(key) || en.toLowerCase().contains(key.toLowerCase()) || shortEn.toLowerCase().contains(key.toLowerCase())) {
                        com.caltevan.client.car.intercity.presenter.IntercityCityPresenter.highlightName(city, key);
                        presenter.getSearchCities().add(city);
                    }
                }
                o.getMDataBinding().intercityCitySearchLayout.setVisibility(android.view.View.VISIBLE);
                o.getMDataBinding().intercityCityLayout.setVisibility(android.view.View.GONE);
                presenter.mView.notifySearch();
                break;
            }
            default:
                break;
        }
    }
}
