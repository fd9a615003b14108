package p2;

import k4.PhoneFormatter;
import rx.functions.Func1;

/**
 * Maps the phone field's text to its formatted form.
 */
public final class PhoneFilter implements Func1<CharSequence, String> {

    private final PhoneFormatter formatter;

    public PhoneFilter(PhoneFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String call(CharSequence text) {
        return formatter.format(text);
    }
}
