/*
 * Shows a list of club cards and turns taps on each card into tagged sticky EventBus posts and
 * analytics events. The whole card, the join button, the friend-members list and the filled-by
 * area each have their own tap handler. The holder reads a club's joined state back from the join
 * button's label, so any handler that changes that label changes how later taps are reported. When
 * a card is bound, the holder starts observing that club's state, and the adapter stops it when
 * the card's view leaves the window; onLoadingStateChanged switches the button between its two
 * looks.
 */
package app.club.ui

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.getStringFromResource
import app.binding.disableChildClicks as setupRecyclerView
import tracking.ClubJoinEvent
import app.clubs.ClubClickedEvent
import app.clubs.MutualConnectionClickedEvent
import app.common.setSafeClickListener
import app.databinding3.ClubCategoryBinding
import app.dispatch.EventBus
import app.screen2.SectionName
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.ClubCategoryDetailModel
import com.miretra.android.flow.clubs.model.ClubEventData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import kotlinx.android.synthetic.main.club_carousel_item.view.layout_filled_by
import kotlinx.android.synthetic.main.club_carousel_item.view.rv_friend_members
import kotlinx.android.synthetic.main.club_carousel_item.view.tv_join

/**
 * Every EventBus post made here carries eventTag as its tag. eventData supplies the screen name
 * and section position used in all analytics events.
 */
