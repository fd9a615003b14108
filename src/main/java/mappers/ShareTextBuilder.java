package mappers;

import rx.functions.Func1;

/**
 * Text changes of an input as plain strings.
 */
public final class ShareTextBuilder implements Func1<CharSequence, String> {
    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
