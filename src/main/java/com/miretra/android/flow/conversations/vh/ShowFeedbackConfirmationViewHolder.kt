/*
 * Binds the feedback confirmation row. It passes showCTA to the layout as binding variable 125,
 * and when showCTA is false it switches the feedback text to the regular Quicksand font at 14dp.
 * Both buttons post sticky event 160 tagged with eventTag, carrying true for the action button and
 * false for cancel, so a subscriber tells the choice apart by the payload.
 */
package com.miretra.android.flow.conversations.vh

import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import fonts.FontLoader
import app.resources2.ResourceIds
import com.miretra.android.appdata.dto.response.conversation.FeedbackFinalModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.R

class ShowFeedbackConfirmationViewHolder(
    override var eventTag: String,
    private val viewDataBinding: ViewDataBinding,
    val showCTA: Boolean = true
): BaseRowViewHolder<FeedbackFinalModel>(viewDataBinding) {
    override fun bindData(pos: Int, item: FeedbackFinalModel) {
        super.bindData(pos, item)
        // No executePendingBindings call follows, so layout expressions that use this flag update
        // on the next binding pass.
        viewDataBinding.setVariable(125, showCTA)

        if (!showCTA){
            viewDataBinding.root.findViewById<TextView>(ResourceIds.feedbackText).setTypeface(
                FontLoader.getFont(
                    viewDataBinding.root.findViewById<TextView>(ResourceIds.feedbackText).context!!,
                    R.font.quicksand_regular
                )
            )
            // COMPLEX_UNIT_DIP scales with screen density: on a density-2.0 screen, 14 gives text
            // 28 physical pixels tall.
            viewDataBinding.root.findViewById<TextView>(ResourceIds.feedbackText).setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                14f
            )
        }

        viewDataBinding.root.findViewById<TextView>(ResourceIds.tvAction).setSafeClickListener {
            EventBus.postStickyTagged(
                160,
                true,
                eventTag
            )
        }

        viewDataBinding.root.findViewById<TextView>(ResourceIds.tvCancel).setSafeClickListener {
            EventBus.postStickyTagged(
                160,
                false,
                eventTag
            )
        }
    }
}
