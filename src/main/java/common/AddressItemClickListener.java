package common;

import com.caltevan.base.account.ChangePhone;

import rx.functions.Action1;

/**
 * Text consumers told apart by index: 1 = the phone typed on ChangePhone switches its Next button.
 */
public final class AddressItemClickListener implements Action1<String> {

    private final int index;
    private final Object owner;

    public AddressItemClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 1:
                ((ChangePhone) owner).updateNextButtonState(text);
                break;
            default:
                break;
        }
    }
}
