package common;

import com.caltevan.base.account.LoginActivity;

import rx.functions.Action1;

/**
 * Text consumers told apart by index: 3 = the phone typed on LoginActivity switches its Next button.
 */
public final class ChildBirthdayClickListener implements Action1<String> {

    private final int index;
    private final Object owner;

    public ChildBirthdayClickListener(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public void call(String text) {
        switch (index) {
            case 3:
                ((LoginActivity) owner).updateNextButton(text);
                break;
            default:
                break;
        }
    }
}
