/*
 * Shows a refund estimate in a non-focusable popup: the ticket price, the service charge taken
 * off, the expected refund, an optional deducted discount and a fixed notice. The confirm button
 * forwards to a listener the caller sets, and the cancel button dismisses.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainRefundPrice;
import com.caltevan.ticket.util.TextUtil;

public class RefundNoticePopup extends PopupPaul {

    private Context context;

    private TextView ticketPriceView;
    private TextView poundageView;
    private TextView expectView;
    private TextView tipView;
    private LinearLayout couponLayout;
    private TextView couponView;

    private OnDialogListener dialogListener;

    public void setOnDialogListener(OnDialogListener listener) {
        this.dialogListener = listener;
    }

    /**
     * The price is read at once in bindViews, so a null price fails construction.
     */
    public RefundNoticePopup(Context context, View contentView, int width, int height, TrainRefundPrice price) {
        super(contentView, width, height, false);
        this.context = context;

        bindViews(price);
    }

    private void bindViews(TrainRefundPrice price) {
        ticketPriceView = (TextView) popupPanel.findViewById(R.id.popup_refund_ticket_price);
        poundageView = (TextView) popupPanel.findViewById(R.id.popup_refund_poundage);
        expectView = (TextView) popupPanel.findViewById(R.id.popup_refund_expect);
        tipView = (TextView) popupPanel.findViewById(R.id.popup_refund_tip);
        couponLayout = (LinearLayout) popupPanel.findViewById(R.id.popup_refund_coupon_layout);
        couponView = (TextView) popupPanel.findViewById(R.id.popup_refund_coupon);

        // Amounts are shown by prefixing the value's text with a yuan sign; deductions get a
        // leading minus, so a service price of 5 shows as "- ¥5".
        ticketPriceView.setText(" ¥" + price.getTicketTradePrice());
        poundageView.setText("- ¥" + price.getPreRefundServicePrice());
        expectView.setText(" ¥" + price.getPreRefundPrice());
        // The coupon row is made visible only when the discount string is non-empty; otherwise its
        // visibility stays as the layout defines it.
        if (!TextUtil.isEmptyString(price.deductDiscountPrice())) {
            couponLayout.setVisibility(View.VISIBLE);
            couponView.setText("- ¥" + price.deductDiscountPrice());
        }
        // Three numbered notice items under a heading, joined with newlines.
        tipView.setText("温馨提示:" + "\n" + "1.具体退款金额，以实际退款为准；" + "\n" +
                "2.若已在车站办理退票，无需再次申请；" + "\n" +
                "3.若已取纸质车票，请携带有效证件至火车站退票窗口办理");


        popupPanel.findViewById(R.id.popup_refund_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the popup itself; with no listener set the tap does
                // nothing.
                if (dialogListener != null)
                    dialogListener.confirm();
            }
        });
        popupPanel.findViewById(R.id.popup_refund_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnDialogListener {
        void confirm();
    }
}
