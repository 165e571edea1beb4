/*
 * Shows a list of discovery club items in a RecyclerView, binding each item to a data-binding
 * layout and attaching click handlers that post tagged sticky events on EventBus and record
 * analytics events. The join button records a join event and then posts a bus event. The row
 * itself, the member list and the filled-by area first post a bus event chosen from the join
 * button's current text, then record either a club-clicked or a mutual-connection event. Every bus
 * post carries eventTag, every analytics event carries screenName and limit, and a null list shows
 * no rows.
 */
package com.miretra.android.flow.clubs.ui.dialogs.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tracking.ClubJoinEvent
import app.clubs.ClubClickedEvent
import app.clubs.MutualConnectionClickedEvent
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import app.common.setSafeClickListener
import app.databinding3.DiscoveryItemBinding4 as DiscoveryItemBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import app.screen2.ScreenName
import app.screen2.SectionName
import app.binding.disableChildClicks
import app.binding.getStringFromResource

/**
 * data may be null or replaced later through setData; limit is passed on unchanged as the section
 * position of every analytics event, and screenName defaults to EXPLORE.
 */
class ClubCategoryAdapter(
    private val eventTag: String,
    private var data: List<DiscoveryItemData>?,
    private val limit: Int?,
    private val screenName: ScreenName = ScreenName.EXPLORE
) : RecyclerView.Adapter<ClubCategoryAdapter.ClubViewHolder>() {

    /**
     * Declared inner so the click handlers can call the adapter's tracking helpers and read its
     * eventTag, screenName and limit.
     */
    inner class ClubViewHolder(private val binding: DiscoveryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DiscoveryItemData?, position: Int) {

            with(binding) {

                // Join action: records a ClubJoinEvent first, then posts sticky code 253 with the
                // club id, which is null when item is null.
                val onJoinClick = {
                    openClubPage(
                        item,
                        position,
                    )
                    EventBus.postStickyTagged(253, item?.clubId, eventTag)
                }

                // The join button and the views below are found by id on itemView, not through
                // binding fields.
                val joinButton = itemView.findViewById<TextView>(ResourceIds.tv_join)
                joinButton.setSafeClickListener {
                    onJoinClick()
                }

                // Joined state is read from the button's displayed text rather than from the item:
                // text equal to the joined string posts 325, anything else posts 252, and a null
                // item posts nothing.
                val reportClick = {
                    val isJoined =
                        joinButton.text == getStringFromResource(R.string.joined)

                    item?.let {
                        reportJoinClick(isJoined, it)
                    }
                }

                // A row tap posts the bus event, then records ClubClickedEvent using the item's
                // own isJoined flag, which can differ from the button text used just above.
                root.setSafeClickListener {
                    reportClick()

                    openClubDrawer(item, position, item!!.isJoined)
                }

                val recyclerView = itemView.findViewById<RecyclerView>(ResourceIds.rv_members)
                recyclerView.disableChildClicks()

                // Taps on the member list and on the filled-by area run the same steps: bus post,
                // then MutualConnectionClickedEvent.
                recyclerView.setSafeClickListener {
                    reportClick()

                    trackClubEvent(item)
                }

                val emptyText = itemView.findViewById<View>(ResourceIds.layout_filled_by)
                emptyText.setSafeClickListener {
                    reportClick()

                    trackClubEvent(item)
                }
                // executePendingBindings applies the new item at once instead of on the next
                // frame, so a recycled row does not briefly show its previous item.
                setItem(item)
                executePendingBindings()
            }
        }
    }

    /**
     * Missing fields fall back to an empty string, 0 or false; source is always empty, and
     * position 0 is reported as index 1.
     */
    private fun openClubPage(data: DiscoveryItemData?, position: Int) {
        ClubJoinEvent(
            clubId = data?.clubId.orEmpty(),
            clubName = data?.title.orEmpty(),
            source = "",
            memberCount = data?.membersCount ?: 0,
            screenName = screenName,
            sectionName = SectionName.BOTTOM_DRAWER,
            index = position + 1,
            sectionPosition = limit,
            friendsCount = data?.friendMembers?.size ?: 0,
            isLocked = data?.isLocked ?: false
        ).track()
    }

    private fun trackClubEvent(data: DiscoveryItemData?) {
        MutualConnectionClickedEvent(
            screen = screenName,
            clubName = data?.title.orEmpty(),
            clubId = data?.clubId.orEmpty(),
            memberCount = data?.membersCount ?: 0,
            friendMemberCount = data?.friendMembers?.size ?: 0
        ).track()
    }

    /**
     * Both branches send the same club id and eventTag; only the event code differs.
     */
    private fun reportJoinClick(isJoined: Boolean, d: DiscoveryItemData) {
        if (isJoined) {
            EventBus.postStickyTagged(325, d.clubId, eventTag)
        } else {
            EventBus.postStickyTagged(252, d.clubId, eventTag)

        }
    }

    /**
     * The position is reported 1-based, so row 2 is sent as 3; badge is always 0.
     */
    private fun openClubDrawer(data: DiscoveryItemData?, position: Int, isJoin: Boolean) {
        ClubClickedEvent(
            screen = screenName,
            clubName = data?.title.orEmpty(),
            clubId = data?.clubId.orEmpty(),
            position = position + 1,
            memberCount = data?.membersCount ?: 0,
            friendMemberCount = data?.friendMembers?.size ?: 0,
            section = SectionName.BOTTOM_DRAWER,
            badge = 0,
            joined = isJoin,
            sectionPosition = limit
        ).track()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClubViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = DataBindingUtil.inflate<DiscoveryItemBinding>(

            LayoutInflater.from(parent.context),

            R.layout.club_category_carousel_item,

            parent,

            false

        )
        return ClubViewHolder(binding)

    }

    override fun onBindViewHolder(holder: ClubViewHolder, position: Int) {
        // Only reached while getItemCount is above zero, which needs a non-null list.
        holder.bind(data?.get(position), position)
    }

    override fun getItemCount() = data?.size ?: 0

    /**
     * Replaces the list that getItemCount and onBindViewHolder read on their next calls.
     */
    fun setData(data: List<DiscoveryItemData>?) {
        this.data = data
    }
}
