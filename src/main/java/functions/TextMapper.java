package functions;

import rx.functions.Func1;

/**
 * Maps an edit's text change to its text (TrainLoginMobileActivity's account input).
 */
public final class TextMapper implements Func1<CharSequence, String> {

    @Override
    public String call(CharSequence text) {
        return text.toString();
    }
}
