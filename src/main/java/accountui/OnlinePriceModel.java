package accountui;

import rx.functions.Func1;

/**
 * Text changes of ChangePhone's phone input as plain strings.
 */
public final class OnlinePriceModel implements Func1<CharSequence, String> {
    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
