/*
 * Callbacks for start, stop and destroy lifecycle events, each given the LifecycleOwner whose
 * lifecycle produced the event.
 */
package com.caltevan.lib.widget.banner.util;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface BannerLifecycleObserver extends LifecycleObserver {
    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);
}
