package action;

import android.view.View;

import com.caltevan.base.passenger.widget.AddAdult;

/**
 * Click lambdas told apart by index: 1 = AddAdult's "add certificate" button opens the card type choice for a new
 * entry (position -1).
 */
public final class AddIdTypeClickListener implements View.OnClickListener {

    private final int index;
    private final Object owner;

    public AddIdTypeClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 1:
                ((AddAdult) owner).showChoiceCardType(-1);
                break;
            default:
                break;
        }
    }
}
