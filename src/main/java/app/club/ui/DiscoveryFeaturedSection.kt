/*
 * Builds a featured discovery section: an optional header row bound to the constructor's
 * DiscoveryItemDetail, followed by rows that each hold a horizontal list of club categories. The
 * base header adapter gets its holders, layouts and view types through the overrides here.
 * ListHolder receives its items through ListLoadCallback and installs a new ClubCategoriesAdapter
 * on each load, passing along this section's event tag.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AppUtils
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.lwbase.BaseHeaderRecyclerNewAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback
import kotlinx.android.synthetic.main.library_hor_rv.view.rv_items

/**
 * currentEventTag is exposed as eventTag and passed to the nested category adapters. hasHeader
 * defaults to true.
 */
class DiscoveryFeaturedSection(
    private var currentEventTag: String,
    private val item: DiscoveryItemDetail?,
    private val hasHeader: Boolean = true,
) :
    BaseHeaderRecyclerNewAdapter<DiscoveryItemDetail?, DiscoveryItemData>() {

    override fun createNormalHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemData> {
        return ListHolder(viewDataBinding)
    }


    override fun getHeaderData(): DiscoveryItemDetail? {
        return item
    }

    override fun createHeaderHolder(viewDataBinding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemDetail?> {
        return DetailHolder(viewDataBinding)
    }

    override val eventTag: String get() {
        return currentEventTag
    }

    inner class ListHolder(private val dbinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(dbinding), ListLoadCallback<DiscoveryItemData> {
        /**
         * Each load replaces both the layout manager and the adapter, so the row shows only the
         * latest list and keeps no previous items.
         */
        override fun onItemsLoaded(list: ArrayList<DiscoveryItemData>) {
            val views = dbinding.root
            views.rv_items.layoutManager = LinearLayoutManager(views.context, LinearLayoutManager.HORIZONTAL, false)
            views.rv_items.adapter = ClubCategoriesAdapter(eventTag, list)
            // Applies a scaled 10 dp margin on the left and right of the nested list, and none on
            // the top or bottom. The margins are set only when the layout params are margin
            // params.
            val param = views.rv_items.layoutParams as? ViewGroup.MarginLayoutParams
            param?.setMargins(
                AppUtils.dpToPxScaled(10),
                0,
                AppUtils.dpToPxScaled(10),
                0
            )
            views.rv_items.layoutParams = param
            dbinding.executePendingBindings()
        }
    }

    /**
     * This fixed normal-row type differs from the header's type of 32, so the base adapter can
     * tell the two rows apart.
     */
    override val normalViewType: Int get() {
        return 182
    }


    override fun getNormalLayoutResId(): Int {
        return R.layout.library_hor_rv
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
         * Ignores the bound value and returns the constructor item, so the header always shows
         * item.
         */
        override fun map(value: DiscoveryItemDetail?): DiscoveryItemDetail? {
            return getHeaderData()
        }
    }

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override val headerViewType: Int get() {
        return 32
    }


    override fun getHeaderLayoutResId(): Int {
        return R.layout.discovery_featured_header
    }


}
