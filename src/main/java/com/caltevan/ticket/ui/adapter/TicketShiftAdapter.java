/*
 * Renders the list of bus shifts for sale, choosing among three row layouts by the model's item
 * type. Type 1 is a shift that can't be bought, labelled as banned or sold out. Type 2 is the
 * special discount lock-ticket row. Any other type, including 0, is a normal bookable shift
 * showing how many tickets are left. Types 0 and 1 share the same logic on separate view ids with
 * and without the "_no" suffix. Each branch sets every view it shows to an explicit state, because
 * BaseViewHolder rows are recycled and would otherwise keep values from an earlier item.
 */
package com.caltevan.ticket.ui.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.TicketShiftModel;
import com.caltevan.ticket.data.enums.ShiftType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 功能：待售票列表[通用]
 */

public class TicketShiftAdapter extends BaseMultiItemQuickAdapter<TicketShiftModel, BaseViewHolder> {

    /**
     * Needed to resolve colours and string resources inside convert. The constructor's caller
     * supplies it.
     */
    private Context context;

    /**
     * Each item type is mapped to its layout before any row is bound, so a model's getItemType
     * must return 0, 1 or 2 for a layout to exist.
     */
    public TicketShiftAdapter(Context context, List<TicketShiftModel> data) {
        super(data);
        addItemType(0, R.layout.item_ticket_shift);
        addItemType(1, R.layout.item_ticket_shift_no);
        //特惠锁票特殊处理
        addItemType(2, R.layout.item_ticket_pre_sale);
        this.context = context;
    }

