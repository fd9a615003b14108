package textmap;

import rx.functions.Func1;

/**
 * Maps an edit's text change to its text (IdCardVerifyPopup's code input).
 */
public final class ShareTextBuilder implements Func1<CharSequence, String> {

    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
