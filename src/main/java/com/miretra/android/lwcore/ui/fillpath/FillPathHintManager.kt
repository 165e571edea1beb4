package com.miretra.android.lwcore.ui.fillpath

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import hint.HintType
import app.dispatch.DebugLog

/**
 * Represents the behaviour of hint manager for launching and placing a hint in hint view.
 */
class FillPathHintManager (private val hintView: HintView,
                           /** delay after which the stop hint is shown when nothing happens */
                           private val delayMillis: Long = 10000
) :LifecycleObserver {

    /**
     * Handler() binds to the creating thread's looper, so the manager must be built on a thread
     * with a looper.
     */
    private val handler : Handler = Handler()

    fun scheduleHintHide() {
       hintView.scheduleHide()
    }

    /**
     * Hides the current hint and restarts the countdown to the stop hint.
     */
    fun restartStopTimer() {
        scheduleHintHide()
         // Drops any pending stop hint so only one countdown runs; calls at 0 s and 4 s with the
         // default 10000 ms show it once, at 14 s.
         handler.removeCallbacksAndMessages(null);
        val currentTime = System.currentTimeMillis()
        DebugLog.logCaller("========$currentTime")

        handler.postDelayed({
            showHint(HintType.HINT_STOPPED)
        }, delayMillis)
    }

    /**
     * Displays a hint in the hint view; a finished-all-blanks hint also cancels
     * the pending callbacks.
     *
     * @param hintType a type of hint to display
     * @param action action to be performed once the hint's display time is over
     */
    fun showHint(hintType: HintType, action: () -> Unit = NoOpAction) {
        hintView.showHint(hintType, action)
        if (hintType == HintType.HINT_FINISHED_ALL_BLANKS) {
            // Once all blanks are finished, a pending stop hint must not appear afterwards.
            cancelCallbacks()
        }
    }

    /**
     * Schedules the stop hint after the delay.
     */
    fun scheduleStop() {
        // Earlier posts are not cleared here, so each call queues another stop hint;
        // restartStopTimer replaces them instead.
        handler.postDelayed({
            showHint(HintType.HINT_STOPPED)
        }, delayMillis)
    }



    /**
     * Cancels the pending hint callbacks and destroys the hint view
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancelCallbacks()
        hintView.onDestroy()
    }

    /** Cancel any pending calculation to show hints */
    fun cancelCallbacks() {
        handler.removeCallbacksAndMessages(null)
    }

}
