/*
 * Binds a bucket feed row whose body is inflated into a view stub from the item's layout resource,
 * then adjusts the views shared by the row. bindData inflates the stub once per holder, and on
 * later binds it rebinds the binding that already exists. In both cases bindVariables passes in
 * the event tag and the item's data. bindData then wires the reveal button to post an event or
 * send a blank event, chosen by the content's template and hidden flag. For filled content,
 * applyViewState sets the number of text lines, the answer margin and the answer image's
 * visibility.
 */
package answers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import app.binding.AppUtils
import app.binding.logMessage
import app.binding.setInvisible
import app.binding.setupTouchConsumer
import app.common.hide
import app.databinding3.BucketFeedPartialBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.google.android.material.imageview.ShapeableImageView
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.view.journal.BucketFeedPartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel

class BucketFeedPartialViewHolder<M>(private val viewDataBinding: ViewDataBinding) : BaseRowViewHolder<BucketFeedPartialModel<M>>(viewDataBinding) {
    /**
     * Only a BucketFeedPartialBinding carries the stub this holder needs, so any other binding
     * type throws on the first bindData.
     */
    private fun getViewStubContent(binding: ViewDataBinding): ViewStubProxy {
        return when (binding) {
            is BucketFeedPartialBinding -> binding.itemsBinding
            else -> throw IllegalStateException("You need to provide the viewStubProxy variable")
        }
    }

    /**
     * Holds the answer layout's original top margin, saved the first time an empty answer moves
     * it, so that a reused holder can put it back when a later item has answer text; it stays null
     * until then.
     */
    private var defaultAnswerTopMargin: Int? = null
    private fun applyViewState(commonView: View, inflatedLayoutData: FilledContentModel<*>) {
        val contentText = commonView.findViewById<TextView>(ResourceIds.contentText)
        contentText.maxLines = 1
        // Example: a first bind with empty answer text saves the layout's own margin, sets 12dp
        // scaled to pixels and shows the answer image; a later bind with text restores the saved
        // margin and makes the image invisible.
        if (inflatedLayoutData.answers.text.isNullOrEmpty()) {
            val answerLayout = commonView.findViewById<View>(ResourceIds.answerLayout)
            val params = (commonView.findViewById<View>(ResourceIds.answerLayout).layoutParams as ConstraintLayout.LayoutParams).apply {
                if (defaultAnswerTopMargin == null) defaultAnswerTopMargin = topMargin
                topMargin = AppUtils.dpToPxScaled(12)
            }
            answerLayout.layoutParams = params
            commonView.findViewById<ShapeableImageView>(ResourceIds.answerImage)?.visibility = View.VISIBLE

        }
        else{
            // If no empty answer has been bound yet, nothing was saved and the layout's own margin
            // is left untouched.
            defaultAnswerTopMargin?.let { margin ->
                val answerLayout = commonView.findViewById<View>(ResourceIds.answerLayout)
                answerLayout.layoutParams = (answerLayout.layoutParams as ConstraintLayout.LayoutParams).apply { topMargin = margin }
            }
            val button = commonView.findViewById<ShapeableImageView>(ResourceIds.answerImage)
            button?.setInvisible()
        }

        // Only a true customHidden changes the reveal label, so false or null leaves whatever text
        // the button already has.
        if(inflatedLayoutData.customHidden == true){
            val revealButton = commonView.findViewById<TextView>(ResourceIds.revealButton)
            revealButton.text = "SHARE TO REVEAL"
        }

    }

    /**
     * A null binding, as DataBindingUtil.getBinding returns for a view with no binding attached,
     * is skipped.
     */
    private fun bindVariables(inflatedBinding: ViewDataBinding?, variableId: Int, data: Any?) {
        inflatedBinding?.apply {
            // binding variable id of the event tag
            setVariable(41, eventTag)
            setVariable(variableId, data)
        }
    }

    override fun bindData(position: Int, item: BucketFeedPartialModel<M>) {
        super.bindData(position, item)
        val stubContent = getViewStubContent(viewDataBinding)
        // A reused holder already has its stub inflated, so only the variables are rebound on the
        // existing binding.
        if (stubContent.isInflated) {
            bindVariables(DataBindingUtil.getBinding(stubContent.root), item.bindingVariable, item.inflatedLayoutData)
            stubContent.root.setupTouchConsumer()
        } else {
            // The layout resource must be set before inflate; the listener binds the new view
            // during inflate, so the variables are in place before the touch settings below run.
            stubContent.viewStub?.layoutResource = item.contentLayout
            stubContent.setOnInflateListener { stub, inflated ->
                val inflatedBinding = DataBindingUtil.bind<ViewDataBinding>(inflated)
                bindVariables(inflatedBinding, item.bindingVariable, item.inflatedLayoutData)
            }

            // The view returned by inflate gets the touch consumer and is made non-clickable and
            // disabled; if the stub has no ViewStub, this is skipped.
            stubContent.viewStub?.inflate()?.run {
                setupTouchConsumer()
                isClickable = false
                isEnabled = false
            }

        }

        val commonView = viewDataBinding.root
        val moreSetting : ImageView? = commonView.findViewById(R.id.iv_setting_other)
        moreSetting?.hide()
        val revealButton = commonView.findViewById<TextView>(ResourceIds.revealButton)
        // The listener is replaced on every bind and reads the item captured here, so a tap acts
        // on the currently bound item.
        revealButton.setOnClickListener {
            if (item.inflatedLayoutData is FilledContentModel<*>) {
                // With a null or blank template and customHidden true, the whole content model is
                // posted as sticky event 242 tagged with eventTag; otherwise a null or blank
                // template is marked isFromCompleteToReveal and sent as a blank event, and a null
                // template is passed on as null.
                if(((item.inflatedLayoutData as FilledContentModel<*>).template == null ||
                            (item.inflatedLayoutData as FilledContentModel<*>).template is BlankGeneralModel) && (item.inflatedLayoutData as FilledContentModel<*>).customHidden == true){
                    EventBus.postStickyTagged(242, item.inflatedLayoutData, eventTag)
                }
                else if ((item.inflatedLayoutData as FilledContentModel<*>).template == null || (item.inflatedLayoutData as FilledContentModel<*>).template is BlankGeneralModel) {

                    ((item.inflatedLayoutData as FilledContentModel<*>).template as BlankGeneralModel?)?.isFromCompleteToReveal = true
                    AppUtils.sendBlankEvent(
                        ((item.inflatedLayoutData as FilledContentModel<*>).template as BlankGeneralModel?), eventTag
                    )


                } else {
                    logMessage("Wrong data type in partial view")
                }
            } else {
                logMessage("Not supported data type in partial view")
            }
        }
        // Filled content shows one line of content text, while any other data shows two.
        if (item.inflatedLayoutData is FilledContentModel<*>) {
            applyViewState(commonView, item.inflatedLayoutData as FilledContentModel<*>)
        } else {
            val contentText = commonView.findViewById<TextView>(ResourceIds.contentText)
            contentText.maxLines = 2
        }
    }
}
