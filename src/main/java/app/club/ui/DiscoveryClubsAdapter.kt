/*
 * Shows a list of discovery clubs as data-bound rows and turns taps into tagged sticky EventBus
 * posts and analytics events. The constructor passes the list to the base adapter, which inflates
 * club_discovery_item for each row and wraps it in a DiscoveryClubViewHolder. Its bindData wires
 * the join button, the whole-row click and the guest writer line. The section field is derived
 * once from sectionTitle and is shared by both tracking helpers. The join button's label doubles
 * as per-row state that tells the row click whether the club was joined.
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
import kotlinx.android.synthetic.main.club_discovery_item.view.*
import app.dispatch.EventBus
import app.binding.getStringFromResource

/**
 * Every EventBus post from this adapter carries eventTag, while sectionTitle is used only to
 * choose the tracked section.
 */
class DiscoveryClubsAdapter(
    override var eventTag: String,
    data: List<DiscoveryItemData>,
    private val sectionTitle: String?
) :
    BaseDataBindingAdapter<DiscoveryItemData>() {

    /**
     * Exact, case-sensitive match on the title. A null title becomes an empty string, and that or
     * any other text, such as "Suggested for you" with a lowercase f, falls through to DISCOVER.
     */
    private var section = when(sectionTitle.orEmpty()){
        "Suggested For You" -> SectionName.SUGGESTED_FOR_YOU
        "More Clubs" -> SectionName.MORE_CLUBS
        else -> SectionName.DISCOVER
    }

    init {
        // Rows come only from this list, handed to the base adapter at construction.
        setData(data)
    }

    /**
     * Every view type inflates the same layout, so itemViewType is ignored.
     */
    override fun getLayoutId(itemViewType: Int): Int {
        return R.layout.club_discovery_item
    }

    override fun createDBSimpleViewHolder(viewDataBinding: ViewDataBinding, itemViewType: Int): BaseRowViewHolder<DiscoveryItemData> {
        return DiscoveryClubViewHolder(viewDataBinding)
    }

    inner class DiscoveryClubViewHolder(private val viewDataBinding: ViewDataBinding) :
        BaseRowViewHolder<DiscoveryItemData>(viewDataBinding) {

        // data binding id of the bound item
        override val bindingVariable: Int get() = 98

        /**
         * Runs on each bind of a possibly recycled holder, so the click listeners are replaced and
         * the guest writer visibility is set in both branches for the new item.
         */
        override fun bindData(position: Int, data: DiscoveryItemData) {
            super.bindData(position, data)

            viewDataBinding.root.apply {
                tv_join.setSafeClickListener {
                    // A locked club posts code 345 with no payload and leaves the button as it is.
                    // Otherwise the join is tracked first, then the button becomes a disabled grey
                    // joined label so it cannot fire again. Code 253 then carries the club id and
                    // title as a Pair.
                    if (data!!.isLocked){
                        EventBus.postStickyTagged(345, null, eventTag)
                    }else {
                        trackExploreImpression(data, position)
                        tv_join.text = getStringFromResource(R.string.joined)
                        tv_join.setTextColor(context.resources.getColor(R.color.blueyGrey))
                        tv_join.isEnabled = false
                        EventBus.postStickyTagged(253, Pair(data.clubId, data.title), eventTag)
                    }
                }

                setOnClickListener {

                    // The current button label is compared with the joined string, so after a join
                    // tap in this row a row click posts 325 instead of 252. The same comparison is
                    // passed to tracking as found.
                    if (tv_join.text == getStringFromResource(R.string.joined)) {
                        EventBus.postStickyTagged(325, data?.clubId, eventTag)
                    } else {
                        EventBus.postStickyTagged(252, data?.clubId, eventTag)
                    }

                    trackClubImpression(data, position , tv_join.text.toString() == getStringFromResource(R.string.joined))
                }

                // The writer line is shown only when the item has a guestWriter. Otherwise the run
                // block hides it.
                data?.guestWriter?.let {
                    ll_guest_writer.visibility = View.VISIBLE
                    val author = "${it.firstName} ${it.lastName}"
                    val authorTitle = "${it.title} - "
                    // The template adds a space after the dash already in authorTitle. For title
                    // "Host" and name "A B", authorTitle is "Host - " (length 7) and post is "Host
                    // -  A B" (length 11).
                    val post = "$authorTitle $author"
                    val spannable = SpannableStringBuilder(post)
                    // Colours black only the part after authorTitle, which is characters 7 to 11
                    // (" A B") in the example, leaving the title in the layout's colour.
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
                    // GONE also resets a recycled row that showed a writer for an earlier item.
                    ll_guest_writer.visibility = View.GONE
                }

                // Forces pending bindings to be applied now rather than on the next frame, so the
                // row shows the new item's values immediately.
                viewDataBinding.executePendingBindings()
            }
        }

    }

    /**
     * Reports a row tap with a one-based position, so position 0 is sent as 1. Missing title or id
     * become empty strings and missing counts become 0.
     */
    private fun trackClubImpression(data: DiscoveryItemData?, position: Int, found: Boolean){
        ClubClickedEvent(
            ScreenName.CLUBS,
            data?.title.orEmpty(),
            data?.clubId.orEmpty(),
            position + 1,
            data?.membersCount ?: 0,
            data?.friendMembers?.size ?: 0,
            section ,
            0,
            found
        ).track()
    }

    /**
     * Reports a join attempt on the EXPLORE screen under the section derived from sectionTitle. It
     * is called only from the unlocked join branch, so isLocked is false there unless data is
     * null.
     */
    private fun trackExploreImpression(data: DiscoveryItemData?, position: Int){
        ClubJoinEvent(
            data?.clubId.orEmpty(), data?.title.orEmpty(),"", data?.membersCount ?: 0,
            ScreenName.EXPLORE,
            section,
            position + 1,
            friendsCount = data?.friendMembers?.size ?: 0,
            isLocked = data?.isLocked ?: false
        ).track()
    }

}
