/*
 * Finishes MainCityActivity with the tapped search result, which is taken from the presenter's
 * searchCityList by position and wrapped by CityLocation.of before it is returned.
 */
package listener;

import android.view.View;
import com.caltevan.app.main.MainCityActivity;
import com.caltevan.app.main.presenter.MainCityPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 搜索结果点击：返回所选城市
 */
public final class SearchCityItemTouchListener extends OnItemClickListener {

    private final MainCityActivity owner;

    public SearchCityItemTouchListener(MainCityActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        MainCityPresenter presenter = (MainCityPresenter) owner.mPresenter;
        // Returns early for a position outside searchCityList, so a tap after the results shrank
        // does nothing.
        if (position < 0 || position >= presenter.searchCityList.size()) return;
        owner.finishWithLocation(CityLocation.of(presenter.searchCityList.get(position)));
    }
}
