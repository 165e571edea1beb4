/*
 * A base class for clickable link spans. Subclasses supply onClick, while this class draws the
 * text in semi-bold Nunito at 16sp, with no underline, in the colour resource passed as colorId.
 */
package app.binding

import android.util.TypedValue
import android.text.TextPaint
import android.text.style.ClickableSpan
import androidx.core.content.res.ResourcesCompat
import com.miretra.android.MireTraApplication
import com.miretra.android.R

abstract class LinkSpan(private val colorId: Int) : ClickableSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = false
        textPaint.typeface =
            ResourcesCompat.getFont(MireTraApplication.instance, R.font.nunito_semi_bold)
        // applyDimension converts 16sp to pixels using the current display metrics, so the user's
        // font scale is applied.
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, MireTraApplication.instance.resources.displayMetrics)
        textPaint.color = ResourcesCompat.getColor(MireTraApplication.instance.resources, colorId, null)
    }
}
