/*
 * Shows a four-step refund progress timeline and the refund amount in a non-focusable popup. The
 * constructor first builds the step list from the progress record and the ticket state, then binds
 * views and attaches a RecyclerView adapter over that list. The progress bar state marks each step
 * completed or pending, which picks its title, detail and time from parallel arrays. RefundInfo
 * turns that flag into text color and icon background, and the button only forwards to an optional
 * confirm listener.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainRefundProgress;
import com.caltevan.ticket.data.enums.TrainTicketState;
import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RefundPopup extends PopupPaul {

    private Context context;

    private MostRecyclerView recyclerView;

    private TextView priceView;

    private RefundAdapter adapter;

    private OnDialogListener dialogListener;

    private TrainRefundProgress progress;
    private TrainTicketState state;

    private List<RefundInfo> infos = new ArrayList<>();



    /**
     * The four title and detail arrays are indexed by step 0 to 3 and must keep the length of the
     * loop bound of 4.
     */
    private String[] passedTitles = {"申请已提交", "申请已受理", "退款已审核", "退款已完成"};

    private String[] pendingTitles = {"申请待提交", "申请待受理", "退款待审核", "退款待完成"};

    private String[] passedDetails = {"退款申请已成功提交", "退款申请已成功受理", "退款审核已通过", "退款将在2个工作日内返至支付账户"};

    private String[] pendingDetails = {"车票退还后自动发起，需要1-2个工作日", "退款申请受理需要1-2个工作日",
            "支付平台退款审核需要1-2个工作日", "将在1-2个工作日内退至支付账户"
    };


    public void setOnDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * Order matters: buildInfos fills infos before initViews hands that list to the adapter.
     */
    public RefundPopup(Context context, View contentView, int width, int height, TrainRefundProgress progress, TrainTicketState state) {
        super(contentView, width, height, false);
        this.context = context;
        this.progress = progress;
        this.state =state;

        buildInfos();
        initViews();
    }


    // Canceled grab orders number their steps from 0
    private void buildCanceledInfos(){
        // Cleared first so a rebuild does not append a second set of steps.
        infos.clear();
        // The timestamps are added in step order so that times.get(i) lines up with the title
        // arrays.
        List<String> times = new ArrayList<>();
        times.add(progress.getApplyTime());
        times.add(progress.getAcceptTime());
        times.add(progress.getCheckTime());
        times.add(progress.getCompleteTime());
        List<RefundInfo> tempList = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Steps below getProBarState count as done; a state of 2 marks steps 0 and 1 done with
            // the apply and accept times, and leaves 2 and 3 pending. A state of 0 or less leaves
            // all four pending, and 4 or more completes all.
            if (i < progress.getProBarState()) {
                RefundInfo info = new RefundInfo();
                info.setTitle(passedTitles[i]);
                // pass is false for completed steps, which RefundInfo draws black with an orange
                // icon; pending steps get true and are drawn gray.
                info.setPass(false);
                info.setTime(times.get(i));
                info.setDetail(passedDetails[i]);
                info.setIndex("" + i);
                tempList.add(info);
            } else {
                RefundInfo info = new RefundInfo();
                info.setTitle(pendingTitles[i]);
                info.setPass(true);
                info.setTime("");
                info.setIndex("" + i);
                // Only the last pending step carries the amount; a refund price of 120 gives "
                // ¥120" followed by the pending detail text.
                if (i == 3)
                    info.setDetail(" ¥" + progress.getRefundPrice() + pendingDetails[i]);
                else
                    info.setDetail(pendingDetails[i]);
                tempList.add(info);
            }
        }
        infos.addAll(tempList);
    }

    /**
     * Same step rule as the canceled case, except that the indexes shown in the icons run from 1
     * to 4 instead of 0 to 3.
     */
    private void buildInfos() {
        if(state ==TrainTicketState.GRAB_CANCELED){
            buildCanceledInfos();
        }else{
            infos.clear();
            List<String> times = new ArrayList<>();
            times.add(progress.getApplyTime());
            times.add(progress.getAcceptTime());
            times.add(progress.getCheckTime());
            times.add(progress.getCompleteTime());

            // Steps are gathered in a temporary list and added together, so infos goes from empty
            // to all four steps in one addAll.
            List<RefundInfo> tempList = new ArrayList<>();

            for (int i = 0; i < 4; i++) {
                if (i < progress.getProBarState()) {
                    RefundInfo info = new RefundInfo();
                    info.setTitle(passedTitles[i]);
                    info.setPass(false);
                    info.setTime(times.get(i));
                    info.setDetail(passedDetails[i]);
                    info.setIndex("" + (i + 1));
                    tempList.add(info);
                } else {
                    RefundInfo info = new RefundInfo();
                    info.setTitle(pendingTitles[i]);
                    info.setPass(true);
                    info.setTime("");
                    info.setIndex("" + (i + 1));
                    if (i == 3)
                        info.setDetail(" ¥" + progress.getRefundPrice() + pendingDetails[i]);
                    else
                        info.setDetail(pendingDetails[i]);
                    tempList.add(info);
                }
            }
            infos.addAll(tempList);
        }
    }

    private void initViews() {

        recyclerView = (MostRecyclerView) popupPanel.findViewById(R.id.popup_refund_recycler);
        priceView = (TextView) popupPanel.findViewById(R.id.popup_refund_price);


        // The summary line shows the refund amount whatever the step states are.
        priceView.setText("*退款金额 ¥" + progress.getRefundPrice() + "，将于3-7个工作日内，退回到您的支付账户");

        // The button does not dismiss; with no listener set it does nothing.
        popupPanel.findViewById(R.id.popup_refund_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null)
                    dialogListener.confirm();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RefundAdapter(context, infos);
        recyclerView.setAdapter(adapter);
    }

    private class RefundAdapter extends BaseQuickAdapter<RefundInfo, BaseViewHolder> {
        private Context context;

        public RefundAdapter(Context context, List<RefundInfo> infos) {
            super(R.layout.item_refund_info, infos);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RefundInfo item) {
            bindItem(helper,item);
        }

        protected void bindItem(BaseViewHolder helper, RefundInfo info) {
            // Every row except the last shows the connector line, found by comparing the position
            // with the outer infos size, so the timeline stops at the final step.
            int position =  helper.getPosition();
            helper.setText(R.id.item_refund_title, info.getTitle())
                    .setTextColor(R.id.item_refund_title, ContextCompat.getColor(context, info.getColor()))
                    .setBackgroundRes(R.id.item_refund_icon, info.getIconColor())
                    .setText(R.id.item_refund_icon, info.getIndex())
                    .setText(R.id.item_refund_detail, info.getDetail())
                    .setTextColor(R.id.item_refund_detail, ContextCompat.getColor(context, info.getColor()))
                    .setText(R.id.item_refund_time, info.getTime())
                    .setVisible(R.id.item_refund_line, position != infos.size() - 1);
        }
    }


    public static class RefundInfo {
        private String title;
        private String time;
        private String detail;
        private boolean pass;
        private String index;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        /**
         * true gives gray text and a gray icon, false gives black text and an orange icon.
         */
        public int getColor() {
            return pass ? R.color.text_gray : R.color.BLACK;
        }

        public int getIconColor() {
            return pass ? R.drawable.shape_gray : R.drawable.shape_orange;
        }
    }

    public interface OnDialogListener {
        void confirm();
    }
}
