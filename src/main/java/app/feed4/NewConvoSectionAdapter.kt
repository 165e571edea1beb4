/*
 * Shows one conversation feed section: an optional header row, then a row holding a horizontal
 * list of NewConvoDataItem entries. The header always renders the feedItem passed to the adapter.
 * The list row builds a CategoriesAdapter each time its items load and points it at the feed
 * item's url. fullWidth decides whether the header exists at all, and it is also passed to each
 * list holder.
 */
package app.feed4

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miretra.android.R
import com.miretra.android.flow.conversations.model.NewConvoDataItem
import com.miretra.android.flow.conversations.model.NewConvoFeedItem
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class NewConvoSectionAdapter(
    override var eventTag: String,
    private val feedItem: NewConvoFeedItem?,
    private val fullWidth: Boolean = true
) :
    BaseHeaderRecyclerAdapter<NewConvoFeedItem?, NewConvoDataItem>() {

    private val headerLayoutId = R.layout.new_convo_packs_header_adapter
    private val itemLayoutId = R.layout.library_hor_rv
    private val spanCount = 17

    inner class NewConvoHeaderHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<NewConvoFeedItem?>(binding) {

        /**
         * Ignores the item it is given and always maps to the adapter's own feedItem, so the
         * header shows this section whatever the base class supplies.
         */
        override fun map(item: NewConvoFeedItem?): NewConvoFeedItem? = feedItem

        override fun bindData(position: Int, item: NewConvoFeedItem?) {
            super.bindData(position, item)

            val root = binding.root

            binding.executePendingBindings()
        }
    }

    inner class NewConvoListHolder(private val binding: ViewDataBinding, private val fullWidth: Boolean) :
        BaseRowViewHolder<NewConvoDataItem>(binding), ListLoadCallback<NewConvoDataItem> {

        /**
         * Runs on each load and installs a new horizontal layout manager and a new adapter. It
         * throws NullPointerException if feedItem, its data or its url is null, so the section
         * must carry a url before items load.
         */
        override fun onItemsLoaded(list: ArrayList<NewConvoDataItem>) {
            val root = binding.root
            root.findViewById<RecyclerView>(R.id.rv_recycler).layoutManager =
                LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            root.findViewById<RecyclerView>(R.id.rv_recycler).adapter = CategoriesAdapter(
                eventTag,
                list,
                showTitle = false,
                url = feedItem?.data?.url!!
            )
            binding.executePendingBindings()
        }

    }

    /**
     * When fullWidth is false, the section is only the list row with no header.
     */
    override fun hasHeader(): Boolean = fullWidth

    /**
     * The spanCount constant, 17, also serves as the header's view type id.
     */
    override val headerViewType: Int get() = spanCount

    override fun getHeaderLayoutResId(): Int = headerLayoutId

    override fun getNormalLayoutResId(): Int = itemLayoutId

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): NewConvoHeaderHolder =
        NewConvoHeaderHolder(viewDataBinding)

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem> =
        NewConvoListHolder(viewDataBinding, hasHeader())


    fun getFeedItem(): NewConvoFeedItem? = feedItem
}
