/*
 * Applies a given Typeface and an optional color to spanned text. Drawing and measuring both go
 * through applyStyle, so measured widths match drawn text, and fake bold is switched on when the
 * replaced typeface was bold but the new one is not.
 */
package app.common

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class TypefaceColorSpan(
    family: String,
    private val newType: Typeface,
    private val color: Int? = null,
) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, newType)
    }

    private fun applyStyle(paint: Paint, tf: Typeface) {
        val oldStyle = paint.typeface?.style ?: 0
        color?.let { paint.color = it }
        // Style bits the old typeface had but the new one lacks, e.g. old BOLD (1) and new NORMAL
        // (0) gives 1, so fake bold is switched on.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) paint.isFakeBoldText = true
        paint.typeface = tf
    }
}
