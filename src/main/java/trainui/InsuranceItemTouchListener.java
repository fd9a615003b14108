/*
 * Selects an insurance offer when its row is tapped, by asking the activity's presenter to select
 * that index.
 */
package trainui;

import android.view.View;

import com.caltevan.ticket.expand.train.TrainInsuranceActivity;
import com.caltevan.ticket.expand.train.presenter.TrainInsurancePresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * A tap on an insurance offer of TrainInsuranceActivity chooses it.
 */
public final class InsuranceItemTouchListener extends OnItemClickListener {

    private final TrainInsuranceActivity activity;

    public InsuranceItemTouchListener(TrainInsuranceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The activity's presenter is cast to TrainInsurancePresenter to reach its offer list.
        TrainInsurancePresenter presenter = (TrainInsurancePresenter) activity.mPresenter;
        // Positions outside insuranceList are dropped before selectInsurance sees them.
        if (position >= 0 && position < presenter.insuranceList.size()) {
            presenter.selectInsurance(position);
        }
    }
}
