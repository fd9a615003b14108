/*
 * List of months, each row holding a 7-column grid of days bound by GrabTicketDateAdapter. Tapping
 * a day cell copies its DateModel and calls applyDateSelection. That method unchecks the day if it
 * was checked; otherwise it checks it and unchecks any checked day at least the host screen's
 * limit away. It rebuilds every month and day as clones and rebinds the whole list through
 * setNewData. The context must be a GrabTrainTicket, since applyDateSelection casts it to read the
 * limit.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.DateModel;
import com.caltevan.ticket.data.entity.ticket.MouthModel;
import com.caltevan.ticket.ui.train.GrabTrainTicket;
import com.caltevan.ticket.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChoiceGrabTicketDateAdapter extends BaseQuickAdapter<MouthModel, BaseViewHolder> {
    /**
     * The same list object given to super; getData is overridden to return it.
     */
    private List<MouthModel> mouths;
    private Context context;
    RecyclerView recyclerView;

    @NonNull
    @Override
    public List<MouthModel> getData() {
        return mouths;
    }

    public ChoiceGrabTicketDateAdapter(Context context, @Nullable List<MouthModel> data) {
        super(R.layout.item_choide_date, data);
        this.mouths = data;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MouthModel item) {
        // The first month's title uses the title colour and the others black, judged by index in
        // the list.
        if(getData().indexOf(item)==0){
            helper.setTextColor(R.id.date_mouth, ContextCompat.getColor(context, R.color.title));
        } else{
            helper.setTextColor(R.id.date_mouth, ContextCompat.getColor(context, R.color.BLACK));
        }
        helper.setText(R.id.date_mouth, item.getMouth());
        recyclerView = helper.getView(R.id.choice_date_list);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        // A grid with no decorations is taken as bound for the first time; the divider and touch
        // listener are added only then, so a recycled grid does not pile up duplicates. The layout
        // manager and adapter are replaced on every bind.
        boolean firstBind = recyclerView.getItemDecorationCount() == 0;
        if(firstBind){
            recyclerView.addItemDecoration(new DividerGridItemDecoration(7, 0, 0));
        }
        GrabTicketDateAdapter adapter = new GrabTicketDateAdapter(item.getList());
        recyclerView.setAdapter(adapter);
        if(firstBind){
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {}

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.layout_item_date){
                    DateModel model = (DateModel) view.getTag(R.id.tag_second);
                    model = model.clone();
                    recyclerView.removeAllViews();
                    applyDateSelection(model);
                }
            }
        });
        }
    }

    private void applyDateSelection(DateModel model){
        // The tapped day was already checked: every day with the same date string is unchecked,
        // and all other days keep their state.
        if(model.isChecked()){
            for(int i = 0; i < mouths.size(); i++){
                MouthModel mouth = mouths.get(i);
                mouth = mouth.clone();
                ArrayList<DateModel> dates = mouth.getList();
                for(int j = 0; j < dates.size(); j++){
                    DateModel date = dates.get(j);
                    date = date.clone();
                    if(model.getDateString().equals(date.getDateString())){
                        date.setChecked(false);
                    }
                    dates.set(j, date);
                }
                mouth.setList(dates);
                mouths.set(i, mouth);
            }
        } else {
            for(int i = 0; i < mouths.size(); i++){
                MouthModel mouth = mouths.get(i);
                mouth = mouth.clone();
                ArrayList<DateModel> dates = mouth.getList();
                for(int j = 0; j < dates.size(); j++){
                    DateModel date = dates.get(j);
                    date = date.clone();
                    if(date.isChecked()){
                        int limitDay = ((GrabTrainTicket)context).getLimitDay();
                        // A checked day is unchecked when the absolute value from
                        // DateUtil.getSectionDate against the tapped day reaches limitDay: with a
                        // limit of 3, a result of 3 or -3 clears it, while 2 keeps it.
                        if(Math.abs(DateUtil.getSectionDate(date, model))>=limitDay){
                            date.setChecked(false);
                        }
                    }
                    if(model.getDateString().equals(date.getDateString())){
                        date.setChecked(true);
                    }
                    dates.set(j, date);
                }
                mouth.setList(dates);
                mouths.set(i, mouth);
            }
        }
        // Rebinds every month row, rebuilding each day grid from the updated lists.
        setNewData(mouths);
    }

}
