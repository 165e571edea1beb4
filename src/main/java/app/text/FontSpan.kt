/*
 * Replaces the paint's typeface with a given font during both measuring and drawing, carrying over
 * the current bold or italic style, or plain if none.
 */
package app.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontSpan(private val typeface: Typeface): MetricAffectingSpan() {
    override fun updateMeasureState(tp: TextPaint) {
        applyFont(tp)
    }

    override fun updateDrawState(tp: TextPaint) {
        applyFont(tp)
    }

    private fun applyFont(paint: TextPaint) {
        val oldStyle = paint.typeface?.style ?: 0
        paint.typeface = Typeface.create(typeface, oldStyle)
    }
}
