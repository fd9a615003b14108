/*
 * A TitleView back listener whose behaviour depends on the index fixed at construction. With 3 it
 * casts the owner to EditEmergencyContact and calls its doBack. With any other index a back press
 * does nothing here.
 */
package actions;

import com.caltevan.base.passenger.EditEmergencyContact;
import com.caltevan.lib.widget.TitleView;

/**
 * Lambdas told apart by index: 3 = EditEmergencyContact goes back through doBack.
 */
public final class MoreTipClickListener implements TitleView.OnBackListener {

    private final int index;
    private final Object owner;

    public MoreTipClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void onBack() {
        switch (index) {
            case 3:
                ((EditEmergencyContact) owner).doBack();
                break;
            default:
                break;
        }
    }
}
