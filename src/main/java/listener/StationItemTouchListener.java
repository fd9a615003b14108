package listener;

import android.view.View;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.expand.train.TrainFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * The stations near the start on the train tab: a station opens on the station map; "设为出发站"
 * makes it the start, the navigation button offers the installed map apps.
 */
public final class StationItemTouchListener extends OnItemClickListener {

    private final TrainFragment fragment;

    public StationItemTouchListener(TrainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0 && position < fragment.mPresenter.mapStations.size()) {
            fragment.openStationPicker(position);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (position < 0 || position >= fragment.mPresenter.mapStations.size()) {
            return;
        }
        if (view.getId() == R.id.item_station_set_start) {
            fragment.setStationAsStart(fragment.mPresenter.mapStations.get(position));
        } else if (view.getId() == R.id.item_main_station_navi) {
            fragment.openMapNavigation(position);
        }
    }
}