    /**
     * Dispatches on the model's item type. Type 1 is the unavailable row, 2 the discount row, and
     * anything else falls into the final branch that uses the normal layout ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, TicketShiftModel model) {
        if (model.getItemType() == 1) {
            // Fixed-point and set shifts show a single departure time, and the roll prefix text is
            // blanked. A recycled roll row would otherwise keep its prefix.
            if (model.getSchTypeId() == ShiftType.FIXED || model.getSchTypeId() == ShiftType.SET) {
                //定点
                helper.setText(R.id.ticket_shift_time_roll_text_no, "");
                helper.setText(R.id.ticket_shift_time_start_only_no, model.getDrvDate());
                helper.getView(R.id.layout_ticket_shift_fixed_time_no).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_ticket_shift_roll_time_no).setVisibility(View.GONE);
            } else if (model.getSchTypeId() == ShiftType.ROLL) {
                // A rolling charter (type "2") with an end time shows a start–end range. For
                // example, a drive date of 08:00 and an end time of 10:00 give "08:00" and
                // "至10:00". Without an end time it falls back to the normal rolling layout.
                if ("2".equals(model.getType()) && !TextUtil.isEmptyString(model.getDrvTimeEx())) {
                    //包车[滚动包车]
                    helper.getView(R.id.layout_ticket_shift_fixed_time_no).setVisibility(View.GONE);
                    helper.getView(R.id.layout_ticket_shift_roll_time_no).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ticket_shift_time_start_no, model.getDrvDate())
                            .setText(R.id.ticket_shift_time_end_no, "至" + model.getDrvTimeEx());
                } else {
                    //正常班次[滚动]
                    helper.setText(R.id.ticket_shift_time_roll_text_no, R.string.before_roll_start);
                    helper.getView(R.id.layout_ticket_shift_fixed_time_no).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_ticket_shift_roll_time_no).setVisibility(View.GONE);
                    helper.setText(R.id.ticket_shift_time_start_only_no, model.getDrvDate());
                }
            }

            // The child-ticket marker only appears when at least one child ticket is configured.
            // The explicit false branch clears it on recycled rows.
            if (model.getChildAmount() > 0) {
                helper.setVisible(R.id.ticket_shift_last_ticket_child_no, true);
            } else {
                helper.setVisible(R.id.ticket_shift_last_ticket_child_no, false);
            }

            // The status label reads "已禁售" when the shift is forbidden and "已售完" otherwise. The
            // end station uses the target station name and falls back to the stop name when that
            // name is empty.
            helper.setText(R.id.ticket_shift_price_no, " ¥" + model.getFullPrice())
                    .setText(R.id.ticket_shift_last_ticket_no, model.getIsForbid().isType() ? "已禁售" : "已售完")
                    .setText(R.id.ticket_shift_mile_no, isMileMissing(model.getMile()) ? "" : "约 " + model.getMile() + "km")
                    .setText(R.id.ticket_shift_start_station_no, model.getStartStationName())
                    .setText(R.id.ticket_shift_end_station_no, TextUtil.isEmptyString(model.getTargetStationName()) ? model.getStopName() : model.getTargetStationName())
                    .setText(R.id.ticket_shift_top_no, model.getCornerText());
            // The corner badge is hidden when its text is empty, so an empty label never leaves a
            // blank badge.
            helper.getView(R.id.ticket_shift_top_no).setVisibility(TextUtil.isEmptyString(model.getCornerText()) ? View.GONE : View.VISIBLE);

            // Only this unavailable layout registers a child click on its root, so the host gets
            // the tap through the adapter's child-click callback.
            helper.addOnClickListener(R.id.layout_ticket_shift_item_no_root);

            // The bus-type strip is hidden when there is no display type. Otherwise it shows a car
            // icon for charter type "2" and a bus icon for all other types.
            String showShiftType = model.getShowShiftType();
            if (TextUtil.isEmptyString(showShiftType)) {
                helper.setVisible(R.id.layout_ticket_shift_bus_type_no, false);
            } else {
                helper.setVisible(R.id.layout_ticket_shift_bus_type_no, true)
                        .setImageResource(R.id.ticket_shift_bus_icon_no, "2".equals(model.getType()) ? R.mipmap.ticket_shift_car_icon : R.mipmap.bus_icon)
                        .setText(R.id.ticket_shift_bus_type_name_no, showShiftType);
            }

        } else if (model.getItemType() == 2) {
            //特惠锁票特殊处理
            helper.setText(R.id.item_pre_sale_time, model.getDrvDate())
                    .setText(R.id.item_pre_sale_start_station, model.getStartStationName())
                    .setText(R.id.ticket_pre_shift_price, " ¥" + model.getFullPrice())
                    .setText(R.id.item_pre_sale_end_station, TextUtil.isEmptyString(model.getTargetStationName()) ? model.getStopName() : model.getTargetStationName());

            // The "before roll start" hint on the discount row is visible only for rolling shifts.
            helper.getView(R.id.item_pre_sale_time_roll_text).setVisibility(model.getSchTypeId() == ShiftType.ROLL ? View.VISIBLE : View.GONE);

            // A forbidden discount shift greys out all text and swaps both route icons to the
            // sold-out dot. The else branch restores black and price colours and the start and end
            // icons, because the holder may carry the grey state from a previous row.
            if (model.getIsForbid().isType()) {
                helper.setTextColor(R.id.item_pre_sale_time, ContextCompat.getColor(context, R.color.hint))
                        .setTextColor(R.id.item_pre_sale_start_station, ContextCompat.getColor(context, R.color.hint))
                        .setTextColor(R.id.item_pre_sale_end_station, ContextCompat.getColor(context, R.color.hint))
                        .setTextColor(R.id.ticket_pre_shift_name, ContextCompat.getColor(context, R.color.hint))
                        .setTextColor(R.id.ticket_pre_shift_price, ContextCompat.getColor(context, R.color.hint))
                        .setImageResource(R.id.item_pre_sale_start_icon, R.mipmap.sellout_point)
                        .setImageResource(R.id.item_pre_sale_end_icon, R.mipmap.sellout_point);
            } else {
                helper.setTextColor(R.id.item_pre_sale_time, ContextCompat.getColor(context, R.color.BLACK))
                        .setTextColor(R.id.item_pre_sale_start_station, ContextCompat.getColor(context, R.color.BLACK))
                        .setTextColor(R.id.item_pre_sale_end_station, ContextCompat.getColor(context, R.color.BLACK))
                        .setTextColor(R.id.ticket_pre_shift_name, ContextCompat.getColor(context, R.color.shift_price))
                        .setTextColor(R.id.ticket_pre_shift_price, ContextCompat.getColor(context, R.color.shift_price))
                        .setImageResource(R.id.item_pre_sale_start_icon, R.mipmap.start_point)
                        .setImageResource(R.id.item_pre_sale_end_icon, R.mipmap.end_point);
            }

        } else {
            // Same time layout rules as the unavailable branch, applied to the normal layout's
            // view ids.
            if (model.getSchTypeId() == ShiftType.FIXED || model.getSchTypeId() == ShiftType.SET) {
                //定点
                helper.setText(R.id.ticket_shift_time_roll_text, "");
                helper.setText(R.id.ticket_shift_time_start_only, model.getDrvDate());
                helper.getView(R.id.layout_ticket_shift_fixed_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.layout_ticket_shift_roll_time).setVisibility(View.GONE);
            } else if (model.getSchTypeId() == ShiftType.ROLL) {
                if ("2".equals(model.getType()) && !TextUtil.isEmptyString(model.getDrvTimeEx())) {
                    //包车[滚动包车]
                    helper.getView(R.id.layout_ticket_shift_fixed_time).setVisibility(View.GONE);
                    helper.getView(R.id.layout_ticket_shift_roll_time).setVisibility(View.VISIBLE);
                    helper.setText(R.id.ticket_shift_time_start, model.getDrvDate())
                            .setText(R.id.ticket_shift_time_end, "至" + model.getDrvTimeEx());
                } else {
                    //正常班次[滚动]
                    helper.setText(R.id.ticket_shift_time_roll_text, R.string.before_roll_start);
                    helper.getView(R.id.layout_ticket_shift_fixed_time).setVisibility(View.VISIBLE);
                    helper.getView(R.id.layout_ticket_shift_roll_time).setVisibility(View.GONE);
                    helper.setText(R.id.ticket_shift_time_start_only, model.getDrvDate());
                }
            }

            if (model.getChildAmount() > 0) {
                helper.setVisible(R.id.ticket_shift_last_ticket_child, true);
            } else {
                helper.setVisible(R.id.ticket_shift_last_ticket_child, false);
            }

            // Unlike the unavailable row, the label here is the standby-ticket string followed by
            // the remaining amount and "张". For example, an amount of 5 shows the prefix, then
            // "5张".
            helper.setText(R.id.ticket_shift_price, " ¥" + model.getFullPrice())
                    .setText(R.id.ticket_shift_last_ticket, context.getResources().getString(R.string.standby_ticket) + model.getAmount() + "张")
                    .setText(R.id.ticket_shift_mile, isMileMissing(model.getMile()) ? "" : "约 " + model.getMile() + "km")
                    .setText(R.id.ticket_shift_start_station, model.getStartStationName())
                    .setText(R.id.ticket_shift_end_station, TextUtil.isEmptyString(model.getTargetStationName()) ? model.getStopName() : model.getTargetStationName())
                    .setText(R.id.ticket_shift_top, model.getCornerText());
            helper.getView(R.id.ticket_shift_top).setVisibility(TextUtil.isEmptyString(model.getCornerText()) ? View.GONE : View.VISIBLE);

            String showShiftType = model.getShowShiftType();
            if (TextUtil.isEmptyString(showShiftType)) {
                helper.setVisible(R.id.layout_ticket_shift_bus_type, false);
            } else {
                helper.setVisible(R.id.layout_ticket_shift_bus_type, true)
                        .setImageResource(R.id.ticket_shift_bus_icon, "2".equals(model.getType()) ? R.mipmap.ticket_shift_car_icon : R.mipmap.bus_icon)
                        .setText(R.id.ticket_shift_bus_type_name, showShiftType);
            }

        }
    }

    /**
     * Returns true when the mileage text is empty or parses to zero or less. For example, "0"
     * hides the field and "12.5" renders "约 12.5km". The string must be empty or numeric, because
     * Double.parseDouble throws NumberFormatException on anything else.
     */
    private boolean isMileMissing(String mile) {
        return TextUtil.isEmptyString(mile) || Double.parseDouble(mile) <= 0;
    }

}
