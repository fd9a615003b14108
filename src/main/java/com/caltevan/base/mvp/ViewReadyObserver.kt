/*
 * Lifecycle observer that waits for the first ON_START. It then unregisters itself, drops the
 * fragment's reference to it and calls onViewReady.
 */
package com.caltevan.base.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 等待 Fragment 启动后通知视图就绪，只通知一次
 */
class ViewReadyObserver(private val fragment: IFragment, private val onReadyView: OnReadyView) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored.
        if (event == Lifecycle.Event.ON_START) {
            // The observer is removed before the callback, so later restarts never call
            // onViewReady again.
            source.lifecycle.removeObserver(this)
            // Drops the fragment's reference to this observer once it has fired.
            fragment.observer = null
            onReadyView.onViewReady()
        }
    }
}
