/*
 * Shows a partly filled template inside a view stub and adds buttons for opening the blank post
 * and for a find-friend action. bindData gets the stub proxy for the binding type. On the first
 * bind it sets the item's layout and inflates the stub, and an inflate listener binds the event
 * tag and the item's data into the new view. On later binds it re-binds the binding that already
 * exists. Finally it wires the complete and find-friend buttons and adjusts the title and icons by
 * data type.
 */
package answers

import android.view.View
import android.view.ViewStub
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
import app.common.setSafeClickListener
import app.databinding3.JournalPartialBinding
import app.databinding3.JournalStreakBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import com.google.android.material.imageview.ShapeableImageView
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.daily.FilledContentModel
import com.miretra.android.appdata.view.journal.PartialModel
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwcore.model.BlankGeneralModel
import com.miretra.android.view.widgets.HapticImageView

/**
 * ViewHolder for displaying partially filled template content
 * inflated into a view stub, with an action button to open it.
 *
 * @param M The type of the partial model's data
 */
class PartialViewHolder<M>(private val binding: ViewDataBinding) :
    BaseRowViewHolder<PartialModel<M>>(binding) {

    /**
     * Called after the nested view stub is inflated.
     * Binds the inflated content with data.
     */
    private fun onInflated(
        holder: PartialViewHolder<M>,
        item: PartialModel<M>,
        stub: ViewStub?,
        view: View
    ) {
        // Returns null when the inflated layout is not a data binding layout; bindPartialData then
        // does nothing.
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        holder.bindPartialData(binding, item.bindingVariable, item.inflatedLayoutData)
    }

    /**
     * Handles click on the partial action button.
     * Opens the blank post of the item's template.
     */
    private fun onPartialActionClick(item: PartialModel<M>, holder: PartialViewHolder<M>, view: View) {
        when (val data = item.inflatedLayoutData) {
            is FilledContentModel<*> -> {
                // A null template still takes this branch, so the blank event is sent with a null
                // template and no flag set. Any other template type is only logged.
                if (data.template == null || data.template is BlankGeneralModel) {
                    // Mark as revealing from complete state
                    if (data.template != null) {
                        data.template.isFromCompleteToReveal = true
                    }
                    AppUtils.sendBlankEvent(
                        data.template,
                        holder.eventTag,
                        isEdit = false
                    )
                } else {
                    logMessage("Wrong data type in partial view")
                }
            }

            else -> {
                logMessage("Not supported data type in partial view")
            }
        }
    }

    /**
     * Each supported binding type exposes its stub under a different property; any other binding
     * throws, so bindData cannot run for it.
     */
    private fun findViewStub(binding: ViewDataBinding): ViewStubProxy {
        return when (binding) {
            is JournalStreakBinding -> binding.stub
            is JournalPartialBinding -> binding.tagBinding
            else -> throw NotImplementedError("You need to provide the viewStubProxy variable")
        }
    }

    private fun bindFilledContent(view: View, data: FilledContentModel<*>) {
        val heading = view.findViewById<TextView>(ResourceIds.tv_title)
        heading.maxLines = 1
        val identityMetrics: ShapeableImageView?
        val hapticImageView: HapticImageView
        // With no answer text, the tags block is pushed down by 84 scaled dp and the add-comment
        // view hidden, while the profile image keeps its visibility. With text, both the profile
        // image, if present, and the add-comment view are hidden.
        if (data.answers.text.isNullOrEmpty()) {
            val tagsContainer = view.findViewById<View>(ResourceIds.layout_tags)
            // The cast requires the tags view's parent to be a ConstraintLayout, or it throws
            // ClassCastException.
            val layoutParams =
                view.findViewById<View>(ResourceIds.layout_tags).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = AppUtils.dpToPxScaled(84)
            // Assigning the params back applies the new margin.
            tagsContainer.layoutParams = layoutParams
            hapticImageView = view.findViewById<HapticImageView>(ResourceIds.et_add_comment)
            hapticImageView.setInvisible()
            return
        }
        identityMetrics = view.findViewById<ShapeableImageView?>(ResourceIds.iv_profile)
        identityMetrics?.setInvisible()
        hapticImageView = view.findViewById<HapticImageView>(ResourceIds.et_add_comment)
        hapticImageView.setInvisible()
    }

    /**
     * Binds data to the inflated content view.
     */
    private fun bindPartialData(binding: ViewDataBinding?, bindingVariable: Int, data: Any?) {
        if (binding == null) return
        // The holder's eventTag goes under binding id 41 and the data under the item's own
        // variable id.
        binding.setVariable(41, eventTag)
        binding.setVariable(bindingVariable, data)
    }

    override fun bindData(position: Int, item: PartialModel<M>) {
        super.bindData(position, item)
        val proxy = findViewStub(binding)
        // A stub inflates only once, so a recycled holder reuses the binding found on the inflated
        // root.
        if (proxy.isInflated) {
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(proxy.root)
            this@PartialViewHolder.bindPartialData(
                binding,
                item.bindingVariable,
                item.inflatedLayoutData
            )
            proxy.root.setupTouchConsumer()
        } else {
            // The layout must be set before inflate and is fixed at the first inflation; later
            // binds keep it whatever contentLayout says.
            proxy.viewStub?.layoutResource = item.contentLayout
            // Registered before inflate so that onInflated binds the data into the newly inflated
            // view.
            proxy.setOnInflateListener { stub, view ->
                onInflated(this, item, stub, view)
            }
            proxy.viewStub?.inflate()?.let { inflatedView ->
                inflatedView.setupTouchConsumer()
                // The inflated content is made non-clickable and disabled only on first inflation;
                // the rebind path does not set these again.
                inflatedView.isClickable = false
                inflatedView.isEnabled = false
            }
        }
        val root = binding.root
        // The settings icon is optional in these layouts and is hidden when present.
        root.findViewById<ImageView?>(R.id.iv_setting_other)?.hide()
        val action = root.findViewById<TextView>(ResourceIds.tv_complete)
        // The listener is replaced on every bind, so it always captures the current item.
        action.setOnClickListener { onPartialActionClick(item, this, it) }

        // Set up the find-friend button
        val viewFullButton: TextView = root.findViewById(ResourceIds.tv_find_friend)
        viewFullButton.setSafeClickListener {
            // Posts event 224 tagged with the holder's eventTag and no payload.
            EventBus.postStickyTagged(224, null, eventTag)
        }
        // Filled content gets a one-line title plus the adjustments in bindFilledContent; any
        // other data gets a two-line title.
        when (val data = item.inflatedLayoutData) {
            is FilledContentModel<*> -> bindFilledContent(
                root,
                data
            )

            else -> root.findViewById<TextView>(ResourceIds.tv_title).maxLines = 2
        }
    }
}
