/*
 * Confirms the passenger choice of a ContactActivity when built with index 4. The presenter's
 * selected passengers are copied and checked in order: first the count against minCount and block,
 * then, if mustPhone is set, each passenger for a phone number. The first failing check shows a
 * toast and stops. A passing choice is returned as a serializable list under choice, with
 * mPageType as the result code.
 */
package actions;

import android.content.Intent;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.ContactActivity;
import com.caltevan.base.passenger.presenter.ContactPresenter;
import com.caltevan.lib.util.TextUtil;

import java.io.Serializable;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Click consumers told apart by index: 4 = ContactActivity's ensure: the choice (at least minCount, at most block
 * passengers; each with a phone when one is required) goes back to the caller as "choice".
 */
public final class ChildBirthdayClickListener implements Action1<Void> {

    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(Void unused) {
        switch (index) {
            case 4: {
                ContactActivity activity = (ContactActivity) owner;
                // The copy is a new ArrayList, which gives the Serializable list that the intent
                // extra below needs.
                ArrayList<Passenger> chosen = new ArrayList<>(((ContactPresenter) activity.mPresenter).selectedPassengers);
                // For example, with minCount 1 and block 5, choosing 0 or 6 passengers is refused,
                // while 1 to 5 passes.
                if (chosen.size() < activity.minCount) {
                    activity.toast("请至少选择" + activity.minCount + "位乘车人");
                    return;
                }
                if (chosen.size() > activity.block) {
                    activity.toast("最多可选择" + activity.block + "位乘车人");
                    return;
                }
                if (activity.mustPhone) {
                    for (Passenger passenger : chosen) {
                        // The loop stops at the first passenger without a phone, so the toast
                        // names only that one.
                        if (TextUtil.isEmptyString(passenger.getPhone())) {
                            activity.toast("请补充乘车人" + passenger.getPassengerName() + "的手机号");
                            return;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("choice", (Serializable) chosen);
                activity.setResult(activity.mPageType, intent);
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
