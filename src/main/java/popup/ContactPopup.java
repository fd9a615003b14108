/*
 * Passenger picker built on BaseContactPopup: setPassengers hands a non-null list to the base,
 * toggleSelection adds a cap on how many are chosen, and showPopup opens it only while it is
 * hidden.
 */
package popup;

import android.app.Activity;

import com.caltevan.base.data.global.Passenger;
import com.caltevan.base.passenger.BaseContactPopup;
import com.caltevan.lib.util.ToastUtil;

import java.util.List;

/**
 * 用车下单页选乘车人的弹框（城际快车、包车）：在常用乘车人里勾选，可限制最多勾选人数（余票）。
 */
public class ContactPopup extends BaseContactPopup {

    /** 最多可选人数，0 为不限 */
    public final int maxCount;
    /** 多线路优惠（线路优惠编码含“_”） */
    public boolean multiLine;
    /** 超出可选人数时的提示 */
    public String fullTip = "";

    public ContactPopup(Activity activity) {
        // A maxCount of 0 turns the cap off.
        this(activity, 0);
    }

    public ContactPopup(Activity activity, int maxCount) {
        super(activity, null);
        this.maxCount = maxCount;
    }

    public void setPassengers(List<Passenger> passengers) {
        // A null list is ignored, so the previous contacts stay.
        if (passengers != null) {
            setContacts(passengers);
        }
    }

    @Override
    public void toggleSelection(int position, boolean isSelected) {
        // Selecting one more than maxCount is refused with the tip; unselecting is always allowed.
        if (!isSelected && maxCount > 0 && selectedContacts.size() >= maxCount) {
            // Example: with maxCount 2 and two passengers chosen, tapping a third shows fullTip
            // and leaves the selection as it was.
            ToastUtil.showShortToast(activity, fullTip);
            return;
        }
        super.toggleSelection(position, isSelected);
    }

    public void showPopup() {
        // togglePopup is only called while hidden, so calling showPopup on an open popup does
        // nothing.
        if (!isShowing()) {
            togglePopup();
        }
    }
}
