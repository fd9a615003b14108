/*
 * Renders a list of charter vehicles in one of two row layouts, chosen by each item's type. Type 0
 * rows show a single car with its capacity options. Other rows show the bus size picked in a
 * nested seat grid, plus that size's options. Every option view gets a string tag that encodes
 * where it sits, and receives the shared choice listener. Seat taps in the grid go through
 * CharterSeatTouchListener, which is given this adapter and the row position.
 */
package com.caltevan.client.car.charter.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltevan.car.client.R;
import com.caltevan.client.car.charter.widget.CharterCarView;
import com.caltevan.client.data.entity.charter.CapacitiesEntity;
import com.caltevan.lib.layout.MostRecyclerView;
import com.caltevan.lib.util.PicassoUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Items must report item type 0 or 1 so that BaseMultiItemQuickAdapter can inflate a registered
 * layout.
 */
public class CharterCapacitiesAdapter extends BaseMultiItemQuickAdapter<CapacitiesEntity.CharterVehicle,BaseViewHolder> {

    public final Context context;
    /**
     * One listener instance is handed to every CharterCarView created in convert, so choices from
     * all rows reach the same callback.
     */
    public final OnChoiceCapacities choiceListener;

    public CharterCapacitiesAdapter(Context context, List<CapacitiesEntity.CharterVehicle> items,
                                    OnChoiceCapacities choiceListener) {
        super(items);
        this.context = context;
        this.choiceListener = choiceListener;
        // Type 0 inflates the car layout and type 1 the bus layout; convert treats any type other
        // than 0 as the bus case.
        addItemType(0, R.layout.item_car_charter_day_car);
        addItemType(1, R.layout.item_car_charter_day_bus);
    }

    @Override
    public final void convert(@NonNull BaseViewHolder holder, CapacitiesEntity.CharterVehicle item) {
        // Car rows read image, name, counts and options straight from the vehicle. Bus rows read
        // them from the chosen seat info.
        if (item.getItemType() == 0) {
            PicassoUtil.picasso(mContext, item.getImage(), R.drawable.trans_icon,
                    (ImageView) holder.getView(R.id.item_charter_car_icon));
            // The person count shown is one less than getPersonNum, so a personNum of 5 is
            // displayed as "4人".
            holder.setText(R.id.item_charter_car_type, item.getName() + "·"+ item.getSeatCount() + "座")
                    .setText(R.id.item_charter_car_num, (item.getPersonNum() - 1) + "人·" + item.getLuggageNum() + "件行李")
                    .setText(R.id.item_charter_car_dec, item.getDesc());
            LinearLayout layout = holder.getView(R.id.item_charter_car_layout);
            // Recycled holders still carry the option views of their last item, so they are
            // cleared before new ones are added.
            layout.removeAllViews();
            for (int j = 0; j < item.getItems().size(); j++) {
                // The tag is the row position, the fixed segment 0, then the option index; the
                // second option of row 3 is tagged "3##0##1".
                String tag = holder.getLayoutPosition() + "##0##" + j;
                CapacitiesEntity.CapacitiesItem itemChild = item.getItems().get(j);
                CharterCarView carView = new CharterCarView(context);
                carView.setCapacitiesData(itemChild);
                carView.setTag(tag);
                carView.setOnChoiceCapacities(choiceListener);
                layout.addView(carView);
            }
            return;
        }

        // The first seat info for which isChosen is true drives the bus header. If none is chosen,
        // the header and option list are not updated here.
        CapacitiesEntity.CharterSeatInfo seatInfo = null;
        for (int i = 0; i < item.getSeatInfos().size(); i++) {
            if (CapacitiesEntity.CharterSeatInfo.isChosen(item.getSeatInfos().get(i))) {
                seatInfo = item.getSeatInfos().get(i);
                break;
            }
        }
        if (seatInfo != null) {
            PicassoUtil.picasso(mContext, seatInfo.getImage(), R.drawable.trans_icon,
                    (ImageView) holder.getView(R.id.item_charter_car_icon));
            holder.setText(R.id.item_charter_car_type, seatInfo.getSeatNum() + "座巴士")
                    .setText(R.id.item_charter_car_num, seatInfo.getSeatNum() + "座·" + seatInfo.getLuggageNum() + "件行李")
                    .setText(R.id.item_charter_car_dec, seatInfo.getDesc());
            LinearLayout layout = holder.getView(R.id.item_charter_car_layout);
            layout.removeAllViews();
            for (int j = 0; j < seatInfo.getItems().size(); j++) {
                // Bus tags put the index of the chosen seat info in the middle segment. With seat
                // index 2 chosen, option 1 of row 3 becomes "3##2##1".
                String tag = holder.getLayoutPosition() + "##";
                int chosenSeat = 0;
                for (int i = 0; i < item.getSeatInfos().size(); i++) {
                    if (CapacitiesEntity.CharterSeatInfo.isChosen(item.getSeatInfos().get(i))) {
                        chosenSeat = i;
                        break;
                    }
                }
                tag += chosenSeat + "##" + j;
                CapacitiesEntity.CapacitiesItem itemChild = seatInfo.getItems().get(j);
                CharterCarView carView = new CharterCarView(context);
                carView.setCapacitiesData(itemChild);
                carView.setTag(tag);
                carView.setOnChoiceCapacities(choiceListener);
                layout.addView(carView);
            }
        }

        // The seat grid is rebuilt on every bind, with a new RecyclerView and adapter over the
        // same seat list, after old views are removed.
        LinearLayout layout = holder.getView(R.id.item_car_charter_seat);
        layout.removeAllViews();
        List<CapacitiesEntity.CharterSeatInfo> seats = item.getSeatInfos();
        int index = holder.getLayoutPosition();
        RecyclerView seatView = new MostRecyclerView(mContext);
        CharterSeatAdapter seatAdapter = new CharterSeatAdapter(mContext, seats);
        // The touch listener gets this adapter and the bound layout position, which ties seat taps
        // back to this row.
        seatView.addOnItemTouchListener(new CharterSeatTouchListener(this, index));
        seatView.setAdapter(seatAdapter);
        seatView.setLayoutManager(new GridLayoutManager(mContext, 4));
        // Nested scrolling is disabled so the grid does not scroll on its own inside the outer
        // list.
        seatView.setNestedScrollingEnabled(false);
        layout.addView(seatView);

    }

    /**
     * Receives choices from the option views and the seat grid. The meaning of each argument is
     * set by the code that calls it.
     */
    public interface OnChoiceCapacities {
        void onChoice(int parent, int index, int seat);
        void onSeat(int index, int seat);
    }
}
