/*
 * Builds a section made of an optional header row and a row that holds a nested two-column grid of
 * conversation items. The header holder binds the category detail given to the adapter. The list
 * holder receives the loaded items through onItemsLoaded and fits the inner RecyclerView with a
 * GridLayoutManager and a ConvoOneSpanListAdapter. hasHeader returns showTitle, so passing false
 * leaves out the header row, and the same flag goes to each list holder.
 */
package app.feed4

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoCategoryDetailResponse
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

/**
 * eventTag is passed on to the nested grid adapter, so taps inside the grid are posted under the
 * same tag as this section.
 */
class ConvoCategoryDetailAdapter(override val eventTag: String, val categoryDetail : NewConvoCategoryDetailResponse?, private val showTitle : Boolean = true) : BaseHeaderRecyclerAdapter<NewConvoCategoryDetailResponse?, NewConvoDataItem>() {

    private val headerLayoutId = R.layout.new_convo_category_item_header_adapter
    private val listLayoutId = R.layout.new_convo_category_detail_rv
    /**
     * Returned as headerViewType, which gives the header row a view type of its own, apart from
     * the list row.
     */
    private val viewType = 23

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding) = ConvoCategoryHeaderHolder(viewDataBinding)

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem> = ConvoCategoryListHolder(viewDataBinding, hasHeader())

    override fun hasHeader() = showTitle

    override val headerViewType get() = viewType

    override fun getHeaderLayoutResId() = headerLayoutId

    override fun getNormalLayoutResId() = listLayoutId

    inner class ConvoCategoryListHolder(private val binding: ViewDataBinding, private val showTitle : Boolean) : BaseRowViewHolder<NewConvoDataItem>(binding), ListLoadCallback<NewConvoDataItem>
    {
        /**
         * On each call a new layout manager and a new ConvoOneSpanListAdapter built from list
         * replace whatever the inner RecyclerView held before, so a repeated load shows only the
         * latest items; false goes in as the nested adapter's enabled flag.
         */
        override fun onItemsLoaded(list: ArrayList<NewConvoDataItem>) {
            val view = binding.root
            // two-column vertical grid
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = GridLayoutManager(view.context, 2,
                RecyclerView.VERTICAL, false)
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = ConvoOneSpanListAdapter(
                eventTag, list, false)
            // Applies the pending binding changes right away instead of waiting for the next
            // frame.
            binding.executePendingBindings()
        }
    }
    
    inner class ConvoCategoryHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<NewConvoCategoryDetailResponse?>(binding)
    {
        override fun bindData(position: Int, item: NewConvoCategoryDetailResponse?) {
            super.bindData(position, item)
            binding.root
            binding.executePendingBindings()
        }
        /**
         * Ignores its argument and always returns the categoryDetail given to the adapter, which
         * may be null.
         */
        override fun map(item: NewConvoCategoryDetailResponse?) = categoryDetail
    }
}
