/*
 * Lists PromptModel entries from a GroupPromptResponse with data binding and, when a row's
 * cl_root_general layout is tapped, posts the prompt's template as a sticky EventBus event tagged
 * with eventTag. getLayoutId names the row layout, and createDBSimpleViewHolder wraps each
 * inflated binding in a holder that binds the item.
 */
package app.group.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R.id as ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.group.model.GroupPromptResponse
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class PromptAdapter(
    override var eventTag: String, private var
    contentData: List<GroupPromptResponse.PromptModel>
) :
    BaseDataBindingAdapter<GroupPromptResponse.PromptModel>() {
    init {
        setData(contentData)
    }

    override fun getLayoutId(pos: Int): Int {
        return R.layout.group_prompt_list_view
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        pos: Int
    ): BaseRowViewHolder<GroupPromptResponse.PromptModel> {
        return PromptViewHolder(eventTag, viewDataBinding)
    }

    inner class PromptViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<GroupPromptResponse.PromptModel>(binding) {

        override fun bindData(position: Int, item: GroupPromptResponse.PromptModel) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            val clLayout: ConstraintLayout = binding.root.findViewById(ResourceIds.cl_root_general)

            clLayout.setSafeClickListener {
                // Only item.data.template is posted, not the whole model, unlike the row binding,
                // which receives the full item.
                EventBus.postStickyTagged(201, item.data.template, eventTag)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // All positions report one view type, matching the single layout from getLayoutId.
        return 176
    }
}
