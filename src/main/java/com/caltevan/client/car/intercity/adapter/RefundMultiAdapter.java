/*
 * Binds each OnlinePriceModel to a row with a time label and a StepView. The step view gets the
 * model's step count and current step, the adapter-wide choiceAble flag, and a new
 * CopyTicketClickListener built from this adapter and the row's holder. A listener passed to
 * setOnStepListener is kept in a public field.
 */
package com.caltevan.client.car.intercity.adapter;

import b4.CopyTicketClickListener;

import com.caltevan.car.client.R;
import com.caltevan.lib.widget.StepView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import model.OnlinePriceModel;

import java.util.List;

public class RefundMultiAdapter extends BaseQuickAdapter<OnlinePriceModel, BaseViewHolder> {

    public OnStepListener stepListener;
    /**
     * The default of true is always replaced by the constructor's argument.
     */
    public boolean choiceAble = true;

    public RefundMultiAdapter(List<OnlinePriceModel> onlinePriceModels, boolean choiceAble) {
        super(R.layout.item_car_intercity_refund_multi, onlinePriceModels);
        this.choiceAble = choiceAble;
    }

    public void setOnStepListener(OnStepListener stepListener) {
        this.stepListener = stepListener;
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, OnlinePriceModel onlinePriceModel) {
        baseViewHolder.setText(R.id.item_intercity_multi_time, onlinePriceModel.getTimeText());

        // A fresh listener is attached on each bind, so it always holds the holder of the row now
        // shown.
        StepView stepView = baseViewHolder.getView(R.id.item_intercity_multi_step);
        stepView.setCount(onlinePriceModel.getStepCount(), 0, onlinePriceModel.getCurrentStep());
        stepView.setChoiceAble(choiceAble);

        stepView.setOnStepListener(new CopyTicketClickListener(this, baseViewHolder));

    }

    public interface OnStepListener {
        public void onStep(int index, int position);
    }

}
