package callbacks;

import rx.functions.Func1;

/**
 * Text mappers told apart by index: 0 = AddEmergencyContact's phone input as plain text.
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
