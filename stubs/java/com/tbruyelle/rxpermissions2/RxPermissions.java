/*
 * When the activity is not a FragmentActivity, no fragment is added and each permission not yet
 * granted comes back at once as denied, with its rationale flag, and the system is never asked.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for the RxPermissions library (not served by any reachable registry): only
 * requestEach. Permissions already granted are answered at once; the others are asked through a
 * headless fragment of the activity and answered when the system replies (one Permission each).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissionsStandIn";

    private final Activity activity;

    public RxPermissions(@NonNull Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        List<Observable<Permission>> answers = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        RequestFragment fragment = null;
        for (String name : permissions) {
            if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                answers.add(Observable.just(new Permission(name, true, false)));
            } else if (activity instanceof FragmentActivity) {
                if (fragment == null) {
                    fragment = fragment((FragmentActivity) activity);
                }
                // A permission whose answer is still pending keeps its subject but is still added
                // to ask, so it is requested again; the library asks only for permissions that had
                // no subject yet.
                PublishSubject<Permission> subject = fragment.subjects.get(name);
                if (subject == null) {
                    subject = PublishSubject.create();
                    fragment.subjects.put(name, subject);
                }
                answers.add(subject);
                ask.add(name);
            } else {
                answers.add(Observable.just(new Permission(name, false,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, name))));
            }
        }
        if (!ask.isEmpty()) {
            final RequestFragment target = fragment;
            final String[] names = ask.toArray(new String[0]);
            return Observable.concat(answers).doOnSubscribe(d -> target.ask(names));
        }
        return Observable.concat(answers);
    }

    private static RequestFragment fragment(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment found = manager.findFragmentByTag(TAG);
        if (found instanceof RequestFragment) {
            return (RequestFragment) found;
        }
        RequestFragment fragment = new RequestFragment();
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        return fragment;
    }

    /**
     * Headless fragment that asks the system and hands each answer to the waiting subject.
     */
    public static class RequestFragment extends Fragment {

        private static final int REQUEST_CODE = 42;

        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        @SuppressWarnings("deprecation")
        void ask(String[] names) {
            requestPermissions(names, REQUEST_CODE);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < names.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(names[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(names[i], granted,
                        !granted && shouldShowRequestPermissionRationale(names[i])));
                subject.onComplete();
            }
        }
    }
}
