/*
 * Three-value picker listener that, with index 3, stores the chosen time range on an
 * AddEmergencyContact screen and shows it. Other indexes ignore the pick.
 */
package actions;

import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.passenger.AddEmergencyContact;
import com.caltevan.lib.widget.picker.PickerView;

/**
 * Lambdas told apart by index: 3 = the time range picked in AddEmergencyContact becomes its share time.
 */
public final class BackClickListener implements PickerView.OnThreePickerListener {

    private final int index;
    private final Object owner;

    public BackClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onPicker(String first, String second, String third) {
        switch (index) {
            case 3:
            {
                AddEmergencyContact activity = (AddEmergencyContact) owner;
                // Two forms are kept: all three values joined by ## are stored, while only the
                // first and third joined by a dash are displayed. For example, picks a, b, c give
                // a##b##c and a-c.
                activity.timePickerValue = first + "##" + second + "##" + third;
                activity.timeText = first + "-" + third;
                ((ActivityLibAddEmergencyBinding) activity.mDataBinding).libAddEmergencyTime.setRightText(activity.timeText);
                break;
            }
            default:
                break;
        }
    }
}
