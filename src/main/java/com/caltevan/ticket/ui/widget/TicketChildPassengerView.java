/*
 * Builds a child-passenger form from an inflated layout with a name input, an ID-type choice and a
 * card-number input. setData and setChildData fill the form from a passenger model. Callers read
 * the entered values back through the getters. hideInput closes the keyboard for both inputs,
 * using the context stored when the view was built.
 */
package com.caltevan.ticket.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.caltevan.gz.ticket.R;
import com.caltevan.ticket.data.entity.ticket.RiderCardModel;
import com.caltevan.ticket.data.entity.ticket.TicketPassengerModel;
import com.caltevan.ticket.data.enums.IdType;
import com.caltevan.ticket.util.SoftInput;
import com.caltevan.ticket.util.TextUtil;

import java.util.List;

/**
 * 儿童乘客
 */

public class TicketChildPassengerView extends LinearLayout {

    private InputText nameInput;
    private ChoiceText typeChoice;
    private InputText cardInput;

    /**
     * Kept from construction so that hideInput can pass it to SoftInput.
     */
    private Context context;

    public TicketChildPassengerView(Context context) {
        super(context);
        initView(context);
    }

    public TicketChildPassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TicketChildPassengerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.widget_ticket_child_passenger, this, true);
        nameInput = (InputText) findViewById(R.id.input_ticket_child_passenger_name);
        typeChoice = (ChoiceText) findViewById(R.id.add_ticket_child_passenger_type);
        cardInput = (InputText) findViewById(R.id.input_add_ticket_child_passenger_card);
        cardInput.setRemoveChinese(true);
    }

    /**
     * Prefers the passenger's current rider and falls back to the first card in the list, even
     * when that card's number is empty. With no rider and no cards, the card field and type hint
     * keep whatever they held before. The card type is dereferenced without a null check.
     */
    public void setData(TicketPassengerModel passenger) {
        nameInput.setText(passenger.getUserName());
        RiderCardModel rider = passenger.getCurrentRider();
        if (rider == null) {
            if (null != passenger.getRiderCards() && passenger.getRiderCards().size() > 0) {
                rider = passenger.getRiderCards().get(0);
            }
        }

        if (null != rider) {
            cardInput.setText(rider.getCardNo());
            typeChoice.setHintText(rider.getCardType().getType());
        }
    }

    /**
     * Unlike setData, this never leaves stale values behind. Either a usable card fills the
     * fields, or they reset to an empty number with the ID_CARD hint.
     */
    public void setChildData(TicketPassengerModel passenger) {
        nameInput.setText(passenger.getUserName());
        RiderCardModel rider = passenger.getCurrentRider();
        if (rider == null) {
            List<RiderCardModel> cards = passenger.getRiderCards();

            if (null != cards && cards.size() > 0) {
                // Takes a clone of the first card whose number is not empty. A list of only
                // empty-numbered cards leaves rider null.
                for (RiderCardModel item : cards) {
                    if (TextUtil.isEmptyString(item.getCardNo())) {
                        continue;
                    }
                    rider = item.clone();
                    break;
                }
            }
        } else {
            // A current rider of type OTHER is dropped without looking at the card list, so the
            // form shows the ID_CARD default instead.
            if (rider.getCardType() == IdType.OTHER) {
                rider = null;
            }
        }

        if (null != rider) {
            cardInput.setText(rider.getCardNo());
            typeChoice.setHintText(rider.getCardType().getType());
        } else {
            cardInput.setText("");
            typeChoice.setHintText(IdType.ID_CARD.getType());
        }
    }

    /**
     * Both inputs are passed to SoftInput, so the keyboard closes whichever of them has focus.
     */
    public void hideInput() {
        SoftInput.hideSoftInput(context, nameInput);
        SoftInput.hideSoftInput(context, cardInput);
    }

    public String getInputName() {
        return nameInput.getText().toString();
    }

    public ClearEditText getInputNameView() {
        return nameInput.getTextView();
    }

    public ClearEditText getInputCardNoView() {
        return cardInput.getTextView();
    }

    public String getInputCardNo() {
        return cardInput.getText().toString();
    }
}
