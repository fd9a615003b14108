/*
 * Shows secondary order controls: a pay button for a change to a higher fare, a coupon discount
 * row and a notice link. setDetailData copies the order's tickets so getIsChangedHigh can scan
 * them, and notice clicks are forwarded to an OnOtherListener.
 */
package com.caltevan.ticket.expand.train.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import enums.ChangePriceType;

import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainOrder;
import com.caltevan.ticket.data.entity.train.TrainOrder.TrainOrderItem;
import com.caltevan.ticket.util.RxViewUtils;

import java.util.ArrayList;

public class TrainOrderOther extends LinearLayout {
    public TextView changePayButton, couponPriceView, noticeView;
    public RelativeLayout couponLayout;
    public OnOtherListener otherListener;
    /**
     * Refilled by each setDetailData call; getIsChangedHigh reads only this copy.
     */
    public final ArrayList<TrainOrderItem> ticketList = new ArrayList<>();


    @SuppressLint("SetTextI18n")
    public void setDetailData(TrainOrder orderData, boolean isChanged) {
        ticketList.clear();
        ticketList.addAll(orderData.getTicketList());
        // The change-pay button is only ever switched on here, never hidden, so otherwise its
        // visibility stays as the layout or an earlier call left it.
        if (isChanged && getIsChangedHigh()) {
            changePayButton.setVisibility(VISIBLE);
        }
        // A zero discount amount hides the row; any other amount shows the coupon price with a
        // leading minus.
        if (orderData.getDiscountAmount() == 0) {
            couponLayout.setVisibility(GONE);
        } else {
            couponPriceView.setText("- \u00A5" + orderData.getCouponPrice());
            couponLayout.setVisibility(VISIBLE);
        }
        noticeView.setVisibility(VISIBLE);
    }

    /**
     * True when any ticket changes from a lower to a higher fare; false for an empty list.
     */
    private boolean getIsChangedHigh() {
        for (int i = 0; i < ticketList.size(); i++) {
            if (ticketList.get(i).getChangeType() == ChangePriceType.LOW_TO_HIGH) {
                return true;
            }
        }
        return false;
    }


    /**
     * 初始化视图数据
     *
     * @param context context
     */
    public final void init(Context context) {
        // Called from both constructors, so views exist before setDetailData; the listener null
        // check lets notice clicks arrive before setOnOtherListener.
        LayoutInflater.from(context).inflate(R.layout.widget_train_order_other, this, true);
        changePayButton = findViewById(R.id.train_order_change_pay);
        couponLayout = findViewById(R.id.train_order_coupon_layout);
        couponPriceView = findViewById(R.id.train_order_coupon_price);
        noticeView = findViewById(R.id.train_order_notice);
        RxViewUtils.clicks(noticeView, o -> {
            if (otherListener != null) {
                otherListener.onProtocol();
            }
        });
    }


    public void setOnOtherListener(OnOtherListener otherListener) {
        this.otherListener = otherListener;
    }

    /**
     * 其他视图点击监听
     */
    public interface OnOtherListener {
        /**
         * 协议
         */
        void onProtocol();
    }

    public TrainOrderOther(Context context) {
        super(context);
        init(context);
    }

    public TrainOrderOther(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
