/*
 * Adapts a discovery detail into an optional header row plus list rows that each host a vertical
 * nested RecyclerView of featured club items. The header holder ignores the item it is given and
 * maps to the adapter's own detail. The list holder waits for onItemsLoaded and then builds a
 * ClubFeaturedAdapter from the delivered list, eventTag and clubEventData. The hasHeader
 * constructor flag, true by default, controls whether the header row is used.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.lwbase.BaseHeaderRecyclerAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback
import com.miretra.android.R

class DiscoveryEventHeader(override var eventTag: String,
                           val detail: DiscoveryItemDetail?,
                           private val hasHeader: Boolean = true,
                           val clubEventData: ClubEventData,
) : BaseHeaderRecyclerAdapter<DiscoveryItemDetail?, DiscoveryItemData>() {

    override fun getHeaderLayoutResId() = R.layout.discovery_featured_header
    override fun getNormalLayoutResId() = R.layout.library_hor_rv
    override val headerViewType: Int = 25

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override fun createNormalHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemData> {
        return EventListHolder(binding)
    }

    override fun createHeaderHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemDetail?> {
        return EventHeaderHolder(binding)
    }



    inner class EventListHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(binding), ListLoadCallback<DiscoveryItemData> {

        override fun onItemsLoaded(list: ArrayList<DiscoveryItemData>) {
            with(binding.root) {
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutManager =
                    LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                // A new ClubFeaturedAdapter is built on every onItemsLoaded call, so each delivery
                // replaces the previous rows rather than merging with them.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).adapter = ClubFeaturedAdapter(eventTag,list,clubEventData = clubEventData)
                val marLayoutParams = findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams as? ViewGroup.MarginLayoutParams
                // Margins are forced to zero on all sides, whatever the layout declared; assigning
                // layoutParams back below applies the change.
                marLayoutParams?.setMargins(0, 0, 0, 0)

                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams = marLayoutParams

            }
            // Runs pending binding work now instead of on the next frame.
            binding.executePendingBindings()


        }

    }
    inner class EventHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<DiscoveryItemDetail?>(binding) {
        override fun bindData(position: Int, detail: DiscoveryItemDetail?) {
            super.bindData(position, detail)

            // Flushes the header's bindings immediately, so its views hold their values as soon as
            // bindData returns.
            binding.executePendingBindings()



        }

        // The header always shows the adapter's own detail.
        override fun map(detail: DiscoveryItemDetail?): DiscoveryItemDetail? {
            return this@DiscoveryEventHeader.detail
        }



    }



}
