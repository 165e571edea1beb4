/*
 * Lists ConvoItem entries from a ConvoResponse with data binding and, when a row's convo_item
 * layout is tapped, posts that item as a sticky EventBus event tagged with eventTag. getLayoutId
 * names the row layout, and createDBSimpleViewHolder wraps each inflated binding in a holder that
 * binds the item.
 */
package app.group.adapters

import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R.id as ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.group.model.ConvoResponse
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class ConvoAdapter(
    override var eventTag: String, private var
    contentData: List<ConvoResponse.ConvoItem>
) :
    BaseDataBindingAdapter<ConvoResponse.ConvoItem>() {

    init {
        setData(contentData)
    }

    override fun getLayoutId(pos: Int): Int {
        return R.layout.group_convo_list_item
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        pos: Int
    ): BaseRowViewHolder<ConvoResponse.ConvoItem> {
        return ConvoViewHolder(eventTag, viewDataBinding)
    }

    inner class ConvoViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<ConvoResponse.ConvoItem>(binding) {

        override fun bindData(position: Int, item: ConvoResponse.ConvoItem) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            // Looked up on each bind. The view must exist in group_convo_list_item, or
            // findViewById returns null and the assignment to the non-null declaration throws.
            val llLayout: LinearLayout = binding.root.findViewById(ResourceIds.convo_item)

            llLayout.setSafeClickListener {
                EventBus.postStickyTagged(292, item, eventTag)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 182
    }
}
