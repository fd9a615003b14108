/*
 * Shows a full-screen refund progress popup: a RecyclerView of four numbered steps, a summary line
 * with the refund amount, and a close button. The constructor builds the four RefundItem entries
 * once into items, using refundInfo.getStep() to decide how many are shown as done. items is
 * shared with the inner RefundItemAdapter, which also reads its size to style the last row. Both
 * branches of the grabRefundStatus check fill items with the same per-step rules, so the status
 * does not change the result here.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import enums.GrabRefundStatus;

import com.caltevan.ticket.ui.widget.MostRecyclerView;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.RefundInfo;
import refundclick.PopupCloseClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class RefundPopup extends PopupWindow {

    public final Context context;
    public final View contentView;
    public final RefundInfo refundInfo;
    public OnDialogListener dialogListener;

    public final ArrayList<RefundItem> items = new ArrayList<>();

    @SuppressLint("InflateParams")
    public RefundPopup(Context context, RefundInfo refundInfo, GrabRefundStatus grabRefundStatus){

        super(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);

        // Each array holds one entry per step, and index i lines up with timeList index i in the
        // loop. Pending and done steps take their texts from different arrays.
        String[] refundPendingTitle = {"申请待提交","申请待受理","退款待审核","退款待完成"};
        String[] refundPendingDetail = {"车票退还后自动发起，需要1-2个工作日",
                "退款申请受理需要1-2个工作日","支付平台退款审核需要1-2个工作日",
                "将在1-2个工作日内退至支付账户"};

        String[] refundSuccessTitle = {"申请已提交","申请已受理","退款已审核","退款已完成"};
        String[] refundSuccessDetail = {"退款申请已成功提交","退款申请已成功受理","退款审核已通过","退款将在2个工作日内返至支付账户"};

        this.context = context;
        this.refundInfo = refundInfo;
        this.contentView = LayoutInflater.from(context).inflate(R.layout.popup_refund_process,null);

        setContentView(contentView);
        // Touches outside the content can dismiss this popup, unlike the verification popup.
        setOutsideTouchable(true);

        if (grabRefundStatus == GrabRefundStatus.GRAB_CANCELED) {

            items.clear();

            // Order matters: apply, accept, refund and arrive times map to steps 1 to 4 through
            // timeList.get(i).
            List<String> timeList = new ArrayList<>();
            timeList.add(refundInfo.getApplyTime());
            timeList.add(refundInfo.getAcceptTime());
            timeList.add(refundInfo.getRefundTime());
            timeList.add(refundInfo.getArriveTime());

            ArrayList<RefundItem> itemList = new ArrayList<>();

            // Steps with an index below refundInfo.getStep() are shown done: black, with their time from
            // timeList. The rest are grey with an empty time. For example, 2 marks steps 1-2 done
            // and 3-4 pending; 0 or less leaves all pending; 4 or more marks all done.
            for (int i = 0; i < 4; i++){
                RefundItem item;
                if (i < refundInfo.getStep()){
                    item = new RefundItem();
                    item.title = refundSuccessTitle[i];
                    item.grey = false;
                    item.time = timeList.get(i);
                    item.detail = refundSuccessDetail[i];
                    // The step number is a 1-based string, so i = 0 shows "1". The adapter uses it
                    // as the circle's text.
                    item.number = (i + 1) + "";
                }else {
                    item = new RefundItem();
                    item.title = refundPendingTitle[i];
                    item.grey = true;
                    item.time = "";
                    item.number = (i + 1) + "";
                    // Only the fourth step, when pending, puts " ¥" and refundInfo.getRefundAmount() before its
                    // text.
                    if (i == 3){
                        item.detail = " ¥" + refundInfo.getRefundAmount() + refundPendingDetail[i];
                    }else {
                        item.detail = refundPendingDetail[i];
                    }
                }
                itemList.add(item);
            }

            items.addAll(itemList);

        }else {

            // The loop below applies the same done and pending rules as the canceled branch. For a
            // step value of 3, steps 1 to 3 are black with times and step 4 is grey with the
            // amount prefixed.
            items.clear();

            List<String> timeList = new ArrayList<>();
            timeList.add(refundInfo.getApplyTime());
            timeList.add(refundInfo.getAcceptTime());
            timeList.add(refundInfo.getRefundTime());
            timeList.add(refundInfo.getArriveTime());

            ArrayList<RefundItem> itemList = new ArrayList<>();

            for (int i = 0; i < 4; i++){
                if (i < refundInfo.getStep()){
                    RefundItem item = new RefundItem();
                    item.title = refundSuccessTitle[i];
                    item.grey = false;
                    item.time = timeList.get(i);
                    item.detail = refundSuccessDetail[i];
                    item.number = (i + 1) + "";
                    itemList.add(item);
                }else {
                    RefundItem item = new RefundItem();
                    item.title = refundPendingTitle[i];
                    item.grey = true;
                    item.time = "";
                    item.number = (i + 1) + "";
                    if (i == 3){
                        item.detail = " ¥" + refundInfo.getRefundAmount() + refundPendingDetail[i];
                    }else {
                        item.detail = refundPendingDetail[i];
                    }
                    itemList.add(item);
                }
            }

            items.addAll(itemList);

        }

        MostRecyclerView refundItemRecycler = this.contentView.findViewById(R.id.popup_refund_recycler);
        TextView refundPriceText = this.contentView.findViewById(R.id.popup_refund_price);
        // Shows the same refundInfo.getRefundAmount() amount as the pending fourth step.
        refundPriceText.setText("*退款金额 ¥" + refundInfo.getRefundAmount() + "，将于3-7个工作日内，退回到您的支付账户");

        // The close button gets a PopupCloseClickListener that receives this popup.
        this.contentView.findViewById(R.id.popup_refund_button).setOnClickListener(new PopupCloseClickListener(5,this));

        refundItemRecycler.setLayoutManager(new LinearLayoutManager(this.context));
        // The adapter is given the same items list, so changes to items must be followed by an
        // adapter refresh to show up.
        refundItemRecycler.setAdapter(new RefundItemAdapter(this.context,items));

        // Disabling clipping lets the full-screen window extend past the screen bounds.
        setClippingEnabled(false);

    }

    /**
     * Plain row model: grey picks the pending style, and the strings are shown as-is. number holds
     * the step's 1-based label.
     */
    public static final class RefundItem {
        public boolean grey;
        public String title,time,detail,number;
    }

    /**
     * This is an inner class so convert can read the outer items list when deciding whether a row
     * is last.
     */
    public final class RefundItemAdapter extends BaseQuickAdapter<RefundItem,BaseViewHolder> {

        public final Context context;

        public RefundItemAdapter(Context context,@Nullable List<RefundItem> data) {
            super(R.layout.item_refund_info, data);
            this.context = context;
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, RefundItem item) {

            // The layout position is compared with items.size() - 1. With four steps, only
            // position 3 hides its connector line.
            int layoutPosition = baseViewHolder.getLayoutPosition();

            // grey drives three things together: grey title and detail text with a grey icon
            // shape, or black text with an orange icon shape.
            baseViewHolder.setText(R.id.item_refund_title,item.title)
                    .setTextColor(R.id.item_refund_title,ContextCompat.getColor(context,
                            item.grey ? R.color.grey : R.color.black))
                    .setBackgroundRes(R.id.item_refund_icon,item.grey ? R.drawable.ticket_shape_gray : R.drawable.ticket_shape_orange)
                    .setText(R.id.item_refund_icon,item.number)
                    .setText(R.id.item_refund_detail,item.detail)
                    .setTextColor(R.id.item_refund_detail,ContextCompat.getColor(context,
                            item.grey ? R.color.grey : R.color.black))
                    .setText(R.id.item_refund_time,item.time)
                    .setVisible(R.id.item_refund_line,layoutPosition != items.size() - 1);

        }

    }

    public interface OnDialogListener{

        void confirm();

    }

}
