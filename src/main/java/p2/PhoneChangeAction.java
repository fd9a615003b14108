package p2;

import k4.PhoneInputHandler;
import rx.functions.Action1;

/**
 * Hands each formatted phone text to the input handler (index 1: the intercity edit page).
 */
public final class PhoneChangeAction implements Action1<String> {

    private final PhoneInputHandler handler;
    private final int index;

    public PhoneChangeAction(PhoneInputHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void call(String text) {
        if (index == 1) handler.onPhone(text);
    }
}
