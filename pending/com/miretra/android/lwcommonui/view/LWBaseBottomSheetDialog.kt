/*
 * Base bottom sheet that measures how long it was shown: onStart stamps the time, and onDestroy
 * reports the elapsed whole seconds as a screen-viewed event. It also observes the host activity's
 * lifecycle between attach and detach.
 */
package com.miretra.android.lwcommonui.view

import analytics.Screen
import analytics.ScreenViewedEvent
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.dispatch.DebugLog
import org.koin.core.component.KoinComponent

abstract class LWBaseBottomSheetDialog: BottomSheetDialogFragment(), LifecycleObserver, KoinComponent {

    /**
     * Zero until the first onStart, so a sheet destroyed without starting reports nothing.
     */
    private var shownAtMillis: Long = 0

    abstract val screenName: Screen

    private fun fireScreenViewedEvent() {
        if (shownAtMillis > 0) {
            // Integer division truncates, e.g. 2,999 ms gives 2 seconds.
            val secondsSpent = (System.currentTimeMillis() - shownAtMillis) / 1000
            val screen = screenName
            // A subclass whose screenName is Screen.NA is never tracked.
            if (screen != Screen.NA) ScreenViewedEvent(screen, secondsSpent).track()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Lets onActivityIsCreated receive the activity's ON_CREATE event; onDetach removes this
        // observer again.
        requireActivity().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        fireScreenViewedEvent()
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().lifecycle.removeObserver(this)
    }

    override fun onStart() {
        super.onStart()
        shownAtMillis = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onActivityIsCreated() {
        DebugLog.logCaller("Activity created base BS dialog - ${this.javaClass.simpleName}")
    }

}
