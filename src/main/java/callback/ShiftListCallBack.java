/*
 * Fills the grab-ticket train popup from a train list answer. Both lists are cleared first, then
 * each train is copied twice, one copy for the main list and one for the alternative list, with
 * marks carried over from the trains chosen before. Afterwards the data layout or the empty layout
 * is shown and both adapters are refreshed; a request error only shows the empty layout.
 */
package callback;

import android.view.View;

import com.caltevan.base.http.BaseResult;
import com.caltevan.base.http.SingleCallBack;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.expand.grab.widget.ChoiceGrabTicketShiftPopup;

import java.util.List;

import enums.CheckState;

/**
 * The trains of the chosen route and dates (getTrainList, "grab") for ChoiceGrabTicketShiftPopup:
 * each train goes into the main list and, as its own copy, into the alternative list; trains
 * chosen before keep their marks (main 2, alternative 1).
 */
public final class ShiftListCallBack implements SingleCallBack<BaseResult<TrainResult>> {

    private final ChoiceGrabTicketShiftPopup popup;

    public ShiftListCallBack(ChoiceGrabTicketShiftPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onResult(BaseResult<TrainResult> result) {
        // Clearing first means a failed or empty answer leaves both lists empty rather than
        // showing old trains.
        popup.shiftList.clear();
        popup.preShiftList.clear();
        List<TrainResult.TrainInfo> trains = result.isSuccess() && result.getBody() != null
                ? result.getBody().getScheduleList() : null;
        if (trains != null) {
            for (TrainResult.TrainInfo train : trains) {
                // Separate copies let the two lists hold different marks for the same train.
                TrainResult.TrainInfo main = train.copy();
                TrainResult.TrainInfo alternative = train.copy();
                main.setCheckType(CheckState.NOT_CHECK.getValue());
                alternative.setCheckType(CheckState.NOT_CHECK.getValue());
                if (popup.selectedList != null) {
                    for (TrainResult.TrainInfo chosen : popup.selectedList) {
                        if (chosen.getTrainNo() != null && chosen.getTrainNo().equals(train.getTrainNo())) {
                            // A chosen train with check state 2 is marked good in both lists; any
                            // other state marks only the alternative copy as checked, and the main
                            // copy stays unchecked. A chosen train without a number never matches.
                            if (chosen.getCheckState() == 2) {
                                main.setCheckType(CheckState.GOOD_CHECK.getValue());
                                alternative.setCheckType(CheckState.GOOD_CHECK.getValue());
                            } else {
                                alternative.setCheckType(CheckState.CHECKED.getValue());
                            }
                        }
                    }
                }
                popup.shiftList.add(main);
                popup.preShiftList.add(alternative);
            }
        }
        boolean empty = popup.shiftList.isEmpty();
        popup.dataLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        popup.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        popup.shiftAdapter.notifyDataSetChanged();
        popup.preShiftAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // On error the lists and adapters are left as they were; only the layouts switch.
        popup.dataLayout.setVisibility(View.GONE);
        popup.emptyLayout.setVisibility(View.VISIBLE);
    }
}
