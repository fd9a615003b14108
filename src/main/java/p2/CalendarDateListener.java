/*
 * Serves two callbacks, switching on the construction index. As a tab strategy, index 4 titles
 * each TabImageSlider tab from its tab items. As a click listener, index 7 deletes an
 * IntercityCity screen's saved history cities and then reloads the history list. Each index acts
 * only in the callback that has a case for it.
 */
package p2;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CalendarDateListener implements com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy, android.view.View.OnClickListener {
    private final int index;
    private final Object owner;

    public CalendarDateListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onConfigureTab(com.google.android.material.tabs.TabLayout.Tab tab, int position) {
        switch (index) {
            case 4: {
                com.caltevan.client.car.charter.widget.TabImageSlider o = (com.caltevan.client.car.charter.widget.TabImageSlider) owner;
                // A position outside tabItems leaves the tab untitled instead of throwing.
                if (position >= 0 && position < o.tabItems.size()) tab.setText(o.tabItems.get(position).getTabName());
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(android.view.View view) {
        switch (index) {
            case 7: {
                com.caltevan.client.car.intercity.IntercityCity o = (com.caltevan.client.car.intercity.IntercityCity) owner;
                // 清空历史城市
                int historyType = o.getMPresenter().isHandyBusMode() ? (o.type == 0 ? 4 : 5) : (o.type == 0 ? 2 : 3);
                if (o.getMPresenter().getCityCache() != null) {
                    // Only rows in that bucket with the current bizTabCode are deleted, one row at
                    // a time.
                    java.util.List<com.caltevan.client.data.dao.CarCityResult> history = o.getMPresenter().getCityCache().query(
                            com.caltevan.client.data.gen.CarCityResultDao.Properties.HistoryType.eq(historyType),
                            com.caltevan.client.data.gen.CarCityResultDao.Properties.BizTabCode.eq(o.bizTabCode));
                    if (history != null) {
                        for (com.caltevan.client.data.dao.CarCityResult city : history) o.getMPresenter().getCityCache().delete(city);
                    }
                }
                // History is reloaded even when there is no cache, so the list refreshes after
                // every clear.
                o.getMPresenter().obtainHistoryCities(o.lineMode, o.bizTabCode);
                break;
            }
            default:
                break;
        }
    }
}
