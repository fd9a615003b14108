/*
 * Ends TrainChoiceCityActivity with the tapped search result as the chosen city. The result is
 * read from the presenter's searchCityList rather than the adapter, so the two lists must stay in
 * the same order.
 */
package listener;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a search result of TrainChoiceCityActivity chooses that city.
 */
public final class SearchCityItemClickListener extends OnItemClickListener {

    private final TrainChoiceCityActivity activity;

    public SearchCityItemClickListener(TrainChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrainCityPresenter presenter = activity.mPresenter;
        // A position outside searchCityList, such as one left from an older result set, chooses
        // nothing.
        if (position >= 0 && position < presenter.searchCityList.size()) {
            activity.finishWithCity(presenter.searchCityList.get(position));
        }
    }
}
