/*
 * Builds a full-screen popup that shows a refund amount and a list of refund price rows, with two
 * buttons whose clicks go to separate listener objects. Each listener gets the code 2 and this
 * popup. All setup happens in the constructor; the caller still has to show the popup.
 */
package com.caltevan.client.car.intercity.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.intercity.adapter.RefundPriceAdapter;
import com.caltevan.lib.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

import cancelclick.CancelClickListener;
import mainclick.ToMainClickListener;

/**
 * 退款金额
 */
public final class RefundPricePopup extends PopupWindow {
    public final View contentView;
    public OnLeftListener leftListener=null;

    public interface OnLeftListener{
        /**
         * 点击确定
         */
        void onEnsure();
    }

    public interface OnRightListener{
        void onCancel();
    }

    public static final int DEFAULT_STATE=0;

    @SuppressLint("InflateParams")
    public RefundPricePopup(final Activity context, List mList, final String kmPrice) {
        // Width and height are both MATCH_PARENT, so the popup covers its whole parent window.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ArrayList mListData=new ArrayList<>();
        contentView =context.getLayoutInflater().inflate(R.layout.popup_car_intercity_refund_price,null);
        setContentView(contentView);
        mListData.clear();
        // Copies the caller's items into a new list given to the adapter, so later adds or
        // removals on the caller's list do not reach the adapter.
        mListData.addAll(mList);
        setOutsideTouchable(true);
        RecyclerView mRecycler=contentView.findViewById(R.id.intercity_refund_price_recycler);
        TextView amountText=contentView.findViewById(R.id.intercity_refund_price_text);
        TextView leftText=contentView.findViewById(R.id.intercity_refund_price_left);
        TextView rightText=contentView.findViewById(R.id.intercity_refund_price_right);
        // kmPrice must be a numeric string, because Double.parseDouble throws on null or
        // non-numeric text. For example, "12.5" is shown as the yen sign followed by
        // TextUtil.subDoubleText(12.5).
        amountText.setText("\u00a5"+ TextUtil.subDoubleText(Double.parseDouble(kmPrice)));
        RefundPriceAdapter mAdapter=new RefundPriceAdapter(mListData);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setAdapter(mAdapter);
        // The code 2 is passed unchanged to both listener classes, and what it selects is decided
        // inside them.
        leftText.setOnClickListener(new ToMainClickListener(2,this));
        rightText.setOnClickListener(new CancelClickListener(2,this));
        // With clipping turned off, the popup window may extend beyond the screen bounds.
        setClippingEnabled(false);
    }

}
