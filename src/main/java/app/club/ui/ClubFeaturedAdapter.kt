/*
 * Shows featured clubs as cards and turns taps on a card into analytics events and sticky EventBus
 * events tagged with the adapter's eventTag. Each holder works out joined versus not joined by
 * comparing the join button's visible text with the "joined" string. It then passes that result to
 * the tracking helpers and EventBus posts. Holders also observe each club's state through
 * ClubObservingViewHolder, which drives onLoadingStateChanged to restyle the join button.
 */
package app.club.ui

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.binding.disableChildClicks
import app.binding.getStringFromResource
import tracking.ClubJoinEvent
import app.clubs.ClubClickedEvent
import app.clubs.MutualConnectionClickedEvent
import app.common.setSafeClickListener
import app.databinding3.DiscoveryItemCardBinding
import app.dispatch.EventBus
import app.screen2.SectionName
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import kotlinx.android.synthetic.main.club_featured_new_item.view.*

open class ClubFeaturedAdapter(
    override var eventTag: String,
    data: List<DiscoveryItemData>,
    private val clubEventData: ClubEventData
) :
    BaseDataBindingAdapter<DiscoveryItemData>() {
    // Sends the mutual-connection event. A missing title or club id becomes an empty string, and a
    // missing member or friend count becomes 0. It is called from taps on the overlapping-avatars
    // list and on the filled-by layout.
    private fun trackItemView(data: DiscoveryItemData?) {
        MutualConnectionClickedEvent(
            clubEventData.screenName,
            data?.title ?: "",
            data?.clubId ?: "",
            data?.membersCount ?: 0,
            data?.friendMembers?.size ?: 0
        ).track()
    }

    // Posts sticky event 325 with the club id when joined and 252 otherwise, tagged with eventTag.
    private fun trackJoinAction(isJoined: Boolean, data: DiscoveryItemData) {
        if (isJoined) {
            EventBus.postStickyTagged(325, data.clubId, eventTag)
        } else {
            EventBus.postStickyTagged(252, data.clubId, eventTag)
        }
    }

    private fun trackItemClick(
        data: DiscoveryItemData?,
        position: Int,
        lock: Boolean
    ) {
        // The index is 1-based, so position 0 is reported as 1. The section is always FEATURED,
        // and the lock flag is whatever the caller passes.
        ClubClickedEvent(
            clubEventData.screenName,
            data?.title ?: "",
            data?.clubId ?: "",
            position + 1,
            data?.membersCount ?: 0,
            data?.friendMembers?.size ?: 0,
            SectionName.FEATURED,
            0,
            lock,
            clubEventData.sectionPosition
        ).track()
    }

    // Sent when the join button is tapped. The source is empty, and isLocked falls back to false
    // when data is null.
    private fun trackItemImpression(data: DiscoveryItemData?, position: Int) {
        ClubJoinEvent(
            clubId = data?.clubId ?: "",
            clubName = data?.title ?: "",
            source = "",
            memberCount = data?.membersCount ?: 0,
            screenName = clubEventData.screenName,
            sectionName = SectionName.FEATURED,
            index = position + 1,
            sectionPosition = clubEventData.sectionPosition,
            friendsCount = data?.friendMembers?.size ?: 0,
            isLocked = data?.isLocked ?: false
        ).track()
    }

    inner class FeaturedViewHolder(private val binding: ViewDataBinding) :
        ClubObservingViewHolder<DiscoveryItemData>(binding) {

        /**
         * Binds the card item through binding variable 98.
         */
        override val bindingVariable: Int
            get() = 98


        /**
         * Only DiscoveryItemCardBinding layouts are restyled; other bindings are ignored. When not
         * loading, the button shows an enabled "join" in white on the rounded background. While
         * loading, it shows a disabled "joined" in grey with no background.
         */
        override fun onLoadingStateChanged(isLoading: Boolean) {
            when(binding) {
                is DiscoveryItemCardBinding -> {
                    if (!isLoading) {
                        binding.nameText.text = getStringFromResource(R.string.join)
                        binding.nameText.setTextColor(binding.root.context.resources.getColor(R.color.white))
                        binding.nameText.background = binding.root.context.getDrawable(R.drawable.corner_radius)
                        binding.nameText.isEnabled = true
                    } else {
                        binding.nameText.text = getStringFromResource(R.string.joined)
                        binding.nameText.setTextColor(binding.root.context.resources.getColor(R.color.blueyGrey))
                        binding.nameText.background = null
                        binding.nameText.isEnabled = false
                    }
                }
            }
        }

        override fun bindData(position: Int, obj: DiscoveryItemData) {
            super.bindData(position, obj)
            binding.root.img_card_view.setSafeClickListener {
                // Joined state lives only in tv_join's text, so it follows whatever the button
                // currently displays.
                val isJoined = binding.root.tv_join.text.toString() == (getStringFromResource(R.string.joined))
                trackItemClick(obj, position, isJoined)
                val isJoined2 = binding.root.tv_join.text == (getStringFromResource(R.string.joined))
                if (isJoined2) {
                    EventBus.postStickyTagged(325, obj?.clubId, eventTag)
                } else {
                    EventBus.postStickyTagged(252, obj?.clubId, eventTag)
                }
            }
            // A join tap switches the button to the joined look and disables it, so it cannot be
            // tapped again. The tap also posts event 253 carrying the club id and title as a Pair.
            binding.root.tv_join.setSafeClickListener {
                trackItemImpression(obj, position)
                binding.root.tv_join.text = getStringFromResource(R.string.joined)
                binding.root.tv_join.setTextColor(
                    binding.root.context.resources.getColor(
                        R.color.blueyGrey
                    )
                )
                binding.root.tv_join.background = null
                binding.root.tv_join.isEnabled = false
                EventBus.postStickyTagged(253, Pair(obj?.clubId, obj?.title), eventTag)
            }
            binding.root.clubOverlappingRecyclerView.disableChildClicks()
            binding.root.clubOverlappingRecyclerView.setSafeClickListener {
                // The same text check decides which event trackJoinAction posts for this tap.
                val isLocked = binding.root.tv_join.text == (getStringFromResource(R.string.joined))
                if (obj != null) trackJoinAction(isLocked, obj)
                trackItemView(obj)
            }
            binding.root.layout_filled_by.setSafeClickListener {
                if (obj != null) trackJoinAction(binding.root.tv_join.text == (getStringFromResource(R.string.joined)), obj)
                trackItemView(obj)
            }
            // Observation starts only when the club id is non-null, seeded with the item's
            // isJoined flag.
            if (obj != null) obj.clubId?.let { cId -> observeClubState(cId, obj.isJoined) }
            // Applies pending binding values at once, so the row shows this item immediately.
            binding.executePendingBindings()
        }
    }

    override fun createDBSimpleViewHolder(
        binding: ViewDataBinding,
        viewType: Int
    ): BaseRowViewHolder<DiscoveryItemData> {
        return FeaturedViewHolder(binding)
    }

    @LayoutRes
    override fun getLayoutId(position: Int): Int {
        return R.layout.club_featured_new_item
    }

    init {
        setData(data)
    }
}
