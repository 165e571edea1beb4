/*
 * A clickable text span that sends taps to an optional SpanClickListener, passing the text and the
 * start and end offsets given at construction. It draws in the chosen colour and font (black bold
 * Quicksand by default) with no underline.
 */
package app.binding

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.MireTraApplication
import com.miretra.android.R

class CallbackClickSpan(
    private val text: String,
    private val callback: SpanClickListener?,
    private val start: Int,
    private val end: Int,
    private var color: Int = Color.BLACK,
    private val font: Int = R.font.quicksand_bold
) : ClickableSpan() {
    override fun onClick(view: View) {
        // If the callback is null, a click does nothing.
        callback?.onClickSpannText(text, start, end)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = false
        textPaint.typeface =
            ResourcesCompat.getFont(MireTraApplication.instance, font)
        textPaint.color = color
    }
}
