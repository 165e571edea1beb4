package com.miretra.android.flow.path

import android.view.View

import i.b.a.a.g_2
import com.miretra.android.analytics.events.path.hint.SampleTrackingEvent

/**
 * Tracks a Got It click with the SAMPLE source, then calls M() on the given view if set.
 */
private class GotItClickListener(private val dialog: g_2?) : View.OnClickListener {
    /**
     * Tracking always fires first; when dialog is null, M() is skipped without error.
     */
    override fun onClick(view: View?) {
        SampleTrackingEvent(SampleTrackingEvent.SampleTrackingSource.SAMPLE, SampleTrackingEvent.SampleTrackingAction.ON_GOT_IT_CLICK).track()
        dialog?.M()
    }
}
