/*
 * Lists Compliment items through the data-binding base adapter and, when a row is tapped, posts
 * that Compliment as a sticky EventBus event tagged with eventTag. getLayoutId supplies the row
 * layout, and createDBSimpleViewHolder wraps the inflated binding in a holder that binds each
 * item.
 */
package app.group.adapters

import android.widget.RelativeLayout
import androidx.databinding.ViewDataBinding
import app.common.setSafeClickListener
import app.dispatch.EventBus
import com.miretra.android.R.id as ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.group.model.Compliment
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class ComplimentAdapter(
    override var eventTag: String, private var
    contentData: List<Compliment>
) :
    BaseDataBindingAdapter<Compliment>() {

    init {
        setData(contentData)
    }

    override fun getLayoutId(pos: Int): Int {
        return R.layout.group_compliment_list_item
    }

    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        pos: Int
    ): BaseRowViewHolder<Compliment> {
        // The adapter's current eventTag is copied into the holder when the holder is made, so
        // later changes to the adapter's tag do not reach existing holders.
        return ComplimentViewHolder(eventTag, viewDataBinding)
    }

    inner class ComplimentViewHolder(
        override var eventTag: String,
        private val binding: ViewDataBinding
    ) : BaseRowViewHolder<Compliment>(binding) {

        override fun bindData(position: Int, item: Compliment) {
            super.bindData(position, item)

            binding.setVariable(98, item)
            val rlLayout: RelativeLayout = binding.root.findViewById(ResourceIds.collection_row_layout)

            rlLayout.setSafeClickListener {
                EventBus.postStickyTagged(279, item, eventTag)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return 173
    }
}
