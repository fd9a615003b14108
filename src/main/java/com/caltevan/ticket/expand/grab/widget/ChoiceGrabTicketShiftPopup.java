/*
 * Backs a popup for choosing one main train shift and several alternative (pre) shifts between two
 * stations. Each RecyclerView shows one of shiftList and preShiftList through its own adapter.
 * Item touch listeners and click listeners on the back, shift and tab controls are each handed
 * this popup. onItemChecked keeps the two lists in step: picking a main shift marks the same train
 * number among the alternatives, while alternatives are toggled one at a time up to maxCount.
 * getSelectedShifts and getSelectedPreShifts read the resulting check states back out.
 */
package com.caltevan.ticket.expand.grab.widget;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import enums.CheckState;

import com.caltevan.lib.util.ToastUtil;
import com.caltevan.ticket.client.R;
import com.caltevan.ticket.data.entity.train.TrainResult;
import com.caltevan.ticket.ui.widget.view.GrabTicketShiftView;
import com.caltevan.ticket.expand.grab.adapter.GrabTicketChoiceShiftAdapter;
import com.caltevan.ticket.mvp.model.GrabModel;

import j4.NavigationClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p6.ConcatUtil;
import p6.ProtocolClickSpan;

import q3.TorchClickListener;
import q3.TorchTextClickListener;

import y3.ShiftClickListener;

public final class ChoiceGrabTicketShiftPopup extends ConcatUtil {

    /**
     * Used both for the list layout managers and as the context for the limit toast in
     * onItemChecked.
     */
    public final Activity activity;
    public TextView noticeText;
    public RelativeLayout dataLayout;
    public LinearLayout emptyLayout;
    public GrabTicketShiftView shiftView;
    public RecyclerView shiftListView, preShiftListView;
    public GrabTicketChoiceShiftAdapter shiftAdapter, preShiftAdapter;
    /**
     * Final, so contents are changed in place rather than replaced; these same instances are
     * passed to the two adapters at construction.
     */
    public final ArrayList<TrainResult.TrainInfo> shiftList, preShiftList;
    public String fromStation, toStation;
    public OnChoiceGrabTicketShiftListener listener;
    public final GrabModel grabModel;
    /**
     * Cap on checked alternatives, enforced in onItemChecked. It starts at 0, so until a caller
     * raises it, every attempt to check an alternative is refused with the toast.
     */
    public int maxCount;
    public List<TrainResult.TrainInfo> selectedList;

    public interface OnChoiceGrabTicketShiftListener {
        void onShiftChecked(List<TrainResult.TrainInfo> shifts, List<TrainResult.TrainInfo> preShift);
    }

    public ChoiceGrabTicketShiftPopup(View contentView, Activity activity, String fromStation, String toStation) {
        super(contentView);
        this.activity = activity;
        shiftList = new ArrayList<>();
        preShiftList = new ArrayList<>();
        selectedList = new ArrayList<>();
        grabModel = new GrabModel();

        this.fromStation = fromStation;
        this.toStation = toStation;
        rootView.findViewById(R.id.grab_ticket_choice_shift_back).setOnClickListener(new NavigationClickListener(7, this));

        dataLayout = rootView.findViewById(R.id.layout_ticket_choice_shift_data);
        emptyLayout = rootView.findViewById(R.id.layout_grab_ticket_choice_shift_no);
        noticeText = rootView.findViewById(R.id.grab_strain_list_notice);
        rootView.findViewById(R.id.click_grab_ticket_choice_shift).setOnClickListener(new ShiftClickListener(6,this));
        shiftView = rootView.findViewById(R.id.tab_grab_ticket_choice_shift);
        shiftListView = rootView.findViewById(R.id.grab_ticket_choice_shift_list);
        shiftListView.setLayoutManager(new LinearLayoutManager(activity));
        preShiftListView = rootView.findViewById(R.id.grab_ticket_choice_shift_list_pre);
        preShiftListView.setLayoutManager(new LinearLayoutManager(activity));
        shiftAdapter = new GrabTicketChoiceShiftAdapter(shiftList);
        shiftListView.setAdapter(shiftAdapter);
        // Each list gets its own item touch listener, both handed this popup.
        shiftListView.addOnItemTouchListener(new p6.CommonContentCallBack(this));
        preShiftAdapter = new GrabTicketChoiceShiftAdapter(preShiftList);
        preShiftListView.setAdapter(preShiftAdapter);
        preShiftListView.addOnItemTouchListener(new ProtocolClickSpan(this));
        shiftView.getLeftLayout().setOnClickListener(new TorchClickListener(7, this));
        shiftView.getRightLayout().setOnClickListener(new TorchTextClickListener(5, this));
    }

