/*
 * Renders each payment option into a PayModelView. The view gets an optional promotion icon loaded
 * from a URL, a channel icon and name resolved from the item's channel code, and a checked or
 * unchecked mark read from the item at bind time. A divider line separates the rows and is left
 * off the final row.
 */
package com.caltevan.ticket.expand.train.adapter;

import android.content.Context;
import android.view.View;

import enums.PayChannel;

import com.caltevan.lib.util.PicassoUtil;
import com.caltevan.lib.util.TextUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.pay.PayModelGroup;
import com.caltevan.ticket.ui.widget.PayModelView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPayModelAdapter extends BaseQuickAdapter<PayModelGroup.PayModelItem, BaseViewHolder>{

    public final Context context;

    public TrainPayModelAdapter(Context context, List<PayModelGroup.PayModelItem> data) {
        super(R.layout.item_choice_model, data);
        this.context=context;
    }

    @Override
    public final void convert(BaseViewHolder helper, PayModelGroup.PayModelItem item) {
        PayModelView view=helper.getView(R.id.choice_pay_model);
        // With an empty promotion icon URL the active view is collapsed. Otherwise it is shown and
        // the image is loaded through PicassoUtil along with ticket_icon_default.
        if(TextUtil.isEmptyString(item.getActiveIconUrl())){
            view.setActiveViewVisible(View.GONE);
        }else{
            view.setActiveViewVisible(View.VISIBLE);
            PicassoUtil.picasso(context,item.getActiveIconUrl(), R.mipmap.ticket_icon_default,view.getActiveView());
        }
        // A code that PayChannel does not know gives null, and the row then gets icon resource 0
        // and an empty name instead of failing.
        PayChannel channel=PayChannel.fromCode(item.getPayChannel());
        if(channel!=null){
            view.setIconResourceId(channel.getIconRes());
            view.setNameText(channel.getChannelName());
        }else{
            view.setIconResourceId(0);
            view.setNameText("");
        }
        view.setCheckedResourceId(item.isChecked()? R.mipmap.ticket_checked:R.mipmap.ticket_uncheck);
        // The divider is hidden only for the item found at the last index of the data. For
        // example, with three options rows 0 and 1 keep it and row 2 hides it.
        helper.setVisible(R.id.choice_pay_model_line,(getData().indexOf(item)==getData().size()-1)?false:true);
    }
}
