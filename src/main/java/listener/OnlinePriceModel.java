/*
 * Item-click listener for TrainChoiceCityActivity's city list: it checks the tapped position
 * against the presenter's sortedCityList and, when it falls inside that list, finishes the
 * activity with that city.
 */
package listener;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainChoiceCityActivity;
import com.caltevan.ticket.expand.train.presenter.TrainCityPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a city of TrainChoiceCityActivity's list (header excluded) chooses it.
 */
public final class OnlinePriceModel extends OnItemClickListener {

    private final TrainChoiceCityActivity activity;

    public OnlinePriceModel(TrainChoiceCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrainCityPresenter presenter = activity.mPresenter;
        // The adapter position is used directly as an index into sortedCityList, so positions
        // below 0 or at or past its size are ignored instead of throwing.
        if (position >= 0 && position < presenter.sortedCityList.size()) {
            activity.finishWithCity(presenter.sortedCityList.get(position));
        }
    }
}
