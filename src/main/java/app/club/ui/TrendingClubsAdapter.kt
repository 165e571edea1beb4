/*
 * Shows trending clubs as rows with a join button, a members strip and a filled-by area, and turns
 * taps on them into sticky EventBus posts tagged with eventTag plus analytics events built from
 * ClubEventData. Each bind wires fresh click listeners that capture the row's model and position
 * and call the adapter's private tracking helpers. Whether a club counts as joined is read back
 * from the join button's label, which the join tap switches to the joined string. The holder also
 * starts club-state observation and restyles the button when the loading state changes.
 */
package app.club.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.disableChildClicks
import app.binding.getStringFromResource
import tracking.ClubJoinEvent
import app.clubs.ClubClickedEvent
import app.clubs.MutualConnectionClickedEvent
import app.common.setSafeClickListener
import app.databinding3.DiscoveryRelativeItemBinding
import app.dispatch.EventBus
import app.resources2.ResourceIds
import app.screen2.SectionName
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

class TrendingClubsAdapter(
    override var eventTag: String,
    data: List<DiscoveryItemData>,
    private val clubEventData: ClubEventData
) : BaseDataBindingAdapter<DiscoveryItemData>() {

    init {
        setData(data)
    }

    // ── Tracking helpers ────────────────────────────────────────────────────

    private fun trackJoinAction(wasJoined: Boolean, model: DiscoveryItemData) {
        if (wasJoined) {
            EventBus.postStickyTagged(325, model.clubId, eventTag)
        } else {
            EventBus.postStickyTagged(252, model.clubId, eventTag)
        }
    }

    /**
     * Null model fields fall back to an empty string or zero, so the event is still built and
     * tracked when there is no model.
     */
    private fun trackClubView(model: DiscoveryItemData?) {
        MutualConnectionClickedEvent(
            screen = clubEventData.screenName,
            clubName = model?.title.orEmpty(),
            clubId = model?.clubId.orEmpty(),
            memberCount = model?.membersCount ?: 0,
            friendMemberCount = model?.friendMembers?.size ?: 0,
        ).track()
    }

    /**
     * Reports a one-based position, so the first row, position 0, is sent as 1. The section is
     * always TRENDING, the badge is always 0, and the joined flag comes from the caller.
     */
    private fun trackClubClicked(model: DiscoveryItemData?, position: Int, isJoined: Boolean) {
        ClubClickedEvent(
            screen = clubEventData.screenName,
            clubName = model?.title.orEmpty(),
            clubId = model?.clubId.orEmpty(),
            position = position + 1,
            memberCount = model?.membersCount ?: 0,
            friendMemberCount = model?.friendMembers?.size ?: 0,
            section = SectionName.TRENDING,
            badge = 0,
            joined = isJoined,
            sectionPosition = clubEventData.sectionPosition
        ).track()
    }

    /**
     * Sent when an unlocked club's join button is tapped. The index is one-based like the click
     * event, and isLocked defaults to false when the model is missing.
     */
    private fun trackJoinClubEvent(model: DiscoveryItemData?, position: Int) {
        ClubJoinEvent(
            clubId = model?.clubId.orEmpty(),
            clubName = model?.title.orEmpty(),
            source = "",
            screenName = clubEventData.screenName,
            memberCount = model?.membersCount ?: 0,
            index = position + 1,
            sectionName = SectionName.TRENDING,
            sectionPosition = clubEventData.sectionPosition,
            friendsCount = model?.friendMembers?.size ?: 0,
            isLocked = model?.isLocked ?: false
        ).track()
    }

    override fun createDBSimpleViewHolder(
        dataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<DiscoveryItemData> {
        return TrendingViewHolder(dataBinding)
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.club_trending_item
    }

    inner class TrendingViewHolder(
        private val dataBinding: ViewDataBinding
    ) : ClubObservingViewHolder<DiscoveryItemData>(dataBinding) {

        // ── UI helpers ──────────────────────────────────────────────────────────

        override fun onLoadingStateChanged(isLoading: Boolean) {
            // Only the DiscoveryRelativeItemBinding layout is restyled; with any other binding
            // this does nothing. False restores the enabled Join button with white text and a
            // rounded background. True shows the disabled, grey, background-less Joined look.
            if (dataBinding is DiscoveryRelativeItemBinding) {
                if (!isLoading) {
                    dataBinding.nameText.text = getStringFromResource(R.string.join)
                    dataBinding.nameText.setTextColor(
                        dataBinding.root.context.resources.getColor(
                            R.color.white
                        )
                    )
                    dataBinding.nameText.background =
                        dataBinding.root.context.getDrawable(R.drawable.corner_radius)
                    dataBinding.nameText.isEnabled = true
                } else {
                    dataBinding.nameText.text = getStringFromResource(R.string.joined)
                    dataBinding.nameText.setTextColor(
                        dataBinding.root.context.resources.getColor(
                            R.color.blueyGrey
                        )
                    )
                    dataBinding.nameText.background = null
                    dataBinding.nameText.isEnabled = false
                }
            }
        }

        /**
         * Each bind replaces all click listeners, so they capture this row's model and its
         * bind-time position.
         */
        override fun bindData(position: Int, model: DiscoveryItemData) {
            super.bindData(position, model)

            val root = dataBinding.root
            val trendingItemAdapter = this@TrendingClubsAdapter

            // Clips the image to its view outline, so it follows the outline's shape rather than
            // its rectangular bounds.
            root.findViewById<AppCompatImageView>(ResourceIds.iv).clipToOutline = true

            // Join button
            val joinBtn = root.findViewById<TextView>(ResourceIds.tv_join)
            joinBtn.setSafeClickListener {
                // Locked clubs post an event with no payload instead of joining.
                if (model?.isLocked!!) {
                    EventBus.postStickyTagged(345, null, eventTag)
                } else {
                    trendingItemAdapter.trackJoinClubEvent(model, position)
                    // The button switches to the Joined look right away, before the join event is
                    // posted. Being disabled stops further taps from reaching its listener.
                    root.findViewById<TextView>(ResourceIds.tv_join).text =
                        getStringFromResource(R.string.joined)
                    root.findViewById<TextView>(ResourceIds.tv_join).setTextColor(
                        root.context.resources.getColor(
                            R.color.blueyGrey
                        )
                    )
                    root.findViewById<TextView>(ResourceIds.tv_join).background = null
                    root.findViewById<TextView>(ResourceIds.tv_join).isEnabled = false
                    // The payload pairs the club id with its title for whoever handles the join.
                    EventBus.postStickyTagged(
                        253,
                        Pair(model?.clubId, model?.title),
                        eventTag
                    )
                }
            }

            // Members RecyclerView click — track
            val membersRecyclerView = root.findViewById<RecyclerView>(ResourceIds.membersRecyclerview)
            membersRecyclerView.disableChildClicks()
            membersRecyclerView.setSafeClickListener {
                // Joined state is read from the button's current text, so the label doubles as
                // state: changing the joined string or how it is set changes which event code gets
                // posted.
                val isJoined = root.findViewById<TextView>(ResourceIds.tv_join).text ==
                    getStringFromResource(R.string.joined)
                // Nothing is posted without a model, but the mutual-connection click is still
                // tracked with empty defaults.
                model?.let { trendingItemAdapter.trackJoinAction(isJoined, it) }
                trendingItemAdapter.trackClubView(model)
            }

            // Filled-by layout click — track
            val filledByLayout = root.findViewById<View>(ResourceIds.layout_filled_by)
            filledByLayout.setSafeClickListener {
                model?.let {
                    trendingItemAdapter.trackJoinAction(
                        root.findViewById<TextView>(ResourceIds.tv_join).text ==
                            getStringFromResource(R.string.joined),
                        it
                    )
                }
                trendingItemAdapter.trackClubView(model)
            }

            // Root view click — post the club event, then track the click
            root.setOnClickListener {
                // Example: after a tap on Join the label reads Joined, so a later tap on the row
                // posts the joined code rather than the not-joined one.
                val isAlreadyJoined = root.findViewById<TextView>(ResourceIds.tv_join).text ==
                    getStringFromResource(R.string.joined)

                if (isAlreadyJoined) {
                    EventBus.postStickyTagged(325, model?.clubId, eventTag)
                } else {
                    EventBus.postStickyTagged(252, model?.clubId, eventTag)
                }

                // The joined flag sent with the click is read again from the same button text.
                trendingItemAdapter.trackClubClicked(
                    model,
                    position,
                    root.findViewById<TextView>(ResourceIds.tv_join).text.toString() ==
                        getStringFromResource(R.string.joined)
                )
            }

            // State observation
            if (model?.clubId != null) {
                // Observation starts only for rows that have a club id, and it is seeded with the
                // model's joined flag.
                observeClubState(model.clubId, model.isJoined)
            }

            // Flushes pending bindings so the row shows its data at once rather than on the next
            // frame.
            dataBinding.executePendingBindings()
        }

        // Data-binding variable id of the item
        override val bindingVariable: Int get() {
            return 98
        }
    }
}
