/*
 * Renders the payment channels offered for choice, each into a PayModelView with an optional
 * promotion image, the channel icon and name, a checked or unchecked mark, and a divider under
 * every row but the last.
 */
package com.caltevan.ticket.expand.pay.adapter;

import android.content.Context;
import android.view.View;

import enums.PayChannel;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.pay.PayModelResult;
import com.caltevan.ticket.ui.widget.PayModelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayModelAdapter extends BaseQuickAdapter<PayModelResult.PayChannelInfo, BaseViewHolder> {

    public final Context context;

    public PayModelAdapter(Context context , List<PayModelResult.PayChannelInfo> data){
        super(R.layout.item_choice_model,data);
        this.context = context;
    }

    @Override
    public final void convert(BaseViewHolder helper, PayModelResult.PayChannelInfo item) {
        PayModelView payModelView = helper.getView(R.id.choice_pay_model);
        // The promotion image loads only when the item has an active URL; otherwise its view is
        // set to GONE, so a reused row does not keep an earlier image showing.
        if(TextUtil.isEmptyString(item.getActiveUrl())){
            payModelView.setActiveViewVisible(View.GONE);
        }else {
            payModelView.setActiveViewVisible(View.VISIBLE);
            PicassoUtil.picassoNoDefault(context, item.getActiveUrl(), payModelView.getActiveView());
        }
        PayChannel channel = item.getPayChannel();
        String text = "";
        // A null channel still yields a row, with icon resource 0 and an empty name.
        if(channel != null){
            payModelView.setIconResourceId(channel.getIconResId());
            text = channel.getName();
        }else {
            payModelView.setIconResourceId(0);
        }
        payModelView.setNameText(text);
        payModelView.setCheckedResourceId(item.isChecked() ? R.mipmap.ticket_checked :  R.mipmap.ticket_uncheck);

        // The divider shows unless the item's index equals the last index; with three channels,
        // rows 0 and 1 show it and row 2 hides it.
        helper.setVisible(R.id.choice_pay_model_line,(mData != null && !mData.isEmpty() ? mData.indexOf(item) : -1)!= getData().size()-1);
    }
}
