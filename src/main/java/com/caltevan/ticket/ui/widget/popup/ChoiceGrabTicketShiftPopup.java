/*
 * Lets the user pick a preferred train and a limited number of spare trains for a ticket-grabbing
 * request, using two RecyclerView lists filled by one train-list query. Every constructor runs
 * bindKeyListener, which wires the views and ends by calling initShiftData. When the query result
 * arrives, both lists get the same schedules, dismissSelf re-applies the earlier selection from
 * checkedTrains, and setNewData refreshes the adapters. Taps go through notifyShiftChange, which
 * keeps the two lists consistent through checkType: 0 is unchecked, 1 is checked, and 2 marks the
 * spare entry that is the current primary. The confirm button passes the primary rows, the checked
 * spares and getCheckedYList to the listener.
 */
package com.caltevan.ticket.ui.widget.popup;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.train.TrainModel;
import com.caltevan.ticket.service.interfaces.CustomCallBack;
import com.caltevan.ticket.service.networks.NetTicket;
import com.caltevan.ticket.ui.adapter.GrabTicketChoiceShiftAdapter;
import com.caltevan.ticket.ui.train.GrabTrainTicket;
import com.caltevan.ticket.ui.widget.Title;
import com.caltevan.ticket.ui.widget.view.GrabTicketShiftView;
import com.caltevan.ticket.util.Toast;
import com.caltevan.ticket.util.sort.SortUpTrainTimeCompare;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc   :    选择备选车次
 */
public class ChoiceGrabTicketShiftPopup extends PopupPaul {

    /**
     * initShiftData casts this to GrabTrainTicket, so the popup must be created with that activity
     * as its context.
     */
    private Context context;
    private OnChoiceGrabTicketShiftListener listener;

    private LinearLayout noResultLayout;
    private RelativeLayout dataLayout;
    private TextView noticeText;
    private GrabTicketShiftView tabView;
    private RecyclerView trainListView;
    private RecyclerView spareTrainListView;
    private GrabTicketChoiceShiftAdapter shiftAdapter;
    private GrabTicketChoiceShiftAdapter spareShiftAdapter;

    /**
     * Holds the primary candidates, with checkType 0 or 1, and drops any train while it is checked
     * as a spare. It is cleared and refilled in place so that the adapter built in bindKeyListener
     * keeps pointing at the same list.
     */
    private ArrayList<TrainModel> trains = new ArrayList<>();
    /**
     * Holds the spare candidates: checkType 1 marks a chosen spare and 2 marks the entry for the
     * current primary, whose taps are ignored.
     */
    private ArrayList<TrainModel> spareTrains = new ArrayList<>();

    private String fromStationNo = "";
    private String toStationNo = "";
    /**
     * The earlier selection, applied by dismissSelf when the train list arrives. An entry with
     * checkType 2 becomes the primary again; any other entry keeps its checkType on the spare side
     * and is removed from the primary list.
     */
    private List<TrainModel> checkedTrains = new ArrayList<>();
    /**
     * Sets the most spares that can hold checkType 1; at the default of 0, every tap on an
     * unchecked spare shows the limit toast.
     */
    private int shiftLimit;

    /**
     * Re-sorts a list after a train is put back into it; only the five-argument constructor sets
     * it.
     */
    private SortUpTrainTimeCompare trainTimeComparator;
    private DeletePopup noticeDialog;

    /**
     * The list reference itself is stored, and dismissSelf reads it only when a query result is
     * handled.
     */
    public void setCheckedList(List<TrainModel> trains) {
        this.checkedTrains = trains;
    }

    public void setFromStationNo(String fromStationNo) {
        this.fromStationNo = fromStationNo;
    }

    public void setToStationNo(String toStationNo) {
        this.toStationNo = toStationNo;
    }

    public void setShiftLimit(int shiftLimit) {
        this.shiftLimit = shiftLimit;
        // noticeText is assigned in bindKeyListener, which every constructor calls, so this works
        // any time after construction.
        noticeText.setText("选择首选车次后，还可以选择" + shiftLimit + "个备选车次");
    }

