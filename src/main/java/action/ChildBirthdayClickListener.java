/*
 * Routes item-child clicks from a BaseQuickAdapter list to AddAdult, and the index given at
 * construction picks the action. Only index 5 does anything, and the owner must then be an
 * AddAdult or the cast throws. The clicked view's id chooses between removing a certificate row
 * and opening the type choice for that row.
 */
package action;

import android.annotation.SuppressLint;
import android.view.View;

import com.caltevan.base.R;
import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.widget.AddAdult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Item-child click lambdas told apart by index: 5 = AddAdult's certificate rows (delete a row, or change its type).
 */
public final class ChildBirthdayClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (index) {
            case 5: {
                AddAdult adult = (AddAdult) owner;
                List<Passenger.PassengerCertificate> cards = adult.getCardList();
                if (view.getId() == R.id.item_add_adult_delete) {
                    // 至少保留一种证件
                    if (cards.size() > 1 && position < cards.size()) {
                        // The position check skips any position past the list's end.
                        // notifyDataSetChanged redraws the whole list after the removal, and only
                        // then does refreshIdTypes run on the shortened list.
                        cards.remove(position);
                        adapter.notifyDataSetChanged();
                        adult.refreshIdTypes();
                    }
                } else if (view.getId() == R.id.item_add_adult_type) {
                    adult.showChoiceCardType(position);
                }
                break;
            }
            default:
                break;
        }
    }
}
