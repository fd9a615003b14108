/*
 * Handles taps on the child views of a ticket row in TrainOrderActivity, while a tap on the row
 * itself does nothing. The ticket comes from the presenter's passengers by position, and its
 * ticket number is the only request parameter. Refund, refund progress and insurance each show
 * loading, call the presenter's TrainModel and, on a successful result with a body, open the
 * matching popup or page. The change button shows its popup without a request.
 */
package listener;

import android.content.Intent;
import android.view.View;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.PolicyUrl;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import com.caltevan.ticket.data.entity.train.RefundTicketQuery;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.expand.bus.BusPdfWebActivity;
import com.caltevan.ticket.expand.train.TrainOrderActivity;
import com.caltevan.ticket.mvp.model.TrainModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.HashMap;

/**
 * The tickets of TrainOrderActivity: "退票" shows the refund fees (getTrainRefundTicket) to
 * confirm, "退款进度" the refund steps (getTrainRefundProBar), "改签" the change rules first, the
 * insurance mark the policy.
 */
public final class TrainInfoClickListener extends OnItemClickListener {

    private final TrainOrderActivity activity;

    public TrainInfoClickListener(TrainOrderActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty, so tapping the row outside its buttons has no effect.
     */
    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // An out-of-range position returns before any request or loading indicator starts.
        if (position < 0 || position >= activity.mPresenter.passengers.size()) {
            return;
        }
        TrainOrder.TrainOrderItem ticket = activity.mPresenter.passengers.get(position);
        TrainModel model = activity.mPresenter.mModel;
        // Kept final so the refund callback can pass it to the notice popup after the request
        // returns.
        final String ticketNo = ticket.getTicketNo();
        // A capacity of 1 fits the single ticketNo entry shared by all three requests.
        HashMap<String, String> map = new HashMap<>(1);
        map.put("ticketNo", ticketNo);
        // View ids that match no branch fall through, so other child views do nothing.
        int id = view.getId();
        if (id == R.id.train_info_refund) {
            activity.loading();
            model.getTrainRefundTicket(map, new SingleCallBack<BaseResult<RefundTicketQuery>>() {
                @Override
                public void onResult(BaseResult<RefundTicketQuery> result) {
                    // stopLoading runs for any result, but a failed result or an empty body only
                    // ends the loading state and shows nothing.
                    activity.stopLoading();
                    if (result.isSuccess() && result.getBody() != null) {
                        activity.showRefundNoticePopup(result.getBody(), ticketNo);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    activity.netError(e);
                }
            });
        } else if (id == R.id.train_info_refund_progress) {
            activity.loading();
            model.getTrainRefundProBar(map, new SingleCallBack<BaseResult<RefundInfo>>() {
                @Override
                public void onResult(BaseResult<RefundInfo> result) {
                    activity.stopLoading();
                    if (result.isSuccess() && result.getBody() != null) {
                        activity.showRefundProcessPopup(result.getBody());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    activity.netError(e);
                }
            });
        } else if (id == R.id.train_info_change) {
            // No request is made here; the position is passed so the popup can find the same
            // ticket.
            TrainOrderActivity.showChangeLimitPopup(activity, position);
        } else if (id == R.id.train_order_insurance) {
            activity.loading();
            model.queryPolicyUrl(map, new SingleCallBack<BaseResult<PolicyUrl>>() {
                @Override
                public void onResult(BaseResult<PolicyUrl> result) {
                    activity.stopLoading();
                    if (result.isSuccess() && result.getBody() != null) {
                        Intent intent = new Intent(activity, BusPdfWebActivity.class);
                        intent.putExtra("title", "电子保单");
                        // The policy link from the response opens in BusPdfWebActivity as the
                        // electronic policy page.
                        intent.putExtra("url", result.getBody().getPolicyUrl());
                        activity.customStartSingleActivity(intent);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    activity.netError(e);
                }
            });
        }
    }
}