    /**
     * Resets every entry in both lists to checkType 0 without notifying either adapter, so rows
     * redraw only on the next setNewData or adapter refresh.
     */
    public void clearShiftChecked() {
        for (int i = 0; i < trains.size(); i++) {
            TrainModel model = trains.get(i);
            model.setCheckType(0);
            trains.set(i, model);
        }
        for (int i = 0; i < spareTrains.size(); i++) {
            TrainModel model = spareTrains.get(i);
            model.setCheckType(0);
            spareTrains.set(i, model);
        }
    }

    /**
     * Every call inside this class passes trains and spareTrains themselves, so in practice this
     * only notifies the existing adapters; an adapter is built only when its field is null.
     */
    public void setNewData(ArrayList<TrainModel> trains, ArrayList<TrainModel> spareTrains) {
        this.trains = trains;
        this.spareTrains = spareTrains;
        if (shiftAdapter == null) {
            shiftAdapter = new GrabTicketChoiceShiftAdapter(this.trains, context);
            trainListView.setAdapter(shiftAdapter);
        } else {
            shiftAdapter.notifyDataSetChanged();
        }
        if (spareShiftAdapter == null) {
            spareShiftAdapter = new GrabTicketChoiceShiftAdapter(this.spareTrains, context);
            spareTrainListView.setAdapter(spareShiftAdapter);
        } else {
            spareShiftAdapter.notifyDataSetChanged();
        }
    }

    public void setOnChoiceGrabTicketShiftListener(OnChoiceGrabTicketShiftListener listener) {
        this.listener = listener;
    }

    /**
     * The first list holds the checked primary rows, the second the checked spares, and the third
     * the spare entries with checkType 1 or 2.
     */
    public interface OnChoiceGrabTicketShiftListener {
        void onShiftChecked(List<TrainModel> selectTrains, List<TrainModel> selectSpareTrains, List<TrainModel> ySpareTrains);
    }

    public ChoiceGrabTicketShiftPopup(View anchor, int flag, int gravity, int offset, boolean focus, Context context) {
        // As in every constructor, the views are bound and the query starts before this returns;
        // fromStationNo and toStationNo are still empty at that point.
        super(anchor, flag, gravity, offset, focus);
        this.context = context;
        bindKeyListener();
    }

    public ChoiceGrabTicketShiftPopup(View anchor, int flag, int gravity, boolean focus, Context context) {
        super(anchor, flag, gravity, focus);
        this.context = context;
        bindKeyListener();
    }

