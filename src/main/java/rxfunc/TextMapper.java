package rxfunc;

import rx.functions.Func1;

/**
 * Text mappers told apart by index: 1 = SecretPhonePopup's code input as plain text.
 */
public final class TextMapper implements Func1<CharSequence, String> {

    private final int index;

    public TextMapper(int index) {
        this.index = index;
    }

    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
