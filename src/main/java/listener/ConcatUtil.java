/*
 * TextWatcher that, when its owner is a HandySiteActivity, filters the presenter's display sites
 * by the typed keyword into the sidebar item and site lists and then redraws them. The same filter
 * runs both before and after each change, so one edit rebuilds the lists twice, first from the old
 * text and then from the new. For any other owner type, both callbacks do nothing.
 */
package listener;

/**
 * Decompiled lambdas of the car screens, one case per construction site (index, or the owner's type).
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ConcatUtil implements android.text.TextWatcher {
    private final int index;
    private final Object owner;

    public ConcatUtil(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    public ConcatUtil(Object owner) {
        this(-1, owner);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // In beforeTextChanged the text is still the old content, so this pass filters by the
        // previous keyword.
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // 按关键字筛选区域与站点
            com.caltevan.client.car.handy.presenter.HandySitePresenter presenter = (com.caltevan.client.car.handy.presenter.HandySitePresenter) o.mPresenter;
            // Leading and trailing spaces are trimmed, and null text counts as empty, which keeps
            // every area.
            String key = s == null ? "" : s.toString().trim();
            // Both lists are cleared and refilled together, so they hold the same areas in display
            // order.
            presenter.getSidebarItems().clear();
            presenter.getSidebarSites().clear();
            for (com.caltevan.client.data.entity.car.AreaInfo area : presenter.getDisplaySites()) {
                // An empty key keeps every area; otherwise HandySitePresenter.matchesKeyword
                // decides whether the area stays.
                if (key.isEmpty() || com.caltevan.client.car.handy.presenter.HandySitePresenter.matchesKeyword(key, area)) {
                    presenter.getSidebarItems().add(area);
                    presenter.getSidebarSites().add(area);
                }
            }
            // The first kept area is marked selected; an empty result leaves nothing to select.
            if (!presenter.getSidebarItems().isEmpty()) presenter.getSidebarItems().get(0).setSelected(true);
            o.notifyHandySites(false);
            return;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable s) {
        // afterTextChanged sees the final text, so this second pass leaves the lists filtered by
        // what the field now shows.
        if (owner instanceof com.caltevan.client.car.handy.HandySiteActivity) {
            com.caltevan.client.car.handy.HandySiteActivity o = (com.caltevan.client.car.handy.HandySiteActivity) owner;
            // 按关键字筛选区域与站点
            com.caltevan.client.car.handy.presenter.HandySitePresenter presenter = (com.caltevan.client.car.handy.presenter.HandySitePresenter) o.mPresenter;
            String key = s == null ? "" : s.toString().trim();
            presenter.getSidebarItems().clear();
            presenter.getSidebarSites().clear();
            for (com.caltevan.client.data.entity.car.AreaInfo area : presenter.getDisplaySites()) {
                if (key.isEmpty() || com.caltevan.client.car.handy.presenter.HandySitePresenter.matchesKeyword(key, area)) {
                    presenter.getSidebarItems().add(area);
                    presenter.getSidebarSites().add(area);
                }
            }
            if (!presenter.getSidebarItems().isEmpty()) presenter.getSidebarItems().get(0).setSelected(true);
            o.notifyHandySites(false);
            return;
        }
    }
}
