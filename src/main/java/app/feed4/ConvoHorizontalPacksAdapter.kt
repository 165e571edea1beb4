/*
 * Builds a section made of an optional header row and a row whose inner RecyclerView scrolls
 * conversation packs sideways. The header holder binds the packItem given to the adapter. Once
 * onItemsLoaded delivers the items, the list holder gives the inner list a horizontal
 * LinearLayoutManager and a ConvoMediumPackAdapter. hasHeader returns showTitle, so passing false
 * drops the header row, and the same flag is handed to each list holder.
 */
package app.feed4

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.flow.conversations.model.NewConvoFeedItem
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

/**
 * eventTag flows into ConvoMediumPackAdapter, whose rows post their taps under this tag.
 */
class ConvoHorizontalPacksAdapter(override val eventTag: String, val packItem : NewConvoFeedItem?, private val showTitle : Boolean = true) : BaseHeaderRecyclerAdapter<NewConvoFeedItem?, NewConvoDataItem>() {

    private val headerLayoutId = R.layout.new_convo_packs_header_adapter
    private val listLayoutId = R.layout.library_hor_rv
    /**
     * Exposed as headerViewType. ConvoVerticalPacksAdapter uses the same header layout but returns
     * its own value.
     */
    private val viewType = 16

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding) = ConvoHorizontalPacksHeaderHolder(viewDataBinding)

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem> = ConvoHorizontalPacksListHolder(viewDataBinding, hasHeader())

    override fun hasHeader() = showTitle

    override val headerViewType get() = viewType

    override fun getHeaderLayoutResId() = headerLayoutId

    override fun getNormalLayoutResId() = listLayoutId

    inner class ConvoHorizontalPacksListHolder(private val binding: ViewDataBinding, private val showTitle : Boolean) : BaseRowViewHolder<NewConvoDataItem>(binding), ListLoadCallback<NewConvoDataItem>
    {
        /**
         * Each call replaces the inner adapter with a new one built from list, so a repeated load
         * shows only the latest items; false goes in as the nested adapter's enabled flag.
         */
        override fun onItemsLoaded(list: ArrayList<NewConvoDataItem>) {
            val view = binding.root
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = ConvoMediumPackAdapter(eventTag, list, false)
            binding.executePendingBindings()
        }
    }
    
    inner class ConvoHorizontalPacksHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<NewConvoFeedItem?>(binding)
    {
        override fun bindData(position: Int, item: NewConvoFeedItem?) {
            super.bindData(position, item)
            binding.root
            binding.executePendingBindings()
        }
        /**
         * Ignores its argument and always returns packItem, which may be null.
         */
        override fun map(item: NewConvoFeedItem?) = packItem
    }
}
