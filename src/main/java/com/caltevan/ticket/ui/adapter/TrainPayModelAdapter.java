/*
 * Binds the offered payment methods to PayModelView rows, each with a channel icon and name, an
 * optional image from the method's URL in the view's active slot, a checked or unchecked mark, and
 * a divider that the last row leaves out.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainPayMethod;
import com.caltevan.ticket.data.enums.PayType;
import com.caltevan.ticket.ui.widget.PayModelView;
import com.caltevan.ticket.util.PicassoUtil;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TrainPayModelAdapter extends BaseQuickAdapter<TrainPayMethod.PayMethod, BaseViewHolder> {

    private Context context;

    public TrainPayModelAdapter(Context context, List<TrainPayMethod.PayMethod> mList) {
        super(R.layout.item_choice_model, mList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainPayMethod.PayMethod item) {

        PayModelView payModelView = helper.getView(R.id.choice_pay_model);

        // An empty image URL hides the active image; otherwise it is shown and loaded by
        // PicassoUtil with icon_default passed as the default image.
        if (TextUtil.isEmptyString(item.getImgUrl())) {
            payModelView.setActiveViewVisible(View.GONE);
        } else {
            payModelView.setActiveViewVisible(View.VISIBLE);
            PicassoUtil.Picasso(context, item.getImgUrl(), R.mipmap.icon_default, payModelView.getActiveView());
        }

        PayType payWay = item.getChannelCode();
        // A missing channel code sets icon resource 0 and an empty name rather than leaving the
        // values a recycled row had before.
        if (payWay != null) {
            payModelView.setIconResourceId(payWay.getResourceId());
            payModelView.setNameText(payWay.getValue());
        } else {
            payModelView.setIconResourceId(0);
            payModelView.setNameText("");
        }

        if (item.isChecked()) {
            payModelView.setCheckedResourceId(R.mipmap.checked);
        } else {
            payModelView.setCheckedResourceId(R.mipmap.uncheck);
        }

        // The divider is hidden only for the last item: with three methods, index 2 equals size
        // minus 1. Position comes from indexOf, so an item equal to an earlier one counts at that
        // earlier index.
        if (getData().indexOf(item) == getData().size() - 1) {
            helper.setVisible(R.id.choice_pay_model_line, false);
        } else {
            helper.setVisible(R.id.choice_pay_model_line, true);
        }
    }
}
