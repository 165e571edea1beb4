package app.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.MireTraApplication

/**
 * A clickable run of text (starting at start, length characters long) that reports taps to its
 * listener, drawn in the given colour and font, underlined or not.
 */
class ClickableTextSpan(
    private val text: String,
    private val listener: SpanClickListener?,
    private val start: Int,
    private val length: Int,
    private val underline: Boolean,
    private val colorRes: Int,
    private val fontRes: Int
) : ClickableSpan() {
    override fun onClick(view: View) {
        listener?.onClickSpannText(text, start, start + length)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = underline
        textPaint.color = ContextCompat.getColor(MireTraApplication.instance, colorRes)
        textPaint.typeface = ResourcesCompat.getFont(MireTraApplication.instance, fontRes)
    }
}
