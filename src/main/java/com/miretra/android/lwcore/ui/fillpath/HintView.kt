package com.miretra.android.lwcore.ui.fillpath

import analytics.Screen
import analytics.WeekDay
import analytics.toShareTarget
import android.os.Handler
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.events5.CheerLeaderEventData
import app.analytics.events5.HintCount
import app.analytics.events5.JournalCheerleaderEvent
import hint.HintType

/**
 * Represents a view which handles the hint text to be displayed in fill path and how long
 * it should be held before hiding.
 */
abstract class HintView(protected val  hintView: View,
                        /** the duration for which a hint is visible */
                       private val delayMillis: Long,
    private val hintData: CheerLeaderEventData?
) : LifecycleObserver {
    /**
     * Handler for managing subsequent events
     */
    private val handler : Handler = Handler()

    /** Returns the hint text based on the type of hint
     * @param hintType specifies the type of hint
     * @return text value of hint
     */
     abstract fun getHintText(hintType: HintType) : String

    /**
     *  Returns the TV for hint text
     */
    abstract fun getHintTextView() : TextView

    /** Converts the hint type to hint step*
     * @param hintType specifies the type of hint
     * @return hint step
     */
    private fun toHintStep(hintType: HintType): HintCount {
         // Analytics steps do not follow enum order: finished-all-blanks reports TWO and stopped
         // reports THREE.
         return when(hintType) {
           HintType.HINT_FIRST_BLANK_COMPLETION -> HintCount.ONE
           HintType.HINT_STOPPED -> HintCount.THREE
           HintType.HINT_FINISHED_ALL_BLANKS -> HintCount.TWO
        }

    }

    /** Tracks the cheer leader hint being shown *
     * @param hintType specifies the type of hint
     */
    private fun trackHintShown(hintType: HintType) {

        // Each field falls back to NA, an empty string or false, so tracking still runs when
        // hintData is null.
        val screenName = hintData?.journalEventData?.screen ?: Screen.NA

        val  journalName = hintData?.id ?: ""
        val step  = toHintStep(hintType)
        val clubName = hintData?.clubName ?: ""
        val clubId = hintData?.clubId ?: ""
        val shareSection =   toShareTarget(hintData?.category)
        val isCurrentTime = hintData?.journalEventData?.currentDay ?: false
        val day =  hintData?.journalEventData?.day?: WeekDay.NA
        // Reads the text already on the view, so tracking must come after the text is set in
        // displayHint.
        val hintText = getHintTextView().text?.toString() ?: ""
        JournalCheerleaderEvent(screenName, journalName, step, clubName, clubId, shareSection, isCurrentTime, day, hintText).track()
    }

    /**
      * Shows a hint in the designated view and makes it disappear after specified time.
      */
    fun showHint(hintType: HintType, action: () -> Unit) {
        // Posted so hints are shown on the handler's thread, in order with queued hides.
        handler.post {
            displayHint(hintType, action)
        }
    }

    /**
     * Hide the hint view.
     */
    fun scheduleHide() {
        handler.post {
            hideIfVisible()
        }
    }

    /**
     * Cancels the pending hint callbacks
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        scheduleHide()
        // Drops pending displays, actions and delayed hides so nothing touches the view after
        // destroy.
        handler.removeCallbacksAndMessages(null)
    }

    private fun hideIfVisible() {
        if (hintView.visibility == View.VISIBLE) {
            hintView.visibility = View.GONE
        }
    }

    /**
     * Displays a hint and, once the time for the hint is over,
     * runs the action and hides the hint
     * @param hintType specifies the type of hint
     */
    private fun displayHint(hintType: HintType, action: () -> Unit) {
        val hintText: String = getHintText(hintType)
        // An empty text shows nothing and leaves any pending hide and action of the current hint
        // in place.
        if (hintText.length > 0) {
            // Cancels the previous hint's delayed hide and action, so a new hint gets its full
            // display time and the replaced hint's action never runs.
            handler.removeCallbacksAndMessages(null)
            hintView.visibility = View.VISIBLE
            getHintTextView().text = getHintText(hintType)
            trackHintShown(hintType)
            // After delayMillis the action runs first, then the hide is posted.
            handler.postDelayed(
             {
                 action()
                 scheduleHide()
            },
            delayMillis)
        }
    }

}
