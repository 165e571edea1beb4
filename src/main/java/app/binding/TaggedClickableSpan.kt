/*
 * Marks a span of text as a tappable user tag. Every tap posts tagged event code 4 with userId and
 * eventTag on EventBus, the same event ClickableUserSpan posts for text events. The span is drawn
 * in tomato_red with no underline.
 */
package app.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.MireTraApplication
import app.dispatch.EventBus

class TaggedClickableSpan(private val userId: String, private val eventTag: String) :
    ClickableSpan() {

    override fun onClick(widget: View) {
        EventBus.postTagged(
            4,
            userId,
            eventTag
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // text is colored red without underline
        ds.isUnderlineText = false
        ds.color = ResourcesCompat.getColor(
            MireTraApplication.get().resources,
            com.miretra.android.R.color.tomato_red,
            null
        )
    }

    fun onLongPress(widget: TextView) {
        // Only logs; nothing here acts on the press.
        Log.i("TaggedClickableSpan", "onLongPress ")
    }
}
