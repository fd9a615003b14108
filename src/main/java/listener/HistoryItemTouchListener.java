/*
 * Handles taps on the train tab's search history through the fragment's presenter. The final
 * position clears the stored history with lineDao.deleteAll, empties the in-memory list and asks
 * the fragment to redraw it. Any other position copies that line's start and end cities into the
 * fragment.
 */
package listener;

import android.view.View;

import com.caltevan.ticket.data.dao.bean.TrainCityLineBean;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.caltevan.ticket.expand.train.presenter.TrainPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The search history of the train tab: a line fills the start and end again; the last row
 * ("清除记录") clears the history.
 */
public final class HistoryItemTouchListener extends OnItemClickListener {

    private final TrainFragment fragment;

    public HistoryItemTouchListener(TrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrainPresenter presenter = fragment.mPresenter;
        if (position < 0 || position >= presenter.historyList.size()) {
            return;
        }
        // Example: with 4 entries, position 3 clears everything, and positions 0 to 2 fill in the
        // cities.
        if (position == presenter.historyList.size() - 1) {
            presenter.lineDao.deleteAll();
            presenter.historyList.clear();
            fragment.notifyHistoryList();
            return;
        }
        TrainCityLineBean line = presenter.historyList.get(position);
        fragment.setStartData(line.getStartCity());
        fragment.setEndData(line.getEndCity());
    }
}
