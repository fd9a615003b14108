/*
 * Shows a full-screen insurance notice dialog with a price label, a product description and refund
 * and ensure actions. setInsureInfo fills the two text views from an InsuranceInfo,
 * setOnInsureNoticeListener stores the caller's callbacks, and showDialog toggles visibility.
 * listenerAdapter wraps the stored listener: it forwards each event when a listener is set, and it
 * closes the dialog after the refund and ensure choices.
 */
package com.caltevan.ticket.expand.bus.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.bus.InsuranceInfo;

import e3.DialogClickListener;

/**
 *  保险通知对话框
 */
public class InsureNoticeDialog extends Dialog {

    public final static int defaultValue = 0;
    public TextView labelView,descView;
    public OnInsureNoticeListener listener;

    /**
     * Reads the listener field at call time, so a listener set after construction is still used,
     * and a null listener just skips the forward. onInsureInfo leaves the dialog open, while the
     * other two dismiss it even when no listener is set.
     */
    public final OnInsureNoticeListener listenerAdapter = new OnInsureNoticeListener() {
        @Override
        public final void onRefundInsure() {
            if(listener != null){
                listener.onRefundInsure();
            }
            dismiss();
        }

        @Override
        public final void onInsureInfo() {
            if(listener != null){
                listener.onInsureInfo();
            }
        }

        @Override
        public final void onEnsureInsure() {
            if(listener != null){
                listener.onEnsureInsure();
            }
            dismiss();
        }
    };

    public InsureNoticeDialog(Context context) {
        super(context, R.style.dialog);

        // A single click listener instance, built with this dialog, serves the description, refund
        // and ensure views.
        DialogClickListener dialogClickListener = new DialogClickListener(6,this);

        Window window = getWindow();
        if(window != null){
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Always false, so outside touches never cancel the dialog.
        setCanceledOnTouchOutside(defaultValue != defaultValue);
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_insure_notice,null);
        labelView = rootView.findViewById(R.id.tv_insure_label);
        descView = rootView.findViewById(R.id.tv_insure_desc);

        TextView refundTxt = rootView.findViewById(R.id.tv_refund);
        TextView ensureTxt = rootView.findViewById(R.id.tv_ensure);

        descView.setOnClickListener(dialogClickListener);
        refundTxt.setOnClickListener(dialogClickListener);
        ensureTxt.setOnClickListener(dialogClickListener);

        setContentView(rootView,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A null insurance shows - for both price and product. Otherwise the price goes through
     * TextUtil.subZeroAndDot before formatting, and the product name is used as returned.
     */
    public void setInsureInfo(InsuranceInfo insurance){
        String pay = "-";
        String product = "-";
        if(insurance != null){
            pay = TextUtil.subZeroAndDot(insurance.getPrice());
            product = insurance.getProductName();
        }
        labelView.setText(labelView.getContext().getString(
                R.string.fmt_insure_label,pay));
        descView.setText(descView.getContext().getString(
                R.string.fmt_insure_desc,product));
    }

    /**
     * Returns this so calls can be chained, as in new
     * InsureNoticeDialog(ctx).setOnInsureNoticeListener(l).showDialog().
     */
    public InsureNoticeDialog setOnInsureNoticeListener(OnInsureNoticeListener listener){
        this.listener = listener;
        return this;
    }

    /**
     * Acts as a toggle: calling it while the dialog is visible dismisses it instead of showing it
     * again.
     */
    public void showDialog(){
        if(isShowing()){
            dismiss();
        }else {
            show();
        }
    }

    public interface OnInsureNoticeListener{
        void onRefundInsure();
        void onInsureInfo();
        void onEnsureInsure();
    }
}
