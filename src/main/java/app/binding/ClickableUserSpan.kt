/*
 * Styles a span of text as a tappable user mention and decides what a tap does. onClick ignores
 * taps unless isSpark is set, then picks one of three outcomes: a tagged event holding the spark
 * answer when userID is the current user, a tagged event holding userID when isTextEvent is set,
 * or a tag-click dialog on textView over start..end. updateDrawState swaps the default link look
 * for the configured font, color and underline setting.
 */
package app.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.MireTraApplication
import com.miretra.android.lwbase.AnswerClickModelGeneral as EventPayload
import app.dispatch.EventBus

class ClickableUserSpan<M>(
    private val text: String,
    private val start: Int,
    private val end: Int,
    private val underline: Boolean =
        false,
    private val colorRes: Int = com.miretra.android.R.color.brownishOrange,
    private val fontRes:
    Int = com.miretra.android.R.font.nunito_bold,
    private val userID: String,
    private val textView: TextView,
    private val eventTag: String,
    private val payload: M,
    private val sparkAnswerText: String,
    private val sparkAnswerId: String, private val isSpark: Boolean, private val isTextEvent: Boolean
) :
    ClickableSpan() {
    override fun onClick(widget: View) {

        if (!isSpark) return
        // The check is string equality, so when users tap their own mention they always get code
        // 23, with the answer text, answer id and payload wrapped together, whatever isTextEvent
        // says.
        if (userID == AppUtils.getUserId())
            EventBus.postTagged(
                23,
                EventPayload(sparkAnswerText, sparkAnswerId, payload),
                eventTag
            )
        else
            if (isTextEvent) EventBus.postTagged(
                4,
                userID,
                eventTag
            ) else AppUtils.showTagClickDialog(
                textView,
                start,
                end,
                eventTag,
                userID,
                payload, sparkAnswerText, sparkAnswerId
            )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // super sets the default link color and underline first, so the assignments after it
        // override both.
        ds.isUnderlineText = underline

        ds.typeface = ResourcesCompat.getFont(MireTraApplication.get(), fontRes)
        ds.color = ResourcesCompat.getColor(MireTraApplication.get().resources, colorRes, null)
    }
}