    /**
     * Toggles the item at position; i == 0 means the main shift list, any other value the alternative list.
     */
    public static void onItemChecked(ChoiceGrabTicketShiftPopup choiceGrabTicketShiftPopup, int i, int position) {
        TrainResult.TrainInfo preTrainInfo;
        TrainResult.TrainInfo trainInfo;
        // Main list is single choice. A row whose check type is 0 becomes the only checked row,
        // marked GOOD_CHECK. Any other row is cleared instead.
        if (i == 0) {
            trainInfo =   choiceGrabTicketShiftPopup.shiftList.get(position);
            if (trainInfo.getCheckType() == 0) {
                // The parameter i is reused as the loop index; this branch returns at its end, so
                // the original value is not needed again.
                for (i = 0; i < choiceGrabTicketShiftPopup.shiftList.size(); i++) {
                    choiceGrabTicketShiftPopup.shiftList.get(i).setCheckType(CheckState.NOT_CHECK.getValue());
                }
                choiceGrabTicketShiftPopup.shiftList.get(position).setCheckType(CheckState.GOOD_CHECK.getValue());
                // Mirrors the choice into the alternatives by train number. The matching entry
                // becomes GOOD_CHECK and every other entry NOT_CHECK, which wipes earlier
                // alternative picks. For example, choosing G101 in the main list leaves only G101
                // checked among alternatives, if it is listed there.
                for (i = 0; i < choiceGrabTicketShiftPopup.preShiftList.size(); i++) {
                    if ( choiceGrabTicketShiftPopup.preShiftList.get(i).getTrainNo().equals(trainInfo.getTrainNo())) {
                        preTrainInfo =  choiceGrabTicketShiftPopup.preShiftList.get(i);
                        preTrainInfo.setCheckType(CheckState.GOOD_CHECK.getValue());
                    } else {
                        preTrainInfo =  choiceGrabTicketShiftPopup.preShiftList.get(i);
                        preTrainInfo.setCheckType(CheckState.NOT_CHECK.getValue());
                    }
                }

            } else {
                // Unchecking the main shift clears every alternative, not only the mirrored one.
                trainInfo.setCheckType(CheckState.NOT_CHECK.getValue());
               choiceGrabTicketShiftPopup.shiftList.set(position, trainInfo);
                for (i = 0; i < choiceGrabTicketShiftPopup.preShiftList.size(); i++) {
                    preTrainInfo = choiceGrabTicketShiftPopup.preShiftList.get(i);
                    preTrainInfo.setCheckType(CheckState.NOT_CHECK.getValue());
                }
            }
            // Both adapters refresh because either branch may have changed both lists.
            choiceGrabTicketShiftPopup.shiftAdapter.notifyDataSetChanged();
            choiceGrabTicketShiftPopup.preShiftAdapter.notifyDataSetChanged();
            return;
        }
        // Alternative list: each tap toggles one entry.
        preTrainInfo = choiceGrabTicketShiftPopup.preShiftList.get(position);
        if (preTrainInfo.getCheckType() == CheckState.NOT_CHECK.getValue()) {
            // Counts entries that are CHECKED or GOOD_CHECK before adding one. With maxCount 3 and
            // three already checked, a fourth tap shows the toast and changes nothing. A
            // GOOD_CHECK entry mirrored from the main list counts toward the cap.
            if (choiceGrabTicketShiftPopup.getSelectedPreShifts().size() >= choiceGrabTicketShiftPopup.maxCount) {
                ToastUtil.showShortToast(choiceGrabTicketShiftPopup.activity, "最多选择" + choiceGrabTicketShiftPopup.maxCount + "个备选车次");
                return;
            }
            // Alternatives picked here get CHECKED, distinct from the GOOD_CHECK used for the
            // mirrored main shift. Tapping a checked entry of either kind clears it.
            i = CheckState.CHECKED.getValue();
        } else {
            i = CheckState.NOT_CHECK.getValue();
        }
        preTrainInfo.setCheckType(i);
        choiceGrabTicketShiftPopup.preShiftList.set(position, preTrainInfo);
        choiceGrabTicketShiftPopup.preShiftAdapter.notifyDataSetChanged();
    }
    /**
     * Returns a new list of main-list entries whose check type is CHECKED or GOOD_CHECK, in list
     * order. An empty shiftList gives an empty result.
     */
    public final ArrayList getSelectedShifts() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.shiftList.iterator();
        while (it.hasNext()) {
            TrainResult.TrainInfo trainInfo = (TrainResult.TrainInfo) it.next();
            // The double negation keeps an entry exactly when it is CHECKED or GOOD_CHECK.
            if (!(trainInfo.getCheckType() != CheckState.CHECKED.getValue() && trainInfo.getCheckType() != CheckState.GOOD_CHECK.getValue())) {
                arrayList.add(trainInfo);
            }
        }
        return arrayList;
    }
    /**
     * Same filter as getSelectedShifts, applied to preShiftList; onItemChecked uses the size of
     * its result for the maxCount check.
     */
    public final ArrayList getSelectedPreShifts() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.preShiftList.iterator();
        while (it.hasNext()) {
            TrainResult.TrainInfo trainInfo = (TrainResult.TrainInfo) it.next();
            if (!(trainInfo.getCheckType() != CheckState.CHECKED.getValue() && trainInfo.getCheckType() != CheckState.GOOD_CHECK.getValue())) {
                arrayList.add(trainInfo);
            }
        }
        return arrayList;
    }
}
