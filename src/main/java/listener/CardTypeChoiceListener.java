/*
 * Applies the card type picked in a ListPopup to AddAdult's certificate list, then redraws the
 * list and refreshes the available id types. The position fixed at construction decides between
 * adding and editing.
 */
package listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.data.enums.CardType;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.widget.AddAdult;

import java.util.List;

import popup.ListPopup;

/**
 * A card type chosen in AddAdult's popup: position -1 adds a certificate of that type, otherwise the row at
 * position takes the type.
 */
public final class CardTypeChoiceListener implements ListPopup.OnItemClickListener {

    private final AddAdult adult;
    private final int position;

    public CardTypeChoiceListener(AddAdult adult, int position) {
        this.adult = adult;
        this.position = position;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemClick(ListPopup popup, View view, int index) {
        // An index outside the used id types is ignored, so an out-of-range click changes nothing.
        if (index < 0 || index >= adult.getUsedIdTypes().size()) {
            return;
        }
        CardType type = adult.getUsedIdTypes().get(index);
        List<Passenger.PassengerCertificate> cards = adult.getCardList();
        // Any position outside the list, not only -1, appends a new certificate of that type with
        // an empty number; for example position 3 with two cards adds a third.
        if (position < 0 || position >= cards.size()) {
            Passenger.PassengerCertificate card = new Passenger.PassengerCertificate();
            card.setCardType(type);
            card.setCardNo("");
            cards.add(card);
        } else {
            cards.get(position).setType(type);
        }
        // With no adapter the list is still updated but nothing is redrawn.
        if (adult.getAdapter() != null) {
            adult.getAdapter().notifyDataSetChanged();
        }
        // The id types are refreshed after the list changes, so the refresh sees the new or edited
        // certificate.
        adult.refreshIdTypes();
    }
}
