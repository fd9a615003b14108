package viewclick;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import rx.Observable;

/**
 * Clicks of a view as an observable (RxBinding).
 */
public final class ClickObservables {

    private ClickObservables() {
    }

    public static Observable<Void> clicks(View view) {
        return RxView.clicks(view);
    }
}
