/*
 * Renders FeedActivity rows from a data-binding layout and reports taps through postEventForTag.
 * createDBSimpleViewHolder gives each row a FeedActivityViewHolder that carries the adapter's
 * DisplayMode. Because the holder is an inner class, it reads the adapter's data list and
 * showViewAll and calls notifyItemChanged directly. bindData reapplies every label, listener,
 * colour and visibility on each bind, because recycled rows keep the previous item's view state.
 * Tapping the content marks the item seen and rebinds it, which changes its background, and the
 * ACTIVITY and PROFILE modes differ in indicator, margins, divider and see-all handling.
 */
package app.feed4

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.AppUtils
import app.binding.getRecommendationForUser as findDailyRecommendation
import app.binding.setVisible
import app.common.hide
import app.common.setSafeClickListener
import app.databinding3.FeedActivityItemBinding
import app.dispatch.postEventForTag
import app.resources2.ResourceIds
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.activity.FeedActivity
import com.miretra.android.lwbase.BaseDataBindingAdapter
import com.miretra.android.lwbase.BaseRowViewHolder

/**
 * opMode defaults to ACTIVITY and is fixed for the adapter's life, since it is handed unchanged to
 * every holder created.
 */
class FeedActivityItem(
    override var eventTag: String,
    private val opMode: DisplayMode = DisplayMode.ACTIVITY
) : BaseDataBindingAdapter<FeedActivity>() {
    override fun createDBSimpleViewHolder(
        viewDataBinding: ViewDataBinding,
        position: Int
    ): BaseRowViewHolder<FeedActivity> {
        return FeedActivityViewHolder(viewDataBinding, opMode)
    }

    /**
     * This is read only in PROFILE mode. While it is false, its starting value, the last row hides
     * its divider and the see-all text; when it is true, the last row keeps both.
     */
    private var showViewAll = false

    inner class FeedActivityViewHolder(
        private val viewDataBinding: ViewDataBinding,
        private val opMode: DisplayMode
    ) : BaseRowViewHolder<FeedActivity>(viewDataBinding) {

        /**
         * Posts event 112 with a Pair of the item and a Triple of userId, cta1 action and cta1
         * label. The action and label are null when cta or cta1 is missing. onCtaTwoClicked posts
         * the same event id with cta2's values, so the two differ only in the Triple's contents.
         */
        private fun onCtaOneClicked(item: FeedActivity, view: View) {
            item.data.apply {
                postEventForTag(
                    this@FeedActivityViewHolder,
                    112,
                    Pair(
                        item,
                        Triple(
                            user.userId,
                            this.cta?.cta1?.action,
                            this.cta?.cta1?.label
                        )
                    )
                )
            }
        }

        private fun onCtaTwoClicked(item: FeedActivity, view: View) {
            item.data.apply {
                postEventForTag(
                    this@FeedActivityViewHolder,
                    112,
                    Pair(
                        item,
                        Triple(
                            user.userId,
                            this.cta?.cta2?.action,
                            this.cta?.cta2?.label
                        )
                    )
                )
            }
        }

        override fun bindData(position: Int, item: FeedActivity) {
            super.bindData(position, item)

            // Only a FeedActivityItemBinding is filled in here; any other binding type leaves the
            // row as the base bindData left it.
            if (viewDataBinding is FeedActivityItemBinding) {
                viewDataBinding.root.apply {
                    item.data.cta?.apply {
                        // The label is replaced only when cta1 exists; otherwise the text view
                        // keeps whatever an earlier bind put there.
                        if (item.data.cta?.cta1 != null) {
                            findViewById<TextView>(ResourceIds.ctaPrimaryText).text =
                                item.data.cta?.cta1?.label
                        }
                    }
                    // Listeners are set again on every bind so their lambdas capture the current
                    // item, not the item a recycled view last showed.
                    this.findViewById<TextView>(ResourceIds.ctaPrimaryText).setOnClickListener {
                        onCtaOneClicked(item, it)
                    }

                    this.findViewById<ImageView>(ResourceIds.ctaSecondaryIcon).setOnClickListener {
                        onCtaTwoClicked(item, it)
                    }

                    // Taps on the image, title, description, match container and count all run the
                    // same open-and-mark-seen handler.
                    val clickListener = listOf(
                        this.findViewById<ImageView>(ResourceIds.activityImage),
                        this.findViewById<TextView>(ResourceIds.activityTitleText),
                        this.findViewById<TextView>(ResourceIds.activityDescriptionText),
                        viewDataBinding.clMatchContainer,
                        viewDataBinding.countText
                    )

                    clickListener.forEach { it ->
                        it.setSafeClickListener {
                            // seen is set before notifyItemChanged so that the rebind takes the
                            // seen branch below, which switches the background to color_ffffff
                            // and, in ACTIVITY mode, hides the unseen indicator.
                            item.seen = 1
                            // notifyItemChanged is skipped only when the position is
                            // RecyclerView.NO_POSITION (-1), meaning the holder has no current
                            // adapter position.
                            adapterPosition.let { pos ->
                                if (pos != RecyclerView.NO_POSITION || pos >= 0) {
                                    notifyItemChanged(
                                        pos
                                    )
                                }
                            }
                            // The tapped row index is stored on the item before the item is posted
                            // as event 7, so the index travels with it.
                            item.position = adapterPosition
                            postEventForTag(
                                this@FeedActivityViewHolder,
                                7,
                                item
                            )
                        }
                    }

                    when (opMode) {
                        DisplayMode.ACTIVITY -> {
                            // Only seen == 0 counts as unseen; every other value, not just 1, gets
                            // the seen styling.
                            if (item.seen == 0) {
                                this.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.color_01a9f9
                                    )
                                )

                                this.findViewById<View>(ResourceIds.unseenIndicator).visibility = View.VISIBLE
                            } else {
                                this.findViewById<View>(ResourceIds.unseenIndicator).visibility = View.INVISIBLE
                                this.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this.context,
                                        R.color.color_ffffff
                                    )
                                )
                            }
                            // ACTIVITY rows never show the see-all text.
                            this.findViewById<TextView>(ResourceIds.tvSeeAll).hide()
                        }
                        // PROFILE rows also get 16 dp side margins through itemContainer's layout
                        // params. Those params must be RecyclerView.LayoutParams for the cast to
                        // succeed. The unseen indicator is not touched in this mode.
                        DisplayMode.PROFILE -> {
                            if (item.seen == 0)
                                this.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.color_01a9f9)
                                )
                            else {
                                this.setBackgroundColor(
                                    ContextCompat.getColor(context, R.color.color_ffffff)
                                )
                            }
                            (this.findViewById<ConstraintLayout>(ResourceIds.itemContainer).layoutParams as RecyclerView.LayoutParams)
                                .setMargins(AppUtils.dpToPxScaled(16), 0, AppUtils.dpToPxScaled(16), 0)

                            // The divider is shown first because a recycled row may have hidden
                            // it, and it is then hidden again only on the last row while
                            // showViewAll is false. For example, with 5 items, position 4 hides it
                            // and positions 0 to 3 show it.
                            this.findViewById<View>(ResourceIds.viewDivider).setVisible()
                            if (position == (data.size - 1) && !showViewAll) {
                                this.findViewById<View>(ResourceIds.viewDivider).hide()
                            }
                            // See-all appears only on the last row and only when showViewAll is
                            // true. A tap on it posts event 33 with that row's item.
                            if (this@FeedActivityItem.showViewAll && position == (data.size - 1))
                                this.findViewById<TextView>(ResourceIds.tvSeeAll).setVisible()
                            else
                                this.findViewById<TextView>(ResourceIds.tvSeeAll).hide()

                            this.findViewById<TextView>(ResourceIds.tvSeeAll).setSafeClickListener {
                                postEventForTag(
                                    this@FeedActivityViewHolder,
                                    33,
                                    item
                                )
                            }
                        }
                    }

                    // The match badge needs both cta1 and a recommendation for this user from
                    // findDailyRecommendation. If either is missing, the container is hidden,
                    // which also clears it on recycled rows.
                    val userId = item.data.user.userId
                    if (item.data.cta?.cta1 != null) {
                        val match = findDailyRecommendation(userId)
                        if (match != null) {
                            viewDataBinding.clMatchContainer.setVisible()

                            // The filled icon needs isLoveMatch to be exactly true; false or a
                            // null banner gives the stroke icon.
                            if (match.loveMatchBanner?.isLoveMatch == true)
                                viewDataBinding.photoImage.setImageDrawable(
                                    viewDataBinding.root.context.getDrawable(
                                        R.drawable.ic_love_match_filled
                                    )
                                )
                            else
                                viewDataBinding.photoImage.setImageDrawable(
                                    viewDataBinding.root.context.getDrawable(
                                        R.drawable.ic_match_white_stroke
                                    )
                                )
                            // The percentage text is written only when a banner exists; for
                            // example, match 87 gives "87% Match". Without a banner, timeText
                            // keeps its previous content.
                            if (match.loveMatchBanner != null) {
                                viewDataBinding.timeText.text = "${match.loveMatchBanner?.match}% Match"
                            }
                        } else
                            viewDataBinding.clMatchContainer.hide()
                    } else
                        viewDataBinding.clMatchContainer.hide()
                }
            }
        }
    }

    /**
     * Every position reports view type 33 and the same layout, so all rows share one holder kind.
     */
    override fun getItemViewType(position: Int): Int {
        return 33
    }

    override fun getLayoutId(position: Int): Int {
        return R.layout.get_new_activity
    }

    /**
     * ACTIVITY uses the unseen indicator and hides see-all, while PROFILE adds side margins, a
     * divider and the last-row see-all.
     */
    enum class DisplayMode {
        ACTIVITY,
        PROFILE
    }
}
