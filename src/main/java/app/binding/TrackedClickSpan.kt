/*
 * Clickable text span that posts the clicked answer as sticky event 23 tagged eventTag, and draws
 * its text in a fixed colour without underline.
 */
package app.binding

import android.os.SystemClock
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.dispatch.EventBus
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload

class TrackedClickSpan<M>(
    private val payload: M,
    private val text: String,
    private val answerId: String,
    private var color: Int,
    private val clickable: Boolean,
    private val eventTag: String
) : ClickableSpan() {
    private var lastClickTime: Long = 0
    private var debounceMillis = 2000

    override fun onClick(view: View) {
        if (clickable) {
            // Clicks within 2000 ms of the last posted one are dropped. lastClickTime starts at 0
            // and elapsedRealtime counts from boot, so the first click passes.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceMillis) {
                return
            }
            EventBus.postStickyTagged(
                23,
                EventPayload(text, answerId, payload),
                eventTag
            )
            // The time is stamped only after a post, so ignored clicks don't extend the window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the underline and colour change; other paint settings come from super.
        ds.isUnderlineText = false
        ds.color = color
    }
}
