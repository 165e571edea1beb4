/*
 * Times when fill-path hints appear and forwards them to a HintView, using its own Handler for
 * delayed posts. scheduleHint resets the timer: it hides any hint, drops every pending post and
 * queues a HINT_STOPPED hint after delayMillis, so repeated calls keep pushing it back, while
 * scheduleStoppedHint queues one without dropping earlier ones. Showing HINT_FINISHED_ALL_BLANKS
 * cancels queued hints, and on ON_DESTROY the manager clears its queue and then calls the view's
 * onDestroy.
 */
package com.miretra.android.flow.path;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.miretra.android.utils.AppLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FillPathHintManager implements LifecycleObserver {
    private final HintView hintView;
    private final long delayMillis;
    private final Handler handler;

    public FillPathHintManager(HintView hintView, long delayMillis) {
        this.hintView = hintView;
        this.delayMillis = delayMillis;
        // Handler() binds to the Looper of the constructing thread, so the manager has to be
        // created on a thread that has one.
        handler = new Handler();
    }

    // Uses a delay of 10 seconds when bit 2 of the mask is set
    public FillPathHintManager(HintView hintView, long delayMillis, int mask, DefaultConstructorMarker marker) {
        this(hintView, (mask & 2) != 0 ? 10000L : delayMillis);
    }

    // Uses a no-op action when bit 2 of the mask is set
    public static void showHint$default(FillPathHintManager manager, HintType hintType, Function0<Unit> f, int mask, Object marker) {
        manager.showHint(hintType, (mask & 2) != 0 ? DefaultHintAction.INSTANCE : f);
    }

    public final void hideHint() {
        hintView.hideHint();
    }

    public final void scheduleHint() {
        hideHint();
        handler.removeCallbacksAndMessages(null);
        final long startTime = System.currentTimeMillis();
        AppLogger.INSTANCE.d("========" + startTime);
        handler.postDelayed(() -> {
            // Mask 2 swaps in the no-op DefaultHintAction as the callback, so the null passed here
            // is never invoked.
            showHint$default(FillPathHintManager.this, HintType.HINT_STOPPED, null, 2, null);
            AppLogger.INSTANCE.d("===show hint====" + startTime + "====" + System.currentTimeMillis());
        }, delayMillis);
    }

    public final void showHint(HintType hintType, Function0<Unit> f) {
        hintView.showHint(hintType, f);
        if (hintType == HintType.HINT_FINISHED_ALL_BLANKS) {
            // Only the manager's own queue is cleared; the view keeps its own Handler, so the
            // view's auto-hide for this hint still runs.
            cancelPendingHints();
        }
    }

    public final void scheduleStoppedHint() {
        handler.postDelayed(() -> {
            showHint$default(FillPathHintManager.this, HintType.HINT_STOPPED, null, 2, null);
        }, delayMillis);
    }

    public final void cancelPendingHints() {
        handler.removeCallbacksAndMessages(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        cancelPendingHints();
        hintView.onDestroy();
    }
}
