/*
 * Shows featured clubs as data-bound rows built from club_featured_item. Taps follow the same flow
 * as the discovery list, with tagged sticky EventBus posts plus tracking, but every event is
 * reported under the FEATURED section. The constructor hands the list to the base adapter, which
 * creates a DiscoveryFeaturedViewHolder per row. Its bindData attaches the card and join listeners
 * and fills the guest writer line. The join button's label is the only state that the card click
 * and the join click share.
 */
package app.club.ui

import app.screen2.ScreenName
import app.screen2.SectionName
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.clubs.ClubClickedEvent
import com.miretra.android.R
import com.miretra.android.flow.clubs.model.DiscoveryItemData
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder
import app.common.setSafeClickListener
import tracking.ClubJoinEvent
import kotlinx.android.synthetic.main.club_featured_item.view.*
import app.dispatch.EventBus
import app.binding.getStringFromResource

/**
 * Every EventBus post from this adapter carries eventTag. Unlike the discovery adapter, no section
 * title is taken because the section is fixed.
 */
class DiscoveryFeaturedAdapter(override var eventTag: String, data: List<DiscoveryItemData>) :
    BaseDataBindingAdapter<DiscoveryItemData>() {

    init {
        setData(data)
    }

    override fun getLayoutId(itemViewType: Int): Int {
        // One layout serves every view type, so itemViewType is not consulted.
        return R.layout.club_featured_item
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, itemViewType: Int): BaseRowViewHolder<DiscoveryItemData> {
        return DiscoveryFeaturedViewHolder(viewDataBinding)
    }

    inner class DiscoveryFeaturedViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(viewDataBinding) {

        // data binding id of the bound item
        override val bindingVariable: Int get() = 98

        /**
         * Called on every bind, including recycled holders, so listeners are replaced and the
         * guest writer visibility is reset for the new item.
         */
        override fun bindData(position: Int, data: DiscoveryItemData) {
            super.bindData(position, data)


            viewDataBinding.root.apply {

                img_card_view.setSafeClickListener {
                    // The card click reads the join button's current label. Once a join tap in
                    // this row has set it to joined, the card posts 325 instead of 252, and the
                    // same check is tracked as found.
                    if (tv_join.text == getStringFromResource(R.string.joined)) {
                        EventBus.postStickyTagged(325, data?.clubId, eventTag)
                    } else {
                        EventBus.postStickyTagged(252, data?.clubId, eventTag)
                    }

                    trackFeaturedClub(data, position ,tv_join.text.toString() == getStringFromResource(R.string.joined))
                }

                tv_join.setSafeClickListener {
                    // For a locked club, posts code 345 with a null payload and leaves the button
                    // enabled. An unlocked club is tracked, the button is disabled and greyed as
                    // joined, and code 253 carries the club id and title.
                    if (data!!.isLocked){
                        EventBus.postStickyTagged(345, null, eventTag)
                    }else {
                        trackFeaturedExplore(data, position)
                        tv_join.text = getStringFromResource(R.string.joined)
                        tv_join.setTextColor(context.resources.getColor(R.color.blueyGrey))
                        tv_join.isEnabled = false
                        EventBus.postStickyTagged(253, Pair(data.clubId, data.title), eventTag)

                    }
                }

                // With no guestWriter the run branch hides the writer line instead.
                data?.guestWriter?.let {
                    ll_guest_writer.visibility = View.VISIBLE
                    val author = "${it.firstName} ${it.lastName}"
                    val authorTitle = "${it.title} - "
                    // For title "Host" and name "A B", authorTitle is "Host - " (7 characters) and
                    // post is "Host -  A B" (11), with two spaces because the template adds one.
                    val post = "$authorTitle $author"
                    val spannable = SpannableStringBuilder(post)
                    // Colours from the end of authorTitle to the end of post black, which is " A
                    // B" in the example, so only the name part changes colour.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.black
                            )
                        ),
                        authorTitle.length,
                        post.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tv_author_manager_profile.text = spannable
                } ?: run {
                    ll_guest_writer.visibility = View.GONE
                }

                // Applies pending binding values immediately instead of waiting for the next
                // frame.
                viewDataBinding.executePendingBindings()
            }
        }
    }


    /**
     * Sends a club click under SectionName.FEATURED with a one-based position, so row 0 is sent as
     * 1. Null fields fall back to empty strings or 0.
     */
    private fun trackFeaturedClub(data: DiscoveryItemData?, position: Int, found: Boolean){

        ClubClickedEvent(
            ScreenName.CLUBS,
            data?.title.orEmpty(),
            data?.clubId.orEmpty(),
            position + 1 ,
            data?.membersCount ?: 0,
            data?.friendMembers?.size ?: 0,
            SectionName.FEATURED,
            0,
            found
        ).track()
    }

    /**
     * Sends a join event on the EXPLORE screen for the featured section. It is reached only from
     * the unlocked join branch.
     */
    private fun trackFeaturedExplore(data: DiscoveryItemData?, position: Int){

        ClubJoinEvent(
            data?.clubId.orEmpty(), data?.title.orEmpty(),"", data?.membersCount ?: 0,
            ScreenName.EXPLORE,
            SectionName.FEATURED,
            position + 1,
            friendsCount = data?.friendMembers?.size ?: 0,
            isLocked = data?.isLocked ?: false
        ).track()
    }

}
