/*
 * Binds a daily card row to its data-binding layout and routes taps to events. bindData sets the
 * preview flag and the start button label, then attaches one click handler to both the start
 * button and the fill-path text. That handler, handleClick, posts one of two events depending on
 * whether the template is a letter. A tap on the streak badge posts a separate event carrying the
 * whole item, and that listener is attached only when the item has a streak. Every listener
 * captures the item passed to the latest bindData call.
 */
package unnamed

import android.util.Log
import android.view.View
import androidx.databinding.ViewDataBinding
import com.miretra.android.appdata.dto.response.daily.CreateWithAnsweredBy
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.FillPathEventData
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.FillPathTextView
import com.miretra.android.view.widgets.HapticButton
import app.common.setSafeClickListener
import app.resources2.ResourceIds
import app.dispatch.postEventForTag

class CreateWithAnsweredByViewHolder(
    override var eventTag: String,
    private val viewDataBinding: ViewDataBinding
) : BaseRowViewHolder<CreateWithAnsweredBy<BlankGeneralModel>>(viewDataBinding) {

    override fun bindData(position: Int, item: CreateWithAnsweredBy<BlankGeneralModel>) {
        super.bindData(position, item)
        // Preview is true only when preview is exactly true and isLetter is exactly false; a null
        // in either counts as not preview, so preview=true with isLetter=null gives false.
        val isPreview = item.template.preview == true && item.template.isLetter == false
        // data binding variable id of the preview flag
        viewDataBinding.setVariable(78, isPreview)

        val containerView = viewDataBinding.root

        containerView.findViewById<HapticButton>(ResourceIds.btn_start).text = "Start"

        // Both views get the same handler, so either tap behaves the same. Listeners are replaced
        // on every bind, so a recycled holder reacts for the item it was last bound to.
        listOf(
            containerView.findViewById<HapticButton>(ResourceIds.btn_start),
            containerView.findViewById<FillPathTextView>(ResourceIds.tv_fill_path),
        ).forEach {
            it.setSafeClickListener {
                handleClick(item)
            }
        }

        Log.d(containerView::class.java.simpleName, item.template.userStreak.toString())
        // An exception thrown while finding the streak view or attaching its listener is logged
        // instead of ending the bind, so executePendingBindings below still runs.
        try {
            item.userStreak?.let {
                containerView.findViewById<View>(ResourceIds.rel_streak_batch).setSafeClickListener {
                    postEventForTag(1051, item)
                }
            }
        } catch (ex: Exception) {
            Log.e(containerView::class.java.simpleName, ex.localizedMessage ?: "")
        }

        // Applies the variable change made above right away, so the row shows the new preview
        // state in this frame rather than on the next binding pass.
        viewDataBinding.executePendingBindings()
    }

    override fun handleClick(item: CreateWithAnsweredBy<BlankGeneralModel>) {
        val isLetter = item.template.isLetter
        // Only an explicit true takes the letter path; false and null both fall through to the
        // shareable branch.
        if (isLetter == true) {
            val template = item.template
            postEventForTag(205, Pair(template, eventTag))
        } else {
            // The flag is set on the template object itself before the event is posted, so the
            // receiver and anything else holding that template see it as shareable.
            item.template.isPublicShareable = true
            // mAdapter!! throws if this holder has no adapter assigned when the tap arrives.
            postEventForTag(
                2,
                FillPathEventData(
                    item.template,
                    mAdapter!!,
                    "card"
                )
            )
        }
    }
}