    public ChoiceGrabTicketShiftPopup(
            View anchor,
            Context context,
            String fromStationNo,
            String toStationNo,
            SortUpTrainTimeCompare trainTimeComparator) {
        super(anchor, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        // The station numbers must be stored before bindKeyListener runs, because it ends with
        // initShiftData, which sends them in the query.
        this.fromStationNo = fromStationNo;
        this.toStationNo = toStationNo;
        this.trainTimeComparator = trainTimeComparator;
        bindKeyListener();
    }

    /**
     * Looks up the views in popupPanel and builds both adapters over the current list objects. It
     * installs handlers for the back button, the confirm button, both lists and both tabs, then
     * starts the query.
     */
    private void bindKeyListener() {
        Title titleView = (Title) popupPanel.findViewById(R.id.title_grab_ticket_choice_shift);
        titleView.getBackView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dataLayout = (RelativeLayout) popupPanel.findViewById(R.id.layout_ticket_choice_shift_data);
        noResultLayout = (LinearLayout) popupPanel.findViewById(R.id.layout_grab_ticket_choice_shift_no);
        noticeText = (TextView) popupPanel.findViewById(R.id.grab_strain_list_notice);
        popupPanel.findViewById(R.id.click_grab_ticket_choice_shift).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the names, selectSpareTrains holds the checked primary rows and
                // selectShiftTrains holds the checked spares.
                List<TrainModel> selectSpareTrains = getCheckedList();
                List<TrainModel> selectShiftTrains = getCheckedSpareList();
                if (selectSpareTrains.size() <= 0) {
                    Toast.showShortToast(context, "请先选择首选车次");
                } else if (selectShiftTrains.size() <= 0 && spareTrains.size() > 1) {
                    showNoticeDialog();
                } else {
                    dispatchShiftChecked(selectSpareTrains, selectShiftTrains, getCheckedYList());
                    dismiss();
                }
            }
        });
        tabView = (GrabTicketShiftView) popupPanel.findViewById(R.id.tab_grab_ticket_choice_shift);
        trainListView = (RecyclerView) popupPanel.findViewById(R.id.grab_ticket_choice_shift_list);
        trainListView.setLayoutManager(new LinearLayoutManager(context));

        spareTrainListView = (RecyclerView) popupPanel.findViewById(R.id.grab_ticket_choice_shift_list_pre);
        spareTrainListView.setLayoutManager(new LinearLayoutManager(context));

        shiftAdapter = new GrabTicketChoiceShiftAdapter(trains, context);
        trainListView.setAdapter(shiftAdapter);
        // Only taps on the row root view act; plain item clicks are ignored.
        trainListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_grab_train_list_root) {
                    notifyShiftChange(0, position);
                }
            }
        });
        spareShiftAdapter = new GrabTicketChoiceShiftAdapter(spareTrains, context);
        spareTrainListView.setAdapter(spareShiftAdapter);
        spareTrainListView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_grab_train_list_root) {
                    TrainModel model = spareTrains.get(position);
                    // checkType 2 marks the spare entry that matches the primary, so tapping it
                    // does nothing.
                    if (model.getCheckType() != 2) {
                        notifyShiftChange(1, position);
                    }
                }
            }
        });
        tabView.getLeftLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabView.setChecked(0);
                trainListView.setVisibility(View.VISIBLE);
                spareTrainListView.setVisibility(View.GONE);
            }
        });
        tabView.getRightLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spare tab opens only after a primary has been checked.
                if (getCheckedList().size() <= 0) {
                    Toast.showShortToast(context, "请先选择首选车次");
                } else {
                    tabView.setChecked(1);
                    trainListView.setVisibility(View.GONE);
                    spareTrainListView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Runs last because its callback uses the views, tabs and adapters bound above.
        initShiftData();
    }

    /**
     * desc:通知更新备选车次列表
     */
    public void notifyShiftChange(int tab, int position) {
        // tab 0 means the primary list and tab 1 the spare list, and position indexes that list.
        // Example: trains [G1, G2] and spares [G1, G2, G3] with G3 checked. Tapping G2 on tab 0
        // gives trains G1=0, G2=1 and spares G1=0, G2=2, G3=1, then the spares are re-sorted with
        // trainTimeComparator.
        if (tab == 0) {
            TrainModel checkTrainModel = this.trains.get(position).clone();
            int checkType = checkTrainModel.getCheckType();
            // Picking a primary is single-select: the loop sets the tapped train number to 1 and
            // every other row to 0.
            if (checkType == 0) {
                List<TrainModel> tempList = new ArrayList<>();
                for (int i = 0; i < this.trains.size(); i++) {
                    TrainModel train = this.trains.get(i);
                    if (train.getTrainNo().equals(checkTrainModel.getTrainNo())) {
                        train.setCheckType(1);
                    } else {
                        train.setCheckType(0);
                    }
                    tempList.add(train.clone());
                }
                // trains is cleared and refilled from the clones rather than replaced, so the
                // adapter keeps the same list object.
                trains.clear();
                trains.addAll(tempList);
                List<TrainModel> preList = new ArrayList<>();
                // Moves the checkType 2 marker to the spare entry of the new primary; checked
                // spares keep checkType 1.
                for (TrainModel model : spareTrains) {
                    if (model.getCheckType() == 2) {
                        model.setCheckType(0);
                    }
                    if (model.getTrainNo().equals(checkTrainModel.getTrainNo())) {
                        model.setCheckType(2);
                        preList.add(model);
                    } else {
                        preList.add(model);
                    }
                }
                spareTrains.clear();
                spareTrains.addAll(preList);
                Collections.sort(spareTrains, trainTimeComparator);
                setNewData(trains, spareTrains);
            } else {
                // Tapping the checked primary unchecks it and clears the 2 marker, which leaves no
                // primary while the checked spares stay.
                checkTrainModel.setCheckType(0);
                trains.set(position, checkTrainModel);

                for (int i = 0; i < spareTrains.size(); i++) {
                    TrainModel preModel = spareTrains.get(i);
                    if (preModel.getCheckType() == 2) {
                        preModel.setCheckType(0);
                        spareTrains.set(i, preModel);
                    }
                }
                setNewData(trains, spareTrains);

            }
        } else {
            TrainModel checkTrainModel = spareTrains.get(position).clone();
            int checkType = checkTrainModel.getCheckType();
            if (checkType == 0) {
                // Example: with shiftLimit 2 and two spares already at checkType 1, a third tap
                // shows the limit toast and changes nothing.
                if (getCheckedSpareList().size() >= shiftLimit) {
                    Toast.showShortToast(context, "最多选择" + shiftLimit + "个备选车次");
                } else {
                    checkTrainModel.setCheckType(1);
                    spareTrains.set(position, checkTrainModel);

                    // A train chosen as a spare is taken out of the primary list so it cannot also
                    // be picked as the primary.
                    for (int i = 0; i < trains.size(); i++) {
                        if (trains.get(i).getTrainNo().equals(checkTrainModel.getTrainNo())) {
                            trains.remove(i);
                        }
                    }
                    setNewData(trains, spareTrains);
                }
            } else {
                // Unchecking a spare puts the train back into the primary list and re-sorts it;
                // the list tap handler never sends entries with checkType 2 here.
                checkTrainModel.setCheckType(0);
                spareTrains.set(position, checkTrainModel);
                trains.add(checkTrainModel);
                Collections.sort(trains, trainTimeComparator);
                setNewData(trains, spareTrains);
            }
        }
    }


    public List<TrainModel> getCheckedList() {
        List<TrainModel> selectTrainList = new ArrayList<>();
        for (TrainModel model : trains) {
            if (model.getCheckType() == 1) {
                selectTrainList.add(model);
            }
        }
        return selectTrainList;
    }

    public List<TrainModel> getCheckedSpareList() {
        List<TrainModel> selectTrainList = new ArrayList<>();
        for (TrainModel model : spareTrains) {
            if (model.getCheckType() == 1) {
                selectTrainList.add(model);
            }
        }
        return selectTrainList;
    }

    /**
     * Collects the checked spares plus the spare entry marked as the primary (checkType 2); this
     * becomes the listener's third list.
     */
    public List<TrainModel> getCheckedYList() {
        List<TrainModel> selectTrainList = new ArrayList<>();
        for (TrainModel model : spareTrains) {
            if (model.getCheckType() == 1 || model.getCheckType() == 2) {
                selectTrainList.add(model);
            }
        }
        return selectTrainList;
    }

    /**
     * desc:初始化数据
     */
    public void initShiftData() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("fromStationNo", fromStationNo);
        paramMap.put("toStationNo", toStationNo);
        // The travel dates come from the hosting GrabTrainTicket; the other preference values are
        // fixed and the filter lists are sent empty.
        paramMap.put("drvDate", ((GrabTrainTicket) context).getCheckedDates());
        paramMap.put("drvDatePrefer", "0");
        paramMap.put("ticketPrefer", "0");
        paramMap.put("spentSpanPrefer", "2");
        paramMap.put("trainType", new ArrayList<String>());
        paramMap.put("departureRange", new ArrayList<String>());
        paramMap.put("arrivalRange", new ArrayList<String>());
        paramMap.put("startStationNos", new ArrayList<String>());
        paramMap.put("endStationNos", new ArrayList<String>());
        paramMap.put("querySym", "grab");
        // Both lists stay hidden until a result decides which tab to show.
        trainListView.setVisibility(View.GONE);
        spareTrainListView.setVisibility(View.GONE);
        NetTicket.getTrainList(true, paramMap, new CustomCallBack() {

            @Override
            public void onResult(Object object) {
                TrainModel.TrainResult result = (TrainModel.TrainResult) object;
                handleResult(result);
            }

            @Override
            public void onError(String msg) {
                noResultLayout.setVisibility(View.VISIBLE);
                dataLayout.setVisibility(View.GONE);
            }

            // Both lists receive the same schedules, filled in place so the adapters keep their
            // list objects. The earlier selection is applied before the adapters are refreshed.
            public void handleResult(TrainModel.TrainResult result) {
                if (result != null && result.isSucceed()) {
                    List<TrainModel> rList = new ArrayList<>();
                    rList.addAll(result.getScheduleList());

                    trains.clear();
                    trains.addAll(rList);

                    spareTrains.clear();
                    spareTrains.addAll(rList);

                    dismissSelf();
                    setNewData(trains, spareTrains);
                    // dismissSelf never removes spare entries, so this branch is taken only when
                    // the schedule list was empty.
                    if (trains.size() <= 0 && spareTrains.size() <= 0) {
                        noResultLayout.setVisibility(View.VISIBLE);
                        dataLayout.setVisibility(View.GONE);
                    } else {
                        noResultLayout.setVisibility(View.GONE);
                        dataLayout.setVisibility(View.VISIBLE);
                        // With no earlier selection the primary tab opens; otherwise the spare tab
                        // opens so the restored spares are visible.
                        if (checkedTrains.size() <= 0) {
                            shiftAdapter.notifyDataSetChanged();
                            tabView.setChecked(0);
                            trainListView.setVisibility(View.VISIBLE);
                            spareTrainListView.setVisibility(View.GONE);
                        } else {
                            tabView.setChecked(1);
                            trainListView.setVisibility(View.GONE);
                            spareTrainListView.setVisibility(View.VISIBLE);
                            spareShiftAdapter.notifyDataSetChanged();
                        }


                    }
                } else {
                    noResultLayout.setVisibility(View.VISIBLE);
                    dataLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Example: checkedTrains [G1 with 2, G5 with 1] sets G1 to checkType 1 in trains and removes
     * G5 from it. It also sets the spare entry G1 to 2 and G5 to 1.
     */
    private void dismissSelf() {
        if (checkedTrains != null && checkedTrains.size() > 0) {
            for (int i = 0; i < checkedTrains.size(); i++) {
                TrainModel model = checkedTrains.get(i);
                for (int j = 0; j < trains.size(); j++) {
                    TrainModel trainModel = trains.get(j);
                    if (trainModel.getTrainNo().equals(model.getTrainNo())) {
                        if (model.getCheckType() == 2) {
                            TrainModel checkedModel = trainModel.clone();
                            checkedModel.setCheckType(1);
                            trains.set(j, checkedModel);
                        } else {
                            trains.remove(j);
                            // The next row shifts into index j after the removal, so j-- keeps it
                            // from being skipped.
                            j--;
                        }
                    }
                }
                for (int j = 0; j < spareTrains.size(); j++) {
                    TrainModel trainModel = spareTrains.get(j);
                    if (trainModel.getTrainNo().equals(model.getTrainNo())) {
                        TrainModel checkedModel = trainModel.clone();
                        checkedModel.setCheckType(model.getCheckType());
                        spareTrains.set(j, checkedModel);
                        // Only the first spare entry with a matching train number is updated.
                        break;
                    }
                }
            }
        }
    }


    /**
     * The prompt is built once and reused, but its layout is inflated on every call to supply the
     * anchor for showAtLocation.
     */
    public void showNoticeDialog() {
        View parent = LayoutInflater.from(context).inflate(R.layout.popup_delete, null);
        if (noticeDialog == null) {
            noticeDialog = new DeletePopup(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            noticeDialog.setContent("建议您选择备选车次，可提升抢票成功率，保障您的出行哦~");
            noticeDialog.setOnClickListener(new DeletePopup.onClickListener() {
                @Override
                public void onClickEnsure(View v) {
                    // Confirming without spares sends the primary rows, an empty spare list and
                    // getCheckedYList, then closes this popup.
                    List<TrainModel> selectSpareTrains = getCheckedList();
                    dispatchShiftChecked(selectSpareTrains, new ArrayList<TrainModel>(), getCheckedYList());
                    dismiss();
                }

                @Override
                public void onClickCancel(View v) {
                    // Choosing to pick spares switches to the spare tab and leaves this popup
                    // open.
                    tabView.setChecked(1);
                    trainListView.setVisibility(View.GONE);
                    spareTrainListView.setVisibility(View.VISIBLE);
                }

            });
            noticeDialog.setEnsureButtonText("暂不需要");
            noticeDialog.setEnsureButtonTextColor(ContextCompat.getColor(context, R.color.train_list_sit_no));
            noticeDialog.setCancelButtonText("去选择");
            noticeDialog.setCancelButtonTextColor(ContextCompat.getColor(context, R.color.title));
        }
        // A prompt that is still showing is dismissed first and then shown again at the top.
        if (noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        noticeDialog.showAtLocation(parent, Gravity.TOP, 0, 0);
    }

    private void dispatchShiftChecked(List<TrainModel> selectTrains, List<TrainModel> selectSpareTrains, List<TrainModel> yTrains) {
        // Nothing is sent when no listener is set.
        if (listener != null) {
            listener.onShiftChecked(selectTrains, selectSpareTrains, yTrains);
        }
    }

}
