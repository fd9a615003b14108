/*
 * Keeps the intercity tab's search history in step with the fragment. The history is stored in the
 * presenter's line cache and filtered by the current business tab code. clearHistory deletes each
 * cached line for that code, empties the in-memory list and redraws it. saveCityLine drops an
 * older copy of the same route, trims the list, inserts the new line with the current time and
 * reloads the list. Both act only when the owner is an IntercityFragment.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class IntercityHistoryListener implements com.caltevan.client.car.intercity.widget.IntercityMainWidget.OnHistoryListener {
    private final int index;
    private final Object owner;

    public IntercityHistoryListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public IntercityHistoryListener(Object owner) {
        this(-1, owner);
    }

    @Override
    public void clearHistory() {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            com.caltevan.client.car.intercity.presenter.IntercityPresenter presenter = o.getMPresenter();
            // Without a cache, the in-memory list is still cleared, so the screen empties even if
            // nothing was stored.
            if (presenter.getLineCache() != null) {
                java.util.List<com.caltevan.client.data.dao.CarCityLineBean> lines = presenter.getLineCache().query(com.caltevan.client.data.gen.CarCityLineBeanDao.Properties.BizTabCode.eq(presenter.mBizTabCode));
                if (lines != null) {
                    for (com.caltevan.client.data.dao.CarCityLineBean line : lines) presenter.getLineCache().delete(line);
                }
            }
            presenter.getHistoryList().clear();
            presenter.mView.notifyHistoryList();
            return;
        }
    }

    @Override
    public void saveCityLine(com.caltevan.client.data.dao.CarCityResult startCity, com.caltevan.client.data.dao.CarCityResult endCity) {
        if (owner instanceof com.caltevan.client.car.intercity.IntercityFragment) {
            com.caltevan.client.car.intercity.IntercityFragment o = (com.caltevan.client.car.intercity.IntercityFragment) owner;
            // 保存查询过的线路（同一线路只留最新一条，最多 6 条）
            if (startCity == null || endCity == null) return;
            com.caltevan.client.car.intercity.presenter.IntercityPresenter presenter = o.getMPresenter();
            if (presenter.getLineCache() == null) return;
            // Lines come back ordered by HistoryTime, and the trim below removes the last one in
            // that order.
            java.util.List<com.caltevan.client.data.dao.CarCityLineBean> lines = presenter.getLineCache().queryOrderBy(
                    com.caltevan.client.data.gen.CarCityLineBeanDao.Properties.BizTabCode.eq(presenter.mBizTabCode),
                    com.caltevan.client.data.gen.CarCityLineBeanDao.Properties.HistoryTime);
            if (lines != null) {
                for (com.caltevan.client.data.dao.CarCityLineBean old : lines) {
                    if (old.getStartCity() != null && old.getEndCity() != null && old.getStartCity().isSameCityKey(startCity) && old.getEndCity().isSameCityKey(endCity)) {
                        presenter.getLineCache().delete(old);
                        // The line is also removed from the local list, so the size check below
                        // does not count it. The break stops the loop right after the list
                        // changes, so the loop never keeps iterating over a modified list.
                        lines.remove(old);
                        break;
                    }
                }
                // With 6 or more lines left, the last one is deleted before the insert. Example: 6
                // stored and none matching, so one is deleted and the insert brings the count back
                // to 6.
                if (lines.size() >= 6) presenter.getLineCache().delete(lines.get(lines.size() - 1));
            }
            com.caltevan.client.data.dao.CarCityLineBean line = new com.caltevan.client.data.dao.CarCityLineBean(startCity, endCity);
            line.setBizTabCode(presenter.mBizTabCode);
            // HistoryTime is stored as a string of epoch milliseconds.
            line.setHistoryTime(String.valueOf(System.currentTimeMillis()));
            presenter.getLineCache().insert(line);
            // A null tab code is reloaded as an empty string.
            presenter.loadHistoryList(presenter.mBizTabCode == null ? "" : presenter.mBizTabCode);
            return;
        }
    }
}
