/*
 * Adapts a discovery detail into an optional header row plus list rows that each host a horizontal
 * carousel of trending clubs. getHeaderData returns the constructor detail and the header holder's
 * map reads it from there, so the header ignores the item passed to it. The list holder waits for
 * onItemsLoaded and then builds a TrendingClubsAdapter from the delivered list, eventTag and
 * clubEventData. The header and list rows use separate view types, and hasHeader decides whether
 * the header is used.
 */
package app.club.ui

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.flow.clubs.model.DiscoveryItemDetail
import com.miretra.android.lwbase.BaseHeaderRecyclerNewAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import com.miretra.android.lwbase.ListLoadCallback

class DiscoveryEventList(override var eventTag: String,
                           private val detail: DiscoveryItemDetail?,
                           private val hasHeader: Boolean = true,
                         val clubEventData: ClubEventData,
) : BaseHeaderRecyclerNewAdapter<DiscoveryItemDetail?, DiscoveryItemData>() {

    override fun getHeaderLayoutResId() = R.layout.discovery_featured_header
    override fun getNormalLayoutResId() = R.layout.library_hor_rv
    override val headerViewType: Int = 33
    override val normalViewType: Int = 215
    override fun getHeaderData(): DiscoveryItemDetail? {
        return detail
    }

    override fun hasHeader(): Boolean {
        return hasHeader
    }

    override fun createNormalHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemData> {
        return EventCarouselListHolder(binding)
    }

    override fun createHeaderHolder(binding: ViewDataBinding): BaseRowViewHolder<DiscoveryItemDetail?> {
        return EventCarouselHeaderHolder(binding)
    }



    inner class EventCarouselListHolder(private val binding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(binding), ListLoadCallback<DiscoveryItemData> {

        override fun onItemsLoaded(list: ArrayList<DiscoveryItemData>) {
            with(binding.root) {
                // The carousel scrolls sideways; the layout manager is set again on every
                // onItemsLoaded call for this reused row.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // A fresh TrendingClubsAdapter is made on each onItemsLoaded call, so every
                // delivery replaces the carousel contents.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).adapter = TrendingClubsAdapter(eventTag,list, clubEventData = clubEventData)
                val marLayoutParams = findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams as? ViewGroup.MarginLayoutParams
                // The 10 dp side insets are converted to pixels with AppUtils.dpToPxScaled, so
                // they follow screen density; top and bottom stay 0.
                marLayoutParams?.setMargins(AppUtils.dpToPxScaled(10), 0, AppUtils.dpToPxScaled(10), 0)

                // Assigning the edited layoutParams back is what makes the view pick up the new
                // margins.
                findViewById<RecyclerView>(ResourceIds.recyclerViewMatches).layoutParams = marLayoutParams

            }
            // Forces pending binding work to run now rather than on the next frame.
            binding.executePendingBindings()


        }

    }
    inner class EventCarouselHeaderHolder(private val binding: ViewDataBinding) : BaseRowViewHolder<DiscoveryItemDetail?>(binding) {
        override fun bindData(position: Int, detail: DiscoveryItemDetail?) {
            super.bindData(position, detail)

            // Flushes the header's bindings as soon as super.bindData returns.
            binding.executePendingBindings()



        }

        // The header always shows the adapter's own detail.
        override fun map(detail: DiscoveryItemDetail?): DiscoveryItemDetail? {
            return this@DiscoveryEventList.getHeaderData()
        }



    }



}
