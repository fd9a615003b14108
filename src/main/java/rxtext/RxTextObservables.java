package rxtext;

import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;

import rx.Observable;

/**
 * Text changes of a text view as an observable (RxBinding); the current text comes first.
 */
public final class RxTextObservables {

    private RxTextObservables() {
    }

    public static Observable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }
}
