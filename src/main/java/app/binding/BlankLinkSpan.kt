/*
 * Draws a clickable span in the app's medium Quicksand font and brownish-orange colour, with no
 * underline. On click it passes the BlankGeneralModel and field id given at construction to
 * EventBus.postStickyTagged with tag 120.
 */
package app.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import app.dispatch.EventBus
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.lwcore.model.BlankGeneralModel

class BlankLinkSpan(private val fieldId: String, private val blankModel: BlankGeneralModel) :
    ClickableSpan() {
    override fun onClick(view: View) {
        // Each span instance carries its own field id, so the id posted here is always the one
        // this span was built with.
        EventBus.postStickyTagged(
            120,
            blankModel, fieldId
        )
    }

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = false
        textPaint.typeface =
            ResourcesCompat.getFont(MireTraApplication.instance, R.font.quicksand_medium)
        textPaint.color = ResourcesCompat.getColor(MireTraApplication.instance.resources, R.color.brownishOrange, null)
    }
}