class ClubCarouselSection(
    override var eventTag: String,
    list: List<ClubCategoryDetailModel>,
    private val eventData: ClubEventData
) : BaseDataBindingAdapter<ClubCategoryDetailModel>() {

    init {
        // The base adapter receives the constructor list once, when the section is created.
        setData(list)
    }

    /**
     * Holder for one card. It wires the card's tap targets on each bind and flips the join button
     * between its join and joined looks.
     */
    inner class ClubCarouselHolder(private val binding3: ViewDataBinding) :
        ClubObservingViewHolder<ClubCategoryDetailModel>(binding3) {

        // true shows the "joined" state, false the "join" button
        override fun onLoadingStateChanged(isLoading: Boolean) {
            // Only a ClubCategoryBinding is updated, and any other binding leaves the button as it
            // is. Each branch sets the text, colour, background and enabled flag together, so the
            // button never shows a mix of both looks.
            when {
                binding3 is ClubCategoryBinding -> {
                    if (!isLoading) {
                         binding3.tvJoin.text = getStringFromResource(R.string.join)
                         binding3.tvJoin.background =
                            binding3.root.context.getDrawable(R.drawable.corner_radius)
                         binding3.tvJoin.setTextColor(binding3.root.context.resources.getColor(R.color.white))
                         binding3.tvJoin.isEnabled = true
                    } else {
                        val tx = getStringFromResource(R.string.joined)
                        binding3.tvJoin.text = tx
                         binding3.tvJoin.setTextColor(binding3.root.context.resources.getColor(R.color.blueyGrey))
                        binding3.tvJoin.background = null
                        binding3.tvJoin.isEnabled = false

                    }
                }
            }
        }

        override val bindingVariable: Int get() {
            return 98
        }

        /**
         * Runs on every bind of a recycled holder. Each listener set here captures the current q
         * and position.
         */
        override fun bindData(position: Int, q: ClubCategoryDetailModel) {
            super.bindData(position, q)
            val views = binding3.root
            // A locked club gets only the 345 post, with no payload. Otherwise the join is
            // tracked, the button switches to the joined look right away, and 253 is posted with
            // the club id and title. From then on, taps on the card or the friend list report the
            // club as joined.
            views.tv_join.setSafeClickListener {
                if (q?.isLocked!!) {
                    EventBus.postStickyTagged(345, null, eventTag)
                } else {
                    sendCardClickEvent(q, position)
                    views.tv_join.text = getStringFromResource(R.string.joined)
                    views.tv_join.setTextColor(views.context!!.resources.getColor(R.color.blueyGrey))
                    views.tv_join.background = null
                    views.tv_join.isEnabled = false
                    EventBus.postStickyTagged(253, Pair(q?.clubId, q?.title), eventTag)
                }
            }
            // A tap on the whole card goes through onJoinClicked, which reports either the joined
            // or the not-joined case.
            views.setOnClickListener {
                onJoinClicked(views, q, position, it)
            }
            views.rv_friend_members.setupRecyclerView()
            views.rv_friend_members.setSafeClickListener {
                // The joined state is read from the button label. For example, after a join tap
                // the text equals R.string.joined, so isJoined is true and sendJoinEvent posts 325
                // instead of 252.
                val isJoined = views.tv_join.text == getStringFromResource(R.string.joined)

                q?.let {
                    sendJoinEvent(isJoined = isJoined, q = it)

                }
                // Sent even when q is null, with an empty title and id and zero counts.
                sendClubViewEvent(q)

            }

            views.layout_filled_by.setSafeClickListener {
                q?.let {
                    sendJoinEvent(isJoined = views.tv_join.text == getStringFromResource(R.string.joined), q = it)
                }
                sendClubViewEvent(q)
            }


            // Observation starts only when the club has an id, and onViewDetachedFromWindow stops
            // it.
            q?.clubId?.let { observeClubState(it, q.isJoined) }
            // Applies the bound values now, so a recycled row does not briefly show the previous
            // card.
            binding3.executePendingBindings()
        }

        /**
         * Posts 325 for a joined club or 252 otherwise, each with the club id. It then logs the
         * carousel click with the joined flag read again from the label.
         */
        private fun onJoinClicked(
            thisWith: View,
            q: ClubCategoryDetailModel?,
            position: Int,
            it: View?
        ) {
            val isJoined = thisWith.tv_join.text == getStringFromResource(R.string.joined)
           if (isJoined) {
                EventBus.postStickyTagged(325, q?.clubId, eventTag)
            } else {
                EventBus.postStickyTagged(252, q?.clubId, eventTag)
            }
            sendCarouselClickEvent(
                q,
                position,
                thisWith.tv_join.text.toString() == getStringFromResource(R.string.joined)
            )
        }
    }

    /**
     * All rows share one view type and one layout, so any holder can be recycled for any card.
     */
    override fun getItemViewType(position: Int): Int {
        return 224
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.club_carousel_item
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, vt: Int): BaseRowViewHolder<ClubCategoryDetailModel> {
        return ClubCarouselHolder(viewDataBinding)
    }

    /**
     * The safe cast limits observer removal to observing holders; any other holder type goes
     * straight to the base call.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ClubObservingViewHolder<*>)?.removeObserver()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Reports a tap on the mutual-connection areas with the total member count and the number of
     * friend members. Null values become empty strings or 0.
     */
    private fun sendClubViewEvent(q: ClubCategoryDetailModel?) {
        MutualConnectionClickedEvent(
            eventData.screenName,
            q?.title ?: "",
            q?.clubId ?: "",
            q?.membersCount ?: 0,
            q?.friendMembers?.size ?: 0
        ).track()
    }

    /**
     * Posts the same joined or not-joined signal as onJoinClicked, but logs no carousel click.
     */
    private fun sendJoinEvent(
        isJoined: Boolean,
        q: ClubCategoryDetailModel
    ) {
        if (isJoined) {
            EventBus.postStickyTagged(325, q.clubId, eventTag)
        } else {
            EventBus.postStickyTagged(252, q?.clubId, eventTag)
        }
    }

    /**
     * position is zero-based, so the first card is reported as 1. The section is always
     * CATEGORY_CAROUSEL, and the 0 is passed as a fixed argument.
     */
    private fun sendCarouselClickEvent(
        q: ClubCategoryDetailModel?,
        position: Int,
        isJoined: Boolean
    ) {
        ClubClickedEvent(eventData.screenName,
            q?.title?:"",
            q?.clubId?:"",
            position + 1,
            q?.membersCount ?: 0,
            q?.friendMembers?.size ?: 0,
            SectionName.CATEGORY_CAROUSEL,
            0, isJoined,
            eventData.sectionPosition
        ).track()
    }

    /**
     * Tracks a tap on the join button with a one-based position. isLocked falls back to false when
     * q is null.
     */
    private fun sendCardClickEvent(q: ClubCategoryDetailModel?, position: Int) {
        ClubJoinEvent(
            q?.clubId ?: "",
            q?.title ?: "",
            "",
            q?.membersCount ?: 0,
            eventData.screenName,
            SectionName.CATEGORY_CAROUSEL,
            position + 1,
            eventData.sectionPosition,
            q?.friendMembers?.size ?: 0,
            q?.isLocked ?: false
        ).track()
    }
}
