package com.miretra.android.flow.path

import android.view.View

import com.miretra.android.analytics.events.path.hint.SampleTrackingEvent

/**
 * Tracks a Got It click with the SHARE source.
 */
private object ShareGotItClickListener : View.OnClickListener {
    /**
     * Only records the event; it closes no dialog and ignores the clicked view.
     */
    override fun onClick(view: View?) {
        SampleTrackingEvent(
                SampleTrackingEvent.SampleTrackingSource.SHARE,
                SampleTrackingEvent.SampleTrackingAction.ON_GOT_IT_CLICK
        ).track()
    }
}
