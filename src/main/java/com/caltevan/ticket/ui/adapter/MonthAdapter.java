/*
 * Shows one row per month in a date picker: the month label, then a nested 7-column grid of day
 * cells built by a DateAdapter from that month's dates and the last selected date. The label of
 * the first month in the list is drawn in the title color and every later one in black. Tapping a
 * clickable day logs an analytics event and packs the day and the purchased-date list into a
 * Bundle stored under "bundle". It then sets that as the result of the hosting activity and
 * finishes it, so the Context passed in must be an Activity. startType picks the target class and
 * the result code, and a value outside 0–3 does nothing.
 */
package com.caltevan.ticket.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.Count;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.ui.fragment.MainTicket;
import com.caltevan.ticket.ui.fragment.MainTrain;
import com.caltevan.ticket.ui.ticket.TicketShiftList;
import com.caltevan.ticket.ui.train.TrainList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends BaseQuickAdapter<MouthModel, BaseViewHolder> {
    /**
     * Never read here; it is only passed back unchanged in every result bundle under "travelData".
     */
    private ArrayList<DateModel> travelList;
    /**
     * Handed to each month's DateAdapter so the grid can show the earlier choice.
     */
    private DateModel selectedDate;
    /**
     * Chooses the result branch: 0–2 reply with result code 3, and 3 replies with result code 1.
     */
    private int startType;
    private Context context;
    /**
     * Overwritten on each convert call, so it only holds the list of the month bound most
     * recently.
     */
    private ArrayList<DateModel> dateList;
    /**
     * @param data         listData;
     * @param travelList   车票已购Date
     * @param selectedDate 车票上次选中的date
     * @param startType    入口type  type(0 汽车票入口；1 汽车票改签入口；2 火车票入口；3 火车票首页入口)
     */
    public MonthAdapter(@Nullable List<MouthModel> data, Context context,
                        ArrayList<DateModel> travelList, DateModel selectedDate, int startType) {
        super(R.layout.item_choide_date, data);
        this.travelList = travelList;
        this.selectedDate = selectedDate;
        this.startType = startType;
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, MouthModel item) {
        helper.setText(R.id.date_mouth, item.getMouth());
        // indexOf compares with equals, so an item equal to the first month also gets the title
        // color.
        if (getData().indexOf(item) == 0) {
            helper.setTextColor(R.id.date_mouth, ContextCompat.getColor(context, R.color.title));
        } else {
            helper.setTextColor(R.id.date_mouth, ContextCompat.getColor(context, R.color.BLACK));
        }
        dateList = item.getList();
        RecyclerView list = helper.getView(R.id.choice_date_list);
        //设置布局管理器
        list.setLayoutManager(new GridLayoutManager
                (context, 7));
        // A recycled row view keeps the decoration and touch listener from an earlier bind.
        // Checking the decoration count means both are added only once, instead of stacking
        // dividers and firing the result several times for one tap.
        boolean firstBind = list.getItemDecorationCount() == 0;
        if (firstBind) {
            // The column count 7 matches the span count of the GridLayoutManager above.
            list.addItemDecoration(new DividerGridItemDecoration(7, 0, 0));
        }
        // A new adapter on every bind makes a recycled grid show the month now bound rather than
        // the one it showed before.
        DateAdapter adapter = new DateAdapter(dateList, context, selectedDate);


        list.setAdapter(adapter);

        if (firstBind) {
        // The listener sits on the RecyclerView, not the adapter, so it survives the adapter being
        // replaced on rebind and acts on whichever adapter is current.
        list.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child clicks on the day cell layout act; the plain item click above is left
                // empty on purpose.
                if (view.getId() == R.id.layout_item_date) {
                    // The day comes from the view's tag rather than from the position, so the day
                    // cell must carry its DateModel as its tag.
                    DateModel model = (DateModel) view.getTag();
                    // Days whose isClick is false ignore the tap, and the picker stays open.
                    if (model.isClick()) {
                        MobclickAgent.onEvent(context, Count.Count_Train_List_Checked_Date);
                        if (startType == 0) {
                            // The Intent names a class but is only returned as result data;
                            // nothing is started.
                            Intent intent = new Intent(context, MainTicket.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", model);
                            bundle.putInt("startType", startType);
                            bundle.putParcelableArrayList("travelData", travelList);
                            intent.putExtra("bundle", bundle);
                            ((Activity) context).setResult(3, intent);
                            ((Activity) context).finish();
                        } else if (startType == 1) {
                            // Unlike branches 0 and 2, this branch does not put startType into the
                            // bundle.
                            Intent intent = new Intent(context, TicketShiftList.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", model);
                            bundle.putParcelableArrayList("travelData", travelList);
                            intent.putExtra("bundle", bundle);
                            ((Activity) context).setResult(3, intent);
                            ((Activity) context).finish();
                        } else if (startType == 2) {
                            Intent intent = new Intent(context, MainTrain.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("startType", startType);
                            bundle.putParcelable("data", model);
                            bundle.putParcelableArrayList("travelData", travelList);
                            intent.putExtra("bundle", bundle);
                            ((Activity) context).setResult(3, intent);
                            ((Activity) context).finish();
                        } else if (startType == 3) {
                            // This branch replies with result code 1, while the other three reply
                            // with 3.
                            Intent intent = new Intent(context, TrainList.class);
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("data", model);
                            bundle.putParcelableArrayList("travelData", travelList);
                            intent.putExtra("bundle", bundle);
                            ((Activity) context).setResult(1, intent);
                            ((Activity) context).finish();
                        }

                    }
                }

            }

        });
        }

    }
}
