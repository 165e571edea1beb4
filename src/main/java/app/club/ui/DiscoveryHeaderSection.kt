/*
 * Builds a discovery section with an optional header row bound to the constructor item, followed
 * by rows whose clubs are shown in a vertical DiscoveryClubsAdapter. ListHolder gets its items
 * through ListLoadCallback and builds that adapter with the event tag and the header item's title,
 * which is null when item is null. DetailHolder.map and getDetail both return the constructor
 * item, so the header and the nested list read the same detail.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback
import kotlinx.android.synthetic.main.library_hor_rv.view.rv_items

/**
 * currentEdventTag is exposed as eventTag and passed to the nested adapter. hasHeader defaults to
 * true.
 */
class DiscoveryHeaderSection(
    private var currentEdventTag: String,
    private val item: DiscoveryItemDetail?,
    private val hasHeader: Boolean = true,
) :
    BaseHeaderRecyclerAdapter<DiscoveryItemDetail?, DiscoveryItemData>() {
    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemDetail?> {
        return DetailHolder(viewDataBinding)
    }

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemData> {
        return ListHolder(viewDataBinding)
    }

    override val eventTag: String get() {
        return currentEdventTag
    }

    inner class ListHolder(private val dbinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(dbinding), ListLoadCallback<DiscoveryItemData> {
        /**
         * Each load installs a new vertical layout manager and adapter, replacing whatever the row
         * showed before.
         */
        override fun onItemsLoaded(list: ArrayList<DiscoveryItemData>) {
            val views = dbinding.root
            views.rv_items.layoutManager = LinearLayoutManager(views.context, LinearLayoutManager.VERTICAL, false)
            views.rv_items.adapter = DiscoveryClubsAdapter(eventTag, list, getDetail()?.title)
            // Sets all four margins of the nested list to zero, when the layout params are margin
            // params.
            val param = views.rv_items.layoutParams as? ViewGroup.MarginLayoutParams
            param?.setMargins(
                0,
                0,
                0,
                0
            )
            views.rv_items.layoutParams = param
            dbinding.executePendingBindings()
        }
    }



    override fun getNormalLayoutResId(): Int {
        return R.layout.library_hor_rv
    }

    fun getDetail(): DiscoveryItemDetail? {
        return item
    }

    inner class DetailHolder(private val dbinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemDetail?>(dbinding) {
        override fun bindData(
            position: Int,
            itemDetail: DiscoveryItemDetail?
        ) {
            super.bindData(position, itemDetail)
            dbinding.executePendingBindings()
        }

        /**
         * Ignores the bound value and returns the constructor item through getDetail.
         */
        override fun map(value: DiscoveryItemDetail?): DiscoveryItemDetail? {
            return getDetail()
        }
    }

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    /**
     * The header uses the fixed view type 26. No normal-row view type is overridden here.
     */
    override val headerViewType: Int get() {
        return 26
    }

    override fun getHeaderLayoutResId(): Int {
        return R.layout.discovery_featured_header
    }

}
