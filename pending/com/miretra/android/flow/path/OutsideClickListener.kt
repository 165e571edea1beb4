/*
 * Sends a SampleTrackingEvent with the SAMPLE source and OUTSIDE_CLICK action each time a(sheet)
 * is invoked; the sheet argument is not used.
 */
package com.miretra.android.flow.path

import i.b.a.a.g_2
import com.miretra.android.analytics.events.path.hint.SampleTrackingEvent

/**
 * Tracks an outside click with the SAMPLE source.
 */
private object OutsideClickListener : g_2.k_2 {
    override fun a(sheet: g_2) {
        SampleTrackingEvent(
                SampleTrackingEvent.SampleTrackingSource.SAMPLE,
                SampleTrackingEvent.SampleTrackingAction.OUTSIDE_CLICK
        ).track()
    }
}
