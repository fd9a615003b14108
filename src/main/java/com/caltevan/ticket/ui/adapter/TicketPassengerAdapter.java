/*
 * Binds passengers into item_choice_passenger_list rows showing the name, a self marker, a child
 * label or phone number, and their ID cards. The Activity's layout inflater builds one
 * item_passenger_type view per RiderCardModel inside choice_passenger_more. A passenger without
 * cards instead shows one default card number. The check-state icon is always hidden and the edit
 * button always shown and clickable.
 */
package com.caltevan.ticket.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.RiderCardModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.TicketPassengerType;
import com.caltevan.ticket.util.TextUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TicketPassengerAdapter extends BaseQuickAdapter<TicketPassengerModel, BaseViewHolder> {

    /**
     * Supplies the layout inflater for the per-card views built in convert.
     */
    private Activity activity;

    public TicketPassengerAdapter(Activity activity, List<TicketPassengerModel> list) {
        super(R.layout.item_choice_passenger_list, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TicketPassengerModel item) {
        helper.setText(R.id.choice_passenger_name, item.getShowUserName());
        helper.getView(R.id.choice_passenger_check_state).setVisibility(View.GONE);
        // The own marker is shown only when getSelf().isType() is true.
        if (item.getSelf().isType()) {
            helper.setVisible(R.id.choice_passenger_own, true);
        } else {
            helper.getView(R.id.choice_passenger_own).setVisibility(View.GONE);
        }
        // Children are labelled "儿童" instead of showing a phone number; other passengers without a
        // phone show the null_string resource.
        if (item.getRiderType() == TicketPassengerType.CHILD) {
            helper.setText(R.id.choice_passenger_type, "儿童");
        } else {
            if (TextUtil.isEmptyString(item.getPhone())) {
                helper.setText(R.id.choice_passenger_type, R.string.null_string);
            } else {
                helper.setText(R.id.choice_passenger_type, item.getPhone());
            }
        }
        List<RiderCardModel> cardModels = item.getRiderCards();
        LinearLayout moreLayout = helper.getView(R.id.choice_passenger_more);
        // Row views are reused, so card views added for an earlier passenger are removed first;
        // otherwise they would pile up on each bind.
        if (moreLayout.getChildCount() > 0) moreLayout.removeAllViews();
        // With two cards, two item_passenger_type views are appended, each with its card type name
        // and getShowCardNo text, and the single-card layout is hidden.
        if (cardModels.size() > 0) {
            helper.getView(R.id.choice_passenger_layout).setVisibility(View.GONE);
            for (int i = 0; i < cardModels.size(); i++) {
                View cardView = activity.getLayoutInflater().inflate(R.layout.item_passenger_type, null);
                ((TextView) cardView.findViewById(R.id.item_passenger_card)).setText(cardModels.get(i).getCardType().getType());
                ((TextView) cardView.findViewById(R.id.item_passenger_card_num)).setText(cardModels.get(i).getShowCardNo());
                moreLayout.addView(cardView);
            }
        } else {
            // Without cards the single layout shows only the getDefaultCardNo number, chosen by
            // whether the passenger is the user, and its card type view stays hidden.
            helper.getView(R.id.choice_passenger_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.choice_passenger_card).setVisibility(View.GONE);
            helper.setText(R.id.choice_passenger_card_num, item.getDefaultCardNo(item.getSelf().isType()));
        }
        helper.setVisible(R.id.choice_passenger_check_edit, true);
        // Edit taps go to the adapter's item-child click listener.
        helper.addOnClickListener(R.id.choice_passenger_check_edit);
    }

}
