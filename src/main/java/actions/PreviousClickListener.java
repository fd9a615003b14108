/*
 * An OnCheckListener whose handler is picked by index. For 2, the owner's mDataBinding is cast to
 * ActivityLibAddEmergencyBinding, and the checked state decides whether the libAddEmergencyLine
 * and libAddEmergencyTime views are VISIBLE or GONE. Other indexes ignore the change.
 */
package actions;

import android.view.View;

import com.caltevan.base.databinding.ActivityLibAddEmergencyBinding;
import com.caltevan.base.passenger.AddEmergencyContact;
import com.caltevan.lib.inter.OnCheckListener;

/**
 * Switch lambdas told apart by index: 2 = AddEmergencyContact's share switch shows or hides the share time row.
 */
public final class PreviousClickListener implements OnCheckListener {

    private final int index;
    private final Object owner;

    public PreviousClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onCheck(boolean checked) {
        switch (index) {
            case 2: {
                ActivityLibAddEmergencyBinding binding = (ActivityLibAddEmergencyBinding) ((AddEmergencyContact) owner).mDataBinding;
                // GONE rather than INVISIBLE takes both views out of the layout when unchecked, so
                // the rows below them move up.
                binding.libAddEmergencyLine.setVisibility(checked ? View.VISIBLE : View.GONE);
                binding.libAddEmergencyTime.setVisibility(checked ? View.VISIBLE : View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
