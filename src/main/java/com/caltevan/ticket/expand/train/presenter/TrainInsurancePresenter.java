/*
 * Keeps a single-choice insurance list for the train order and tells the view which kind of change
 * happened. selectInsurance sets one entry chosen and clears the rest. isInsuranceUnchosen reads
 * only the last entry of the same list.
 */
package com.caltevan.ticket.expand.train.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.caltevan.base.data.enums.YesNo;
import com.caltevan.ticket.data.entity.train.TrainInsurance;
import com.caltevan.ticket.main.widget.BaseTicketView;
import com.caltevan.ticket.mvp.BaseTicketPresenter;
import com.caltevan.ticket.mvp.model.TrainModel;

import java.util.ArrayList;

/**
 * 说明: 火车保险Presenter
 */

public final class TrainInsurancePresenter extends BaseTicketPresenter<TrainInsurancePresenter.TrainView, TrainModel> {

    public final ArrayList<TrainInsurance> insuranceList = new ArrayList<>();

    public String stationNo;

    public String ticketPrice;

    public String chosenInsuranceNo;

    public TrainInsurancePresenter(AppCompatActivity context, TrainView view, TrainModel model) {
        super(context, view, model);
    }

    public interface TrainView extends BaseTicketView {

        void notifyInsuranceChoice();

        void notifyInsuranceData();
    }

    /**
     * position must be a valid index. Choosing the last entry calls notifyInsuranceData and any
     * other entry calls notifyInsuranceChoice; with three entries, position 2 gives
     * notifyInsuranceData.
     */
    public final void selectInsurance(int position) {
        insuranceList.get(position).setChoose(YesNo.TRUE);

        for (int i = 0; i < insuranceList.size(); i++) {
            if (i != position && insuranceList.get(i).getChoose() == YesNo.TRUE) {
                insuranceList.get(i).setChoose(YesNo.FALSE);
            }
        }
        if (position != insuranceList.size() - 1) {
            mView.notifyInsuranceChoice();
        } else {
            mView.notifyInsuranceData();
        }
    }

    /**
     * 判断保险是否未选择
     *
     * @return 未选择时返回 true
     */
    public final boolean isInsuranceUnchosen() {
        // Needs a non-empty list; only the last entry's choose flag decides the result.
        TrainInsurance insurance = insuranceList.get(insuranceList.size() - 1);

        return insurance.getChoose() != YesNo.TRUE;
    }
}
