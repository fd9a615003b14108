/*
 * Lists payment channels. Each row shows an optional promo image, the channel icon and name from
 * its PayType, a checked or unchecked mark, and a divider hidden on the last row.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.PayChannelResult;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.ui.widget.PayModelView;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayModelAdapter extends BaseQuickAdapter<PayChannelResult.PayChannelModel, BaseViewHolder> {
    private Context context;

    public PayModelAdapter(Context context, List<PayChannelResult.PayChannelModel> data) {
        super(R.layout.item_choice_model, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayChannelResult.PayChannelModel item) {
        PayModelView model = (PayModelView) helper.getView(R.id.choice_pay_model);
        // An empty image url hides the promo view; otherwise the image is loaded into it without a
        // default placeholder.
        if (TextUtil.isEmptyString(item.getImgUrl())) {
            model.setActiveViewVisible(View.GONE);
        } else {
            model.setActiveViewVisible(View.VISIBLE);
            PicassoUtil.PicassoNoDefult(context, item.getImgUrl(), model.getActiveView());
        }
        PayType payType = item.getChannelCode();
        // A null channel code clears the icon with id 0 and blanks the name, so a recycled row
        // does not keep the previous channel.
        if (payType != null) {
            model.setIconResourceId(payType.getResourceId());
            model.setNameText(payType.getValue());
        } else {
            model.setIconResourceId(0);
            model.setNameText("");
        }


        if (item.isChecked()) {
            model.setCheckedResourceId(R.mipmap.checked);
        } else {
            model.setCheckedResourceId(R.mipmap.uncheck);
        }
        // A null item or empty data gives -1, so the divider stays visible unless the item really
        // is last.
        if (indexOfModel(item) == getData().size() - 1) {
            helper.setVisible(R.id.choice_pay_model_line, false);
        } else {
            helper.setVisible(R.id.choice_pay_model_line, true);
        }
    }

    /**
     * Guards indexOf against a null item or data; otherwise it returns the first equal element's
     * index.
     */
    private int indexOfModel(PayChannelResult.PayChannelModel item) {
        return item == null || mData == null || mData.isEmpty() ? -1 : mData.indexOf(item);
    }
}
