/*
 * Adapts a discovery detail into an optional header row plus list rows that each host a vertical
 * nested list of featured discovery items. The header holder maps any incoming item to the
 * adapter's own detail. The list holder builds a DiscoveryFeaturedAdapter from the list delivered
 * to onItemsLoaded together with eventTag. The hasHeader flag, true by default, controls whether
 * the header row is used.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class DiscoveryFeaturedList(override var eventTag: String,
                            val detail: DiscoveryItemDetail?,
                            private val hasHeader: Boolean = true
) : BaseHeaderRecyclerAdapter<DiscoveryItemDetail?, DiscoveryItemData>() {

    override fun getHeaderLayoutResId() = R.layout.discovery_featured_header
    override fun getNormalLayoutResId() = R.layout.library_hor_rv
    override val headerViewType: Int = 25

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override fun createNormalHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemData> {
        return FeaturedListHolder(binding)
    }

    override fun createHeaderHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemDetail?> {
        return FeaturedHeaderHolder(binding)
    }



    inner class FeaturedListHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(binding), ListLoadCallback<DiscoveryItemData> {

        override fun onItemsLoaded(list: ArrayList<DiscoveryItemData>) {
            with(binding.root) {
                // The nested list scrolls vertically inside this row.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // Each onItemsLoaded call installs a new DiscoveryFeaturedAdapter, so the nested
                // list shows only the latest delivered list.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).adapter = DiscoveryFeaturedAdapter(eventTag,list)
                val marLayoutParams = findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams as? ViewGroup.MarginLayoutParams
                // All four margins are set to 0, whatever the layout declares, and assigning
                // layoutParams back below applies them.
                marLayoutParams?.setMargins(0, 0, 0, 0)

                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams = marLayoutParams

            }
            binding.executePendingBindings()


        }

    }
    inner class FeaturedHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<DiscoveryItemDetail?>(binding) {
        override fun bindData(position: Int, detail: DiscoveryItemDetail?) {
            super.bindData(position, detail)
            // Flushes the header's bindings immediately, so its views are current when bindData
            // returns.
            binding.executePendingBindings()
        }

        // The header always shows the adapter's own detail.
        override fun map(detail: DiscoveryItemDetail?): DiscoveryItemDetail? {
            return this@DiscoveryFeaturedList.detail
        }

         }



}
