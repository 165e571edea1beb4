/*
 * Observes a lifecycle through OnLifecycleEvent callbacks: each resume sets the private resumed
 * flag to true, and nothing in this class resets it afterwards.
 */
package com.miretra.android.flow.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class HomeLifecycleObserver implements LifecycleObserver {
    private boolean resumed;

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public final void movedToOnResume() {
        this.resumed = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        System.currentTimeMillis();
    }
}
