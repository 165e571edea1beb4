/*
 * Builds a two-part list for one feed item: an optional header row tied to the fixed feedItem, and
 * normal rows that each host a horizontal RecyclerView of small packs. The header holder's map
 * returns feedItem whatever item it is given. Normal rows receive their data through
 * ListLoadCallback, and each delivered list installs a fresh NewConvoSmallPacksAdapter that shares
 * this adapter's eventTag.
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

/**
 * showHeader defaults to true; passing false removes the header row through hasHeader.
 */
class NewConvoPacksHeaderItem(override val eventTag: String,
                              val feedItem: NewConvoFeedItem,
                              private val showHeader: Boolean = true): BaseHeaderRecyclerAdapter<NewConvoFeedItem?, NewConvoDataItem>() {
    override fun getHeaderLayoutResId(): Int = R.layout.new_convo_packs_header_adapter

    override fun getNormalLayoutResId(): Int = R.layout.library_hor_rv

    /**
     * View type 15 is what marks the header row apart from the normal rows.
     */
    override val headerViewType: Int
        get() = 15

    override fun hasHeader(): Boolean {
        return showHeader
    }

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): PacksHeaderViewHolder {
        return PacksHeaderViewHolder(viewDataBinding)
    }

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoDataItem> {
        // The holder is given hasHeader() as it reads at creation time.
        return PacksListViewHolder(viewDataBinding, hasHeader())
    }

    inner class PacksHeaderViewHolder(val viewDataBinding: ViewDataBinding): BaseRowViewHolder<NewConvoFeedItem?>(viewDataBinding){
        override fun map(item: NewConvoFeedItem?): NewConvoFeedItem {
            return feedItem
        }

        override fun bindData(position: Int, item: NewConvoFeedItem?) {
            super.bindData(position, item)
            viewDataBinding.root
            viewDataBinding.executePendingBindings()
        }
    }

    inner class PacksListViewHolder(val binding: ViewDataBinding, val showHeader: Boolean): BaseRowViewHolder<NewConvoDataItem>(binding), ListLoadCallback<NewConvoDataItem>{
        override fun onItemsLoaded(list: ArrayList<NewConvoDataItem>) {
            val view = binding.root
            // The layout manager is set again on every load, horizontal and not reversed, so the
            // packs run left to right.
            view.findViewById<RecyclerView>(R.id.rv_recycler).layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            // Each load sets a new adapter with showTitle false instead of updating the old one,
            // so the strip starts again from its first pack.
            view.findViewById<RecyclerView>(R.id.rv_recycler).adapter = NewConvoSmallPacksAdapter(eventTag, list, false)
            binding.executePendingBindings()
        }
    }
}
