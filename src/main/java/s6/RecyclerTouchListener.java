package s6;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainShiftListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on a train of TrainShiftListActivity: booking (or grabbing, when sold out) starts there.
 */
public final class RecyclerTouchListener extends OnItemClickListener {

    private final TrainShiftListActivity activity;

    public RecyclerTouchListener(TrainShiftListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position >= 0) {
            TrainShiftListActivity.onTrainItemClick(activity, position);
        }
    }
}
