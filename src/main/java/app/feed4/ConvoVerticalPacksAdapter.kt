/*
 * Builds a section made of an optional header row and a row whose inner RecyclerView stacks
 * collection items vertically. The header holder binds the packItem given to the adapter. Once
 * onItemsLoaded delivers the items, the list holder sets a vertical LinearLayoutManager and a
 * ConvoCollectionAdapter that receives the url from packItem's data, so every row's click event
 * carries that url. hasHeader returns showTitle, so passing false drops the header row.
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

class ConvoVerticalPacksAdapter(override val eventTag: String, val packItem : NewConvoFeedItem?, private val showTitle : Boolean = true) : BaseHeaderRecyclerAdapter<NewConvoFeedItem?, NewConvoDataItem>() {

    private val headerLayoutId = R.layout.new_convo_packs_header_adapter
    private val listLayoutId = R.layout.library_hor_rv
    /**
     * Returned as headerViewType. It differs from ConvoHorizontalPacksAdapter's value although
     * both use the same header and list layouts.
     */
    private val viewType = 18

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding) = ConvoPacksHeaderHolder(viewDataBinding)

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem> = ConvoVerticalPacksListHolder(viewDataBinding, hasHeader())

    override fun hasHeader() = showTitle

    override val headerViewType get() = viewType

    override fun getHeaderLayoutResId() = headerLayoutId

    override fun getNormalLayoutResId() = listLayoutId

    inner class ConvoVerticalPacksListHolder(private val binding: ViewDataBinding, private val showTitle : Boolean) : BaseRowViewHolder<NewConvoDataItem>(binding), ListLoadCallback<NewConvoDataItem>
    {
        override fun onItemsLoaded(list: ArrayList<NewConvoDataItem>) {
            val view = binding.root
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
            // The url is read from packItem each time items arrive and is shared by every row of
            // the new nested adapter, which replaces any earlier one.
            view.findViewById<RecyclerView>(ResourceIds.recyclerView).adapter = ConvoCollectionAdapter(eventTag, list, false, packItem?.data?.url!!)
            binding.executePendingBindings()
        }
    }
    
    inner class ConvoPacksHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<NewConvoFeedItem?>(binding)
    {
        override fun bindData(position: Int, item: NewConvoFeedItem?) {
            super.bindData(position, item)
            binding.root
            binding.executePendingBindings()
        }
        /**
         * Ignores its argument and always returns packItem, the same object whose data url feeds
         * the nested list.
         */
        override fun map(item: NewConvoFeedItem?) = packItem
    }
}
